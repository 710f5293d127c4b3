/*
 * A class reference that works without Kotlin reflection. It wraps a Java Class and answers its
 * Kotlin-style simple name, equality, hash code and text form, while asking for its members throws
 * KotlinReflectionNotSupportedError. Equality and hash code both compare the result of
 * Preconditions.toJavaObjectType, not jClass directly. A static map built once gives each
 * FunctionN interface, from Function0 to Function22, its parameter count.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.jvm.functions.*;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.reflect.KCallable;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ClassReference implements KClassLike, ClassBasedDeclarationContainer {
    /**
     * Maps each of the 23 function interfaces to its parameter count; for example, Function3.class
     * maps to 3.
     */
    public static final Map typeIds;

    public ClassReference(Class jClass) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.jClass = jClass;
    }

    public final Class jClass;

    @Override
    public final Class getJClass() {
        return this.jClass;
    }

    @Override
    public java.util.Collection<KCallable<?>> getMembers() {
        throw new KotlinReflectionNotSupportedError();
    }

    /**
     * Anonymous classes have no name, so the result is null.
     */
    public final String getSimpleName() {
        Class jClass = this.jClass;
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        if (jClass.isAnonymousClass()) {
            return null;
        }
        if (jClass.isLocalClass()) {
            String simpleName = jClass.getSimpleName();
            Method enclosingMethod = jClass.getEnclosingMethod();
            if (enclosingMethod != null) {
                // Local class names can carry the enclosing method as a prefix; for example,
                // "build$Helper" declared in build() gives "Helper". When the prefix is absent,
                // the whole simple name is returned.
                return StringsKt.substringAfter(simpleName, enclosingMethod.getName() + "$", simpleName);
            }
            Constructor enclosingConstructor = jClass.getEnclosingConstructor();
            if (enclosingConstructor != null) {
                return StringsKt.substringAfter(simpleName, enclosingConstructor.getName() + "$", simpleName);
            }
            // With neither an enclosing method nor a constructor, everything up to and including
            // the first '$' is dropped; a name without '$' is returned whole.
            int indexOf = StringsKt.indexOf(simpleName, '$', 0, false);
            if (indexOf == -1) {
                return simpleName;
            }
            String result = simpleName.substring(indexOf + 1, simpleName.length());
            Intrinsics.checkNotNullExpressionValue(result, "substring(...)");
            return result;
        }
        // Arrays of objects are just "Array". Primitive arrays combine the mapped component name
        // with "Array", so int[] gives "IntArray" when int maps to "Int".
        if (jClass.isArray()) {
            Class<?> componentType = jClass.getComponentType();
            if (!componentType.isPrimitive()) {
                return "Array";
            }
            String componentName = kotlin.jvm.internal.ClassReference.Companion.getClassSimpleName(componentType);
            return componentName == null ? "Array" : componentName + "Array";
        }
        // Uses Kotlin's mapped name when there is one, and otherwise Java's simple name.
        String mappedName = kotlin.jvm.internal.ClassReference.Companion.getClassSimpleName(jClass);
        return mappedName == null ? jClass.getSimpleName() : mappedName;
    }

    @Override
    public final boolean equals(Object other) {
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
        Iterable classes = ArraysKt.asList(new Class[]{Function0.class, Function1.class, Function2.class, Function3.class, Function4.class, Function5.class, Function6.class, Function7.class, Function8.class, Function9.class, Function10.class, Function11.class, Function12.class, Function13.class, Function14.class, Function15.class, Function16.class, Function17.class, Function18.class, Function19.class, Function20.class, Function21.class, Function22.class});
        // Starts with the collection's size as capacity, or 10 when the size is not known.
        ArrayList arrayList = new ArrayList(CollectionUtilsKt.collectionSizeOrDefault(classes, 10));
        int i = 0;
        for (Object obj : classes) {
            int next = i + 1;
            // The index starts at 0 and only goes up, so this guard trips only after it overflows
            // past Integer.MAX_VALUE.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            arrayList.add(new Pair((Class) obj, Integer.valueOf(i)));
            i = next;
        }

        typeIds = MapsKt.toMap(arrayList);
    }
}
