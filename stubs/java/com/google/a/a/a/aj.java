// Stands in for the analytics library's API usage markers.
package com.google.a.a.a;

public enum aj { SET_DRY_RUN, SET_APP_OPT_OUT }
