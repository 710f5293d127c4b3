package unnamed;

public abstract class Defaults {
  public static final Cc0 defaultAdapter;

  static {
    // All four are created during class initialisation, in this order. Only the one from Ic0(1) is
    // kept.
    ScrollOffsetUtils.localOf(new Ic0(3));
    ScrollOffsetUtils.localOf(new Ic0(0));
    defaultAdapter = ScrollOffsetUtils.localOf(new Ic0(1));
    ScrollOffsetUtils.localOf(new Ic0(2));
  }
}
