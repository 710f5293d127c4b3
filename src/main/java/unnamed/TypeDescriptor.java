package unnamed;

import java.util.List;

/**
 * Describes a serialized type: its name, whether it may be null, its kind and its elements (names,
 * descriptors, annotations, optional flags).
 */
public interface TypeDescriptor {
    String getSerialName();

    Object getKind();

    int getElementsCount();

    String getElementName(int index);

    int getElementIndex(String name);

    TypeDescriptor getElementDescriptor(int index);

    List getElementAnnotations(int index);

    boolean isElementOptional(int index);

    default boolean isNullable() {
        return false;
    }

    default boolean isInline() {
        return false;
    }

    default List getAnnotations() {
        return java.util.Collections.emptyList();
    }
}
