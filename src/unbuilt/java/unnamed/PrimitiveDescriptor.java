/*
 * Describes a type that has no elements. getElementsCount returns 0, isNullable and isInline
 * return false, getAnnotations returns the shared empty list, and every per-element query throws
 * IllegalStateException. Two descriptors are equal when both serialName and kind are equal, and
 * hashCode combines the same two values, so equal descriptors always share a hash.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PrimitiveDescriptor implements TypeDescriptor {
    public final String serialName;
    public final BaseSharedValue kind;

    public PrimitiveDescriptor(String serialName, BaseSharedValue kind) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        this.serialName = serialName;
        this.kind = kind;
    }

    @Override // unnamed.TypeDescriptor
    public final String getSerialName() {
        return this.serialName;
    }

    @Override // unnamed.TypeDescriptor
    public final boolean isNullable() {
        return false;
    }

    @Override // unnamed.TypeDescriptor
    public final int getElementIndex(String name) {
        // The name is checked for null before the IllegalStateException, so a null name fails in
        // the Kotlin parameter check instead.
        Intrinsics.checkNotNullParameter(name, "name");
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override // unnamed.TypeDescriptor
    public final DescriptorKind getKind() {
        return this.kind;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrimitiveDescriptor)) {
            return false;
        }
        PrimitiveDescriptor primitiveDescriptor = (PrimitiveDescriptor) other;
        return Intrinsics.areEqual(this.serialName, primitiveDescriptor.serialName) && Intrinsics.areEqual(this.kind, primitiveDescriptor.kind);
    }

    @Override // unnamed.TypeDescriptor
    public final int getElementsCount() {
        return 0;
    }

    @Override // unnamed.TypeDescriptor
    public final String getElementName(int i) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override // unnamed.TypeDescriptor
    public final List getAnnotations() {
        return EmptyAnnotations.INSTANCE;
    }

    @Override // unnamed.TypeDescriptor
    public final List getElementAnnotations(int i) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    public final int hashCode() {
        // Example: a kind hash of 7 and a name hash of 100 give 7 * 31 + 100 = 317.
        return this.kind.hashCode() * 31 + this.serialName.hashCode();
    }

    @Override // unnamed.TypeDescriptor
    public final TypeDescriptor getElementDescriptor(int i) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override // unnamed.TypeDescriptor
    public final boolean isInline() {
        return false;
    }

    @Override // unnamed.TypeDescriptor
    public final boolean isElementOptional(int i) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    /**
     * Only the serial name is printed, so two descriptors that differ only in kind print the same
     * text.
     */
    public final String toString() {
        return "PrimitiveDescriptor(" + this.serialName + ")";
    }
}
