/*
 * Shows the edit screen's static currentBitmap in share_img and wires five buttons. The image,
 * cover, bitmap and more buttons all end in shareImage with that same bitmap, read when tapped.
 * The close button has its own listener. Sharing writes the bitmap into the device's media store
 * and sends the returned content Uri to whichever app the user picks.
 */
package com.valvolix.cover.maker.social.world;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

/**
 * Opened by the editor's save. Shows the saved image, CoverMaker_Palladium_EditActivity.currentBitmap,
 * and hands it to other apps.
 */
public class CoverMaker_Palladium_Share_Activity extends AppCompatActivity {
    ImageView displayImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.covermaker_palladium_activity_share);
        displayImage = findViewById(R.id.share_img);
        // The view gets the bitmap only once, here; if currentBitmap is later reassigned, the view
        // keeps the old image while the share buttons send the newer one.
        displayImage.setImageBitmap(CoverMaker_Palladium_EditActivity.currentBitmap);
        findViewById(R.id.btn_share_image).setOnClickListener(new ShareImageClickListener(this));
        findViewById(R.id.btn_share_cover).setOnClickListener(new ShareCoverClickListener(this));
        findViewById(R.id.btn_share_bitmap).setOnClickListener(new ShareBitmapClickListener(this));
        findViewById(R.id.btn_share_more).setOnClickListener(new ShareMoreClickListener(this));
        findViewById(R.id.btn_close).setOnClickListener(new ShareCloseClickListener(this));
    }

    /**
     * Puts the image into the media store and sends its content Uri with ACTION_SEND; the chooser
     * asks the user which app to share with every time.
     */
    public void shareImage(Bitmap bitmap) {
        // Each call stores a new copy titled with the app name, so sharing twice leaves two
        // entries in the media store.
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, getString(R.string.app_name), null);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        startActivity(Intent.createChooser(shareIntent, "Share Image"));
    }

    /**
     * The cover is the same saved image.
     */
    public void shareCover(Bitmap bitmap) {
        shareImage(bitmap);
    }

    public void shareBitmap(Bitmap bitmap) {
        shareImage(bitmap);
    }
}
