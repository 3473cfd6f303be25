/*
 * Click handler for a creation thumbnail that opens CoverMaker_Palladium_Creation_Preview with the
 * full image path, folderPath plus "/" plus the file name, as the "path" extra.
 */
package com.valvolix.cover.maker.social.world.adapter;

import android.content.Intent;
import android.view.View;

import com.valvolix.cover.maker.social.world.CoverMaker_Palladium_Creation_Preview;

class PreviewClickListener implements View.OnClickListener {
    final CreationAdapter adapter;
    final CreationAdapter.CreationHolder holder;
    final int position;

    PreviewClickListener(CreationAdapter adapter, CreationAdapter.CreationHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        Intent intent = new Intent(holder.itemView.getContext(), CoverMaker_Palladium_Creation_Preview.class);
        intent.putExtra("path", adapter.folderPath + "/" + adapter.paths.get(position));
        holder.itemView.getContext().startActivity(intent);
        // Finishing the list activity removes it from the back stack, so going back from the
        // preview does not return to this list.
        adapter.activity.finish();
    }
}
