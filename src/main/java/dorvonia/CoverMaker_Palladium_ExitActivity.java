/*
 * Exit screen showing a grid of the apps from the last registration answer, plus rate, yes and no
 * buttons whose listeners do the work. The back key does nothing here, so the user leaves through
 * the buttons. The no button goes back to the start screen through HomeClickListener.
 */
package dorvonia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import com.valvolix.cover.maker.social.world.R;

public class CoverMaker_Palladium_ExitActivity extends Activity {
    private GridView gridView;
    /**
     * Left empty, so pressing back on this screen has no effect.
     */
    @Override
    public void onBackPressed() {
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.covermaker_palladium_helper_activity_exit);
        gridView = findViewById(R.id.grid_view);
        AppGridAdapter appGridAdapter = new AppGridAdapter(this);
        gridView.setAdapter(appGridAdapter);
        findViewById(R.id.btn_rate).setOnClickListener(new RateClickListener(this));
        findViewById(R.id.btn_yes).setOnClickListener(new YesClickListener(this));
        findViewById(R.id.btn_no).setOnClickListener(new HomeClickListener(this));
    }
    /**
     * Serves AppHelper.apps to the grid. The count is read live from the static list, so that list
     * should not change while the grid is showing it. getItem returns null and every ID is 0, so
     * each item's data travels with its view instead.
     */
    public class AppGridAdapter extends BaseAdapter {
        private Context context;
        public AppGridAdapter(Context context) {
            this.context = context;
        }
        public int getCount() {
            return AppHelper.apps.size();
        }
        public Object getItem(int position) {
            return null;
        }
        public long getItemId(int position) {
            return 0;
        }
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            AppInfo app = AppHelper.apps.get(position);
            // A new item view is inflated on every call; the recycled view is not reused
            View itemView = inflater.inflate(R.layout.covermaker_palladium_helper_adaper_gridview, null);
            TextView txtTitle = itemView.findViewById(R.id.txt_title);
            ImageView iv = itemView.findViewById(R.id.iv);
            // Each item view carries its app's package name as its tag, and every item gets a
            // listener built around this adapter.
            itemView.setTag(app.getPackageName());
            itemView.setOnClickListener(new ItemClickListener(this));
            txtTitle.setText(app.getTitle());
            // Picasso loads the image in the background and sets it on the view when it arrives.
            Picasso.with(context).load(app.getImagePath()).into(iv);
            return itemView;
        }
    }
}
