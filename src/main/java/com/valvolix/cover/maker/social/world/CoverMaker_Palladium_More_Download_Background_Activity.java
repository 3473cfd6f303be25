/*
 * Shows one background image full size and lets the user either download it or, if a copy is
 * already saved, use it at once. The image URL comes from the "image" extra and a folder name from
 * the "nm" extra. The folder name is both the toolbar title and the subfolder under the app's
 * background directory on external storage. The three button listeners each get this activity,
 * whose imageUrl and folderName fields hold the choice. The preview comes from Glide when there is
 * a URL, or from the static bitmap of the background screen.
 */
package com.valvolix.cover.maker.social.world;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.valvolix.cover.maker.social.world.Class.FolderNames;

import java.io.File;

public class CoverMaker_Palladium_More_Download_Background_Activity extends AppCompatActivity {

    Button downloadButton;
    LinearLayout backButton;
    Button useNowButton;
    ProgressBar progressBar;
    TextView toolbarTitle;
    ImageView displayImage;

    String imageUrl;
    String folderName;


    private void initViews() {
        displayImage = findViewById(R.id.display_img);
        downloadButton = findViewById(R.id.btn_download);
        useNowButton = findViewById(R.id.btn_usenow);
        backButton = findViewById(R.id.btn_back);
        this.progressBar = findViewById(R.id.progress);
        this.toolbarTitle = findViewById(R.id.toolbar_txt);
    }

    @Override
    public void onBackPressed() {
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.covermaker_palladium_activity_download);
        initViews();

        imageUrl = getIntent().getStringExtra("image");
        folderName = getIntent().getStringExtra("nm");

        Log.e("image", "==" + imageUrl);
        Log.e("nm", "==" + folderName);

        toolbarTitle.setText(folderName);
        toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.txt_size));

        // If the image was already saved, offer to use it instead of downloading it again
        File mDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name) + FolderNames.backgroundDir + folderName + "/");
        if (mDir.exists()) {
            // The file name is the text after the last '/': for example ".../bg/sky.jpg" gives
            // "sky.jpg". A URL with no '/' is used whole, since -1 + 1 is 0. The checked path is
            // mDir's path plus this name.
            String fileName = imageUrl.substring(imageUrl.lastIndexOf('/') + 1);
            if (new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name) + FolderNames.backgroundDir + folderName + "/" + fileName).exists()) {
                // Finding the saved file swaps the buttons: Use Now appears and Download leaves
                // the layout. Otherwise the layout's own initial visibility stays.
                useNowButton.setVisibility(View.VISIBLE);
                downloadButton.setVisibility(View.GONE);
            }
        }

        // The server image of the URL is shown, so a bitmap left from an earlier pick is not. Without
        // a URL, the static bitmap from the background screen is, if there is one.
        Bitmap bitmap = CoverMaker_Palladium_Ratio_BackGround_Activity.selectedBitmap;
        if (imageUrl != null || bitmap == null) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(imageUrl);
            // MoreDownloadGlideListener gets this activity and is attached before into() starts
            // the load.
            requestBuilder.listener(new MoreDownloadGlideListener(this));
            requestBuilder.into(displayImage);
        } else {
            this.displayImage.setImageBitmap(bitmap);
        }


        // Each listener gets the activity itself, so it can reach imageUrl, folderName and the
        // views set up above.
        this.downloadButton.setOnClickListener(new MoreDownloadClickListener(this));

        this.useNowButton.setOnClickListener(new MoreDownloadEditClickListener(this));

        this.backButton.setOnClickListener(new MoreDownloadCloseListener(this));
    }

}
