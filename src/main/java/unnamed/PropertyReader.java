/*
 * Privileged action that reads one named property when run: kind 0 reads a java.security Security
 * property, and any other kind reads a System property.
 */
package unnamed;

import java.security.PrivilegedAction;
import java.security.Security;

public final class PropertyReader implements PrivilegedAction {
    public final int kind;
    public final String key;

    public PropertyReader(String key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final Object run() {
        switch (this.kind) {
            case 0:
                return Security.getProperty(this.key);
            default:
                return System.getProperty(this.key);
        }
    }
}
