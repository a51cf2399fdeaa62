// Stand-in for the animation techniques; each maps by name to the served Techniques.
package com.daimajia.a.a;

public enum b_2 {
    FadeIn, SlideInUp, Pulse, FadeInUp
}
