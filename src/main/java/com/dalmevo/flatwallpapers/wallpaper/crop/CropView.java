/*
 * Keeps the bitmap and the crop frame in bitmap pixels. onDraw maps both to the view with one
 * uniform fit scale and a centring offset, while onTouchEvent turns finger movement back into
 * bitmap pixels and clamps it so the frame never leaves the bitmap. CropImageActivity reads bitmap
 * and frame directly. setImage must run before the view is drawn or touched, because scale divides
 * by the bitmap's size.
 */
package com.dalmevo.flatwallpapers.wallpaper.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap fitted in the view with a crop frame, kept in bitmap pixels, that a drag moves.
 */
public class CropView extends View {

    Bitmap bitmap;
    final RectF frame = new RectF();
    private final Paint paint = new Paint();
    private float lastX, lastY;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
    }

    /** Sets the image and the largest centred frame of the aspect aspectX:aspectY within it. */
    void setImage(Bitmap image, int aspectX, int aspectY) {
        bitmap = image;
        // Starts from the full width and shrinks to fit the height. For example, a 4000x3000 image
        // at 9:16 gives h = 7111 > 3000, so h = 3000 and w = 1687.5, and the frame's left edge is
        // 1156.25.
        float w = image.getWidth(), h = w * aspectY / aspectX;
        if (h > image.getHeight()) {
            h = image.getHeight();
            w = h * aspectX / aspectY;
        }
        frame.set((image.getWidth() - w) / 2, (image.getHeight() - h) / 2,
                (image.getWidth() + w) / 2, (image.getHeight() + h) / 2);
    }

    private float scale() {
        // The smaller ratio fits the whole bitmap inside the view. For example, a 1080x1920 view
        // and a 4000x3000 bitmap give 0.27.
        return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float s = scale();
        // Centres the fitted image: with the numbers above, the top offset is (1920 - 810) / 2 =
        // 555.
        canvas.translate((getWidth() - bitmap.getWidth() * s) / 2, (getHeight() - bitmap.getHeight() * s) / 2);
        canvas.scale(s, s);
        canvas.drawBitmap(bitmap, 0, 0, null);
        paint.setStrokeWidth(4 / s);
        canvas.drawRect(frame, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float s = scale();
            // The screen delta divided by s gives bitmap pixels, and each step is clamped between
            // -left and width - right. For example, left 5 with a 20 px drag left at s = 0.5 gives
            // -40, clamped to -5.
            frame.offset(Math.max(-frame.left, Math.min(bitmap.getWidth() - frame.right, (event.getX() - lastX) / s)),
                    Math.max(-frame.top, Math.min(bitmap.getHeight() - frame.bottom, (event.getY() - lastY) / s)));
            invalidate();
        }
        // Updated on every event, including ACTION_DOWN, so the first move is measured from where
        // the finger landed; returning true keeps the later moves coming.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
