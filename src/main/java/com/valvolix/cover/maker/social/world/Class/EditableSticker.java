/*
 * Adds only a nested listener type to StickerView; its onEdit and onSelect take EditableSticker
 * rather than StickerView, and the touch, drawing and listener wiring all come from the
 * superclass.
 */
package com.valvolix.cover.maker.social.world.Class;

import android.content.Context;

/**
 * The editor's image sticker: a StickerView, reporting through the listeners it inherits.
 */
public class EditableSticker extends StickerView {

    /**
     * Sticker events as the editor's StickerListenerImpl takes them.
     */
    public interface StickerListener {
        void onEdit(EditableSticker sticker);

        void onDelete();

        void onSelect(EditableSticker sticker);
    }

    public EditableSticker(Context context) {
        super(context);
    }
}
