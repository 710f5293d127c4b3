/*
 * Converts positive ints to Roman numerals in upper or lower case by greedy subtraction over a
 * TreeMap of symbol values.
 */
package unnamed;

import java.util.TreeMap;

public abstract class RomanNumerals {

  /**
   * Subtractive pairs such as 900 and 4 are keys too, so the greedy pick yields CM and IV rather
   * than DCCCC and IIII.
   */
  public static final TreeMap<Integer, String> upperNumerals = new TreeMap<>();
  public static final TreeMap<Integer, String> lowerNumerals = new TreeMap<>();

  static {
    upperNumerals.put(1000, "M");
    upperNumerals.put(900, "CM");
    upperNumerals.put(500, "D");
    upperNumerals.put(400, "CD");
    upperNumerals.put(100, "C");
    upperNumerals.put(90, "XC");
    upperNumerals.put(50, "L");
    upperNumerals.put(40, "XL");
    upperNumerals.put(10, "X");
    upperNumerals.put(9, "IX");
    upperNumerals.put(5, "V");
    upperNumerals.put(4, "IV");
    upperNumerals.put(1, "I");
    lowerNumerals.put(1000, "m");
    lowerNumerals.put(900, "cm");
    lowerNumerals.put(500, "d");
    lowerNumerals.put(400, "cd");
    lowerNumerals.put(100, "c");
    lowerNumerals.put(90, "xc");
    lowerNumerals.put(50, "l");
    lowerNumerals.put(40, "xl");
    lowerNumerals.put(10, "x");
    lowerNumerals.put(9, "ix");
    lowerNumerals.put(5, "v");
    lowerNumerals.put(4, "iv");
    lowerNumerals.put(1, "i");
  }

  public static String toLowerRoman(int number) {
    return toRoman(number, lowerNumerals);
  }

  public static String toUpperRoman(int number) {
    return toRoman(number, upperNumerals);
  }

  /**
   * floorKey picks the largest value not above number: 1994 gives M, CM and XC, then an exact hit
   * on 4 returns IV, making MCMXCIV. A number below 1 has no floor key, and unboxing that null
   * throws NullPointerException.
   */
  private static String toRoman(int number, TreeMap<Integer, String> roman) {
    Integer l =  roman.floorKey(number);
    if (number == l) {
      return roman.get(number);
    }
    return roman.get(l) + toRoman(number-l, roman);
  }
}
