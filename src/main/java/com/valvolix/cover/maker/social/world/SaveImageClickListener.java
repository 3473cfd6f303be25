/*
 * Click handler that saves the edit screen's frame container as an image and, on success, opens
 * the share screen. It first takes any active sticker and text out of edit mode and hides the tool
 * panels and opacity bar, and only then calls saveViewAsImage.
 */
package com.valvolix.cover.maker.social.world;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class SaveImageClickListener implements View.OnClickListener {
    final CoverMaker_Palladium_EditActivity activity;

    SaveImageClickListener(CoverMaker_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (activity.activeSticker != null) {
            activity.activeSticker.setInEdit(false);
        }
        if (activity.activeText != null) {
            activity.activeText.setInEdit(false);
        }
        activity.frameRecycler.setVisibility(View.GONE);
        activity.stickerRecycler.setVisibility(View.GONE);
        activity.textStickerRecycler.setVisibility(View.GONE);
        activity.filterRecycler.setVisibility(View.GONE);
        activity.onlineStickerRecycler.setVisibility(View.GONE);
        activity.backgroundGrid.setVisibility(View.GONE);
        activity.opacitySeekBar.setVisibility(View.GONE);
        activity.btnBackToOffline.setVisibility(View.GONE);
        // Built before saving but started only on the success path below.
        Intent intent = new Intent (activity,
                CoverMaker_Palladium_Share_Activity.class);
        // On failure a toast is shown and the share screen is not opened; the panels stay hidden
        // either way.
        if (!activity.saveViewAsImage(activity.frameContainer)) {
            Toast.makeText(activity, "Image Not Saved", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity,"Image Save Successfully",Toast.LENGTH_SHORT).show();

        activity.startActivity(intent);
    }
}
