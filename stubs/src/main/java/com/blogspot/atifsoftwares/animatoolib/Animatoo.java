// Stand-in for the transition library com.blogspot.atifsoftwares.animatoolib.Animatoo (the library
// is not served here): it applies a real activity transition made of the framework's animations.
package com.blogspot.atifsoftwares.animatoolib;

import android.app.Activity;
import android.content.Context;

public class Animatoo {
    /** Spin transition; the framework has no rotation, so the screens slide in and out. */
    public static void animateSpin(Context context) {
        ((Activity) context).overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
