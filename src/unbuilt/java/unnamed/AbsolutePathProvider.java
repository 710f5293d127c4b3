/*
 * Gets a Path from owner's producePath and throws IllegalStateException when its root length is
 * -1; otherwise it returns a Path rebuilt from that path's UTF-8 text.
 */
package unnamed;

public final class AbsolutePathProvider extends cH implements NoArgFunction {
  final OW owner;

  public AbsolutePathProvider(final OW ow) {
    super(0);
    this.owner = ow;
  }

  @Override
  public final Path invoke() {
    Path path = (Path) owner.producePath.invoke();
    if (PathUtils.rootLength(path) == -1) {
      throw new IllegalStateException(("OkioStorage requires absolute paths, but did not get an " +
          "absolute path from producePath = ") + owner.producePath + ", instead got " + path);
    } else {
      return ObFontPermissionErrorListener.toPath(path.bytes.utf8(), true);
    }
  }
}
