package unnamed;

import java.util.ArrayList;

/** The elements of one part of a signed record, in the order they were read. */
public class FieldList extends ArrayList<AsnInputStream.Element> {
}
