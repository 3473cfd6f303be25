/*
 * Broadcast receiver that fills the edit screen's online sticker recycler from the network or from
 * local files, depending on the "msg" extra. When msg is "Online" it empties the online sticker
 * items, attaches a fresh ListAdapter over them with a horizontal layout and starts the activity's
 * StickerFetchTask. For any other value it lists the file names in the Demo folder on external
 * storage into pathList and shows them through an OnlineGridAdapter on the same recycler. Both
 * branches write the activity's fields directly.
 */
package com.valvolix.cover.maker.social.world;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;

import com.valvolix.cover.maker.social.world.adapter.ListAdapter;
import com.valvolix.cover.maker.social.world.adapter.OnlineGridAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class NetworkStatusReceiver extends BroadcastReceiver {
    final CoverMaker_Palladium_EditActivity activity;

   NetworkStatusReceiver(CoverMaker_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without extras or without a msg extra throws here; the match is
        // case-sensitive, so only the exact text "Online" takes this branch.
        if (intent.getExtras().getString("msg").equals("Online")) {
            // Cleared before the adapter is built over the same list object, so the new adapter
            // starts empty.
            activity.onlineStickerItems.clear();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity.getApplicationContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            activity.onlineStickerAdapter = new ListAdapter(activity, activity.onlineStickerItems);
            activity.onlineStickerRecycler.setAdapter(activity.onlineStickerAdapter);
            activity.onlineStickerRecycler.setLayoutManager(linearLayoutManager);
            activity.new StickerFetchTask().execute();
        } else {
            activity.pathList.clear();
            File file = new File(
                    Environment.getExternalStorageDirectory().toString()
                            + "/Demo/");
            // When the Demo folder does not exist, pathList stays cleared and the recycler keeps
            // its previous adapter.
            if (file.exists()) {
                int i;
                List<Integer> images = new ArrayList<>();
                // File names only, no paths; the adapter gets the folder path separately. list() is
                // null when the folder can't be read; that lists nothing.
                String[] names = file.list();
                for (String fileName : names == null ? new String[0] : names) {
                    activity.pathList.add(fileName);
                }
                for (i = 0; i < images.size(); i++) {
                    images.add(i);
                }
                // The adapter gets bare names plus the folder's absolute path, from which it can
                // form each file's full path.
                activity. stickerFrameAdapter = new OnlineGridAdapter(activity, activity.pathList,file.getAbsolutePath());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity.getApplicationContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                activity.onlineStickerRecycler.setAdapter(activity. stickerFrameAdapter);
                activity.onlineStickerRecycler.setLayoutManager(linearLayoutManager);
            }
        }
    }
}
