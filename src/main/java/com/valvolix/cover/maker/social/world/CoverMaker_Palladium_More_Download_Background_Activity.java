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

import com.valvolix.cover.maker.social.world.Class.FolderNames;

import java.io.File;

/**
 * Shows one background image. It offers Download, or Use Now if a copy is already saved on
 * external storage.
 */
public class CoverMaker_Palladium_More_Download_Background_Activity extends AppCompatActivity {

    Button downloadButton;
    LinearLayout backButton;
    Button useNowButton;
    ProgressBar progressBar;
    TextView toolbarTitle;
    ImageView displayImage;

    String imageUrl;
    String imageName;


    private void initViews() {
        displayImage = (ImageView) findViewById(R.id.display_img);
        downloadButton = (Button) findViewById(R.id.btn_download);
        useNowButton = (Button) findViewById(R.id.btn_usenow);
        backButton = (LinearLayout) findViewById(R.id.btn_back);
        this.progressBar = (ProgressBar) findViewById(R.id.progress);
        this.toolbarTitle = (TextView) findViewById(R.id.toolbar_txt);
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

        // "image" is the remote URL. "nm" is shown as the title and also names the subfolder that
        // a saved copy lives in.
        imageUrl = getIntent().getStringExtra("image");
        imageName = getIntent().getStringExtra("nm");

        Log.e("image", "==" + imageUrl);
        Log.e("nm", "==" + imageName);

        toolbarTitle.setText(imageName);
        toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.txt_size));

        // If the image was already saved, offer to use it instead of downloading it again
        File mDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name) + FolderNames.backgroundDir + imageName + "/");
        if (mDir.exists()) {
            // The saved file name is the last URL path segment. For ".../bg/sky.jpg" the check
            // looks for <storage>/<app name><backgroundDir><nm>/sky.jpg. A URL with no '/' gives
            // lastIndexOf -1, so the whole URL is used as the name.
            String split = imageUrl.substring(imageUrl.lastIndexOf('/') + 1);
            if (new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name) + FolderNames.backgroundDir + imageName + "/" + split).exists()) {
                useNowButton.setVisibility(View.VISIBLE);
                downloadButton.setVisibility(View.GONE);
            }
        }

        // The server image of the URL is shown, so a bitmap left from an earlier pick is not. Without
        // a URL, the static bitmap from the background screen is, if there is one.
        Bitmap bitmap = CoverMaker_Palladium_Ratio_BackGround_Activity.selectedBitmap;
        if (imageUrl != null || bitmap == null) {
            com.bumptech.glide.RequestBuilder<Drawable> load = com.bumptech.glide.Glide.with(this).load(imageUrl);
            load.listener(new MoreDownloadGlideListener(this));
            load.into(displayImage);
        } else {
            this.displayImage.setImageBitmap(bitmap);
        }


        this.downloadButton.setOnClickListener(new MoreDownloadClickListener(this));

        this.useNowButton.setOnClickListener(new MoreDownloadEditClickListener(this));

        this.backButton.setOnClickListener(new MoreDownloadCloseListener(this));
    }

}
