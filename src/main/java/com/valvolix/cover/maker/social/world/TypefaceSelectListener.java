/*
 * Maps a tapped font position from 0 to 22 to a font file in the app's assets. It stores the
 * loaded Typeface on the edit activity, then applies it to both the edit text and its preview. Any
 * other position returns early and changes nothing.
 */
package com.valvolix.cover.maker.social.world;

import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvolix.cover.maker.social.world.Class.RecyclerItemClickListener.ItemClickCallback;

class TypefaceSelectListener implements ItemClickCallback {
    final CoverMaker_Palladium_EditActivity activity;
    final EditText editText;
    final TextView previewView;

    TypefaceSelectListener(CoverMaker_Palladium_EditActivity activity, EditText editText, TextView textView) {
        this.activity = activity;
        this.editText = editText;
        this.previewView = textView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position n loads fonts/font(n+1) with that file's own extension. For example, position 4
        // loads font5.TTF and position 6 loads font7.otf.
        switch (position) {
            case 0:
                // Each tap builds a new Typeface from the asset. No cache is kept.
                this.activity.typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font1.ttf");
                break;
            case 1:
                this.activity.typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font2.ttf");
                break;
            case 2:
                this.activity.typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font3.ttf");
                break;
            case 3:
                this.activity.typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font4.ttf");
                break;
            case 4:
                // The extension must match the asset's exact case, so .TTF and .ttf are kept as
                // listed.
                this.activity.typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font5.TTF");
                break;
            case 5:
                this.activity.typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font6.TTF");
                break;
            case 6:
                // The only OpenType file in the list. Typeface.createFromAsset reads it the same
                // way.
                this.activity.typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font7.otf");
                break;
            case 7:
                this.activity.typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font8.ttf");
                break;
            case 8:
                this.activity.typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font9.ttf");
                break;
            case 9:
                this.activity.typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font10.TTF");
                break;
            case 10:
                this.activity.typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font11.ttf");
                break;
            case 11:
                this.activity.typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font12.ttf");
                break;
            case 12:
                this.activity.typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font13.ttf");
                break;
            case 13:
                this.activity.typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font14.ttf");
                break;
            case 14:
                this.activity.typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font15.TTF");
                break;
            case 15:
                this.activity.typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font16.ttf");
                break;
            case 16:
                this.activity.typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font17.TTF");
                break;
            case 17:
                this.activity.typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font18.ttf");
                break;
            case 18:
                this.activity.typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font19.ttf");
                break;
            case 19:
                this.activity.typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font20.ttf");
                break;
            case 20:
                this.activity.typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font21.TTF");
                break;
            case 21:
                this.activity.typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font22.ttf");
                break;
            case 22:
                this.activity.typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font23.ttf");
                break;
            // Out-of-range positions return before the apply step below. activity.typeface and
            // both views keep their previous font.
            default:
                return;
        }
        // Stored on the activity first so the choice outlives this click. Then it is applied to
        // the edit text and the preview.
        this.editText.setTypeface(this.activity.typeface);
        this.previewView.setTypeface(this.activity.typeface);
    }

    /**
     * Long clicks leave the font unchanged.
     */
    @Override
    public void onItemLongClick(View view, int position) {
    }
}
