/*
 * RecyclerView adapter for filter previews: each position shows filterIcons[position], then the
 * FrameEffects filter with the same index is applied to that thumbnail. Tapping a thumbnail sends
 * its position through FilterClickListener to the edit activity's applyFrame, so the icon array
 * order, the FrameEffects methods and the indexes applyFrame receives all line up by position.
 */
package com.valvolix.cover.maker.social.world.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvolix.cover.maker.social.world.Class.FrameEffects;
import com.valvolix.cover.maker.social.world.R;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {

    Context context;
    /**
     * Its length sets the item count, while the switch below handles only indexes 0 to 12.
     */
    int[] filterIcons;

    public FilterAdapter(Context context, int[] filterIcons) {
        this.context = context;
        this.filterIcons = filterIcons;
    }

    @Override
    public FilterAdapter.FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.covermaker_palladium_adapter_filter_item, parent, false);
        return new FilterHolder(view);
    }


    @Override
    public void onBindViewHolder(FilterAdapter.FilterHolder holder, final int position) {
        holder.thumbnail.setImageResource(filterIcons[position]);

        // Positions 0 to 12 each call the matching applyFilter method; a position of 13 or more
        // matches no case, so that thumbnail gets its icon and no filter call.
        switch (position) {
            case 0:
                FrameEffects.applyFilter0(holder.thumbnail);
                break;
            case 1:
                FrameEffects.applyFilter1(holder.thumbnail);
                break;
            case 2:
                FrameEffects.applyFilter2(holder.thumbnail);
                break;
            case 3:
                FrameEffects.applyFilter3(holder.thumbnail);
                break;
            case 4:
                FrameEffects.applyFilter4(holder.thumbnail);
                break;
            case 5:
                FrameEffects.applyFilter5(holder.thumbnail);
                break;
            case 6:
                FrameEffects.applyFilter6(holder.thumbnail);
                break;
            case 7:
                FrameEffects.applyFilter7(holder.thumbnail);
                break;
            case 8:
                FrameEffects.applyFilter8(holder.thumbnail);
                break;
            case 9:
                FrameEffects.applyFilter9(holder.thumbnail);
                break;
            case 10:
                FrameEffects.applyFilter10(holder.thumbnail);
                break;
            case 11:
                FrameEffects.applyFilter11(holder.thumbnail);
                break;
            case 12:
                FrameEffects.applyFilter12(holder.thumbnail);
                break;

        }
        // A new listener is made on each bind so the click carries the position this view now
        // shows; binding position 4 sends applyFrame(4).
        holder.thumbnail.setOnClickListener(new FilterClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return filterIcons.length;
    }


    public class FilterHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;

        public FilterHolder(View itemView) {
            super(itemView);

            // The thumbnail is looked up once per holder and reused on every bind.
            thumbnail = itemView.findViewById(R.id.img1);
        }
    }
}
