package level;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.util.Locale;

import enums.Orientation;

/**
 * Draws the bubble level on a SurfaceView. mode is the orientation's ordinal + 1 (1 flat, 2 top,
 * 3 left, 4 bottom, 5 right). The display is laid out upright around (pivotX, pivotY) and turned
 * about it for the mode, and half a turn more while flipped; bounds is the display in that frame.
 */
public class LevelController implements Runnable {
    /** The bubble reaches the display's edge at this angle in degrees. */
    private static final float MAX_ANGLE = 10f;
    private static final int[] TURNS = {0, 0, 90, 180, -90};
    private static final int BACKGROUND = 0xFF263238, DISPLAY = 0xFF9CCC65, BUBBLE = 0xFFF1F8E9,
            MARKER = 0xFF1B1B1B, RING = 0xFF90A4AE, LCD = 0xFFB5C99A, LCD_TEXT = 0xFF1B1B1B, INFO = 0xFFFFFFFF;

    public int width, height, margin, gap, ringWidth, lineWidth, radius;
    public int mode = 1;
    public int pivotX, pivotY;
    public boolean touchEnabled = true;
    public boolean flipped;
    public final Rect bounds = new Rect();
    public final Object lock = new Object();
    public Bitmap backgroundBitmap, displayBitmap, bubbleBitmap, markerBitmap, foregroundBitmap, lcdBitmap, infoBitmap;
    /** The last values handed to the display, in degrees. */
    public float roll, pitch, balance;

    private final SurfaceHolder holder;
    private final Handler handler;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean paused;
    private boolean drawPosted;

