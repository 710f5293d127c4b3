package unnamed;

import java.util.concurrent.Executor;

public abstract class Defaults {
  public static final Executor defaultAdapter;

  static {
    // All four are created during class initialisation, in this order. Only the one from kind 1 (io) is
    // kept.
    DefaultScheduler.create(3);
    DefaultScheduler.create(0);
    defaultAdapter = DefaultScheduler.create(1);
    DefaultScheduler.create(2);
  }
}
