/*
 * Lists the files saved in the app's creation folder on external storage and shows them in a grid,
 * or shows an empty-state panel with a create-new action when there are none. onCreate binds the
 * views, makes sure the folder exists, collects the names into fileNames, then sets up exactly one
 * of the two layouts. The adapter gets this same list and the folder's absolute path, so the names
 * are only meaningful relative to that folder.
 */
package com.valvolix.cover.maker.social.world;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvolix.cover.maker.social.world.Class.AppConstants;
import com.valvolix.cover.maker.social.world.adapter.CreationAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CoverMaker_Palladium_Creation_Activity extends AppCompatActivity {

    /**
     * Holds bare file names, not paths, filled once in onCreate; being final, the reference handed
     * to the adapter stays the one this activity filled.
     */
    final ArrayList<String> fileNames = new ArrayList<>();
    RecyclerView recyclerView;
    private TextView createNewText;
    private TextView toolbarText;
    private LinearLayout noImageLayout;
    private LinearLayout backButton;

    public void initViews() {
        this.recyclerView = findViewById(R.id.recycler);
        this.createNewText = findViewById(R.id.txtcreatenew);
        this.toolbarText = findViewById(R.id.toolbar_txt);
        this.noImageLayout = findViewById(R.id.noimage);
        this.backButton = findViewById(R.id.btn_back);
    }

    @Override
    public void onBackPressed() {
        finish();

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.covermaker_palladium_activity_creation);
        initViews();
        this.toolbarText.setText("Creation");
        this.toolbarText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));

        // The path is the storage root, a slash, the app name, then AppConstants.creationFolder
        // with nothing in between, so any separator before the folder name has to come from the
        // constant.
        File dir = new File(new StringBuilder(Environment.getExternalStorageDirectory().toString()).append("/").append(getString(R.string.app_name)).append(AppConstants.creationFolder).toString());
        // mkdir makes only the last level; the mkdirs call on the same path also creates missing
        // parents, and neither throws when the folder already exists.
        dir.mkdir();
        new File(new StringBuilder(Environment.getExternalStorageDirectory().toString()).append("/").append(getString(R.string.app_name)).append(AppConstants.creationFolder).append("/").toString()).mkdirs();
        List<Integer> imagesArray = new ArrayList<>();
        // list() is null when the folder could not be made or read; that shows the empty state.
        String[] files = dir.list();
        for (String file : files == null ? new String[0] : files) {
            this.fileNames.add(file);
        }
        for (int i = 0; i < 20; i++) {
            imagesArray.add(Integer.valueOf(i));
        }
        // Zero names covers both an empty folder and a folder that list() could not read; in that
        // case the recycler gets no adapter.
        if (this.fileNames.size() == 0) {
            this.noImageLayout.setVisibility(View.VISIBLE);
            this.createNewText.setOnClickListener(new CreationCloseListener(this));
        } else {
            CreationAdapter creationAdapter = new CreationAdapter(this, this.fileNames, dir.getAbsolutePath());
            // Two columns, laid out vertically.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            this.recyclerView.setAdapter(creationAdapter);
            this.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        }

        backButton.setOnClickListener(new CreationExitListener(this));

    }
}
