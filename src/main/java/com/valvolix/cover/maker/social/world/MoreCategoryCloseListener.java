/*
 * Click handler that finishes the more-category list activity it holds, closing the list and
 * uncovering the screen below it.
 */
package com.valvolix.cover.maker.social.world;

import android.view.View;

class MoreCategoryCloseListener implements View.OnClickListener {
    final CoverMaker_Palladium_MoreCategoryListActivity activity;

    MoreCategoryCloseListener(CoverMaker_Palladium_MoreCategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
