/*
 * Creates a DelegateLastClassLoader over the given dex path, with the given loader as its parent;
 * warmUp is empty.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;

public abstract class DelegateClassLoaders {
    public static DelegateLastClassLoader createDelegateLoader(ClassLoader loader, String path) {
        return new DelegateLastClassLoader(path, loader);
    }

    public static void warmUp() {
    }
}
