/*
 * Holds a name and picks its toString form by constructor. The no-argument constructor prints
 * "opencensus-trace-span-key" as is. The String constructor prints the name in angle brackets. The
 * ActivityHolder constructor takes the holder's target as the name but prints Object's default
 * toString.
 */
package unnamed;

import java.util.logging.Logger;

public final class TraceSpanKey {
    public final int kind;
    public final String name;

    public TraceSpanKey() {
        this.kind = 0;

        Logger logger = TraceLogging.logger;
        this.name = "opencensus-trace-span-key";
    }

    public TraceSpanKey(String a1) {
        super();
        this.kind = 2;
        this.name = a1;
    }

    public TraceSpanKey(ActivityHolder a1) {
        super();
        this.kind = 1;
        this.name = (String)a1.target;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:  {
                return super.toString();
            }
            case 2:  {
                return "<" + this.name + ">";
            }
        }
        return this.name;
    }
}
