/*
 * Maps a seek bar's position to the opacity of the edit screen's currently selected frame image,
 * applied live on every change.
 */
package com.valvolix.cover.maker.social.world;

import android.widget.SeekBar;

class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final CoverMaker_Palladium_EditActivity activity;
    AlphaSeekBarListener(CoverMaker_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is divided by 255, so progress 255 gives full alpha 1.0 and 128 gives about
        // 0.5.
        CoverMaker_Palladium_EditActivity.selectedFrameImg.setAlpha((float) progress / 255.0F);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
