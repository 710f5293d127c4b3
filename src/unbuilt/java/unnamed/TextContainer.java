/*
 * Text content containers accept only TextChildElement children; any other child makes addChild
 * throw SvgParseException.
 */
package unnamed;

public abstract class TextContainer extends SvgElement {
  @Override
  public final void addChild(BaseModel elem) throws SvgParseException {
    if (elem instanceof TextChildElement) {
      children.add(elem);
    } else {
      throw new SvgParseException(
          "Text content elements cannot contain " + elem + " elements.");
    }
  }
}
