package unnamed;

/**
 * Just a simple tuple-like class for the "index to value" relationship
 */
public final class IndexedValue {
  public final int index;
  public final BaseActivity value;

  /**
   * Arguments come as (value, index), the reverse of the field order.
   */
  public IndexedValue(BaseActivity paragraph, int index) {
    this.index = index;
    this.value = paragraph;
  }
}
