/*
 * Runnable that tells the user, with a long toast, that CategoryLoadTask could not reach the
 * network; it keeps only the task reference.
 */
package com.valvolix.cover.maker.social.world;

import android.widget.Toast;

/**
 * A Runnable so CategoryLoadTask can hand it off; owner.outer supplies the Context.
 */
class RatioNetworkErrorToast implements Runnable {
    final CoverMaker_Palladium_Ratio_BackGround_Activity.CategoryLoadTask owner;

    RatioNetworkErrorToast(CoverMaker_Palladium_Ratio_BackGround_Activity.CategoryLoadTask categoryLoadTask) {
        owner = categoryLoadTask;
    }

    @Override
    public void run() {
        Toast.makeText(owner.outer, "Please Check Your Network!!!", Toast.LENGTH_LONG).show();
    }
}
