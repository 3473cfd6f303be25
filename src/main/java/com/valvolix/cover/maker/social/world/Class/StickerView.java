/*
 * Holds one bitmap and a Matrix from bitmap to view coordinates; drawing, hit tests and control
 * positions all come from mapping the bitmap's corners through it, so what is seen and what is
 * touched always agree. Touch is a small state machine: ACTION_DOWN picks the mode and snapshots
 * the matrix, ACTION_MOVE rebuilds the matrix from that snapshot, and lifting a finger returns to
 * NONE. The first draw or touch after setBitmap places the bitmap.
 */
package com.valvolix.cover.maker.social.world.Class;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A view that draws one bitmap the user moves with a finger, and scales and rotates with two
 * fingers or by dragging the handle at its bottom-right corner. While in edit mode it draws a
 * frame around the bitmap with a delete control at the top-left corner and the handle.
 * Touches outside the bitmap are not taken, so they reach the views below.
 */
public class StickerView extends View {

    /**
     * onDeleteClick when the delete control is tapped; onEdit and onTop when the bitmap is touched.
     */
    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    /**
     * onDelete when the delete control is tapped; onEdit when the bitmap is touched; onClick when
     * it is tapped without moving.
     */
    public interface StickerCallback {
        void onEdit(StickerView stickerView);

        void onClick(StickerView stickerView);

        void onDelete();
    }

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int HANDLE = 2;
    private static final int TWO_FINGERS = 3;

    /**
     * Null until setBitmap; while null, onDraw draws nothing and onTouchEvent takes no touch.
     */
    private Bitmap bitmap;
    /**
     * Maps bitmap coordinates to view coordinates.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Snapshot taken when a gesture or second finger begins; every move starts again from it.
     */
    private final Matrix savedMatrix = new Matrix();
    /**
     * False after each setBitmap; the next draw or touch resets the matrix through place,
     * discarding any earlier move, scale or rotation.
     */
    private boolean placed;
    /**
     * Gates both the frame and controls being drawn and the controls answering touches; dragging
     * the bitmap itself works either way.
     */
    private boolean inEdit;
    private OperationListener operationListener;
    /**
     * The two listener slots are independent; when both are set, each event goes to both.
     */
    private StickerCallback stickerCallback;

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Default fill style; its colour is set just before each disc is drawn.
     */
    private final Paint controlPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12 dp in pixels: density 2 gives 24 px, and touches count within 36 px of a control's
     * centre.
     */
    private final float controlRadius;

    private int mode = NONE;
    /**
     * Becomes true once the finger is more than half controlRadius from the down point; ACTION_UP
     * reports a tap only while it is still false.
     */
    private boolean moved;
    private final PointF start = new PointF();
    /**
     * Fixed point of scale and rotation: the bitmap's centre for the handle, the fingers' midpoint
     * for two fingers.
     */
    private final PointF pivot = new PointF();
    private float startDistance;
    private float startAngle;

