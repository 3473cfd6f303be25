/*
 * Watches touches before the RecyclerView handles them. A GestureDetector classifies each event; a
 * single tap reports the child under the finger through onItemClick, and a long press reports
 * through onItemLongClick only when the listener also implements ItemClickCallback.
 */
package com.valvolix.cover.maker.social.world.Class;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a tap on a RecyclerView child into onItemClick(child, adapter position) and a long press
 * into onItemLongClick. A listener that is only an OnItemClickListener gets the taps alone.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface ItemClickCallback extends OnItemClickListener {
        void onItemLongClick(View view, int position);
    }

    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, final OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes gestureDetector.onTouchEvent return true on the ACTION_UP
                // of a tap, the signal onInterceptTouchEvent acts on.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                // getChildAdapterPosition may give RecyclerView.NO_POSITION (−1), for example
                // while a layout is pending, and that value is passed on as is.
                if (child != null && listener instanceof ItemClickCallback) {
                    ((ItemClickCallback) listener).onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    /**
     * Every event goes through the detector; only a tap on a child is consumed, so scrolling
     * still works.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        // Looked up at this event's own point; for a tap that is where the finger lifted, which
        // may differ slightly from where it went down.
        View child = view.findChildViewUnder(e.getX(), e.getY());
        if (gestureDetector.onTouchEvent(e) && child != null) {
            // The same NO_POSITION case applies here, so listeners that index a list need to check
            // for −1.
            listener.onItemClick(child, view.getChildAdapterPosition(child));
            return true;
        }
        return false;
    }

    /**
     * Nothing to do: taps are reported from onInterceptTouchEvent, and other events are left to
     * the RecyclerView.
     */
    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
