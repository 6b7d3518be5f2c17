package com.telrania.sketchBook.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A sticker that Forward_View lays over the frame. It fills its parent and draws its image at the
 * image's own size, first at the centre; dragging the image moves it. In edit mode a frame and a
 * delete handle on the image's top-left corner are drawn. Touches outside the image are not
 * taken, so the stickers and views beneath get them.
 */
public class StickerView extends ImageView {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    private OperationListener operationListener;
    private boolean isInEdit;
    private boolean placed;
    private float imageLeft, imageTop, lastX, lastY;
    private final float handleRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context) {
        super(context);
        // The MATRIX scale type lets moveImage's translation alone place the image, at its
        // intrinsic size and unscaled.
        setScaleType(ScaleType.MATRIX);
        // The handle radius is 12 dp. At density 2 that is 24 px, which gives a 24 px touch radius
        // around the corner.
        handleRadius = 12 * context.getResources().getDisplayMetrics().density;
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public void setInEdit(boolean isInEdit) {
        this.isInEdit = isInEdit;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Drawable drawable = getDrawable();
        // The image is centred only once. Later size changes keep the dragged position. Without a
        // drawable, placement waits for a size change that comes with one.
        if (!placed && drawable != null) {
            placed = true;
            moveImage((w - drawable.getIntrinsicWidth()) / 2f, (h - drawable.getIntrinsicHeight()) / 2f);
        }
    }

    private void moveImage(float left, float top) {
        imageLeft = left;
        imageTop = top;
        Matrix matrix = new Matrix();
        matrix.setTranslate(left, top);
        setImageMatrix(matrix);
    }

    /**
     * Needs a drawable; when getDrawable() is null this throws, and so does every touch-down.
     */
    private RectF imageRect() {
        Drawable drawable = getDrawable();
        return new RectF(imageLeft, imageTop,
                imageLeft + drawable.getIntrinsicWidth(), imageTop + drawable.getIntrinsicHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isInEdit) {
            return;
        }
        RectF r = imageRect();
        // A black frame with a white line inside it shows on light and dark pictures alike.
        paint.setStyle(Paint.Style.STROKE);
        // Strokes scale with the handle: a 24 px radius gives an 8 px black frame under a 4 px
        // white one.
        paint.setStrokeWidth(handleRadius / 3);
        paint.setColor(Color.BLACK);
        canvas.drawRect(r, paint);
        paint.setStrokeWidth(handleRadius / 6);
        paint.setColor(Color.WHITE);
        canvas.drawRect(r, paint);

        // Delete handle: a red disc with a white cross.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        canvas.drawCircle(r.left, r.top, handleRadius, paint);
        paint.setColor(Color.WHITE);
        float a = handleRadius / 2;
        canvas.drawLine(r.left - a, r.top - a, r.left + a, r.top + a, paint);
        canvas.drawLine(r.left - a, r.top + a, r.left + a, r.top - a, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF r = imageRect();
                // The handle is tested before contains(), so its parts outside the image's corner
                // still delete. It is only live while in edit mode.
                if (isInEdit && Math.hypot(x - r.left, y - r.top) <= handleRadius) {
                    operationListener.onDeleteClick();
                    return true;
                }
                if (!r.contains(x, y)) {
                    // Declining the down passes the touch to views beneath, and this view gets
                    // nothing more from that gesture.
                    return false;
                }
                if (!isInEdit) {
                    // The listener must be set before any touch lands on the image.
                    operationListener.onEdit(this);
                }
                operationListener.onTop(this);
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The image moves by the finger's change since the last event, so it does not jump
                // to put its corner under the finger.
                moveImage(imageLeft + x - lastX, imageTop + y - lastY);
                lastX = x;
                lastY = y;
                return true;
        }
        // Up, cancel and other actions are consumed without effect.
        return true;
    }
}
