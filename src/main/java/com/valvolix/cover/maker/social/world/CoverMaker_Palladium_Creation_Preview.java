/*
 * Displays one saved image and gives each button a listener built with this activity; the public
 * methods below take the image path and do the sharing, wallpaper, deleting and reopening.
 */
package com.valvolix.cover.maker.social.world;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

/**
 * Opened from My creations with the saved image's full path in the "path" extra: shows it, shares
 * it, sets it as wallpaper, deletes it or opens it in the editor.
 */
public class CoverMaker_Palladium_Creation_Preview extends AppCompatActivity {
    String imagePath;
    ImageView previewImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.covermaker_palladium_activity_creation_preview);
        // A full file path; decodeFile returns null for a missing or unreadable file, which leaves
        // the preview empty.
        imagePath = getIntent().getStringExtra("path");
        previewImage = findViewById(R.id.preview_img);
        previewImage.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        findViewById(R.id.btn_share).setOnClickListener(new PreviewShareListener(this));
        findViewById(R.id.btn_wallpaper).setOnClickListener(new PreviewWallpaperListener(this));
        findViewById(R.id.btn_delete).setOnClickListener(new PreviewDeleteListener(this));
        findViewById(R.id.btn_retouch).setOnClickListener(new PreviewRetouchListener(this));
        findViewById(R.id.btn_creation).setOnClickListener(new PreviewCreationListener(this));
    }

    /**
     * Puts the image into the media store and sends its content Uri with ACTION_SEND through a
     * chooser.
     */
    public void shareImage(String path) {
        // insertImage copies the decoded bitmap into the media store as a new entry titled with
        // the app name and returns its content Uri as a string; every share adds another entry.
        String uri = MediaStore.Images.Media.insertImage(getContentResolver(), BitmapFactory.decodeFile(path), getString(R.string.app_name), null);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        startActivity(Intent.createChooser(shareIntent, "Share Image"));
    }

    /**
     * Sets the image as the system wallpaper through the wallpaper service.
     */
    public void setAsWallpaper(String path) {
        try {
            // Decodes the file at full size and hands it to the wallpaper service; the toast shows
            // only if setBitmap didn't throw.
            WallpaperManager.getInstance(this).setBitmap(BitmapFactory.decodeFile(path));
            Toast.makeText(this, "Wallpaper Set", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the file and returns to the creations list, which was finished when this screen
     * opened.
     */
    public void deleteImage(String path) {
        // delete's boolean result is not checked; the toast and navigation follow in either case.
        new File(path).delete();
        Toast.makeText(this, "Delete", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this, CoverMaker_Palladium_Creation_Activity.class));
        finish();
    }

    /**
     * Opens the editor with this image as its background. "bg_more_pass" is the editor's branch that
     * needs no other screen's state; Picasso loads it as a file Uri.
     */
    public void retouchImage(String path) {
        Intent intent = new Intent(this, CoverMaker_Palladium_EditActivity.class);
        intent.putExtra("bg_more_pass", Uri.fromFile(new File(path)).toString());
        // This screen is not finished, so backing out of the editor returns here.
        startActivity(intent);
    }
}
