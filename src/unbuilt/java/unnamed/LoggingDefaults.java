/*
 * Class loading reads LoggingConfig.rootLogger, which initializes LoggingConfig first, then
 * creates the shared TraceSpanKey.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class LoggingDefaults {
  public static final TraceSpanKey logger;

  static {
    Logger rootLogger = LoggingConfig.rootLogger;
    logger = new TraceSpanKey();
  }
}
