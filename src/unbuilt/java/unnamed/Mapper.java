/*
 * Single-method callback that maps a MapperInput to any Object.
 */
package unnamed;

public interface Mapper {

   Object map(MapperInput item);
}
