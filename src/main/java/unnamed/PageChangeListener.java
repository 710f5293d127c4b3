/*
 * Base whose page callbacks do nothing, so a subclass overrides only those it needs.
 */
package unnamed;

public abstract class PageChangeListener {
  public void onPageScrollStateChanged(int state) {}

  public void onPageScrolled(
      int position,
      float positionOffset,
      int positionOffsetPixels) {}

  public void onPageSelected(int position) {}
}
