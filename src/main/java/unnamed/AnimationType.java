/*
 * Names the animation styles as constants, with NONE first.
 */
package unnamed;

public enum AnimationType {
   NONE,
   COLOR,
   SCALE,
   WORM,
   SLIDE,
   FILL,
   THIN_WORM,
   DROP,
   SWAP,
   SCALE_DOWN;
}
