/*
 * addEmitter records the emitter, moves showerEnd to 1.5 s ahead, resets lastFrame and asks for a
 * frame. Each onDraw then spawns pieces while the shower lasts, moves every piece by the elapsed
 * time, draws it, and drops the ones below the view. onDraw keeps asking for frames until the
 * shower has ended and no pieces remain. The pieces list, showerEnd and lastFrame are the state
 * these two methods share.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

/**
 * Full-screen confetti of the celebration dialog: each emitter added starts a shower of coloured
 * pieces falling from just above the top edge for a moment; the pieces drift, turn and fall off
 * the bottom.
 */
public class ConfettiView extends View {
    /**
     * A second addEmitter during a shower does not add another 1.5 s on top; it restarts the 1.5 s
     * window from that call.
     */
    private static final long SHOWER_MILLIS = 1500L;
    private static final int[] DEFAULT_COLORS = {0xFFFCE18A, 0xFFFF726D, 0xFFF4306D, 0xFFB48DEF, 0xFF4FC3F7};

    /** The emitters that started showers, newest last. */
    public ArrayList<Emitter> emitters = new ArrayList<>();
    /** Piece colours (ARGB); empty uses a bright default palette. */
    public ArrayList<Integer> colors = new ArrayList<>();

    private final ArrayList<Piece> pieces = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private long showerEnd;
    private long lastFrame;

    public ConfettiView(Context context) {
        super(context);
    }

    public ConfettiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addEmitter(Emitter emitter) {
        emitters.add(emitter);
        showerEnd = System.currentTimeMillis() + SHOWER_MILLIS;
        // Zero makes the next frame use a fixed 16 ms step instead of the possibly long gap since
        // the last frame of an earlier shower.
        lastFrame = 0;
        postInvalidateOnAnimation();
    }

    private int nextColor() {
        if (colors != null && !colors.isEmpty()) {
            return colors.get(random.nextInt(colors.size()));
        }
        return DEFAULT_COLORS[random.nextInt(DEFAULT_COLORS.length)];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = System.currentTimeMillis();
        // The step is the seconds since the last frame, capped at 0.05. A 200 ms stall therefore
        // moves pieces as if 50 ms had passed, so they don't jump.
        float dt = lastFrame == 0 ? 0.016f : Math.min((now - lastFrame) / 1000f, 0.05f);
        lastFrame = now;
        float density = getResources().getDisplayMetrics().density;
        // Each frame adds four pieces while the shower lasts, so at 60 frames per second a 1.5 s
        // shower spawns 360. The width check skips spawning before the view has been laid out.
        if (now < showerEnd && getWidth() > 0) {
            for (int i = 0; i < 4; i++) {
                Piece p = new Piece();
                // x runs from 50 px left of the view to 50 px past its right edge, so the shower
                // also covers the edges.
                p.x = -50 + random.nextFloat() * (getWidth() + 100);
                p.y = -50;
                p.vx = (random.nextFloat() - 0.5f) * 120 * density;
                // Speeds are in dp per second scaled by density: sideways from -60 to 60, downward
                // from 80 to 240.
                p.vy = (80 + random.nextFloat() * 160) * density;
                p.angle = random.nextFloat() * 360;
                p.spin = (random.nextFloat() - 0.5f) * 720;
                p.color = nextColor();
                p.size = (4 + random.nextFloat() * 5) * density;
                pieces.add(p);
            }
        }
        Iterator<Piece> it = pieces.iterator();
        while (it.hasNext()) {
            Piece p = it.next();
            // Gravity of 300 dp/s² is added to the fall speed before the position moves.
            p.vy += 300 * density * dt;
            p.x += p.vx * dt;
            p.y += p.vy * dt;
            p.angle += p.spin * dt;
            // A piece is removed once it is 50 px below the bottom, mirroring the spawn point 50
            // px above the top.
            if (p.y > getHeight() + 50) {
                it.remove();
                continue;
            }
            paint.setColor(p.color);
            canvas.save();
            canvas.rotate(p.angle, p.x, p.y);
            // The rectangle is 2×size long and size tall, rotated about its centre by angle.
            canvas.drawRect(p.x - p.size, p.y - p.size / 2, p.x + p.size, p.y + p.size / 2, paint);
            canvas.restore();
        }
        // Frames stop once the shower is over and every piece has left; only another addEmitter
        // starts them again.
        if (now < showerEnd || !pieces.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }

    /** One falling piece: position, speed (px/s), angle and spin (deg, deg/s), colour, half length. */
    private static final class Piece {
        float x, y, vx, vy, angle, spin, size;
        int color;
    }
}