    public StickerView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        controlRadius = 12 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(2 * density);
        markPaint.setColor(Color.WHITE);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Placement is redone even when the same bitmap object is set again.
        placed = false;
        invalidate();
    }

    public void setImageBitmap(Bitmap bitmap) {
        setBitmap(bitmap);
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.operationListener = listener;
    }

    /**
     * An overload chosen by argument type; each setter fills its own slot, so setting one keeps
     * the other.
     */
    public void setOperationListener(StickerCallback callback) {
        this.stickerCallback = callback;
    }

    /**
     * Takes no room of its own: a MATCH_PARENT sticker covers the frame it is put in without
     * widening it.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize(0, spec) gives the spec's size under EXACTLY, such as MATCH_PARENT in a
        // sized frame, and 0 under AT_MOST or UNSPECIFIED, so WRAP_CONTENT makes it 0 wide.
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    /**
     * A new bitmap starts in the middle of the view, shrunk to half the view's shorter side when
     * it is larger.
     */
    private void place() {
        matrix.reset();
        // Example: view 1080×1920, bitmap 800×600: 540 / 800 = 0.675, so it shows at 540×405 with
        // its corner at (270, 757.5). A 200×100 bitmap gives 2.7, capped at 1, so it keeps its
        // size.
        float scale = Math.min(1f, Math.min(getWidth(), getHeight()) / 2f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        placed = true;
    }

    /**
     * The bitmap's four corners in view coordinates: top-left, top-right, bottom-right,
     * bottom-left.
     */
    private float[] corners() {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h};
        // mapPoints transforms the pairs in place, so the image's own top-left stays in c[0..1]
        // however it is rotated, and the controls turn with it.
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero width means no layout yet; placing then would compute scale 0, hide the bitmap
        // and still mark it placed.
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        if (!placed) {
            // Placed here rather than in setBitmap because the view's size is known only after
            // layout.
            place();
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (inEdit) {
            float[] c = corners();
            Path frame = new Path();
            frame.moveTo(c[0], c[1]);
            frame.lineTo(c[2], c[3]);
            frame.lineTo(c[4], c[5]);
            frame.lineTo(c[6], c[7]);
            frame.close();
            canvas.drawPath(frame, framePaint);
            // Delete control: a red disc with a cross.
            float r = controlRadius;
            controlPaint.setColor(Color.RED);
            canvas.drawCircle(c[0], c[1], r, controlPaint);
            canvas.drawLine(c[0] - r / 2, c[1] - r / 2, c[0] + r / 2, c[1] + r / 2, markPaint);
            canvas.drawLine(c[0] - r / 2, c[1] + r / 2, c[0] + r / 2, c[1] - r / 2, markPaint);
            // Scale and rotate handle: a blue disc with a ring.
            controlPaint.setColor(Color.BLUE);
            canvas.drawCircle(c[4], c[5], r, controlPaint);
            canvas.drawCircle(c[4], c[5], r / 2, markPaint);
        }
    }

    private boolean onControl(float x, float y, float cx, float cy) {
        // A finger is wider than the drawn disc, so the control takes touches a little around it.
        return Math.hypot(x - cx, y - cy) <= controlRadius * 1.5f;
    }

    private boolean onBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        // A zero scale makes the matrix non-invertible; then no point counts as on the bitmap.
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        // The touch is mapped back into bitmap pixels, so a rotated bitmap is hit-tested by its
        // real shape, not its bounding box; edges count as inside.
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    private static float distance(float x0, float y0, float x1, float y1) {
        return (float) Math.hypot(x1 - x0, y1 - y0);
    }

    private static float angle(float x0, float y0, float x1, float y1) {
        // Degrees from the positive x axis, clockwise on screen since y grows downward, in −180 to
        // 180. Crossing from 170 to −170 gives a difference of −340, the same turn as +20.
        return (float) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            // Not taking ACTION_DOWN means no further events of that gesture arrive here and
            // touches reach the views below.
            return false;
        }
        if (!placed) {
            // A touch can come before the first draw, so placement is checked here too.
            place();
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float[] c = corners();
                // The delete control is checked first, and only in edit mode; when hidden, that
                // corner acts as part of the bitmap.
                if (inEdit && onControl(x, y, c[0], c[1])) {
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                    if (stickerCallback != null) {
                        stickerCallback.onDelete();
                    }
                    // Mode is left unchanged, so the rest of this gesture moves nothing.
                    return true;
                }
                savedMatrix.set(matrix);
                start.set(x, y);
                moved = false;
                if (inEdit && onControl(x, y, c[4], c[5])) {
                    // The handle scales and turns the bitmap around its centre.
                    pivot.set((c[0] + c[4]) / 2, (c[1] + c[5]) / 2);
                    // Example: handle 100 px from the centre at start and dragged to 150 px gives
                    // scale 1.5 in ACTION_MOVE.
                    startDistance = distance(pivot.x, pivot.y, x, y);
                    startAngle = angle(pivot.x, pivot.y, x, y);
                    mode = HANDLE;
                } else if (onBitmap(x, y)) {
                    mode = DRAG;
                } else {
                    // Touches off the bitmap and off the controls are declined so sibling views
                    // can take them.
                    return false;
                }
                if (operationListener != null) {
                    operationListener.onEdit(this);
                    operationListener.onTop(this);
                }
                if (stickerCallback != null) {
                    stickerCallback.onEdit(this);
                }
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only when a gesture already started on this view and exactly two fingers are
                // down; a third finger is ignored.
                if (mode != NONE && event.getPointerCount() == 2) {
                    savedMatrix.set(matrix);
                    pivot.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    startDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    startAngle = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    mode = TWO_FINGERS;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(x - start.x, y - start.y);
                } else if (mode == HANDLE && startDistance > 0) {
                    matrix.set(savedMatrix);
                    float scale = distance(pivot.x, pivot.y, x, y) / startDistance;
                    matrix.postScale(scale, scale, pivot.x, pivot.y);
                    // Scale then rotate, both around the pivot, so the bitmap's centre stays fixed
                    // while the handle follows the finger.
                    matrix.postRotate(angle(pivot.x, pivot.y, x, y) - startAngle, pivot.x, pivot.y);
                } else if (mode == TWO_FINGERS && event.getPointerCount() > 1 && startDistance > 0) {
                    matrix.set(savedMatrix);
                    float scale = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) / startDistance;
                    matrix.postScale(scale, scale, pivot.x, pivot.y);
                    matrix.postRotate(angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) - startAngle, pivot.x, pivot.y);
                }
                // Measured with the primary pointer against the down point; with a 24 px radius
                // the finger must travel more than 12 px.
                if (distance(start.x, start.y, x, y) > controlRadius / 2) {
                    moved = true;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Only a DRAG that never moved counts as a click; a handle press, or a two-finger
                // gesture already reset to NONE, does not.
                if (mode == DRAG && !moved && stickerCallback != null) {
                    stickerCallback.onClick(this);
                }
                mode = NONE;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers ends the gesture; the next touch starts a new one.
                mode = NONE;
                break;
        }
        // Returns true for every later event, so this view keeps the gesture it took on
        // ACTION_DOWN.
        return true;
    }
}
