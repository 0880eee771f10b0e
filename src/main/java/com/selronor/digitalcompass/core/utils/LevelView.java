/*
 * Hosts a level display on a SurfaceView and passes surface, focus, sensor and touch events to a
 * LevelController. The controller is created in surfaceCreated, sized in surfaceChanged, and
 * dropped with its cached bitmaps in surfaceDestroyed. Every other method checks for null first,
 * so it does nothing while no surface exists. The flip state is shared with
 * LevelActivity.instance.levelState: a new controller reads it, and a tap inside the controller's
 * bounds writes it back.
 */
package com.selronor.digitalcompass.core.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.selronor.digitalcompass.presentation.level.LevelActivity;

import level.LevelController;

public class LevelView extends SurfaceView implements SurfaceHolder.Callback, View.OnTouchListener {
    public LevelController levelController;

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registering as the holder's callback is what makes the surface methods below run.
        getHolder().addCallback(this);
        setFocusable(true);
        setOnTouchListener(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Losing window focus pauses the controller, and regaining it unpauses it.
        if (levelController != null)
            levelController.setPaused(!hasFocus);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // An existing controller is kept as it is; a new one is built with a Handler on the main
        // looper.
        if (levelController == null)
            levelController = new LevelController(holder, getContext(), new Handler(Looper.getMainLooper()));
        // A new controller takes the flip the activity's level state kept.
        levelController.flipped = LevelActivity.instance.levelState.upsideDown;
    }

    /** Hands the angles in degrees to the controller, once the surface has one. */
    public final void setRollPitchBalance(float roll, float pitch, float balance) {
        if (levelController != null)
            levelController.setRollPitchBalance(roll, pitch, balance);
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (levelController != null) {
            levelController.width = width;
            levelController.height = height;
            // The radius is the smaller of two limits: the short side less two margins, and the
            // long side less room for margins, the gap, two rings and a line at each end. With
            // width 1080, height 1920, margin 10, gap 20, ringWidth 30 and lineWidth 5, drawSize
            // is 1080 - 20 = 1060 and focusSize is 1920 - 2*(30+20+60+5) = 1690, so radius is
            // 1060.
            int drawSize = Math.min(height, width) - 2 * levelController.margin;
            int focusSize = Math.max(height, width) - 2 * (3 * levelController.margin + levelController.gap + 2 * levelController.ringWidth + levelController.lineWidth);
            levelController.radius = Math.min(drawSize, focusSize);
            // Calling setMode with the mode already set runs it again with the new width, height
            // and radius.
            levelController.setMode(levelController.mode);
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        if (levelController != null) {
            levelController.setPaused(true);
            LevelController controller = levelController;
            // Drop the cached bitmaps so they can be collected.
            synchronized (controller.lock) {
                controller.backgroundBitmap = null;
                controller.displayBitmap = null;
                controller.bubbleBitmap = null;
                controller.markerBitmap = null;
                controller.foregroundBitmap = null;
                controller.lcdBitmap = null;
                controller.infoBitmap = null;
            }
            // With the field cleared, the next surfaceCreated builds a fresh controller, which
            // takes its flip from the level state.
            levelController = null;
        }
        System.gc();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        // Only the press that starts a gesture is tested, yet every event is reported as consumed.
        if (e.getAction() == MotionEvent.ACTION_DOWN && levelController != null) {
            int x = (int) e.getX();
            int y = (int) e.getY();
            // Modes 1 and 2 test the point as it is, and mode 4 mirrors y against the height. Mode
            // 3 turns the point a quarter turn about the pivot, and mode 5 turns it and then
            // mirrors the result. With pivot (500, 500) and a tap at (600, 450), mode 3 tests (500
            // - 50, 500 - 100) = (450, 400).
            if (levelController.touchEnabled) {
                // The touch point is mapped into the display's frame, which depends on the mode.
                if (((levelController.mode == 2 || levelController.mode == 1) && levelController.bounds.contains(x, y)) || (levelController.mode == 4 && levelController.bounds.contains(x, levelController.height - y)) || (levelController.mode == 3 && levelController.bounds.contains(levelController.pivotX - (levelController.pivotY - y), levelController.pivotY - (x - levelController.pivotX))) || (levelController.mode == 5 && levelController.bounds.contains(levelController.pivotX - (levelController.pivotY - y), levelController.height - (levelController.pivotY - (x - levelController.pivotX))))) {
                    // The new flip is stored in the activity's level state so that a later
                    // controller starts the same way up.
                    levelController.flipped = !levelController.flipped;
                    LevelActivity.instance.levelState.upsideDown = levelController.flipped;
                }
            }
        }
        return true;
    }
}
