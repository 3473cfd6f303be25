/*
 * Click handler for a filter thumbnail that calls applyFrame with its bound position; the
 * adapter's context must be a CoverMaker_Palladium_EditActivity or the cast throws.
 */
package com.valvolix.cover.maker.social.world.adapter;

import android.view.View;

import com.valvolix.cover.maker.social.world.CoverMaker_Palladium_EditActivity;

class FilterClickListener implements View.OnClickListener {
    final FilterAdapter adapter;
    final int position;

    FilterClickListener(FilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((CoverMaker_Palladium_EditActivity) adapter.context).applyFrame(position);
    }
}
