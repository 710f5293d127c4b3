/*
 * A read-only list over the groups of a regex match: index 0 is the whole match and indices 1 to
 * groupCount are capture groups, read live from the held matcher. Groups that did not take part in
 * the match read as empty strings. Lookups with a non-String argument report not found at once.
 */
package unnamed;

public final class RegexGroupList extends BaseReadOnlyList {
    public final RegexMatcherHolder matchHolder;

    public RegexGroupList(RegexMatcherHolder regexMatcherHolder) {
        this.matchHolder = regexMatcherHolder;
    }

    @Override
    public final boolean contains(Object object) {
        if (!(object instanceof String)) {
            return false;
        }
        return super.contains((String) object);
    }

    @Override
    public final int getSize() {
        // Group count plus one for the whole match, e.g. the pattern (a)(b) gives size 3.
        return this.matchHolder.matcher.groupCount() + 1;
    }

    @Override
    public final int indexOf(Object object) {
        if (!(object instanceof String)) {
            return -1;
        }
        return super.indexOf((String) object);
    }

    @Override
    public final int lastIndexOf(Object object) {
        if (!(object instanceof String)) {
            return -1;
        }
        return super.lastIndexOf((String) object);
    }

    @Override
    public final Object get(int i) {
        String str = this.matchHolder.matcher.group(i);
        // Matcher.group returns null for a group that did not participate, which is mapped to an
        // empty string here.
        if (str == null) {
            str = "";
        }
        return str;
    }
}
