/*
 * A value key of three classes in which the first two are compared strictly and the third may be
 * null. equals and hashCode use all three so keys work in hash maps, while toString prints only
 * the first two.
 */
package unnamed;

public final class MultiClassKey {
    public Class firstClass;
    public Class secondClass;
    public Class thirdClass;

    public MultiClassKey(Class cls, Class cls2, Class cls3) {
        this.firstClass = cls;
        this.secondClass = cls2;
        this.thirdClass = cls3;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        boolean z = false;
        if (object == null || object.getClass() != MultiClassKey.class) {
            return false;
        }
        MultiClassKey multiClassKey = (MultiClassKey) object;
        // This key's first and second classes must be non-null, or equals throws; the other key's
        // null fields just give false.
        if (!this.firstClass.equals(multiClassKey.firstClass)) {
            return false;
        }
        if (!this.secondClass.equals(multiClassKey.secondClass)) {
            return false;
        }
        if (CollectionUtils.areEqual(this.thirdClass, multiClassKey.thirdClass)) {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Hash is (h1 * 31 + h2) * 31 + h3, with a null third class adding 0 to match the
        // null-tolerant third comparison in equals.
        int hashCode = ((this.firstClass.hashCode() * 31) + this.secondClass.hashCode()) * 31;
        Class cls = this.thirdClass;
        return hashCode + (cls != null ? cls.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String stringBuilder = "MultiClassKey{first=" + this.firstClass + ", second=" + this.secondClass + '}';
        return stringBuilder;
    }

    /**
     * Leaves all fields null, so first and second must be set before equals or hashCode are used.
     */
    public MultiClassKey() {
    }
}
