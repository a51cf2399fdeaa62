// Stand-in for YoYo's AnimationComposer: duration c, played by a(View).
package com.daimajia.a.a;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public final class d_2 {
    private final b_2 t;
    public long c = 1000L;

    d_2(b_2 technique) {
        t = technique;
    }

    public final void a(View view) {
        YoYo.with(Techniques.valueOf(t.name())).duration(c).playOn(view);
    }
}
