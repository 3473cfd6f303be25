/*
 * Callback for one text sticker created by CreateTextStickerClickListener. onEdit moves edit mode
 * from the activity's current text sticker to the touched one. onDelete removes the sticker bound
 * at construction from the frame container. Plain clicks do nothing.
 */
package com.valvolix.cover.maker.social.world;

import com.valvolix.cover.maker.social.world.Class.StickerView;
import com.valvolix.cover.maker.social.world.Class.StickerView.StickerCallback;

class StickerEditorCallback implements StickerCallback {
    final CreateTextStickerClickListener owner;
    final StickerView sticker;

    StickerEditorCallback(CreateTextStickerClickListener createTextStickerClickListener, StickerView stickerView) {
        this.owner = createTextStickerClickListener;
        this.sticker = stickerView;
    }

    @Override
    public void onEdit(StickerView sticker) {
        // Requires activeText to be non-null, because edit mode is cleared on the old sticker
        // before the swap.
        this.owner.activity.activeText.setInEdit(false);
        this.owner.activity.activeText = sticker;
        this.owner.activity.activeText.setInEdit(true);
    }

    @Override
    public void onClick(StickerView sticker) {
    }

    @Override
    public void onDelete() {
        // Removes the sticker captured at construction, since onDelete gets no argument.
        this.owner.activity.frameContainer.removeView(this.sticker);
    }
}
