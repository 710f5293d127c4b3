/*
 * Prints a line to target, treated as a PrintStream when kind is 0 and as a PrintWriter otherwise;
 * a target of the other type throws ClassCastException.
 */
package unnamed;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class LinePrinter {
    public final int kind;
    public final Object target;

    public final void writeLine(String line) {
        switch (this.kind) {
            case 0:  {
                ((PrintStream) this.target).println((Object) line);
                return;
            }
            default:  {
                ((PrintWriter) this.target).println((Object) line);
            }
        }
        return;
    }

    public LinePrinter(Object a1, int a2) {

        super();
        this.kind = a2;
        this.target = a1;
    }
}
