package unnamed;

import kotlin.jvm.internal.ReflectionFactory;

public abstract class Reflection {

  public static final ReflectionFactory a;

  /**
   * Every call creates a new ClassReference for the given class.
   */
  public static ClassReference a(Class jClass) {
    return new ClassReference(jClass);
  }

  // Uses the full reflection factory when it is on the classpath, else the plain one.
  static {
    ReflectionFactory factory = null;
    try {
      Class<?> factoryImplClass =
          Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl");
      factory = (ReflectionFactory) factoryImplClass.newInstance();
    } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignore) {}
    // Any load or instantiation failure falls back to the plain factory, so a is never null.
    a = factory != null ? factory : new ReflectionFactory();
  }
}
