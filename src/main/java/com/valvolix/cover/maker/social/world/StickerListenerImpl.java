/*
 * Callback for one editable sticker, keeping the activity's sticker list, frame container and
 * active-sticker field in step with delete and select events.
 */
package com.valvolix.cover.maker.social.world;

import com.valvolix.cover.maker.social.world.Class.EditableSticker;
import com.valvolix.cover.maker.social.world.Class.ImageTouchListener;

class StickerListenerImpl implements EditableSticker.StickerListener {
    final CoverMaker_Palladium_EditActivity activity;
    final EditableSticker sticker;

    StickerListenerImpl(CoverMaker_Palladium_EditActivity activity, EditableSticker sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void onEdit(EditableSticker editedSticker) {
    }

    @Override
    public void onDelete() {
        // Deleting removes the sticker from both stickerViews and frameContainer so the list and
        // the visible views stay matched.
        this.activity.displayImg.setOnTouchListener(new ImageTouchListener());
        this.activity.stickerViews.remove(this.sticker);
        this.activity.frameContainer.removeView(this.sticker);
    }

    @Override
    public void onSelect(EditableSticker selectedSticker) {
        // activeSticker must be non-null here, since the old one is taken out of edit mode before
        // the selected one replaces it.
        this.activity.activeSticker.setInEdit(false);
        this.activity.displayImg.setOnTouchListener(new ImageTouchListener());
        this.activity.activeSticker = selectedSticker;
        this.activity.activeSticker.setInEdit(true);
    }
}
