package unnamed;

/**
 * An SQL statement with its arguments (none for the plain-text form).
 */
public final class SqlQuery {
    public final String sql;
    public final Object[] args;

    /** A statement without arguments; kind only says which caller built it. */
    public SqlQuery(String sql, int kind) {
        this.sql = sql;
        this.args = null;
    }

    public SqlQuery(String sql, Object[] args) {
        this.sql = sql;
        this.args = args;
    }

    /** The arguments as strings for a raw query (null without arguments). */
    public String[] stringArgs() {
        if (args == null || args.length == 0) {
            return null;
        }
        String[] values = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = String.valueOf(args[i]);
        }
        return values;
    }
}