    public LevelController(SurfaceHolder holder, Context context, Handler handler) {
        this.holder = holder;
        this.handler = handler;
        float density = context.getResources().getDisplayMetrics().density;
        margin = Math.round(10 * density);
        gap = Math.round(5 * density);
        ringWidth = Math.round(6 * density);
        lineWidth = Math.round(2 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** A paused level draws nothing until it is resumed. */
    public void setPaused(boolean paused) {
        this.paused = paused;
        post();
    }

    /** Lays the display out for the mode and the current size; its bitmaps are drawn anew. */
    public void setMode(int mode) {
        synchronized (lock) {
            this.mode = mode;
            pivotX = width / 2;
            pivotY = height / 2;
            int thickness = mode == 1 ? radius : radius / 5;
            bounds.set(pivotX - radius / 2, pivotY - thickness / 2, pivotX + radius / 2, pivotY + thickness / 2);
            backgroundBitmap = displayBitmap = bubbleBitmap = markerBitmap = foregroundBitmap = lcdBitmap = infoBitmap = null;
        }
        post();
    }

    /** Shows new angles; the mode follows the orientation they give. */
    public void setRollPitchBalance(float roll, float pitch, float balance) {
        this.roll = roll;
        this.pitch = pitch;
        this.balance = balance;
        int newMode = Orientation.of(pitch, roll).ordinal() + 1;
        if (newMode != mode)
            setMode(newMode);
        else
            post();
    }

    private void post() {
        if (!paused && !drawPosted) {
            drawPosted = true;
            handler.post(this);
        }
    }

    @Override
    public void run() {
        drawPosted = false;
        if (paused)
            return;
        Canvas canvas = holder.lockCanvas();
        if (canvas != null) {
            try {
                draw(canvas);
            } finally {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    /** Draws one frame: the display, the bubble at the angles, the markers, ring, LCD readout and label. */
    public void draw(Canvas canvas) {
        synchronized (lock) {
            if (radius <= 0 || width <= 0 || height <= 0)
                return;
            if (backgroundBitmap == null)
                makeBitmaps();
            canvas.drawBitmap(backgroundBitmap, 0, 0, null);
            canvas.save();
            canvas.rotate(TURNS[mode - 1] + (flipped ? 180 : 0), pivotX, pivotY);
            canvas.drawBitmap(displayBitmap, bounds.left, bounds.top, null);
            // The bubble rises to the high side: x with pitch (or balance), up with roll.
            float ax = (mode == 1 ? pitch : balance) / MAX_ANGLE, ay = mode == 1 ? -roll / MAX_ANGLE : 0;
            float length = (float) Math.hypot(ax, ay);
            if (length > 1) {
                ax /= length;
                ay /= length;
            }
            // Flipped turns the display half round, so the offsets turn back to keep the bubble in place.
            float reach = (flipped ? -1 : 1) * (bounds.width() - bubbleBitmap.getWidth()) / 2f;
            canvas.drawBitmap(bubbleBitmap, pivotX + ax * reach - bubbleBitmap.getWidth() / 2f,
                    pivotY + ay * reach - bubbleBitmap.getHeight() / 2f, null);
            canvas.drawBitmap(markerBitmap, bounds.left, bounds.top, null);
            canvas.drawBitmap(foregroundBitmap, bounds.left - ringWidth, bounds.top - ringWidth, null);
            float lcdTop = bounds.bottom + ringWidth + gap;
            canvas.drawBitmap(lcdBitmap, pivotX - lcdBitmap.getWidth() / 2f, lcdTop, null);
            paint.setColor(LCD_TEXT);
            paint.setTextSize(lcdBitmap.getHeight() * 0.6f);
            String text = mode == 1 ? String.format(Locale.US, "%.1f°   %.1f°", pitch, roll)
                    : String.format(Locale.US, "%.1f°", balance);
            canvas.drawText(text, pivotX, lcdTop + lcdBitmap.getHeight() * 0.75f, paint);
            canvas.drawBitmap(infoBitmap, pivotX - infoBitmap.getWidth() / 2f,
                    bounds.top - ringWidth - gap - infoBitmap.getHeight(), null);
            canvas.restore();
        }
    }

    private void makeBitmaps() {
        boolean round = mode == 1;
        backgroundBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        backgroundBitmap.eraseColor(BACKGROUND);
        displayBitmap = shape(bounds.width(), bounds.height(), DISPLAY, round, 0);
        int bubble = round ? radius / 6 : bounds.height() - 2 * lineWidth;
        bubbleBitmap = shape(bubble, bubble, BUBBLE, true, 0);
        // The markers frame the bubble's place at level: a circle when flat, two lines on a tube.
        markerBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas markers = new Canvas(markerBitmap);
        Paint line = stroke(MARKER, lineWidth);
        float half = bubble / 2f + lineWidth;
        if (round) {
            markers.drawCircle(bounds.width() / 2f, bounds.height() / 2f, half, line);
        } else {
            markers.drawLine(bounds.width() / 2f - half, 0, bounds.width() / 2f - half, bounds.height(), line);
            markers.drawLine(bounds.width() / 2f + half, 0, bounds.width() / 2f + half, bounds.height(), line);
        }
        foregroundBitmap = shape(bounds.width() + 2 * ringWidth, bounds.height() + 2 * ringWidth, RING, round, ringWidth);
        lcdBitmap = shape(Math.max(radius / 2, 1), 2 * margin, LCD, false, 0);
        infoBitmap = Bitmap.createBitmap(Math.max(radius / 2, 1), 2 * margin, Bitmap.Config.ARGB_8888);
        paint.setColor(INFO);
        paint.setTextSize(margin);
        new Canvas(infoBitmap).drawText(Orientation.values()[mode - 1].name(), infoBitmap.getWidth() / 2f, 1.5f * margin, paint);
    }

    /** A solid oval or rectangle, or with a stroke width only its outline. */
    private static Bitmap shape(int w, int h, int color, boolean oval, int strokeWidth) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        Paint p = strokeWidth > 0 ? stroke(color, strokeWidth) : new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        float inset = strokeWidth / 2f;
        if (oval)
            new Canvas(bitmap).drawOval(inset, inset, w - inset, h - inset, p);
        else
            new Canvas(bitmap).drawRect(inset, inset, w - inset, h - inset, p);
        return bitmap;
    }

    private static Paint stroke(int color, int width) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(width);
        return p;
    }
}
