/*
 * Keeps two x positions, left and right, within the view's width and turns them into start and end
 * times in the unit of duration. onDraw stretches the wave bitmap over the view, shades both sides
 * outside the range and draws the two handles. onTouchEvent moves the handle nearer to the touch
 * and reports the new times to the listener. right is 0 until refreshView runs, so refreshView
 * must be called once the view has its width.
 */
package com.car.refuel.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The wave picture across the view, with a left and a right handle that the finger drags to pick
 * the part of the audio to keep.
 */
public class CropView extends View {

    public interface Listener {
        void onUpdateTime(int startTime, int endTime);
    }

    private static final int HANDLE_WIDTH = 8;
    private final Paint paint = new Paint();
    private Bitmap wave;
    /**
     * The times reported are scaled from this value. It is 0 until setListener runs, which makes
     * every reported time 0.
     */
    private int duration;
    private Listener listener;
    private float left;
    private float right;
    private boolean draggingLeft;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCropMusicResource(int resId) {
        wave = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }

    /**
     * Puts the handles at both ends, so the whole length is chosen.
     */
    public void refreshView() {
        left = 0;
        right = getWidth();
        invalidate();
    }

    public void setListener(int duration, Listener listener) {
        this.duration = duration;
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (wave != null) {
            canvas.drawBitmap(wave, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, left, getHeight(), paint);
        canvas.drawRect(right, 0, getWidth(), getHeight(), paint);
        paint.setColor(0xFFE53935);
        canvas.drawRect(left, 0, left + HANDLE_WIDTH, getHeight(), paint);
        canvas.drawRect(right - HANDLE_WIDTH, 0, right, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clamped so that a drag past either edge stops the handle at 0 or at the width.
        float x = Math.max(0, Math.min(event.getX(), getWidth()));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Chosen once per gesture, on DOWN. On a tie the right handle is dragged, so with both
            // handles at 0 the right one moves.
            draggingLeft = Math.abs(x - left) < Math.abs(x - right);
        }
        // A handle never passes the other one.
        if (draggingLeft) {
            left = Math.min(x, right);
        } else {
            right = Math.max(x, left);
        }
        invalidate();
        if (listener != null) {
            // Truncated toward zero. With duration 4000 and width 1000, left 300 and right 900
            // report 1200 and 3600.
            listener.onUpdateTime((int) (duration * left / getWidth()), (int) (duration * right / getWidth()));
        }
        return true;
    }
}
