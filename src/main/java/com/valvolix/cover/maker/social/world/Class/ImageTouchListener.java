/*
 * Keeps a working matrix and a snapshot taken when a gesture starts. Each move rebuilds the matrix
 * from the snapshot plus the total offset or scale since then. NONE, DRAG and ZOOM decide how
 * ACTION_MOVE is read.
 */
package com.valvolix.cover.maker.social.world.Class;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Set on an ImageView: one finger drags the image, two fingers pinch-zoom it around their middle.
 * The image is placed with a matrix, taken from the view on each first touch so a new listener
 * continues where the last one left off.
 */
public class ImageTouchListener implements View.OnTouchListener {
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    private final Matrix matrix = new Matrix();
    private final Matrix savedMatrix = new Matrix();
    private final PointF start = new PointF();
    private final PointF mid = new PointF();
    private float startDistance;
    private int mode = NONE;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                matrix.set(view.getImageMatrix());
                // MATRIX makes the view draw with the matrix given to setImageMatrix; reading the
                // current draw matrix first keeps the image where the earlier scale type placed
                // it.
                view.setScaleType(ImageView.ScaleType.MATRIX);
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = distance(event);
                // Fingers too close together give an unsteady scale, so zoom starts only past 10 px.
                if (startDistance > 10f) {
                    // If the fingers are 10 px or less apart, mode stays DRAG and moves keep
                    // dragging by the first finger.
                    savedMatrix.set(matrix);
                    mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == ZOOM && event.getPointerCount() > 1) {
                    float distance = distance(event);
                    if (distance > 10f) {
                        matrix.set(savedMatrix);
                        // Example: fingers 100 px apart at start and 150 px now give scale 1.5 on
                        // the snapshot around mid, so the point under the starting midpoint stays
                        // fixed.
                        float scale = distance / startDistance;
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either finger ends the gesture; the remaining finger moves nothing until
                // a fresh ACTION_DOWN.
                mode = NONE;
                break;
        }
        // Runs for every event, even in NONE, where it sets the unchanged matrix again.
        view.setImageMatrix(matrix);
        // Always consuming the event keeps the rest of the gesture coming to this listener.
        return true;
    }

    private static float distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
