package unnamed;

import java.util.Random;

/** Confetti starts at a random point on the line from start to end (e.g. just above the top edge). */
public class SpawnArea extends AnimationListener {
    private static final Random RANDOM = new Random();

    public final Vector2 start;
    public final Vector2 end;
    private float t;

    public SpawnArea(Vector2 start, Vector2 end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public float startX(float width, float height) {
        t = RANDOM.nextFloat();
        return start.x + (end.x - start.x) * t;
    }

    @Override
    public float startY(float width, float height) {
        return start.y + (end.y - start.y) * t;
    }
}
