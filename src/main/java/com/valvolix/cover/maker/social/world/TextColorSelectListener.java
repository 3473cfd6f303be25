/*
 * Applies the palette color at the tapped position to both the text being edited and its preview.
 * Long clicks are ignored.
 */
package com.valvolix.cover.maker.social.world;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvolix.cover.maker.social.world.Class.AppConstants;
import com.valvolix.cover.maker.social.world.Class.RecyclerItemClickListener.ItemClickCallback;

class TextColorSelectListener implements ItemClickCallback {
    final CoverMaker_Palladium_EditActivity activity;
    final EditText editText;
    final TextView previewView;

    TextColorSelectListener(CoverMaker_Palladium_EditActivity activity, EditText editText, TextView textView) {
        this.activity = activity;
        this.editText = editText;
        this.previewView = textView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Clears any shader first, because a paint shader is drawn in place of the plain text
        // color.
        this.editText.getPaint().setShader(null);
        // AppConstants.colors entries are hex digits without '#'. A position past the array's end
        // throws.
        this.editText.setTextColor(Color.parseColor("#" + AppConstants.colors[position]));
        this.previewView.setTextColor(Color.parseColor("#" + AppConstants.colors[position]));
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
