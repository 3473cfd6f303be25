/*
 * Previews one template image given by the URL in the "image" extra and offers to download it, or
 * to use it when its file already sits in the template folder under the subfolder named by the
 * "name" extra. The preview is sized to the template screen's shared header bitmap and filled by
 * Glide. Glide's request listener and the three button listeners each receive this activity.
 */
package com.valvolix.cover.maker.social.world;

import android.graphics.drawable.BitmapDrawable;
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

public class CoverMaker_Palladium_Download_Templete_Activity extends AppCompatActivity {

    ImageView displayImage;
    ProgressBar progressBar;
    Button downloadButton, useNowButton;
    LinearLayout backButton;
    String imageUrl;
    /**
     * Unlike the background screen, the file name is only a local in onCreate and is not kept as a
     * field.
     */
    String folderName;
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

        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name) + AppConstants.templateFolder + folderName + "/");
        if (dir.exists()) {
            // substring is called on imageUrl without a null check, so the "image" extra is
            // required whenever the folder exists; a URL ending in /t1.png gives t1.png.
            String fileName = imageUrl.substring(imageUrl.lastIndexOf('/') + 1);
            File downloadedFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name) + AppConstants.templateFolder + folderName + "/" + fileName);
            if (downloadedFile.exists()) {
                useNowButton.setVisibility(View.VISIBLE);
                downloadButton.setVisibility(View.GONE);
            }
        }

        // The view is sized in pixels to the template screen's header bitmap, not to the image
        // shown here. A process restarted on this screen has not set it yet, so it is loaded here.
        if (CoverMaker_Palladium_Templet_Activity.headerBitmap == null) {
            // The cast relies on this resource decoding to a BitmapDrawable; the loaded bitmap is
            // then kept in the shared static for later screens.
            CoverMaker_Palladium_Templet_Activity.headerBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.covermaker_palladium_templet_img)).getBitmap();
        }
        int originWidth = CoverMaker_Palladium_Templet_Activity.headerBitmap.getWidth();
        int originHeight = CoverMaker_Palladium_Templet_Activity.headerBitmap.getHeight();
        // Exact pixel sizes: a header 1080 wide and 608 high makes the view 1080 by 608 whatever
        // the screen size.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(originWidth, originHeight);

        displayImage.setLayoutParams(params);

        RequestBuilder<Drawable> builder = Glide.with(this).load(imageUrl);

        // The listener is attached before into(), which starts the request, so it is in place for
        // the load's outcome.
        builder.listener(new HideProgressRequestListener(this));

        builder.into(displayImage);

        // Each listener gets this activity.
        downloadButton.setOnClickListener(new TempleteDownloadClickListener(this));

        useNowButton.setOnClickListener(new TempleteEditClickListener(this));

        backButton.setOnClickListener(new TempleteCloseClickListener(this));

    }

}
