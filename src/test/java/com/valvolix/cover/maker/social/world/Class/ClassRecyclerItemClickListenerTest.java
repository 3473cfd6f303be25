/*
 * Builds a RecyclerView of six text rows in a plain activity, attaches a RecyclerItemClickListener
 * and feeds it raw MotionEvents through dispatchTouchEvent. Time is driven by the main looper's
 * clock, so a short down/up pair reads as a tap and a down held for two seconds reads as a long
 * press. Each callback records its kind and position in calls.
 */
package com.valvolix.cover.maker.social.world.Class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A tap and a long press on a row reach their own callback with that row's view and position. */
@RunWith(RobolectricTestRunner.class)
public class ClassRecyclerItemClickListenerTest {
    /**
     * Callback log with one "click n" or "long n" entry per call.
     */
    private final List<String> calls = new ArrayList<>();
    private RecyclerView list;

    @Test
    public void tapClicksAndLongPressLongClicksTheRowUnderTheFinger() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // Rows are 50 pixels tall, so position n covers y from 50n to 50n + 50.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        });
        list.addOnItemTouchListener(new RecyclerItemClickListener(activity, list, new RecyclerItemClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                // With no scrolling, child index equals adapter position, so the callback's view
                // must be the child at that index.
                assertSame(list.getChildAt(position), view);
                calls.add("click " + position);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                assertSame(list.getChildAt(position), view);
                calls.add("long " + position);
            }
        }));
        activity.setContentView(list);
        // Runs the pending layout pass, so the rows exist before any touches arrive.
        shadowOf(Looper.getMainLooper()).idle();

        // y = 125 falls in the third row, between 100 and 150, which is position 2.
        long down = touch(MotionEvent.ACTION_DOWN, 0, 125);
        touch(MotionEvent.ACTION_UP, down, 125);
        // Past the double-tap window, so the next press starts a new gesture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Collections.singletonList("click 2"), calls);

        calls.clear();
        // y = 175 lies between 150 and 200, which is position 3.
        down = touch(MotionEvent.ACTION_DOWN, 0, 175);
        // The finger stays down for two seconds of looper time before it lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        touch(MotionEvent.ACTION_UP, down, 175);
        assertEquals(Collections.singletonList("long 3"), calls);
    }

    private long touch(int action, long downTime, float y) {
        long now = SystemClock.uptimeMillis();
        // An UP event must carry its DOWN's down time to belong to the same gesture, so the DOWN's
        // start is returned and passed back.
        long start = action == MotionEvent.ACTION_DOWN ? now : downTime;
        MotionEvent event = MotionEvent.obtain(start, now, action, 20, y, 0);
        list.dispatchTouchEvent(event);
        // Returns the event to the MotionEvent pool once the list has handled it.
        event.recycle();
        return start;
    }
}
