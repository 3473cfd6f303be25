/*
 * Drives one StickerView with synthetic touches in a single test. The sticker gets a 100 x 100
 * bitmap and a 400 x 400 layout, and a listener appends each callback name to the shared calls
 * list. The touch helper returns whether the view consumed each event, so hits and misses can be
 * asserted directly. Calls build up across the test, so the list is cleared before the edit-mode
 * drag, and the whole sequence is then checked again.
 */
package com.valvolix.cover.maker.social.world.Class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A sticker takes touches on its bitmap only, moves with a drag, and deletes only in edit mode. */
@RunWith(RobolectricTestRunner.class)
public class ClassStickerViewTest {
    /**
     * Callback names in the order they arrive. The assertions compare whole lists, so both order
     * and duplicates matter.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Assigned at the start of the test. The touch helper dereferences it, so calling touch before
     * the assignment would throw.
     */
    private StickerView sticker;

    @Test
    public void dragMovesTheStickerWithItsDeleteControl() {
        sticker = new StickerView(RuntimeEnvironment.getApplication());
        sticker.setBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // A 400 x 400 view: the bitmap starts in the middle, at 150..250 both ways.
        sticker.layout(0, 0, 400, 400);
        sticker.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                calls.add("delete");
            }

            @Override
            public void onEdit(StickerView stickerView) {
                calls.add("edit");
            }

            @Override
            public void onTop(StickerView stickerView) {
                calls.add("top");
            }
        });

        // (50, 50) lies outside 150..250 on both axes, so dispatchTouchEvent returns false and no
        // callback is recorded.
        assertFalse("beside the bitmap", touch(MotionEvent.ACTION_DOWN, 50, 50));
        // Out of edit mode the top-left corner is only part of the bitmap.
        assertTrue(touch(MotionEvent.ACTION_DOWN, 150, 150));
        // After this down and up on the bitmap, the listener has seen edit and then top, and
        // nothing else.
        touch(MotionEvent.ACTION_UP, 150, 150);
        assertEquals(Arrays.asList("edit", "top"), calls);

        calls.clear();
        sticker.setInEdit(true);
        // The press lands at the bitmap centre, away from the corner control, so the three events
        // drag the sticker instead of deleting it. Across the drag they record edit and top again.
        touch(MotionEvent.ACTION_DOWN, 200, 200);
        touch(MotionEvent.ACTION_MOVE, 240, 230);
        touch(MotionEvent.ACTION_UP, 240, 230);
        // Moved by (40, 30): the old corner is bare, the delete control sits on the new one.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 150, 150));
        // The new corner is 150 + 40 = 190 and 150 + 30 = 180. Touching it fires delete, which is
        // appended after the edit and top recorded during the drag.
        assertTrue(touch(MotionEvent.ACTION_DOWN, 190, 180));
        assertEquals(Arrays.asList("edit", "top", "delete"), calls);
    }

    /**
     * Wraps one action at (x, y), with equal down and event times and zero meta state, in a pooled
     * MotionEvent. The event is returned to the pool after dispatch, and the method returns the
     * sticker's own consumed flag.
     */
    private boolean touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        boolean taken = sticker.dispatchTouchEvent(event);
        event.recycle();
        return taken;
    }
}
