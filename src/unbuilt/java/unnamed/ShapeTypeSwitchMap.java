package unnamed;

// Maps PolygonType constants to the case indices used by switch statements
public abstract class ShapeTypeSwitchMap {
   /**
    * Indexed by PolygonType ordinal. Constants without an entry stay 0, which matches no case.
    */
   public static final int[] $SwitchMap$unnamed$PolygonType = new int[PolygonType.values().length];

   static {
      try {
         $SwitchMap$unnamed$PolygonType[PolygonType.STAR.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$unnamed$PolygonType[PolygonType.POLYGON.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

   }
}
