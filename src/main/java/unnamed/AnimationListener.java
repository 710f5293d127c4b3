package unnamed;

/**
 * Where an effect starts on its view. The base places it at the view's centre; SpawnArea and
 * DefaultEasing say otherwise.
 */
public class AnimationListener {
    /** X of the start point for a view of the given size. */
    public float startX(float width, float height) {
        return width / 2f;
    }

    /** Y of the start point for a view of the given size. */
    public float startY(float width, float height) {
        return height / 2f;
    }
}
