package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

/**
 * Wraps a Java Class for Kotlin-style class references when Kotlin reflection is not on the
 * classpath, as toString reports.
 */
public final class ClassReference implements KClassLike, ClassMarker {
    public static final Map typeIds;

    public ClassReference(Class jClass) {
        Preconditions.checkParameterNotNull(jClass, "jClass");
        this.jClass = jClass;
    }

    public final Class jClass;

    @Override
    public final Class getJClass() {
        return this.jClass;
    }

    public final String getSimpleName() {
        Class jClass = this.jClass;
        Preconditions.checkParameterNotNull(jClass, "jClass");
        // Anonymous classes have no simple name, so null is returned.
        if (jClass.isAnonymousClass()) {
            return null;
        }
        if (jClass.isLocalClass()) {
            String simpleName = jClass.getSimpleName();
            Method enclosingMethod = jClass.getEnclosingMethod();
            if (enclosingMethod != null) {
                // Local class names carry the enclosing member's name, so "foo$Bar" inside method
                // foo becomes "Bar".
                return StringHelpers.substringAfter(simpleName, enclosingMethod.getName() + "$");
            }
            Constructor enclosingConstructor = jClass.getEnclosingConstructor();
            if (enclosingConstructor != null) {
                return StringHelpers.substringAfter(simpleName, enclosingConstructor.getName() + "$");
            }
            int indexOf = StringHelpers.indexOf(simpleName, '$', 0, false, 6);
            if (indexOf == -1) {
                return simpleName;
            }
            String result = simpleName.substring(indexOf + 1, simpleName.length());
            Preconditions.checkExpressionNotNull(result, "substring(...)");
            return result;
        }
        // Object arrays are always "Array". Primitive arrays use the mapped component name plus
        // "Array", falling back to "Array" when unmapped.
        if (jClass.isArray()) {
            Class<?> componentType = jClass.getComponentType();
            if (!componentType.isPrimitive()) {
                return "Array";
            }
            String componentName = JsonEncoder.mapClassName(componentType.getName());
            return componentName == null ? "Array" : componentName + "Array";
        }
        String mappedName = JsonEncoder.mapClassName(jClass.getName());
        return mappedName == null ? jClass.getSimpleName() : mappedName;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hashCode both go through toJavaObjectType, which keeps them consistent with
        // each other.
        return (other instanceof ClassReference) && Preconditions.toJavaObjectType(this).equals(Preconditions.toJavaObjectType((KClassLike) other));
    }

    @Override
    public final int hashCode() {
        return Preconditions.toJavaObjectType(this).hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass + " (Kotlin reflection is not available)";
    }

    static {
        // Position in this list is the number of parameters of each function type
        Iterable classes = Preconditions.asList(new Class[]{Action.class, Action1.class, Action2.class, Action3.class, Action4.class, CombinedListener.class, Action6.class, CombinedListener.class, CombinedListener.class, CombinedListener.class, CombinedListener.class, CombinedListener.class, Action12.class, CombinedListener.class, CombinedListener.class, CombinedListener.class, CombinedListener.class, CombinedListener.class, CombinedListener.class, CombinedListener.class, CombinedListener.class, CombinedListener.class, Action22.class});
        ArrayList arrayList = new ArrayList(CollectionUtilsKt.collectionSizeOrDefault(classes, 10));
        int i = 0;
        for (Object obj : classes) {
            int next = i + 1;
            // i becomes negative only after int overflow past Integer.MAX_VALUE.
            if (i < 0) {
                Preconditions.throwIndexOverflow();
                throw null;
            }
            arrayList.add(new ValuePair((Class) obj, Integer.valueOf(i)));
            i = next;
        }

        // Maps each class to its position in the list above.
        typeIds = Palette.toMap(arrayList);
    }
}
