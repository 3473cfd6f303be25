/*
 * Previews one background image and offers to download it or, once its file is already saved, to
 * use it. The URL and category name come from the intent extras "image" and "name"; the name
 * titles the toolbar and picks a subfolder under the app's background folder. The preview takes
 * its size from a bitmap held statically by the select-ratio screen, and its content either from
 * the URL through Glide or from a bitmap held statically by the ratio background screen. The
 * download, use-now and back listeners each receive this activity.
 */
package com.valvolix.cover.maker.social.world;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valvolix.cover.maker.social.world.Class.AppConstants;

import java.io.File;

public class CoverMaker_Palladium_Download_Background_Activity extends AppCompatActivity {

    ImageView displayImage;
    ProgressBar progressBar;
    Button downloadButton, useNowButton;
    LinearLayout backButton;
    String imageUrl;
    /**
     * fileName is set only when a URL was passed and the category folder exists; otherwise it
     * stays null.
     */
    String folderName, fileName;
    TextView toolbarText;

    private void initViews() {
        displayImage = findViewById(R.id.display_img);
        downloadButton = findViewById(R.id.btn_download);
        useNowButton = findViewById(R.id.btn_usenow);
        backButton = findViewById(R.id.btn_back);
        progressBar = findViewById(R.id.progress);
        toolbarText = findViewById(R.id.toolbar_txt);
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
        folderName = getIntent().getStringExtra("name");

        toolbarText.setText(folderName);
        toolbarText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));

        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name) + AppConstants.backgroundFolder + folderName + "/");
        if (imageUrl != null) {
            if (dir.exists()) {
                // The file name is the text after the last slash, so a URL ending in /bg/sky.jpg
                // gives sky.jpg; a URL with no slash gives the whole string, because lastIndexOf
                // returns -1.
                fileName = imageUrl.substring(imageUrl.lastIndexOf('/') + 1);
                File downloadedFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name) + AppConstants.backgroundFolder + folderName + "/" + fileName);
                // An already saved file swaps the download button for use-now; otherwise both keep
                // their layout visibility.
                if (downloadedFile.exists()) {
                    useNowButton.setVisibility(View.VISIBLE);
                    downloadButton.setVisibility(View.GONE);
                }
            }
        }

        // The preview's pixel width and height copy the select-ratio screen's bitmap, which must
        // already be set when this screen opens.
        int originWidth = CoverMaker_Palladium_SelectRatio_Activity.selectedBitmap.getWidth();
        int originHeight = CoverMaker_Palladium_SelectRatio_Activity.selectedBitmap.getHeight();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(originWidth, originHeight);

        displayImage.setLayoutParams(params);

        // This bitmap comes from the ratio background screen, not the select-ratio bitmap used for
        // sizing above.
        Bitmap bitmap = CoverMaker_Palladium_Ratio_BackGround_Activity.selectedBitmap;

        // With a URL or without a bitmap, the builder is made from imageUrl, given the listener,
        // then applied to displayImage; a picked bitmap without a URL is shown directly.
        if (imageUrl != null || bitmap == null) {
            RequestBuilder<Drawable> builder = Glide.with(this).load(imageUrl);

            builder.listener(new DownloadBackgroundGlideListener(this));

            builder.into(displayImage);
        } else {
            displayImage.setImageBitmap(bitmap);
        }

        downloadButton.setOnClickListener(new DownloadClickListener(this));

        useNowButton.setOnClickListener(new OpenEditClickListener(this));

        backButton.setOnClickListener(new DownloadCloseClickListener(this));

    }
}
