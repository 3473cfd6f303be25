/*
 * Handles the editor's pick-image button. It gives the displayed image a new ImageTouchListener
 * and switches the gallery icon to its change state while resetting the other tool icons. It shows
 * only the first option label and hides every other panel. It then launches the activity's
 * image-picker intent with request code 123, which the activity receives with the picked result.
 */
package com.valvolix.cover.maker.social.world;

import android.view.View;
import android.view.View.OnClickListener;

import com.valvolix.cover.maker.social.world.Class.ImageTouchListener;

class EditPickImageClickListener implements OnClickListener {
    final CoverMaker_Palladium_EditActivity activity;

    EditPickImageClickListener(CoverMaker_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new listener on each click replaces any earlier one on the image.
        this.activity.displayImg.setOnTouchListener(new ImageTouchListener());
        // Only the gallery icon takes its changed drawable. The other five tool icons go back to
        // their normal drawables.
        this.activity.galleryImg.setImageResource(R.drawable.covermaker_palladium_change_gallery);
        this.activity.filterImg.setImageResource(R.drawable.covermaker_palladium_icon_filter);
        this.activity.textEditorImg.setImageResource(R.drawable.covermaker_palladium_icon_text);
        this.activity.opacityImg.setImageResource(R.drawable.covermaker_palladium_btn_opacity);
        this.activity.verticalFlipImg.setImageResource(R.drawable.covermaker_palladium_icon_verical_flip);
        this.activity.horizontalFlipImg.setImageResource(R.drawable.covermaker_palladium_icon_horizontal_flip);
        // Only the first option label stays visible. Every other label, each recycler, the
        // background grid and the opacity bar are hidden, so no other tool panel stays open.
        this.activity.optionLabel1.setVisibility(View.VISIBLE);
        this.activity.optionLabel2.setVisibility(View.GONE);
        this.activity.optionLabel3.setVisibility(View.GONE);
        this.activity.optionLabel4.setVisibility(View.GONE);
        this.activity.optionLabel5.setVisibility(View.GONE);
        this.activity.optionLabel6.setVisibility(View.GONE);
        this.activity.optionLabel7.setVisibility(View.GONE);
        this.activity.optionLabel8.setVisibility(View.GONE);
        this.activity.frameRecycler.setVisibility(View.GONE);
        this.activity.stickerRecycler.setVisibility(View.GONE);
        this.activity.textStickerRecycler.setVisibility(View.GONE);
        this.activity.onlineStickerRecycler.setVisibility(View.GONE);
        this.activity.filterRecycler.setVisibility(View.GONE);
        // backgroundGrid is a static field of the edit activity, so it is reached through the
        // class.
        CoverMaker_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        this.activity.opacitySeekBar.setVisibility(View.GONE);
        this.activity.btnBackToOffline.setVisibility(View.GONE);
        // The picked image comes back to the activity's result callback tagged with request code
        // 123.
        this.activity.startActivityForResult(this.activity.createImagePickerIntent(), 123);
    }
}
