/*
 * Previews one background image and offers either to download it or to use it right away. The
 * image URL and the category name arrive as the intent extras "image" and "name". The preview is
 * sized in pixels to the static bitmap of the background list screen, and Glide loads the URL into
 * it with StartBackgroundGlideListener attached. onCreate then checks external storage under the
 * app name, AppConstants.downloadPath and the category name. If the file is already there, the
 * use-now button replaces the download button. The button listeners handle the click actions.
 */
package com.valvolix.cover.maker.social.world;

import android.content.Intent;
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

public class CoverMaker_Palladium_Start_BG_Download_Activity extends AppCompatActivity {

    ImageView imageView;
    Button downloadButton,useNowButton;
    LinearLayout backButton;
    TextView titleView;
    ProgressBar progressBar;
    /**
     * The name is used both as the toolbar title and as the subfolder in the download path.
     */
    String imageUrl,name;

    private void bindViews() {
        imageView = findViewById(R.id.display_img);
        downloadButton = findViewById(R.id.btn_download);
        useNowButton=findViewById(R.id.btn_usenow);
        backButton = findViewById(R.id.btn_back);
        progressBar = findViewById(R.id.progress);
        titleView = findViewById(R.id.toolbar_txt);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.covermaker_palladium_activity_download);

        bindViews();

        Intent intent=getIntent();
        imageUrl=intent.getStringExtra("image");
        name=intent.getStringExtra("name");

        // The preview takes exactly the pixel size of the background list screen's static bitmap.
        // A process restarted on this screen has not set it yet, so the same image is loaded here.
        if (CoverMaker_Palladium_StartBackground_Activity.backgroundBitmap == null) {
            CoverMaker_Palladium_StartBackground_Activity.backgroundBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.covermaker_palladium_img_500_500)).getBitmap();
        }
        int width=CoverMaker_Palladium_StartBackground_Activity.backgroundBitmap.getWidth();
        int height=CoverMaker_Palladium_StartBackground_Activity.backgroundBitmap.getHeight();

        // The width and height are the bitmap's raw pixel size, not converted to dp.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        imageView.setLayoutParams(layoutParams);

        // The listener is registered before into(), so it sees this load's result.
        RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(imageUrl);
        requestBuilder.listener(new StartBackgroundGlideListener(this));
        requestBuilder.into(imageView);

        titleView.setText(name);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));

        File dir=new File(Environment.getExternalStorageDirectory().getAbsolutePath() +"/"+getString(R.string.app_name)+ AppConstants.downloadPath+name+"/");

        if (dir.exists()){
            // Takes the text after the last '/': ".../bg/a1.jpg" gives "a1.jpg". A URL with no '/'
            // gives lastIndexOf -1, so the whole string is used.
            String fileName = imageUrl.substring(this.imageUrl.lastIndexOf('/') + 1);

            File file=new File(Environment.getExternalStorageDirectory().getAbsolutePath() +"/"+getString(R.string.app_name)+ AppConstants.downloadPath+name+"/"+fileName);
            // An existing file counts as already downloaded, so only use-now is offered. Otherwise
            // the layout's default visibility is kept.
            if(file.exists()){
                useNowButton.setVisibility(View.VISIBLE);
                downloadButton.setVisibility(View.GONE);
            }
        }

        downloadButton.setOnClickListener(new StartDownloadClickListener(this));
        useNowButton.setOnClickListener(new StartDownloadEditClickListener(this));
        backButton.setOnClickListener(new StartDownloadCloseListener(this));
    }
}
