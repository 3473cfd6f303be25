/*
 * Turns the text typed in a dialog into a movable sticker on the edit canvas: the text is rendered
 * through a TextView, captured as a bitmap, trimmed, wrapped in a StickerView and added to the
 * frame container, after which the dialog closes.
 */
package com.valvolix.cover.maker.social.world;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvolix.cover.maker.social.world.Class.StickerView;

class CreateTextStickerClickListener implements View.OnClickListener {
    final CoverMaker_Palladium_EditActivity activity;
    final TextView textView;
    final EditText editText;
    final Dialog dialog;

    CreateTextStickerClickListener(CoverMaker_Palladium_EditActivity activity, TextView textView, EditText editText, Dialog dialog) {
        this.activity = activity;
        this.textView = textView;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The TextView is given the typed text first because its drawing cache is what becomes the
        // sticker image.
        this.textView.setText(this.editText.getText().toString());
        // Only a truly empty string is refused; text made of just spaces still passes and yields a
        // sticker.
        if (!this.textView.getText().toString().isEmpty()) {
            ImageView imageView = new ImageView(this.activity);
            this.textView.buildDrawingCache();
            imageView.setImageBitmap(this.textView.getDrawingCache());
            // The capture and crop results go into the static cachedBitmap, replacing whatever
            // earlier sticker bitmap it held.
            CoverMaker_Palladium_EditActivity.cachedBitmap = CoverMaker_Palladium_EditActivity.captureView(imageView);
            CoverMaker_Palladium_EditActivity.cachedBitmap = this.activity.cropToContent(CoverMaker_Palladium_EditActivity.cachedBitmap);
            StickerView stickerView = new StickerView(this.activity);
            stickerView.setBitmap(CoverMaker_Palladium_EditActivity.cachedBitmap);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            this.activity.frameContainer.addView(stickerView, params);
            this.activity.setActiveText(stickerView);
            // Operations on the sticker are routed back through StickerEditorCallback, which
            // receives both this listener and the new sticker.
            stickerView.setOperationListener(new StickerEditorCallback(this, stickerView));
            // Dismissing happens only on this success path.
            this.dialog.dismiss();
        } else {
            // Empty text keeps the dialog open.
            Toast.makeText(this.activity, "First Create The Text Sticker", Toast.LENGTH_SHORT).show();
        }

    }
}
