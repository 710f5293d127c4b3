/*
 * Turns a string into speakable text by replacing known emoji code points with strings from the
 * app's resources, and copies every other character as written. Two static tables drive it. One is
 * a SparseIntArray keyed by a single code point and filled once in the static initializer. The
 * other is an int[][] of rows that pair two code points with one string resource. toSpokenText
 * walks the input one code point at a time, tries the single-code-point map first and the pair
 * table only after that, and appends each matched string followed by one space. Java class
 * initialization fills both tables before any call can use them.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.util.SparseIntArray;

import com.rollerbannermaker.R;

/**
 * Declared abstract with only static members, so the compiler rejects new EmojiSpeaker() and
 * callers go through the class name, as in EmojiSpeaker.toSpokenText(context, text). The static
 * block below runs once, when the class is first initialized. The first use therefore pays for
 * every put call, and later calls only look keys up.
 */
public abstract class EmojiSpeaker {

    /**
     * Each row holds {first code point, second code point, string resource id}, which toSpokenText
     * reads as columns 0, 1 and 2. A pair matches only when the text holds the first value
     * immediately followed by the second, exactly as written. The last twelve rows all use 0xfe0f
     * as second value, so '#', '*' or a digit followed by anything else stays literal text. A
     * first value that is also a key in singleCodepointEmojis is never tried here, because
     * toSpokenText checks that map first.
     */
    public static final int[][] doubleCodepointEmojis = {
            {0x1f1e6, 0x1f1e8, R.string.spoken_emoji_1f1e6_1f1e8},
            {0x1f1e6, 0x1f1e9, R.string.spoken_emoji_1f1e6_1f1e9},
            {0x1f1e6, 0x1f1ea, R.string.spoken_emoji_1f1e6_1f1ea},
            {0x1f1e6, 0x1f1eb, R.string.spoken_emoji_1f1e6_1f1eb},
            {0x1f1e6, 0x1f1ec, R.string.spoken_emoji_1f1e6_1f1ec},
            {0x1f1e6, 0x1f1ee, R.string.spoken_emoji_1f1e6_1f1ee},
            {0x1f1e6, 0x1f1f1, R.string.spoken_emoji_1f1e6_1f1f1},
            {0x1f1e6, 0x1f1f2, R.string.spoken_emoji_1f1e6_1f1f2},
            {0x1f1e6, 0x1f1f4, R.string.spoken_emoji_1f1e6_1f1f4},
            {0x1f1e6, 0x1f1f6, R.string.spoken_emoji_1f1e6_1f1f6},
            {0x1f1e6, 0x1f1f7, R.string.spoken_emoji_1f1e6_1f1f7},
            {0x1f1e6, 0x1f1f8, R.string.spoken_emoji_1f1e6_1f1f8},
            {0x1f1e6, 0x1f1f9, R.string.spoken_emoji_1f1e6_1f1f9},
            {0x1f1e6, 0x1f1fa, R.string.spoken_emoji_1f1e6_1f1fa},
            {0x1f1e6, 0x1f1fc, R.string.spoken_emoji_1f1e6_1f1fc},
            {0x1f1e6, 0x1f1fd, R.string.spoken_emoji_1f1e6_1f1fd},
            {0x1f1e6, 0x1f1ff, R.string.spoken_emoji_1f1e6_1f1ff},
            {0x1f1e7, 0x1f1e6, R.string.spoken_emoji_1f1e7_1f1e6},
            {0x1f1e7, 0x1f1e7, R.string.spoken_emoji_1f1e7_1f1e7},
            {0x1f1e7, 0x1f1e9, R.string.spoken_emoji_1f1e7_1f1e9},
            {0x1f1e7, 0x1f1ea, R.string.spoken_emoji_1f1e7_1f1ea},
            {0x1f1e7, 0x1f1eb, R.string.spoken_emoji_1f1e7_1f1eb},
            {0x1f1e7, 0x1f1ec, R.string.spoken_emoji_1f1e7_1f1ec},
            {0x1f1e7, 0x1f1ed, R.string.spoken_emoji_1f1e7_1f1ed},
            {0x1f1e7, 0x1f1ee, R.string.spoken_emoji_1f1e7_1f1ee},
            {0x1f1e7, 0x1f1ef, R.string.spoken_emoji_1f1e7_1f1ef},
            {0x1f1e7, 0x1f1f1, R.string.spoken_emoji_1f1e7_1f1f1},
            {0x1f1e7, 0x1f1f2, R.string.spoken_emoji_1f1e7_1f1f2},
            {0x1f1e7, 0x1f1f3, R.string.spoken_emoji_1f1e7_1f1f3},
            {0x1f1e7, 0x1f1f4, R.string.spoken_emoji_1f1e7_1f1f4},
            {0x1f1e7, 0x1f1f6, R.string.spoken_emoji_1f1e7_1f1f6},
            {0x1f1e7, 0x1f1f7, R.string.spoken_emoji_1f1e7_1f1f7},
            {0x1f1e7, 0x1f1f8, R.string.spoken_emoji_1f1e7_1f1f8},
            {0x1f1e7, 0x1f1f9, R.string.spoken_emoji_1f1e7_1f1f9},
            {0x1f1e7, 0x1f1fb, R.string.spoken_emoji_1f1e7_1f1fb},
            {0x1f1e7, 0x1f1fc, R.string.spoken_emoji_1f1e7_1f1fc},
            {0x1f1e7, 0x1f1fe, R.string.spoken_emoji_1f1e7_1f1fe},
            {0x1f1e7, 0x1f1ff, R.string.spoken_emoji_1f1e7_1f1ff},
            {0x1f1e8, 0x1f1e6, R.string.spoken_emoji_1f1e8_1f1e6},
            {0x1f1e8, 0x1f1e8, R.string.spoken_emoji_1f1e8_1f1e8},
            {0x1f1e8, 0x1f1e9, R.string.spoken_emoji_1f1e8_1f1e9},
            {0x1f1e8, 0x1f1eb, R.string.spoken_emoji_1f1e8_1f1eb},
            {0x1f1e8, 0x1f1ec, R.string.spoken_emoji_1f1e8_1f1ec},
            {0x1f1e8, 0x1f1ed, R.string.spoken_emoji_1f1e8_1f1ed},
            {0x1f1e8, 0x1f1ee, R.string.spoken_emoji_1f1e8_1f1ee},
            {0x1f1e8, 0x1f1f0, R.string.spoken_emoji_1f1e8_1f1f0},
            {0x1f1e8, 0x1f1f2, R.string.spoken_emoji_1f1e8_1f1f2},
            {0x1f1e8, 0x1f1f3, R.string.spoken_emoji_1f1e8_1f1f3},
            {0x1f1e8, 0x1f1f4, R.string.spoken_emoji_1f1e8_1f1f4},
            {0x1f1e8, 0x1f1f5, R.string.spoken_emoji_1f1e8_1f1f5},
            {0x1f1e8, 0x1f1f7, R.string.spoken_emoji_1f1e8_1f1f7},
            {0x1f1e8, 0x1f1fa, R.string.spoken_emoji_1f1e8_1f1fa},
            {0x1f1e8, 0x1f1fb, R.string.spoken_emoji_1f1e8_1f1fb},
            {0x1f1e8, 0x1f1fc, R.string.spoken_emoji_1f1e8_1f1fc},
            {0x1f1e8, 0x1f1fd, R.string.spoken_emoji_1f1e8_1f1fd},
            {0x1f1e8, 0x1f1fe, R.string.spoken_emoji_1f1e8_1f1fe},
            {0x1f1e8, 0x1f1ff, R.string.spoken_emoji_1f1e8_1f1ff},
            {0x1f1e9, 0x1f1ea, R.string.spoken_emoji_1f1e9_1f1ea},
            {0x1f1e9, 0x1f1ec, R.string.spoken_emoji_1f1e9_1f1ec},
            {0x1f1e9, 0x1f1ef, R.string.spoken_emoji_1f1e9_1f1ef},
            {0x1f1e9, 0x1f1f0, R.string.spoken_emoji_1f1e9_1f1f0},
            {0x1f1e9, 0x1f1f2, R.string.spoken_emoji_1f1e9_1f1f2},
            {0x1f1e9, 0x1f1f4, R.string.spoken_emoji_1f1e9_1f1f4},
            {0x1f1e9, 0x1f1ff, R.string.spoken_emoji_1f1e9_1f1ff},
            {0x1f1ea, 0x1f1e6, R.string.spoken_emoji_1f1ea_1f1e6},
            {0x1f1ea, 0x1f1e8, R.string.spoken_emoji_1f1ea_1f1e8},
            {0x1f1ea, 0x1f1ea, R.string.spoken_emoji_1f1ea_1f1ea},
            {0x1f1ea, 0x1f1ec, R.string.spoken_emoji_1f1ea_1f1ec},
            {0x1f1ea, 0x1f1ed, R.string.spoken_emoji_1f1ea_1f1ed},
            {0x1f1ea, 0x1f1f7, R.string.spoken_emoji_1f1ea_1f1f7},
            {0x1f1ea, 0x1f1f8, R.string.spoken_emoji_1f1ea_1f1f8},
            {0x1f1ea, 0x1f1f9, R.string.spoken_emoji_1f1ea_1f1f9},
            {0x1f1ea, 0x1f1fa, R.string.spoken_emoji_1f1ea_1f1fa},
            {0x1f1eb, 0x1f1ee, R.string.spoken_emoji_1f1eb_1f1ee},
            {0x1f1eb, 0x1f1ef, R.string.spoken_emoji_1f1eb_1f1ef},
            {0x1f1eb, 0x1f1f0, R.string.spoken_emoji_1f1eb_1f1f0},
            {0x1f1eb, 0x1f1f2, R.string.spoken_emoji_1f1eb_1f1f2},
            {0x1f1eb, 0x1f1f4, R.string.spoken_emoji_1f1eb_1f1f4},
            {0x1f1eb, 0x1f1f7, R.string.spoken_emoji_1f1eb_1f1f7},
            {0x1f1ec, 0x1f1e6, R.string.spoken_emoji_1f1ec_1f1e6},
            {0x1f1ec, 0x1f1e7, R.string.spoken_emoji_1f1ec_1f1e7},
            {0x1f1ec, 0x1f1e9, R.string.spoken_emoji_1f1ec_1f1e9},
            {0x1f1ec, 0x1f1ea, R.string.spoken_emoji_1f1ec_1f1ea},
            {0x1f1ec, 0x1f1eb, R.string.spoken_emoji_1f1ec_1f1eb},
            {0x1f1ec, 0x1f1ec, R.string.spoken_emoji_1f1ec_1f1ec},
            {0x1f1ec, 0x1f1ed, R.string.spoken_emoji_1f1ec_1f1ed},
            {0x1f1ec, 0x1f1ee, R.string.spoken_emoji_1f1ec_1f1ee},
            {0x1f1ec, 0x1f1f1, R.string.spoken_emoji_1f1ec_1f1f1},
            {0x1f1ec, 0x1f1f2, R.string.spoken_emoji_1f1ec_1f1f2},
            {0x1f1ec, 0x1f1f3, R.string.spoken_emoji_1f1ec_1f1f3},
            {0x1f1ec, 0x1f1f5, R.string.spoken_emoji_1f1ec_1f1f5},
            {0x1f1ec, 0x1f1f6, R.string.spoken_emoji_1f1ec_1f1f6},
            {0x1f1ec, 0x1f1f7, R.string.spoken_emoji_1f1ec_1f1f7},
            {0x1f1ec, 0x1f1f8, R.string.spoken_emoji_1f1ec_1f1f8},
            {0x1f1ec, 0x1f1f9, R.string.spoken_emoji_1f1ec_1f1f9},
            {0x1f1ec, 0x1f1fa, R.string.spoken_emoji_1f1ec_1f1fa},
            {0x1f1ec, 0x1f1fc, R.string.spoken_emoji_1f1ec_1f1fc},
            {0x1f1ec, 0x1f1fe, R.string.spoken_emoji_1f1ec_1f1fe},
            {0x1f1ed, 0x1f1f0, R.string.spoken_emoji_1f1ed_1f1f0},
            {0x1f1ed, 0x1f1f2, R.string.spoken_emoji_1f1ed_1f1f2},
            {0x1f1ed, 0x1f1f3, R.string.spoken_emoji_1f1ed_1f1f3},
            {0x1f1ed, 0x1f1f7, R.string.spoken_emoji_1f1ed_1f1f7},
            {0x1f1ed, 0x1f1f9, R.string.spoken_emoji_1f1ed_1f1f9},
            {0x1f1ed, 0x1f1fa, R.string.spoken_emoji_1f1ed_1f1fa},
            {0x1f1ee, 0x1f1e8, R.string.spoken_emoji_1f1ee_1f1e8},
            {0x1f1ee, 0x1f1e9, R.string.spoken_emoji_1f1ee_1f1e9},
            {0x1f1ee, 0x1f1ea, R.string.spoken_emoji_1f1ee_1f1ea},
            {0x1f1ee, 0x1f1f1, R.string.spoken_emoji_1f1ee_1f1f1},
            {0x1f1ee, 0x1f1f2, R.string.spoken_emoji_1f1ee_1f1f2},
            {0x1f1ee, 0x1f1f3, R.string.spoken_emoji_1f1ee_1f1f3},
            {0x1f1ee, 0x1f1f4, R.string.spoken_emoji_1f1ee_1f1f4},
            {0x1f1ee, 0x1f1f6, R.string.spoken_emoji_1f1ee_1f1f6},
            {0x1f1ee, 0x1f1f7, R.string.spoken_emoji_1f1ee_1f1f7},
            {0x1f1ee, 0x1f1f8, R.string.spoken_emoji_1f1ee_1f1f8},
            {0x1f1ee, 0x1f1f9, R.string.spoken_emoji_1f1ee_1f1f9},
            {0x1f1ef, 0x1f1ea, R.string.spoken_emoji_1f1ef_1f1ea},
            {0x1f1ef, 0x1f1f2, R.string.spoken_emoji_1f1ef_1f1f2},
            {0x1f1ef, 0x1f1f4, R.string.spoken_emoji_1f1ef_1f1f4},
            {0x1f1ef, 0x1f1f5, R.string.spoken_emoji_1f1ef_1f1f5},
            {0x1f1f0, 0x1f1ea, R.string.spoken_emoji_1f1f0_1f1ea},
            {0x1f1f0, 0x1f1ec, R.string.spoken_emoji_1f1f0_1f1ec},
            {0x1f1f0, 0x1f1ed, R.string.spoken_emoji_1f1f0_1f1ed},
            {0x1f1f0, 0x1f1ee, R.string.spoken_emoji_1f1f0_1f1ee},
            {0x1f1f0, 0x1f1f2, R.string.spoken_emoji_1f1f0_1f1f2},
            {0x1f1f0, 0x1f1f3, R.string.spoken_emoji_1f1f0_1f1f3},
            {0x1f1f0, 0x1f1f5, R.string.spoken_emoji_1f1f0_1f1f5},
            {0x1f1f0, 0x1f1f7, R.string.spoken_emoji_1f1f0_1f1f7},
            {0x1f1f0, 0x1f1fc, R.string.spoken_emoji_1f1f0_1f1fc},
            {0x1f1f0, 0x1f1fe, R.string.spoken_emoji_1f1f0_1f1fe},
            {0x1f1f0, 0x1f1ff, R.string.spoken_emoji_1f1f0_1f1ff},
            {0x1f1f1, 0x1f1e6, R.string.spoken_emoji_1f1f1_1f1e6},
            {0x1f1f1, 0x1f1e7, R.string.spoken_emoji_1f1f1_1f1e7},
            {0x1f1f1, 0x1f1e8, R.string.spoken_emoji_1f1f1_1f1e8},
            {0x1f1f1, 0x1f1ee, R.string.spoken_emoji_1f1f1_1f1ee},
            {0x1f1f1, 0x1f1f0, R.string.spoken_emoji_1f1f1_1f1f0},
            {0x1f1f1, 0x1f1f7, R.string.spoken_emoji_1f1f1_1f1f7},
            {0x1f1f1, 0x1f1f8, R.string.spoken_emoji_1f1f1_1f1f8},
            {0x1f1f1, 0x1f1f9, R.string.spoken_emoji_1f1f1_1f1f9},
            {0x1f1f1, 0x1f1fa, R.string.spoken_emoji_1f1f1_1f1fa},
            {0x1f1f1, 0x1f1fb, R.string.spoken_emoji_1f1f1_1f1fb},
            {0x1f1f1, 0x1f1fe, R.string.spoken_emoji_1f1f1_1f1fe},
            {0x1f1f2, 0x1f1e6, R.string.spoken_emoji_1f1f2_1f1e6},
            {0x1f1f2, 0x1f1e8, R.string.spoken_emoji_1f1f2_1f1e8},
            {0x1f1f2, 0x1f1e9, R.string.spoken_emoji_1f1f2_1f1e9},
            {0x1f1f2, 0x1f1ea, R.string.spoken_emoji_1f1f2_1f1ea},
            {0x1f1f2, 0x1f1eb, R.string.spoken_emoji_1f1f2_1f1eb},
            {0x1f1f2, 0x1f1ec, R.string.spoken_emoji_1f1f2_1f1ec},
            {0x1f1f2, 0x1f1ed, R.string.spoken_emoji_1f1f2_1f1ed},
            {0x1f1f2, 0x1f1f0, R.string.spoken_emoji_1f1f2_1f1f0},
            {0x1f1f2, 0x1f1f1, R.string.spoken_emoji_1f1f2_1f1f1},
            {0x1f1f2, 0x1f1f2, R.string.spoken_emoji_1f1f2_1f1f2},
            {0x1f1f2, 0x1f1f3, R.string.spoken_emoji_1f1f2_1f1f3},
            {0x1f1f2, 0x1f1f4, R.string.spoken_emoji_1f1f2_1f1f4},
            {0x1f1f2, 0x1f1f5, R.string.spoken_emoji_1f1f2_1f1f5},
            {0x1f1f2, 0x1f1f6, R.string.spoken_emoji_1f1f2_1f1f6},
            {0x1f1f2, 0x1f1f7, R.string.spoken_emoji_1f1f2_1f1f7},
            {0x1f1f2, 0x1f1f8, R.string.spoken_emoji_1f1f2_1f1f8},
            {0x1f1f2, 0x1f1f9, R.string.spoken_emoji_1f1f2_1f1f9},
            {0x1f1f2, 0x1f1fa, R.string.spoken_emoji_1f1f2_1f1fa},
            {0x1f1f2, 0x1f1fb, R.string.spoken_emoji_1f1f2_1f1fb},
            {0x1f1f2, 0x1f1fc, R.string.spoken_emoji_1f1f2_1f1fc},
            {0x1f1f2, 0x1f1fd, R.string.spoken_emoji_1f1f2_1f1fd},
            {0x1f1f2, 0x1f1fe, R.string.spoken_emoji_1f1f2_1f1fe},
            {0x1f1f2, 0x1f1ff, R.string.spoken_emoji_1f1f2_1f1ff},
            {0x1f1f3, 0x1f1e6, R.string.spoken_emoji_1f1f3_1f1e6},
            {0x1f1f3, 0x1f1e8, R.string.spoken_emoji_1f1f3_1f1e8},
            {0x1f1f3, 0x1f1ea, R.string.spoken_emoji_1f1f3_1f1ea},
            {0x1f1f3, 0x1f1eb, R.string.spoken_emoji_1f1f3_1f1eb},
            {0x1f1f3, 0x1f1ec, R.string.spoken_emoji_1f1f3_1f1ec},
            {0x1f1f3, 0x1f1ee, R.string.spoken_emoji_1f1f3_1f1ee},
            {0x1f1f3, 0x1f1f1, R.string.spoken_emoji_1f1f3_1f1f1},
            {0x1f1f3, 0x1f1f4, R.string.spoken_emoji_1f1f3_1f1f4},
            {0x1f1f3, 0x1f1f5, R.string.spoken_emoji_1f1f3_1f1f5},
            {0x1f1f3, 0x1f1f7, R.string.spoken_emoji_1f1f3_1f1f7},
            {0x1f1f3, 0x1f1fa, R.string.spoken_emoji_1f1f3_1f1fa},
            {0x1f1f3, 0x1f1ff, R.string.spoken_emoji_1f1f3_1f1ff},
            {0x1f1f4, 0x1f1f2, R.string.spoken_emoji_1f1f4_1f1f2},
            {0x1f1f5, 0x1f1e6, R.string.spoken_emoji_1f1f5_1f1e6},
            {0x1f1f5, 0x1f1ea, R.string.spoken_emoji_1f1f5_1f1ea},
            {0x1f1f5, 0x1f1eb, R.string.spoken_emoji_1f1f5_1f1eb},
            {0x1f1f5, 0x1f1ec, R.string.spoken_emoji_1f1f5_1f1ec},
            {0x1f1f5, 0x1f1ed, R.string.spoken_emoji_1f1f5_1f1ed},
            {0x1f1f5, 0x1f1f0, R.string.spoken_emoji_1f1f5_1f1f0},
            {0x1f1f5, 0x1f1f1, R.string.spoken_emoji_1f1f5_1f1f1},
            {0x1f1f5, 0x1f1f2, R.string.spoken_emoji_1f1f5_1f1f2},
            {0x1f1f5, 0x1f1f3, R.string.spoken_emoji_1f1f5_1f1f3},
            {0x1f1f5, 0x1f1f7, R.string.spoken_emoji_1f1f5_1f1f7},
            {0x1f1f5, 0x1f1f8, R.string.spoken_emoji_1f1f5_1f1f8},
            {0x1f1f5, 0x1f1f9, R.string.spoken_emoji_1f1f5_1f1f9},
            {0x1f1f5, 0x1f1fc, R.string.spoken_emoji_1f1f5_1f1fc},
            {0x1f1f5, 0x1f1fe, R.string.spoken_emoji_1f1f5_1f1fe},
            {0x1f1f6, 0x1f1e6, R.string.spoken_emoji_1f1f6_1f1e6},
            {0x1f1f7, 0x1f1ea, R.string.spoken_emoji_1f1f7_1f1ea},
            {0x1f1f7, 0x1f1f4, R.string.spoken_emoji_1f1f7_1f1f4},
            {0x1f1f7, 0x1f1f8, R.string.spoken_emoji_1f1f7_1f1f8},
            {0x1f1f7, 0x1f1fa, R.string.spoken_emoji_1f1f7_1f1fa},
            {0x1f1f7, 0x1f1fc, R.string.spoken_emoji_1f1f7_1f1fc},
            {0x1f1f8, 0x1f1e6, R.string.spoken_emoji_1f1f8_1f1e6},
            {0x1f1f8, 0x1f1e7, R.string.spoken_emoji_1f1f8_1f1e7},
            {0x1f1f8, 0x1f1e8, R.string.spoken_emoji_1f1f8_1f1e8},
            {0x1f1f8, 0x1f1e9, R.string.spoken_emoji_1f1f8_1f1e9},
            {0x1f1f8, 0x1f1ea, R.string.spoken_emoji_1f1f8_1f1ea},
            {0x1f1f8, 0x1f1ec, R.string.spoken_emoji_1f1f8_1f1ec},
            {0x1f1f8, 0x1f1ed, R.string.spoken_emoji_1f1f8_1f1ed},
            {0x1f1f8, 0x1f1ee, R.string.spoken_emoji_1f1f8_1f1ee},
            {0x1f1f8, 0x1f1ef, R.string.spoken_emoji_1f1f8_1f1ef},
            {0x1f1f8, 0x1f1f0, R.string.spoken_emoji_1f1f8_1f1f0},
            {0x1f1f8, 0x1f1f1, R.string.spoken_emoji_1f1f8_1f1f1},
            {0x1f1f8, 0x1f1f2, R.string.spoken_emoji_1f1f8_1f1f2},
            {0x1f1f8, 0x1f1f3, R.string.spoken_emoji_1f1f8_1f1f3},
            {0x1f1f8, 0x1f1f4, R.string.spoken_emoji_1f1f8_1f1f4},
            {0x1f1f8, 0x1f1f7, R.string.spoken_emoji_1f1f8_1f1f7},
            {0x1f1f8, 0x1f1f8, R.string.spoken_emoji_1f1f8_1f1f8},
            {0x1f1f8, 0x1f1f9, R.string.spoken_emoji_1f1f8_1f1f9},
            {0x1f1f8, 0x1f1fb, R.string.spoken_emoji_1f1f8_1f1fb},
            {0x1f1f8, 0x1f1fd, R.string.spoken_emoji_1f1f8_1f1fd},
            {0x1f1f8, 0x1f1fe, R.string.spoken_emoji_1f1f8_1f1fe},
            {0x1f1f8, 0x1f1ff, R.string.spoken_emoji_1f1f8_1f1ff},
            {0x1f1f9, 0x1f1e6, R.string.spoken_emoji_1f1f9_1f1e6},
            {0x1f1f9, 0x1f1e8, R.string.spoken_emoji_1f1f9_1f1e8},
            {0x1f1f9, 0x1f1e9, R.string.spoken_emoji_1f1f9_1f1e9},
            {0x1f1f9, 0x1f1eb, R.string.spoken_emoji_1f1f9_1f1eb},
            {0x1f1f9, 0x1f1ec, R.string.spoken_emoji_1f1f9_1f1ec},
            {0x1f1f9, 0x1f1ed, R.string.spoken_emoji_1f1f9_1f1ed},
            {0x1f1f9, 0x1f1ef, R.string.spoken_emoji_1f1f9_1f1ef},
            {0x1f1f9, 0x1f1f0, R.string.spoken_emoji_1f1f9_1f1f0},
            {0x1f1f9, 0x1f1f1, R.string.spoken_emoji_1f1f9_1f1f1},
            {0x1f1f9, 0x1f1f2, R.string.spoken_emoji_1f1f9_1f1f2},
            {0x1f1f9, 0x1f1f3, R.string.spoken_emoji_1f1f9_1f1f3},
            {0x1f1f9, 0x1f1f4, R.string.spoken_emoji_1f1f9_1f1f4},
            {0x1f1f9, 0x1f1f7, R.string.spoken_emoji_1f1f9_1f1f7},
            {0x1f1f9, 0x1f1f9, R.string.spoken_emoji_1f1f9_1f1f9},
            {0x1f1f9, 0x1f1fb, R.string.spoken_emoji_1f1f9_1f1fb},
            {0x1f1f9, 0x1f1fc, R.string.spoken_emoji_1f1f9_1f1fc},
            {0x1f1f9, 0x1f1ff, R.string.spoken_emoji_1f1f9_1f1ff},
            {0x1f1fa, 0x1f1e6, R.string.spoken_emoji_1f1fa_1f1e6},
            {0x1f1fa, 0x1f1ec, R.string.spoken_emoji_1f1fa_1f1ec},
            {0x1f1fa, 0x1f1f2, R.string.spoken_emoji_1f1fa_1f1f2},
            {0x1f1fa, 0x1f1f8, R.string.spoken_emoji_1f1fa_1f1f8},
            {0x1f1fa, 0x1f1fe, R.string.spoken_emoji_1f1fa_1f1fe},
            {0x1f1fa, 0x1f1ff, R.string.spoken_emoji_1f1fa_1f1ff},
            {0x1f1fb, 0x1f1e6, R.string.spoken_emoji_1f1fb_1f1e6},
            {0x1f1fb, 0x1f1e8, R.string.spoken_emoji_1f1fb_1f1e8},
            {0x1f1fb, 0x1f1ea, R.string.spoken_emoji_1f1fb_1f1ea},
            {0x1f1fb, 0x1f1ec, R.string.spoken_emoji_1f1fb_1f1ec},
            {0x1f1fb, 0x1f1ee, R.string.spoken_emoji_1f1fb_1f1ee},
            {0x1f1fb, 0x1f1f3, R.string.spoken_emoji_1f1fb_1f1f3},
            {0x1f1fb, 0x1f1fa, R.string.spoken_emoji_1f1fb_1f1fa},
            {0x1f1fc, 0x1f1eb, R.string.spoken_emoji_1f1fc_1f1eb},
            {0x1f1fc, 0x1f1f8, R.string.spoken_emoji_1f1fc_1f1f8},
            {0x1f1fd, 0x1f1f0, R.string.spoken_emoji_1f1fd_1f1f0},
            {0x1f1fe, 0x1f1ea, R.string.spoken_emoji_1f1fe_1f1ea},
            {0x1f1fe, 0x1f1f9, R.string.spoken_emoji_1f1fe_1f1f9},
            {0x1f1ff, 0x1f1e6, R.string.spoken_emoji_1f1ff_1f1e6},
            {0x1f1ff, 0x1f1f2, R.string.spoken_emoji_1f1ff_1f1f2},
            {0x1f1ff, 0x1f1fc, R.string.spoken_emoji_1f1ff_1f1fc},
            {0x0023, 0xfe0f, R.string.spoken_emoji_23_20e3},
            {0x002a, 0xfe0f, R.string.spoken_emoji_2a_20e3},
            {0x0030, 0xfe0f, R.string.spoken_emoji_30_20e3},
            {0x0031, 0xfe0f, R.string.spoken_emoji_31_20e3},
            {0x0032, 0xfe0f, R.string.spoken_emoji_32_20e3},
            {0x0033, 0xfe0f, R.string.spoken_emoji_33_20e3},
            {0x0034, 0xfe0f, R.string.spoken_emoji_34_20e3},
            {0x0035, 0xfe0f, R.string.spoken_emoji_35_20e3},
            {0x0036, 0xfe0f, R.string.spoken_emoji_36_20e3},
            {0x0037, 0xfe0f, R.string.spoken_emoji_37_20e3},
            {0x0038, 0xfe0f, R.string.spoken_emoji_38_20e3},
            {0x0039, 0xfe0f, R.string.spoken_emoji_39_20e3},
    };

    /**
     * Maps one code point to a string resource id. 1281 is only the starting capacity:
     * SparseIntArray grows its arrays when more keys are put, so adding entries past that count
     * needs no other change. Keys are kept sorted and found by binary search, so the order of the
     * put calls has no effect on results. A second put with an existing key replaces the earlier
     * id. toSpokenText calls get(key, -1), which returns -1 for any key not put here.
     */
    public static final SparseIntArray singleCodepointEmojis = new SparseIntArray(1281);

    static {
        // Resource names in this block follow spoken_emoji_ plus the key in lowercase hex, which
        // lets a reader check each pairing by eye; the map itself only sees the int id. 0x1f604 is
        // above 0xffff, so in a Java string it takes two chars. For an input holding just this
        // code point, toSpokenText reads it at offset 0, finds this id, appends the text plus a
        // space, and moves offset to 2, which ends the loop.
        singleCodepointEmojis.put(0x1f604, R.string.spoken_emoji_1f604);
        // The put calls need not follow numeric order. 0x1f603 goes in after 0x1f604, so
        // SparseIntArray shifts the larger key one slot to keep its key array sorted. That
        // shifting happens only during class initialization, and lookups in toSpokenText see the
        // same sorted map whatever the order here.
        singleCodepointEmojis.put(0x1f603, R.string.spoken_emoji_1f603);
        singleCodepointEmojis.put(0x1f600, R.string.spoken_emoji_1f600);
        singleCodepointEmojis.put(0x1f60a, R.string.spoken_emoji_1f60a);
        // 0x263a is below 0x10000, so Character.charCount gives 1 and it fills a single char.
        // Trace for the three-char input "a", U+263A, "b": offset 0 reads 0x61, which is not a
        // key, and copies it as is. Offset 1 reads 0x263a, which is mapped, and appends its text
        // plus a space. Offset 2 copies 0x62. The result is "a", the spoken text, a space, then
        // "b".
        singleCodepointEmojis.put(0x263a, R.string.spoken_emoji_263a);
        singleCodepointEmojis.put(0x1f609, R.string.spoken_emoji_1f609);
        singleCodepointEmojis.put(0x1f60d, R.string.spoken_emoji_1f60d);
        singleCodepointEmojis.put(0x1f618, R.string.spoken_emoji_1f618);
        singleCodepointEmojis.put(0x1f61a, R.string.spoken_emoji_1f61a);
        singleCodepointEmojis.put(0x1f617, R.string.spoken_emoji_1f617);
        singleCodepointEmojis.put(0x1f619, R.string.spoken_emoji_1f619);
        // Keys close in value, like 0x1f61c, 0x1f61d and 0x1f61b, are still separate entries, each
        // with its own id. A lookup never falls back to a nearby key: get finds the exact value or
        // returns -1.
        singleCodepointEmojis.put(0x1f61c, R.string.spoken_emoji_1f61c);
        singleCodepointEmojis.put(0x1f61d, R.string.spoken_emoji_1f61d);
        singleCodepointEmojis.put(0x1f61b, R.string.spoken_emoji_1f61b);
        singleCodepointEmojis.put(0x1f633, R.string.spoken_emoji_1f633);
        singleCodepointEmojis.put(0x1f601, R.string.spoken_emoji_1f601);
        singleCodepointEmojis.put(0x1f614, R.string.spoken_emoji_1f614);
        singleCodepointEmojis.put(0x1f60c, R.string.spoken_emoji_1f60c);
        singleCodepointEmojis.put(0x1f612, R.string.spoken_emoji_1f612);
        singleCodepointEmojis.put(0x1f61e, R.string.spoken_emoji_1f61e);
        singleCodepointEmojis.put(0x1f623, R.string.spoken_emoji_1f623);
        singleCodepointEmojis.put(0x1f622, R.string.spoken_emoji_1f622);
        singleCodepointEmojis.put(0x1f602, R.string.spoken_emoji_1f602);
        singleCodepointEmojis.put(0x1f62d, R.string.spoken_emoji_1f62d);
        singleCodepointEmojis.put(0x1f62a, R.string.spoken_emoji_1f62a);
        singleCodepointEmojis.put(0x1f625, R.string.spoken_emoji_1f625);
        singleCodepointEmojis.put(0x1f630, R.string.spoken_emoji_1f630);
        singleCodepointEmojis.put(0x1f605, R.string.spoken_emoji_1f605);
        singleCodepointEmojis.put(0x1f613, R.string.spoken_emoji_1f613);
        singleCodepointEmojis.put(0x1f629, R.string.spoken_emoji_1f629);
        singleCodepointEmojis.put(0x1f62b, R.string.spoken_emoji_1f62b);
        singleCodepointEmojis.put(0x1f628, R.string.spoken_emoji_1f628);
        singleCodepointEmojis.put(0x1f631, R.string.spoken_emoji_1f631);
        singleCodepointEmojis.put(0x1f620, R.string.spoken_emoji_1f620);
        singleCodepointEmojis.put(0x1f621, R.string.spoken_emoji_1f621);
        singleCodepointEmojis.put(0x1f624, R.string.spoken_emoji_1f624);
        singleCodepointEmojis.put(0x1f616, R.string.spoken_emoji_1f616);
        singleCodepointEmojis.put(0x1f606, R.string.spoken_emoji_1f606);
        singleCodepointEmojis.put(0x1f60b, R.string.spoken_emoji_1f60b);
        singleCodepointEmojis.put(0x1f637, R.string.spoken_emoji_1f637);
        singleCodepointEmojis.put(0x1f60e, R.string.spoken_emoji_1f60e);
        singleCodepointEmojis.put(0x1f634, R.string.spoken_emoji_1f634);
        singleCodepointEmojis.put(0x1f635, R.string.spoken_emoji_1f635);
        singleCodepointEmojis.put(0x1f632, R.string.spoken_emoji_1f632);
        singleCodepointEmojis.put(0x1f61f, R.string.spoken_emoji_1f61f);
        singleCodepointEmojis.put(0x1f626, R.string.spoken_emoji_1f626);
        singleCodepointEmojis.put(0x1f627, R.string.spoken_emoji_1f627);
        singleCodepointEmojis.put(0x1f608, R.string.spoken_emoji_1f608);
        // 0x1f47f sits among 0x1f6xx keys in this list, but its place has no effect on lookup,
        // since get does a binary search over the sorted keys. Moving a line within this block
        // changes nothing at run time; changing its key or id changes what toSpokenText says for
        // that code point.
        singleCodepointEmojis.put(0x1f47f, R.string.spoken_emoji_1f47f);
        singleCodepointEmojis.put(0x1f62e, R.string.spoken_emoji_1f62e);
        singleCodepointEmojis.put(0x1f62c, R.string.spoken_emoji_1f62c);
        singleCodepointEmojis.put(0x1f610, R.string.spoken_emoji_1f610);
        singleCodepointEmojis.put(0x1f615, R.string.spoken_emoji_1f615);
        singleCodepointEmojis.put(0x1f62f, R.string.spoken_emoji_1f62f);
        singleCodepointEmojis.put(0x1f636, R.string.spoken_emoji_1f636);
        singleCodepointEmojis.put(0x1f607, R.string.spoken_emoji_1f607);
        singleCodepointEmojis.put(0x1f60f, R.string.spoken_emoji_1f60f);
        singleCodepointEmojis.put(0x1f611, R.string.spoken_emoji_1f611);
        singleCodepointEmojis.put(0x1f472, R.string.spoken_emoji_1f472);
        singleCodepointEmojis.put(0x1f473, R.string.spoken_emoji_1f473);
        singleCodepointEmojis.put(0x1f46e, R.string.spoken_emoji_1f46e);
        singleCodepointEmojis.put(0x1f477, R.string.spoken_emoji_1f477);
        singleCodepointEmojis.put(0x1f482, R.string.spoken_emoji_1f482);
        // Two mapped code points written back to back are spoken one per pass. For U+1F476
        // followed by U+1F466, four chars in all, the first pass at offset 0 appends this entry's
        // text and a space and leaves offset at 2. The second pass at offset 2 does the same for
        // the next entry, so the output holds both texts, each followed by one space.
        singleCodepointEmojis.put(0x1f476, R.string.spoken_emoji_1f476);
        singleCodepointEmojis.put(0x1f466, R.string.spoken_emoji_1f466);
        singleCodepointEmojis.put(0x1f467, R.string.spoken_emoji_1f467);
        singleCodepointEmojis.put(0x1f468, R.string.spoken_emoji_1f468);
        singleCodepointEmojis.put(0x1f469, R.string.spoken_emoji_1f469);
        singleCodepointEmojis.put(0x1f474, R.string.spoken_emoji_1f474);
        singleCodepointEmojis.put(0x1f475, R.string.spoken_emoji_1f475);
        singleCodepointEmojis.put(0x1f471, R.string.spoken_emoji_1f471);
        singleCodepointEmojis.put(0x1f47c, R.string.spoken_emoji_1f47c);
        singleCodepointEmojis.put(0x1f478, R.string.spoken_emoji_1f478);
        singleCodepointEmojis.put(0x1f63a, R.string.spoken_emoji_1f63a);
        singleCodepointEmojis.put(0x1f638, R.string.spoken_emoji_1f638);
        singleCodepointEmojis.put(0x1f63b, R.string.spoken_emoji_1f63b);
        singleCodepointEmojis.put(0x1f63d, R.string.spoken_emoji_1f63d);
        singleCodepointEmojis.put(0x1f63c, R.string.spoken_emoji_1f63c);
        singleCodepointEmojis.put(0x1f640, R.string.spoken_emoji_1f640);
        singleCodepointEmojis.put(0x1f63f, R.string.spoken_emoji_1f63f);
        singleCodepointEmojis.put(0x1f639, R.string.spoken_emoji_1f639);
        singleCodepointEmojis.put(0x1f63e, R.string.spoken_emoji_1f63e);
        singleCodepointEmojis.put(0x1f479, R.string.spoken_emoji_1f479);
        singleCodepointEmojis.put(0x1f47a, R.string.spoken_emoji_1f47a);
        singleCodepointEmojis.put(0x1f648, R.string.spoken_emoji_1f648);
        singleCodepointEmojis.put(0x1f649, R.string.spoken_emoji_1f649);
        singleCodepointEmojis.put(0x1f64a, R.string.spoken_emoji_1f64a);
        singleCodepointEmojis.put(0x1f480, R.string.spoken_emoji_1f480);
        singleCodepointEmojis.put(0x1f47d, R.string.spoken_emoji_1f47d);
        singleCodepointEmojis.put(0x1f4a9, R.string.spoken_emoji_1f4a9);
        singleCodepointEmojis.put(0x1f525, R.string.spoken_emoji_1f525);
        // 0x2728 lies below 0x10000, so it is one char and toSpokenText's count is 1. offset +=
        // count - 1 then adds nothing before the loop's own increment. Supplementary keys just
        // below, like 0x1f31f, take two chars, and the same step adds 1.
        singleCodepointEmojis.put(0x2728, R.string.spoken_emoji_2728);
        singleCodepointEmojis.put(0x1f31f, R.string.spoken_emoji_1f31f);
        singleCodepointEmojis.put(0x1f4ab, R.string.spoken_emoji_1f4ab);
        singleCodepointEmojis.put(0x1f4a5, R.string.spoken_emoji_1f4a5);
        singleCodepointEmojis.put(0x1f4a2, R.string.spoken_emoji_1f4a2);
        singleCodepointEmojis.put(0x1f4a6, R.string.spoken_emoji_1f4a6);
        singleCodepointEmojis.put(0x1f4a7, R.string.spoken_emoji_1f4a7);
        singleCodepointEmojis.put(0x1f4a4, R.string.spoken_emoji_1f4a4);
        singleCodepointEmojis.put(0x1f4a8, R.string.spoken_emoji_1f4a8);
        singleCodepointEmojis.put(0x1f442, R.string.spoken_emoji_1f442);
        singleCodepointEmojis.put(0x1f440, R.string.spoken_emoji_1f440);
        singleCodepointEmojis.put(0x1f443, R.string.spoken_emoji_1f443);
        singleCodepointEmojis.put(0x1f445, R.string.spoken_emoji_1f445);
        singleCodepointEmojis.put(0x1f444, R.string.spoken_emoji_1f444);
        singleCodepointEmojis.put(0x1f44d, R.string.spoken_emoji_1f44d);
        singleCodepointEmojis.put(0x1f44e, R.string.spoken_emoji_1f44e);
        singleCodepointEmojis.put(0x1f44c, R.string.spoken_emoji_1f44c);
        singleCodepointEmojis.put(0x1f44a, R.string.spoken_emoji_1f44a);
        // 0x270a, 0x270c and 0x270b are one-char keys put among two-char ones. For the three-char
        // input U+270A U+1F44B, the first pass reads 0x270a at offset 0 and moves to 1, and the
        // second reads 0x1f44b at offset 1 and moves to 3. Mixed widths stay aligned because each
        // pass adds Character.charCount of its own key.
        singleCodepointEmojis.put(0x270a, R.string.spoken_emoji_270a);
        singleCodepointEmojis.put(0x270c, R.string.spoken_emoji_270c);
        singleCodepointEmojis.put(0x1f44b, R.string.spoken_emoji_1f44b);
        singleCodepointEmojis.put(0x270b, R.string.spoken_emoji_270b);
        singleCodepointEmojis.put(0x1f450, R.string.spoken_emoji_1f450);
        singleCodepointEmojis.put(0x1f446, R.string.spoken_emoji_1f446);
        singleCodepointEmojis.put(0x1f447, R.string.spoken_emoji_1f447);
        singleCodepointEmojis.put(0x1f449, R.string.spoken_emoji_1f449);
        singleCodepointEmojis.put(0x1f448, R.string.spoken_emoji_1f448);
        singleCodepointEmojis.put(0x1f64c, R.string.spoken_emoji_1f64c);
        singleCodepointEmojis.put(0x1f64f, R.string.spoken_emoji_1f64f);
        // 0x261d is another one-char key. A text holding it twice in a row, two chars long,
        // produces the spoken text twice, each followed by a space, because every pass looks up
        // its own code point and repeats are not merged.
        singleCodepointEmojis.put(0x261d, R.string.spoken_emoji_261d);
        singleCodepointEmojis.put(0x1f44f, R.string.spoken_emoji_1f44f);
        singleCodepointEmojis.put(0x1f4aa, R.string.spoken_emoji_1f4aa);
        singleCodepointEmojis.put(0x1f6b6, R.string.spoken_emoji_1f6b6);
        singleCodepointEmojis.put(0x1f3c3, R.string.spoken_emoji_1f3c3);
        singleCodepointEmojis.put(0x1f483, R.string.spoken_emoji_1f483);
        singleCodepointEmojis.put(0x1f46b, R.string.spoken_emoji_1f46b);
        singleCodepointEmojis.put(0x1f46a, R.string.spoken_emoji_1f46a);
        singleCodepointEmojis.put(0x1f46c, R.string.spoken_emoji_1f46c);
        singleCodepointEmojis.put(0x1f46d, R.string.spoken_emoji_1f46d);
        singleCodepointEmojis.put(0x1f48f, R.string.spoken_emoji_1f48f);
        singleCodepointEmojis.put(0x1f491, R.string.spoken_emoji_1f491);
        singleCodepointEmojis.put(0x1f46f, R.string.spoken_emoji_1f46f);
        singleCodepointEmojis.put(0x1f646, R.string.spoken_emoji_1f646);
        singleCodepointEmojis.put(0x1f645, R.string.spoken_emoji_1f645);
        singleCodepointEmojis.put(0x1f481, R.string.spoken_emoji_1f481);
        singleCodepointEmojis.put(0x1f64b, R.string.spoken_emoji_1f64b);
        singleCodepointEmojis.put(0x1f486, R.string.spoken_emoji_1f486);
        singleCodepointEmojis.put(0x1f487, R.string.spoken_emoji_1f487);
        singleCodepointEmojis.put(0x1f485, R.string.spoken_emoji_1f485);
        singleCodepointEmojis.put(0x1f470, R.string.spoken_emoji_1f470);
        singleCodepointEmojis.put(0x1f64e, R.string.spoken_emoji_1f64e);
        singleCodepointEmojis.put(0x1f64d, R.string.spoken_emoji_1f64d);
        singleCodepointEmojis.put(0x1f647, R.string.spoken_emoji_1f647);
        singleCodepointEmojis.put(0x1f3a9, R.string.spoken_emoji_1f3a9);
        singleCodepointEmojis.put(0x1f451, R.string.spoken_emoji_1f451);
        singleCodepointEmojis.put(0x1f452, R.string.spoken_emoji_1f452);
        singleCodepointEmojis.put(0x1f45f, R.string.spoken_emoji_1f45f);
        singleCodepointEmojis.put(0x1f45e, R.string.spoken_emoji_1f45e);
        singleCodepointEmojis.put(0x1f461, R.string.spoken_emoji_1f461);
        singleCodepointEmojis.put(0x1f460, R.string.spoken_emoji_1f460);
        singleCodepointEmojis.put(0x1f462, R.string.spoken_emoji_1f462);
        singleCodepointEmojis.put(0x1f455, R.string.spoken_emoji_1f455);
        singleCodepointEmojis.put(0x1f454, R.string.spoken_emoji_1f454);
        singleCodepointEmojis.put(0x1f45a, R.string.spoken_emoji_1f45a);
        singleCodepointEmojis.put(0x1f457, R.string.spoken_emoji_1f457);
        singleCodepointEmojis.put(0x1f3bd, R.string.spoken_emoji_1f3bd);
        singleCodepointEmojis.put(0x1f456, R.string.spoken_emoji_1f456);
        singleCodepointEmojis.put(0x1f458, R.string.spoken_emoji_1f458);
        singleCodepointEmojis.put(0x1f459, R.string.spoken_emoji_1f459);
        singleCodepointEmojis.put(0x1f4bc, R.string.spoken_emoji_1f4bc);
        singleCodepointEmojis.put(0x1f45c, R.string.spoken_emoji_1f45c);
        singleCodepointEmojis.put(0x1f45d, R.string.spoken_emoji_1f45d);
        singleCodepointEmojis.put(0x1f45b, R.string.spoken_emoji_1f45b);
        singleCodepointEmojis.put(0x1f453, R.string.spoken_emoji_1f453);
        // 0x1f380 sits among 0x1f45x keys. Each put costs a binary search, plus a shift of the
        // larger keys whenever the new key is not the largest added so far; all of that happens
        // once, while the class initializes.
        singleCodepointEmojis.put(0x1f380, R.string.spoken_emoji_1f380);
        singleCodepointEmojis.put(0x1f302, R.string.spoken_emoji_1f302);
        singleCodepointEmojis.put(0x1f484, R.string.spoken_emoji_1f484);
        singleCodepointEmojis.put(0x1f49b, R.string.spoken_emoji_1f49b);
        singleCodepointEmojis.put(0x1f499, R.string.spoken_emoji_1f499);
        singleCodepointEmojis.put(0x1f49c, R.string.spoken_emoji_1f49c);
        singleCodepointEmojis.put(0x1f49a, R.string.spoken_emoji_1f49a);
        // 0x2764 is a single char, so inside ordinary text such as "I", U+2764, "U" it becomes
        // "I", the spoken text, a space, then "U". Whatever follows the key waits for the next
        // pass; only the pair table can join two code points into one spoken string, and this key
        // never reaches it.
        singleCodepointEmojis.put(0x2764, R.string.spoken_emoji_2764);
        singleCodepointEmojis.put(0x1f494, R.string.spoken_emoji_1f494);
        singleCodepointEmojis.put(0x1f497, R.string.spoken_emoji_1f497);
        singleCodepointEmojis.put(0x1f493, R.string.spoken_emoji_1f493);
        singleCodepointEmojis.put(0x1f495, R.string.spoken_emoji_1f495);
        singleCodepointEmojis.put(0x1f496, R.string.spoken_emoji_1f496);
        singleCodepointEmojis.put(0x1f49e, R.string.spoken_emoji_1f49e);
        singleCodepointEmojis.put(0x1f498, R.string.spoken_emoji_1f498);
        singleCodepointEmojis.put(0x1f48c, R.string.spoken_emoji_1f48c);
        singleCodepointEmojis.put(0x1f48b, R.string.spoken_emoji_1f48b);
        singleCodepointEmojis.put(0x1f48d, R.string.spoken_emoji_1f48d);
        singleCodepointEmojis.put(0x1f48e, R.string.spoken_emoji_1f48e);
        singleCodepointEmojis.put(0x1f464, R.string.spoken_emoji_1f464);
        singleCodepointEmojis.put(0x1f465, R.string.spoken_emoji_1f465);
        singleCodepointEmojis.put(0x1f4ac, R.string.spoken_emoji_1f4ac);
        singleCodepointEmojis.put(0x1f463, R.string.spoken_emoji_1f463);
        singleCodepointEmojis.put(0x1f4ad, R.string.spoken_emoji_1f4ad);
        singleCodepointEmojis.put(0x1f436, R.string.spoken_emoji_1f436);
        singleCodepointEmojis.put(0x1f43a, R.string.spoken_emoji_1f43a);
        singleCodepointEmojis.put(0x1f431, R.string.spoken_emoji_1f431);
        singleCodepointEmojis.put(0x1f42d, R.string.spoken_emoji_1f42d);
        singleCodepointEmojis.put(0x1f439, R.string.spoken_emoji_1f439);
        singleCodepointEmojis.put(0x1f430, R.string.spoken_emoji_1f430);
        singleCodepointEmojis.put(0x1f438, R.string.spoken_emoji_1f438);
        singleCodepointEmojis.put(0x1f42f, R.string.spoken_emoji_1f42f);
        singleCodepointEmojis.put(0x1f428, R.string.spoken_emoji_1f428);
        singleCodepointEmojis.put(0x1f43b, R.string.spoken_emoji_1f43b);
        singleCodepointEmojis.put(0x1f437, R.string.spoken_emoji_1f437);
        singleCodepointEmojis.put(0x1f43d, R.string.spoken_emoji_1f43d);
        singleCodepointEmojis.put(0x1f42e, R.string.spoken_emoji_1f42e);
        singleCodepointEmojis.put(0x1f417, R.string.spoken_emoji_1f417);
        singleCodepointEmojis.put(0x1f435, R.string.spoken_emoji_1f435);
        singleCodepointEmojis.put(0x1f412, R.string.spoken_emoji_1f412);
        singleCodepointEmojis.put(0x1f434, R.string.spoken_emoji_1f434);
        singleCodepointEmojis.put(0x1f411, R.string.spoken_emoji_1f411);
        singleCodepointEmojis.put(0x1f418, R.string.spoken_emoji_1f418);
        singleCodepointEmojis.put(0x1f43c, R.string.spoken_emoji_1f43c);
        singleCodepointEmojis.put(0x1f427, R.string.spoken_emoji_1f427);
        singleCodepointEmojis.put(0x1f426, R.string.spoken_emoji_1f426);
        singleCodepointEmojis.put(0x1f424, R.string.spoken_emoji_1f424);
        singleCodepointEmojis.put(0x1f425, R.string.spoken_emoji_1f425);
        singleCodepointEmojis.put(0x1f423, R.string.spoken_emoji_1f423);
        singleCodepointEmojis.put(0x1f414, R.string.spoken_emoji_1f414);
        singleCodepointEmojis.put(0x1f40d, R.string.spoken_emoji_1f40d);
        singleCodepointEmojis.put(0x1f422, R.string.spoken_emoji_1f422);
        singleCodepointEmojis.put(0x1f41b, R.string.spoken_emoji_1f41b);
        singleCodepointEmojis.put(0x1f41d, R.string.spoken_emoji_1f41d);
        singleCodepointEmojis.put(0x1f41c, R.string.spoken_emoji_1f41c);
        singleCodepointEmojis.put(0x1f41e, R.string.spoken_emoji_1f41e);
        singleCodepointEmojis.put(0x1f40c, R.string.spoken_emoji_1f40c);
        singleCodepointEmojis.put(0x1f419, R.string.spoken_emoji_1f419);
        singleCodepointEmojis.put(0x1f41a, R.string.spoken_emoji_1f41a);
        singleCodepointEmojis.put(0x1f420, R.string.spoken_emoji_1f420);
        singleCodepointEmojis.put(0x1f41f, R.string.spoken_emoji_1f41f);
        singleCodepointEmojis.put(0x1f42c, R.string.spoken_emoji_1f42c);
        singleCodepointEmojis.put(0x1f433, R.string.spoken_emoji_1f433);
        singleCodepointEmojis.put(0x1f40b, R.string.spoken_emoji_1f40b);
        singleCodepointEmojis.put(0x1f404, R.string.spoken_emoji_1f404);
        singleCodepointEmojis.put(0x1f40f, R.string.spoken_emoji_1f40f);
        singleCodepointEmojis.put(0x1f400, R.string.spoken_emoji_1f400);
        singleCodepointEmojis.put(0x1f403, R.string.spoken_emoji_1f403);
        singleCodepointEmojis.put(0x1f405, R.string.spoken_emoji_1f405);
        singleCodepointEmojis.put(0x1f407, R.string.spoken_emoji_1f407);
        singleCodepointEmojis.put(0x1f409, R.string.spoken_emoji_1f409);
        singleCodepointEmojis.put(0x1f40e, R.string.spoken_emoji_1f40e);
        singleCodepointEmojis.put(0x1f410, R.string.spoken_emoji_1f410);
        singleCodepointEmojis.put(0x1f413, R.string.spoken_emoji_1f413);
        singleCodepointEmojis.put(0x1f415, R.string.spoken_emoji_1f415);
        singleCodepointEmojis.put(0x1f416, R.string.spoken_emoji_1f416);
        singleCodepointEmojis.put(0x1f401, R.string.spoken_emoji_1f401);
        singleCodepointEmojis.put(0x1f402, R.string.spoken_emoji_1f402);
        singleCodepointEmojis.put(0x1f432, R.string.spoken_emoji_1f432);
        singleCodepointEmojis.put(0x1f421, R.string.spoken_emoji_1f421);
        singleCodepointEmojis.put(0x1f40a, R.string.spoken_emoji_1f40a);
        singleCodepointEmojis.put(0x1f42b, R.string.spoken_emoji_1f42b);
        singleCodepointEmojis.put(0x1f42a, R.string.spoken_emoji_1f42a);
        singleCodepointEmojis.put(0x1f406, R.string.spoken_emoji_1f406);
        singleCodepointEmojis.put(0x1f408, R.string.spoken_emoji_1f408);
        singleCodepointEmojis.put(0x1f429, R.string.spoken_emoji_1f429);
        singleCodepointEmojis.put(0x1f43e, R.string.spoken_emoji_1f43e);
        singleCodepointEmojis.put(0x1f490, R.string.spoken_emoji_1f490);
        singleCodepointEmojis.put(0x1f338, R.string.spoken_emoji_1f338);
        singleCodepointEmojis.put(0x1f337, R.string.spoken_emoji_1f337);
        singleCodepointEmojis.put(0x1f340, R.string.spoken_emoji_1f340);
        singleCodepointEmojis.put(0x1f339, R.string.spoken_emoji_1f339);
        singleCodepointEmojis.put(0x1f33b, R.string.spoken_emoji_1f33b);
        singleCodepointEmojis.put(0x1f33a, R.string.spoken_emoji_1f33a);
        singleCodepointEmojis.put(0x1f341, R.string.spoken_emoji_1f341);
        singleCodepointEmojis.put(0x1f343, R.string.spoken_emoji_1f343);
        singleCodepointEmojis.put(0x1f342, R.string.spoken_emoji_1f342);
        singleCodepointEmojis.put(0x1f33f, R.string.spoken_emoji_1f33f);
        singleCodepointEmojis.put(0x1f33e, R.string.spoken_emoji_1f33e);
        singleCodepointEmojis.put(0x1f344, R.string.spoken_emoji_1f344);
        singleCodepointEmojis.put(0x1f335, R.string.spoken_emoji_1f335);
        singleCodepointEmojis.put(0x1f334, R.string.spoken_emoji_1f334);
        singleCodepointEmojis.put(0x1f332, R.string.spoken_emoji_1f332);
        singleCodepointEmojis.put(0x1f333, R.string.spoken_emoji_1f333);
        singleCodepointEmojis.put(0x1f330, R.string.spoken_emoji_1f330);
        singleCodepointEmojis.put(0x1f331, R.string.spoken_emoji_1f331);
        singleCodepointEmojis.put(0x1f33c, R.string.spoken_emoji_1f33c);
        singleCodepointEmojis.put(0x1f310, R.string.spoken_emoji_1f310);
        singleCodepointEmojis.put(0x1f31e, R.string.spoken_emoji_1f31e);
        singleCodepointEmojis.put(0x1f31d, R.string.spoken_emoji_1f31d);
        singleCodepointEmojis.put(0x1f31a, R.string.spoken_emoji_1f31a);
        singleCodepointEmojis.put(0x1f311, R.string.spoken_emoji_1f311);
        singleCodepointEmojis.put(0x1f312, R.string.spoken_emoji_1f312);
        singleCodepointEmojis.put(0x1f313, R.string.spoken_emoji_1f313);
        singleCodepointEmojis.put(0x1f314, R.string.spoken_emoji_1f314);
        singleCodepointEmojis.put(0x1f315, R.string.spoken_emoji_1f315);
        singleCodepointEmojis.put(0x1f316, R.string.spoken_emoji_1f316);
        singleCodepointEmojis.put(0x1f317, R.string.spoken_emoji_1f317);
        singleCodepointEmojis.put(0x1f318, R.string.spoken_emoji_1f318);
        singleCodepointEmojis.put(0x1f31c, R.string.spoken_emoji_1f31c);
        singleCodepointEmojis.put(0x1f31b, R.string.spoken_emoji_1f31b);
        singleCodepointEmojis.put(0x1f319, R.string.spoken_emoji_1f319);
        singleCodepointEmojis.put(0x1f30d, R.string.spoken_emoji_1f30d);
        singleCodepointEmojis.put(0x1f30e, R.string.spoken_emoji_1f30e);
        // 0x1f30d, 0x1f30e and 0x1f30f each take two chars. A text holding all three in that
        // order, six chars, is read in three passes at offsets 0, 2 and 4, and yields three spoken
        // strings, each followed by a space.
        singleCodepointEmojis.put(0x1f30f, R.string.spoken_emoji_1f30f);
        singleCodepointEmojis.put(0x1f30b, R.string.spoken_emoji_1f30b);
        singleCodepointEmojis.put(0x1f30c, R.string.spoken_emoji_1f30c);
        // 0x2b50 and the keys down to 0x26c4 below are all under 0x10000, so each takes one char.
        // Character.charCount returns 1 for them and 2 for every key from 0x10000 up, such as
        // 0x1f300 just below.
        singleCodepointEmojis.put(0x2b50, R.string.spoken_emoji_2b50);
        singleCodepointEmojis.put(0x2600, R.string.spoken_emoji_2600);
        singleCodepointEmojis.put(0x26c5, R.string.spoken_emoji_26c5);
        singleCodepointEmojis.put(0x2601, R.string.spoken_emoji_2601);
        singleCodepointEmojis.put(0x26a1, R.string.spoken_emoji_26a1);
        singleCodepointEmojis.put(0x2614, R.string.spoken_emoji_2614);
        singleCodepointEmojis.put(0x2744, R.string.spoken_emoji_2744);
        singleCodepointEmojis.put(0x26c4, R.string.spoken_emoji_26c4);
        singleCodepointEmojis.put(0x1f300, R.string.spoken_emoji_1f300);
        singleCodepointEmojis.put(0x1f301, R.string.spoken_emoji_1f301);
        singleCodepointEmojis.put(0x1f308, R.string.spoken_emoji_1f308);
        singleCodepointEmojis.put(0x1f30a, R.string.spoken_emoji_1f30a);
        singleCodepointEmojis.put(0x1f38d, R.string.spoken_emoji_1f38d);
        singleCodepointEmojis.put(0x1f49d, R.string.spoken_emoji_1f49d);
        singleCodepointEmojis.put(0x1f38e, R.string.spoken_emoji_1f38e);
        singleCodepointEmojis.put(0x1f392, R.string.spoken_emoji_1f392);
        singleCodepointEmojis.put(0x1f393, R.string.spoken_emoji_1f393);
        singleCodepointEmojis.put(0x1f38f, R.string.spoken_emoji_1f38f);
        singleCodepointEmojis.put(0x1f386, R.string.spoken_emoji_1f386);
        singleCodepointEmojis.put(0x1f387, R.string.spoken_emoji_1f387);
        singleCodepointEmojis.put(0x1f390, R.string.spoken_emoji_1f390);
        singleCodepointEmojis.put(0x1f391, R.string.spoken_emoji_1f391);
        singleCodepointEmojis.put(0x1f383, R.string.spoken_emoji_1f383);
        singleCodepointEmojis.put(0x1f47b, R.string.spoken_emoji_1f47b);
        singleCodepointEmojis.put(0x1f385, R.string.spoken_emoji_1f385);
        singleCodepointEmojis.put(0x1f384, R.string.spoken_emoji_1f384);
        singleCodepointEmojis.put(0x1f381, R.string.spoken_emoji_1f381);
        singleCodepointEmojis.put(0x1f38b, R.string.spoken_emoji_1f38b);
        singleCodepointEmojis.put(0x1f389, R.string.spoken_emoji_1f389);
        singleCodepointEmojis.put(0x1f38a, R.string.spoken_emoji_1f38a);
        singleCodepointEmojis.put(0x1f388, R.string.spoken_emoji_1f388);
        singleCodepointEmojis.put(0x1f38c, R.string.spoken_emoji_1f38c);
        singleCodepointEmojis.put(0x1f52e, R.string.spoken_emoji_1f52e);
        singleCodepointEmojis.put(0x1f3a5, R.string.spoken_emoji_1f3a5);
        singleCodepointEmojis.put(0x1f4f7, R.string.spoken_emoji_1f4f7);
        singleCodepointEmojis.put(0x1f4f9, R.string.spoken_emoji_1f4f9);
        singleCodepointEmojis.put(0x1f4fc, R.string.spoken_emoji_1f4fc);
        singleCodepointEmojis.put(0x1f4bf, R.string.spoken_emoji_1f4bf);
        singleCodepointEmojis.put(0x1f4c0, R.string.spoken_emoji_1f4c0);
        singleCodepointEmojis.put(0x1f4bd, R.string.spoken_emoji_1f4bd);
        singleCodepointEmojis.put(0x1f4be, R.string.spoken_emoji_1f4be);
        singleCodepointEmojis.put(0x1f4bb, R.string.spoken_emoji_1f4bb);
        singleCodepointEmojis.put(0x1f4f1, R.string.spoken_emoji_1f4f1);
        // 0x260e is one char and 0x1f4de just below is two. With both widths next to each other,
        // offset += count - 1 adds 0 after the first and 1 after the second, so the next read
        // starts on the following code point and not inside a surrogate pair.
        singleCodepointEmojis.put(0x260e, R.string.spoken_emoji_260e);
        singleCodepointEmojis.put(0x1f4de, R.string.spoken_emoji_1f4de);
        singleCodepointEmojis.put(0x1f4df, R.string.spoken_emoji_1f4df);
        singleCodepointEmojis.put(0x1f4e0, R.string.spoken_emoji_1f4e0);
        singleCodepointEmojis.put(0x1f4e1, R.string.spoken_emoji_1f4e1);
        singleCodepointEmojis.put(0x1f4fa, R.string.spoken_emoji_1f4fa);
        singleCodepointEmojis.put(0x1f4fb, R.string.spoken_emoji_1f4fb);
        singleCodepointEmojis.put(0x1f50a, R.string.spoken_emoji_1f50a);
        singleCodepointEmojis.put(0x1f509, R.string.spoken_emoji_1f509);
        singleCodepointEmojis.put(0x1f508, R.string.spoken_emoji_1f508);
        singleCodepointEmojis.put(0x1f507, R.string.spoken_emoji_1f507);
        singleCodepointEmojis.put(0x1f514, R.string.spoken_emoji_1f514);
        singleCodepointEmojis.put(0x1f515, R.string.spoken_emoji_1f515);
        singleCodepointEmojis.put(0x1f4e2, R.string.spoken_emoji_1f4e2);
        singleCodepointEmojis.put(0x1f4e3, R.string.spoken_emoji_1f4e3);
        // 0x23f3, 0x231b, 0x23f0 and 0x231a are one-char keys put out of numeric order.
        // SparseIntArray sorts them as they arrive, so 0x231a ends up first among the four even
        // though it is added last.
        singleCodepointEmojis.put(0x23f3, R.string.spoken_emoji_23f3);
        singleCodepointEmojis.put(0x231b, R.string.spoken_emoji_231b);
        singleCodepointEmojis.put(0x23f0, R.string.spoken_emoji_23f0);
        singleCodepointEmojis.put(0x231a, R.string.spoken_emoji_231a);
        singleCodepointEmojis.put(0x1f513, R.string.spoken_emoji_1f513);
        singleCodepointEmojis.put(0x1f512, R.string.spoken_emoji_1f512);
        singleCodepointEmojis.put(0x1f50f, R.string.spoken_emoji_1f50f);
        singleCodepointEmojis.put(0x1f510, R.string.spoken_emoji_1f510);
        singleCodepointEmojis.put(0x1f511, R.string.spoken_emoji_1f511);
        singleCodepointEmojis.put(0x1f50e, R.string.spoken_emoji_1f50e);
        // A mapped key inside a word splits the word. For the four-char input 'a', U+1F4A1, 'b',
        // the output is 'a', the spoken text, a space, then 'b', with no space before the spoken
        // text because only a trailing space is added.
        singleCodepointEmojis.put(0x1f4a1, R.string.spoken_emoji_1f4a1);
        singleCodepointEmojis.put(0x1f526, R.string.spoken_emoji_1f526);
        singleCodepointEmojis.put(0x1f506, R.string.spoken_emoji_1f506);
        singleCodepointEmojis.put(0x1f505, R.string.spoken_emoji_1f505);
        singleCodepointEmojis.put(0x1f50c, R.string.spoken_emoji_1f50c);
        singleCodepointEmojis.put(0x1f50b, R.string.spoken_emoji_1f50b);
        singleCodepointEmojis.put(0x1f50d, R.string.spoken_emoji_1f50d);
        singleCodepointEmojis.put(0x1f6c1, R.string.spoken_emoji_1f6c1);
        singleCodepointEmojis.put(0x1f6c0, R.string.spoken_emoji_1f6c0);
        singleCodepointEmojis.put(0x1f6bf, R.string.spoken_emoji_1f6bf);
        singleCodepointEmojis.put(0x1f6bd, R.string.spoken_emoji_1f6bd);
        singleCodepointEmojis.put(0x1f527, R.string.spoken_emoji_1f527);
        singleCodepointEmojis.put(0x1f529, R.string.spoken_emoji_1f529);
        singleCodepointEmojis.put(0x1f528, R.string.spoken_emoji_1f528);
        singleCodepointEmojis.put(0x1f6aa, R.string.spoken_emoji_1f6aa);
        singleCodepointEmojis.put(0x1f6ac, R.string.spoken_emoji_1f6ac);
        singleCodepointEmojis.put(0x1f4a3, R.string.spoken_emoji_1f4a3);
        singleCodepointEmojis.put(0x1f52b, R.string.spoken_emoji_1f52b);
        singleCodepointEmojis.put(0x1f52a, R.string.spoken_emoji_1f52a);
        singleCodepointEmojis.put(0x1f48a, R.string.spoken_emoji_1f48a);
        singleCodepointEmojis.put(0x1f489, R.string.spoken_emoji_1f489);
        singleCodepointEmojis.put(0x1f4b0, R.string.spoken_emoji_1f4b0);
        singleCodepointEmojis.put(0x1f4b4, R.string.spoken_emoji_1f4b4);
        singleCodepointEmojis.put(0x1f4b5, R.string.spoken_emoji_1f4b5);
        singleCodepointEmojis.put(0x1f4b7, R.string.spoken_emoji_1f4b7);
        singleCodepointEmojis.put(0x1f4b6, R.string.spoken_emoji_1f4b6);
        singleCodepointEmojis.put(0x1f4b3, R.string.spoken_emoji_1f4b3);
        singleCodepointEmojis.put(0x1f4b8, R.string.spoken_emoji_1f4b8);
        singleCodepointEmojis.put(0x1f4f2, R.string.spoken_emoji_1f4f2);
        singleCodepointEmojis.put(0x1f4e7, R.string.spoken_emoji_1f4e7);
        singleCodepointEmojis.put(0x1f4e5, R.string.spoken_emoji_1f4e5);
        singleCodepointEmojis.put(0x1f4e4, R.string.spoken_emoji_1f4e4);
        // 0x2709 is mapped on its own. When it is followed by a code point absent from both
        // tables, the output holds the spoken text, a space, and then that next code point copied
        // as it stands, because the copy branch in toSpokenText appends the raw chars of any
        // unmatched code point.
        singleCodepointEmojis.put(0x2709, R.string.spoken_emoji_2709);
        singleCodepointEmojis.put(0x1f4e9, R.string.spoken_emoji_1f4e9);
        singleCodepointEmojis.put(0x1f4e8, R.string.spoken_emoji_1f4e8);
        singleCodepointEmojis.put(0x1f4ef, R.string.spoken_emoji_1f4ef);
        singleCodepointEmojis.put(0x1f4eb, R.string.spoken_emoji_1f4eb);
        singleCodepointEmojis.put(0x1f4ea, R.string.spoken_emoji_1f4ea);
        singleCodepointEmojis.put(0x1f4ec, R.string.spoken_emoji_1f4ec);
        singleCodepointEmojis.put(0x1f4ed, R.string.spoken_emoji_1f4ed);
        singleCodepointEmojis.put(0x1f4ee, R.string.spoken_emoji_1f4ee);
        singleCodepointEmojis.put(0x1f4e6, R.string.spoken_emoji_1f4e6);
        singleCodepointEmojis.put(0x1f4dd, R.string.spoken_emoji_1f4dd);
        singleCodepointEmojis.put(0x1f4c4, R.string.spoken_emoji_1f4c4);
        singleCodepointEmojis.put(0x1f4c3, R.string.spoken_emoji_1f4c3);
        singleCodepointEmojis.put(0x1f4d1, R.string.spoken_emoji_1f4d1);
        singleCodepointEmojis.put(0x1f4ca, R.string.spoken_emoji_1f4ca);
        singleCodepointEmojis.put(0x1f4c8, R.string.spoken_emoji_1f4c8);
        singleCodepointEmojis.put(0x1f4c9, R.string.spoken_emoji_1f4c9);
        singleCodepointEmojis.put(0x1f4dc, R.string.spoken_emoji_1f4dc);
        singleCodepointEmojis.put(0x1f4cb, R.string.spoken_emoji_1f4cb);
        singleCodepointEmojis.put(0x1f4c5, R.string.spoken_emoji_1f4c5);
        singleCodepointEmojis.put(0x1f4c6, R.string.spoken_emoji_1f4c6);
        singleCodepointEmojis.put(0x1f4c7, R.string.spoken_emoji_1f4c7);
        singleCodepointEmojis.put(0x1f4c1, R.string.spoken_emoji_1f4c1);
        singleCodepointEmojis.put(0x1f4c2, R.string.spoken_emoji_1f4c2);
        // 0x2702, and 0x2712 and 0x270f a little further down, are one-char keys. Because the map
        // is checked before the pair table, a key like these is always spoken alone, even when
        // another code point follows it.
        singleCodepointEmojis.put(0x2702, R.string.spoken_emoji_2702);
        singleCodepointEmojis.put(0x1f4cc, R.string.spoken_emoji_1f4cc);
        singleCodepointEmojis.put(0x1f4ce, R.string.spoken_emoji_1f4ce);
        singleCodepointEmojis.put(0x2712, R.string.spoken_emoji_2712);
        singleCodepointEmojis.put(0x270f, R.string.spoken_emoji_270f);
        singleCodepointEmojis.put(0x1f4cf, R.string.spoken_emoji_1f4cf);
        singleCodepointEmojis.put(0x1f4d0, R.string.spoken_emoji_1f4d0);
        singleCodepointEmojis.put(0x1f4d5, R.string.spoken_emoji_1f4d5);
        singleCodepointEmojis.put(0x1f4d7, R.string.spoken_emoji_1f4d7);
        singleCodepointEmojis.put(0x1f4d8, R.string.spoken_emoji_1f4d8);
        singleCodepointEmojis.put(0x1f4d9, R.string.spoken_emoji_1f4d9);
        singleCodepointEmojis.put(0x1f4d3, R.string.spoken_emoji_1f4d3);
        singleCodepointEmojis.put(0x1f4d4, R.string.spoken_emoji_1f4d4);
        singleCodepointEmojis.put(0x1f4d2, R.string.spoken_emoji_1f4d2);
        singleCodepointEmojis.put(0x1f4da, R.string.spoken_emoji_1f4da);
        singleCodepointEmojis.put(0x1f4d6, R.string.spoken_emoji_1f4d6);
        singleCodepointEmojis.put(0x1f516, R.string.spoken_emoji_1f516);
        singleCodepointEmojis.put(0x1f4db, R.string.spoken_emoji_1f4db);
        singleCodepointEmojis.put(0x1f52c, R.string.spoken_emoji_1f52c);
        singleCodepointEmojis.put(0x1f52d, R.string.spoken_emoji_1f52d);
        singleCodepointEmojis.put(0x1f4f0, R.string.spoken_emoji_1f4f0);
        singleCodepointEmojis.put(0x1f3a8, R.string.spoken_emoji_1f3a8);
        singleCodepointEmojis.put(0x1f3ac, R.string.spoken_emoji_1f3ac);
        singleCodepointEmojis.put(0x1f3a4, R.string.spoken_emoji_1f3a4);
        singleCodepointEmojis.put(0x1f3a7, R.string.spoken_emoji_1f3a7);
        singleCodepointEmojis.put(0x1f3bc, R.string.spoken_emoji_1f3bc);
        singleCodepointEmojis.put(0x1f3b5, R.string.spoken_emoji_1f3b5);
        singleCodepointEmojis.put(0x1f3b6, R.string.spoken_emoji_1f3b6);
        singleCodepointEmojis.put(0x1f3b9, R.string.spoken_emoji_1f3b9);
        singleCodepointEmojis.put(0x1f3bb, R.string.spoken_emoji_1f3bb);
        singleCodepointEmojis.put(0x1f3ba, R.string.spoken_emoji_1f3ba);
        singleCodepointEmojis.put(0x1f3b7, R.string.spoken_emoji_1f3b7);
        singleCodepointEmojis.put(0x1f3b8, R.string.spoken_emoji_1f3b8);
        singleCodepointEmojis.put(0x1f47e, R.string.spoken_emoji_1f47e);
        singleCodepointEmojis.put(0x1f3ae, R.string.spoken_emoji_1f3ae);
        // 0x1f0cf and 0x1f004 just below are the two smallest supplementary keys here. Any value
        // of 0x10000 or more still takes two chars, so count is 2, and an input holding only one
        // of them ends after a single pass.
        singleCodepointEmojis.put(0x1f0cf, R.string.spoken_emoji_1f0cf);
        singleCodepointEmojis.put(0x1f3b4, R.string.spoken_emoji_1f3b4);
        singleCodepointEmojis.put(0x1f004, R.string.spoken_emoji_1f004);
        singleCodepointEmojis.put(0x1f3b2, R.string.spoken_emoji_1f3b2);
        singleCodepointEmojis.put(0x1f3af, R.string.spoken_emoji_1f3af);
        singleCodepointEmojis.put(0x1f3c8, R.string.spoken_emoji_1f3c8);
        singleCodepointEmojis.put(0x1f3c0, R.string.spoken_emoji_1f3c0);
        // 0x26bd and 0x26be are neighbours in value and one char each. They could be put in either
        // order with the same result, since a put with a new key only inserts and never changes
        // another key's id.
        singleCodepointEmojis.put(0x26bd, R.string.spoken_emoji_26bd);
        singleCodepointEmojis.put(0x26be, R.string.spoken_emoji_26be);
        singleCodepointEmojis.put(0x1f3be, R.string.spoken_emoji_1f3be);
        singleCodepointEmojis.put(0x1f3b1, R.string.spoken_emoji_1f3b1);
        singleCodepointEmojis.put(0x1f3c9, R.string.spoken_emoji_1f3c9);
        singleCodepointEmojis.put(0x1f3b3, R.string.spoken_emoji_1f3b3);
        singleCodepointEmojis.put(0x26f3, R.string.spoken_emoji_26f3);
        singleCodepointEmojis.put(0x1f6b5, R.string.spoken_emoji_1f6b5);
        singleCodepointEmojis.put(0x1f6b4, R.string.spoken_emoji_1f6b4);
        singleCodepointEmojis.put(0x1f3c1, R.string.spoken_emoji_1f3c1);
        singleCodepointEmojis.put(0x1f3c7, R.string.spoken_emoji_1f3c7);
        singleCodepointEmojis.put(0x1f3c6, R.string.spoken_emoji_1f3c6);
        singleCodepointEmojis.put(0x1f3bf, R.string.spoken_emoji_1f3bf);
        singleCodepointEmojis.put(0x1f3c2, R.string.spoken_emoji_1f3c2);
        singleCodepointEmojis.put(0x1f3ca, R.string.spoken_emoji_1f3ca);
        singleCodepointEmojis.put(0x1f3c4, R.string.spoken_emoji_1f3c4);
        singleCodepointEmojis.put(0x1f3a3, R.string.spoken_emoji_1f3a3);
        // 0x2615 is followed by a run of 0x1f37x keys. SparseIntArray either places each new key
        // after the current largest or shifts the larger entries to make room, work bounded by the
        // map's size that happens once, when the class loads.
        singleCodepointEmojis.put(0x2615, R.string.spoken_emoji_2615);
        singleCodepointEmojis.put(0x1f375, R.string.spoken_emoji_1f375);
        singleCodepointEmojis.put(0x1f376, R.string.spoken_emoji_1f376);
        singleCodepointEmojis.put(0x1f37c, R.string.spoken_emoji_1f37c);
        singleCodepointEmojis.put(0x1f37a, R.string.spoken_emoji_1f37a);
        singleCodepointEmojis.put(0x1f37b, R.string.spoken_emoji_1f37b);
        singleCodepointEmojis.put(0x1f378, R.string.spoken_emoji_1f378);
        singleCodepointEmojis.put(0x1f379, R.string.spoken_emoji_1f379);
        singleCodepointEmojis.put(0x1f377, R.string.spoken_emoji_1f377);
        singleCodepointEmojis.put(0x1f374, R.string.spoken_emoji_1f374);
        singleCodepointEmojis.put(0x1f355, R.string.spoken_emoji_1f355);
        singleCodepointEmojis.put(0x1f354, R.string.spoken_emoji_1f354);
        singleCodepointEmojis.put(0x1f35f, R.string.spoken_emoji_1f35f);
        singleCodepointEmojis.put(0x1f357, R.string.spoken_emoji_1f357);
        singleCodepointEmojis.put(0x1f356, R.string.spoken_emoji_1f356);
        singleCodepointEmojis.put(0x1f35d, R.string.spoken_emoji_1f35d);
        singleCodepointEmojis.put(0x1f35b, R.string.spoken_emoji_1f35b);
        singleCodepointEmojis.put(0x1f364, R.string.spoken_emoji_1f364);
        singleCodepointEmojis.put(0x1f371, R.string.spoken_emoji_1f371);
        singleCodepointEmojis.put(0x1f363, R.string.spoken_emoji_1f363);
        singleCodepointEmojis.put(0x1f365, R.string.spoken_emoji_1f365);
        singleCodepointEmojis.put(0x1f359, R.string.spoken_emoji_1f359);
        singleCodepointEmojis.put(0x1f358, R.string.spoken_emoji_1f358);
        singleCodepointEmojis.put(0x1f35a, R.string.spoken_emoji_1f35a);
        singleCodepointEmojis.put(0x1f35c, R.string.spoken_emoji_1f35c);
        singleCodepointEmojis.put(0x1f372, R.string.spoken_emoji_1f372);
        singleCodepointEmojis.put(0x1f362, R.string.spoken_emoji_1f362);
        singleCodepointEmojis.put(0x1f361, R.string.spoken_emoji_1f361);
        singleCodepointEmojis.put(0x1f373, R.string.spoken_emoji_1f373);
        singleCodepointEmojis.put(0x1f35e, R.string.spoken_emoji_1f35e);
        singleCodepointEmojis.put(0x1f369, R.string.spoken_emoji_1f369);
        singleCodepointEmojis.put(0x1f36e, R.string.spoken_emoji_1f36e);
        singleCodepointEmojis.put(0x1f366, R.string.spoken_emoji_1f366);
        singleCodepointEmojis.put(0x1f368, R.string.spoken_emoji_1f368);
        singleCodepointEmojis.put(0x1f367, R.string.spoken_emoji_1f367);
        singleCodepointEmojis.put(0x1f382, R.string.spoken_emoji_1f382);
        singleCodepointEmojis.put(0x1f370, R.string.spoken_emoji_1f370);
        singleCodepointEmojis.put(0x1f36a, R.string.spoken_emoji_1f36a);
        singleCodepointEmojis.put(0x1f36b, R.string.spoken_emoji_1f36b);
        singleCodepointEmojis.put(0x1f36c, R.string.spoken_emoji_1f36c);
        singleCodepointEmojis.put(0x1f36d, R.string.spoken_emoji_1f36d);
        singleCodepointEmojis.put(0x1f36f, R.string.spoken_emoji_1f36f);
        singleCodepointEmojis.put(0x1f34e, R.string.spoken_emoji_1f34e);
        singleCodepointEmojis.put(0x1f34f, R.string.spoken_emoji_1f34f);
        singleCodepointEmojis.put(0x1f34a, R.string.spoken_emoji_1f34a);
        singleCodepointEmojis.put(0x1f34b, R.string.spoken_emoji_1f34b);
        singleCodepointEmojis.put(0x1f352, R.string.spoken_emoji_1f352);
        singleCodepointEmojis.put(0x1f347, R.string.spoken_emoji_1f347);
        singleCodepointEmojis.put(0x1f349, R.string.spoken_emoji_1f349);
        singleCodepointEmojis.put(0x1f353, R.string.spoken_emoji_1f353);
        singleCodepointEmojis.put(0x1f351, R.string.spoken_emoji_1f351);
        singleCodepointEmojis.put(0x1f348, R.string.spoken_emoji_1f348);
        singleCodepointEmojis.put(0x1f34c, R.string.spoken_emoji_1f34c);
        singleCodepointEmojis.put(0x1f350, R.string.spoken_emoji_1f350);
        singleCodepointEmojis.put(0x1f34d, R.string.spoken_emoji_1f34d);
        singleCodepointEmojis.put(0x1f360, R.string.spoken_emoji_1f360);
        singleCodepointEmojis.put(0x1f346, R.string.spoken_emoji_1f346);
        singleCodepointEmojis.put(0x1f345, R.string.spoken_emoji_1f345);
        singleCodepointEmojis.put(0x1f33d, R.string.spoken_emoji_1f33d);
        singleCodepointEmojis.put(0x1f3e0, R.string.spoken_emoji_1f3e0);
        singleCodepointEmojis.put(0x1f3e1, R.string.spoken_emoji_1f3e1);
        singleCodepointEmojis.put(0x1f3eb, R.string.spoken_emoji_1f3eb);
        singleCodepointEmojis.put(0x1f3e2, R.string.spoken_emoji_1f3e2);
        singleCodepointEmojis.put(0x1f3e3, R.string.spoken_emoji_1f3e3);
        singleCodepointEmojis.put(0x1f3e5, R.string.spoken_emoji_1f3e5);
        singleCodepointEmojis.put(0x1f3e6, R.string.spoken_emoji_1f3e6);
        singleCodepointEmojis.put(0x1f3ea, R.string.spoken_emoji_1f3ea);
        singleCodepointEmojis.put(0x1f3e9, R.string.spoken_emoji_1f3e9);
        singleCodepointEmojis.put(0x1f3e8, R.string.spoken_emoji_1f3e8);
        singleCodepointEmojis.put(0x1f492, R.string.spoken_emoji_1f492);
        // 0x26ea, 0x26fa, 0x26f2, 0x26f5, 0x2693 and 0x2708 in this stretch are one-char keys
        // mixed with two-char ones. The loop in toSpokenText handles both widths the same way: it
        // reads the code point, looks it up, and steps by its char count.
        singleCodepointEmojis.put(0x26ea, R.string.spoken_emoji_26ea);
        singleCodepointEmojis.put(0x1f3ec, R.string.spoken_emoji_1f3ec);
        singleCodepointEmojis.put(0x1f3e4, R.string.spoken_emoji_1f3e4);
        singleCodepointEmojis.put(0x1f307, R.string.spoken_emoji_1f307);
        singleCodepointEmojis.put(0x1f306, R.string.spoken_emoji_1f306);
        singleCodepointEmojis.put(0x1f3ef, R.string.spoken_emoji_1f3ef);
        singleCodepointEmojis.put(0x1f3f0, R.string.spoken_emoji_1f3f0);
        singleCodepointEmojis.put(0x26fa, R.string.spoken_emoji_26fa);
        singleCodepointEmojis.put(0x1f3ed, R.string.spoken_emoji_1f3ed);
        singleCodepointEmojis.put(0x1f5fc, R.string.spoken_emoji_1f5fc);
        singleCodepointEmojis.put(0x1f5fe, R.string.spoken_emoji_1f5fe);
        singleCodepointEmojis.put(0x1f5fb, R.string.spoken_emoji_1f5fb);
        singleCodepointEmojis.put(0x1f304, R.string.spoken_emoji_1f304);
        singleCodepointEmojis.put(0x1f305, R.string.spoken_emoji_1f305);
        singleCodepointEmojis.put(0x1f303, R.string.spoken_emoji_1f303);
        singleCodepointEmojis.put(0x1f5fd, R.string.spoken_emoji_1f5fd);
        singleCodepointEmojis.put(0x1f309, R.string.spoken_emoji_1f309);
        singleCodepointEmojis.put(0x1f3a0, R.string.spoken_emoji_1f3a0);
        singleCodepointEmojis.put(0x1f3a1, R.string.spoken_emoji_1f3a1);
        singleCodepointEmojis.put(0x26f2, R.string.spoken_emoji_26f2);
        singleCodepointEmojis.put(0x1f3a2, R.string.spoken_emoji_1f3a2);
        singleCodepointEmojis.put(0x1f6a2, R.string.spoken_emoji_1f6a2);
        singleCodepointEmojis.put(0x26f5, R.string.spoken_emoji_26f5);
        singleCodepointEmojis.put(0x1f6a4, R.string.spoken_emoji_1f6a4);
        singleCodepointEmojis.put(0x1f6a3, R.string.spoken_emoji_1f6a3);
        singleCodepointEmojis.put(0x2693, R.string.spoken_emoji_2693);
        singleCodepointEmojis.put(0x1f680, R.string.spoken_emoji_1f680);
        singleCodepointEmojis.put(0x2708, R.string.spoken_emoji_2708);
        singleCodepointEmojis.put(0x1f4ba, R.string.spoken_emoji_1f4ba);
        singleCodepointEmojis.put(0x1f681, R.string.spoken_emoji_1f681);
        singleCodepointEmojis.put(0x1f682, R.string.spoken_emoji_1f682);
        singleCodepointEmojis.put(0x1f68a, R.string.spoken_emoji_1f68a);
        singleCodepointEmojis.put(0x1f689, R.string.spoken_emoji_1f689);
        singleCodepointEmojis.put(0x1f69e, R.string.spoken_emoji_1f69e);
        singleCodepointEmojis.put(0x1f686, R.string.spoken_emoji_1f686);
        singleCodepointEmojis.put(0x1f684, R.string.spoken_emoji_1f684);
        singleCodepointEmojis.put(0x1f685, R.string.spoken_emoji_1f685);
        singleCodepointEmojis.put(0x1f688, R.string.spoken_emoji_1f688);
        singleCodepointEmojis.put(0x1f687, R.string.spoken_emoji_1f687);
        singleCodepointEmojis.put(0x1f69d, R.string.spoken_emoji_1f69d);
        singleCodepointEmojis.put(0x1f68b, R.string.spoken_emoji_1f68b);
        singleCodepointEmojis.put(0x1f683, R.string.spoken_emoji_1f683);
        singleCodepointEmojis.put(0x1f68e, R.string.spoken_emoji_1f68e);
        singleCodepointEmojis.put(0x1f68c, R.string.spoken_emoji_1f68c);
        singleCodepointEmojis.put(0x1f68d, R.string.spoken_emoji_1f68d);
        singleCodepointEmojis.put(0x1f699, R.string.spoken_emoji_1f699);
        singleCodepointEmojis.put(0x1f698, R.string.spoken_emoji_1f698);
        singleCodepointEmojis.put(0x1f697, R.string.spoken_emoji_1f697);
        singleCodepointEmojis.put(0x1f695, R.string.spoken_emoji_1f695);
        singleCodepointEmojis.put(0x1f696, R.string.spoken_emoji_1f696);
        singleCodepointEmojis.put(0x1f69b, R.string.spoken_emoji_1f69b);
        singleCodepointEmojis.put(0x1f69a, R.string.spoken_emoji_1f69a);
        singleCodepointEmojis.put(0x1f6a8, R.string.spoken_emoji_1f6a8);
        singleCodepointEmojis.put(0x1f693, R.string.spoken_emoji_1f693);
        singleCodepointEmojis.put(0x1f694, R.string.spoken_emoji_1f694);
        singleCodepointEmojis.put(0x1f692, R.string.spoken_emoji_1f692);
        singleCodepointEmojis.put(0x1f691, R.string.spoken_emoji_1f691);
        singleCodepointEmojis.put(0x1f690, R.string.spoken_emoji_1f690);
        // A key repeated in the text is spoken each time. For U+1F6B2 three times, six chars, the
        // output is its text three times, each followed by a space, after passes at offsets 0, 2
        // and 4.
        singleCodepointEmojis.put(0x1f6b2, R.string.spoken_emoji_1f6b2);
        singleCodepointEmojis.put(0x1f6a1, R.string.spoken_emoji_1f6a1);
        singleCodepointEmojis.put(0x1f69f, R.string.spoken_emoji_1f69f);
        singleCodepointEmojis.put(0x1f6a0, R.string.spoken_emoji_1f6a0);
        singleCodepointEmojis.put(0x1f69c, R.string.spoken_emoji_1f69c);
        singleCodepointEmojis.put(0x1f488, R.string.spoken_emoji_1f488);
        singleCodepointEmojis.put(0x1f68f, R.string.spoken_emoji_1f68f);
        singleCodepointEmojis.put(0x1f3ab, R.string.spoken_emoji_1f3ab);
        singleCodepointEmojis.put(0x1f6a6, R.string.spoken_emoji_1f6a6);
        singleCodepointEmojis.put(0x1f6a5, R.string.spoken_emoji_1f6a5);
        // 0x26a0, and 0x26fd and 0x2668 nearby, are one-char keys. The int stored with each comes
        // from R.string and becomes text only in toSpokenText, through
        // context.getResources().getString, so the wording follows whatever resources the given
        // Context supplies.
        singleCodepointEmojis.put(0x26a0, R.string.spoken_emoji_26a0);
        singleCodepointEmojis.put(0x1f6a7, R.string.spoken_emoji_1f6a7);
        singleCodepointEmojis.put(0x1f530, R.string.spoken_emoji_1f530);
        singleCodepointEmojis.put(0x26fd, R.string.spoken_emoji_26fd);
        singleCodepointEmojis.put(0x1f3ee, R.string.spoken_emoji_1f3ee);
        singleCodepointEmojis.put(0x1f3b0, R.string.spoken_emoji_1f3b0);
        singleCodepointEmojis.put(0x2668, R.string.spoken_emoji_2668);
        singleCodepointEmojis.put(0x1f5ff, R.string.spoken_emoji_1f5ff);
        singleCodepointEmojis.put(0x1f3aa, R.string.spoken_emoji_1f3aa);
        singleCodepointEmojis.put(0x1f3ad, R.string.spoken_emoji_1f3ad);
        singleCodepointEmojis.put(0x1f4cd, R.string.spoken_emoji_1f4cd);
        singleCodepointEmojis.put(0x1f6a9, R.string.spoken_emoji_1f6a9);
        singleCodepointEmojis.put(0x1f51f, R.string.spoken_emoji_1f51f);
        singleCodepointEmojis.put(0x1f522, R.string.spoken_emoji_1f522);
        singleCodepointEmojis.put(0x1f523, R.string.spoken_emoji_1f523);
        // 0x2b06, 0x2b07, 0x2b05 and 0x27a1 take one char each. For the two-char input U+2B06
        // U+2B07, the output is both spoken texts, each followed by a space, after two passes that
        // leave offset at 2.
        singleCodepointEmojis.put(0x2b06, R.string.spoken_emoji_2b06);
        singleCodepointEmojis.put(0x2b07, R.string.spoken_emoji_2b07);
        singleCodepointEmojis.put(0x2b05, R.string.spoken_emoji_2b05);
        singleCodepointEmojis.put(0x27a1, R.string.spoken_emoji_27a1);
        singleCodepointEmojis.put(0x1f520, R.string.spoken_emoji_1f520);
        singleCodepointEmojis.put(0x1f521, R.string.spoken_emoji_1f521);
        singleCodepointEmojis.put(0x1f524, R.string.spoken_emoji_1f524);
        // 0x2197 through 0x2195 are six one-char keys. Unlike the pair table, this map takes no
        // account of the next code point, so whatever follows one of these keys is handled on the
        // next pass on its own terms.
        singleCodepointEmojis.put(0x2197, R.string.spoken_emoji_2197);
        singleCodepointEmojis.put(0x2196, R.string.spoken_emoji_2196);
        singleCodepointEmojis.put(0x2198, R.string.spoken_emoji_2198);
        singleCodepointEmojis.put(0x2199, R.string.spoken_emoji_2199);
        singleCodepointEmojis.put(0x2194, R.string.spoken_emoji_2194);
        singleCodepointEmojis.put(0x2195, R.string.spoken_emoji_2195);
        singleCodepointEmojis.put(0x1f504, R.string.spoken_emoji_1f504);
        // 0x25c0 and 0x25b6 are below 0x10000 and each map one char to one spoken string. 0x1f53c
        // and 0x1f53d after them take two chars each.
        singleCodepointEmojis.put(0x25c0, R.string.spoken_emoji_25c0);
        singleCodepointEmojis.put(0x25b6, R.string.spoken_emoji_25b6);
        singleCodepointEmojis.put(0x1f53c, R.string.spoken_emoji_1f53c);
        singleCodepointEmojis.put(0x1f53d, R.string.spoken_emoji_1f53d);
        singleCodepointEmojis.put(0x21a9, R.string.spoken_emoji_21a9);
        singleCodepointEmojis.put(0x21aa, R.string.spoken_emoji_21aa);
        singleCodepointEmojis.put(0x2139, R.string.spoken_emoji_2139);
        singleCodepointEmojis.put(0x23ea, R.string.spoken_emoji_23ea);
        singleCodepointEmojis.put(0x23e9, R.string.spoken_emoji_23e9);
        singleCodepointEmojis.put(0x23eb, R.string.spoken_emoji_23eb);
        singleCodepointEmojis.put(0x23ec, R.string.spoken_emoji_23ec);
        singleCodepointEmojis.put(0x2935, R.string.spoken_emoji_2935);
        singleCodepointEmojis.put(0x2934, R.string.spoken_emoji_2934);
        // 0x1f197 and the other 0x1f19x keys nearby, like every value from 0x10000 up, are stored
        // in the string as a surrogate pair. codePointAt at the first char of the pair returns the
        // full value the map is keyed on. The offset step then skips the second char, so it is
        // never looked up alone.
        singleCodepointEmojis.put(0x1f197, R.string.spoken_emoji_1f197);
        singleCodepointEmojis.put(0x1f500, R.string.spoken_emoji_1f500);
        singleCodepointEmojis.put(0x1f501, R.string.spoken_emoji_1f501);
        singleCodepointEmojis.put(0x1f502, R.string.spoken_emoji_1f502);
        singleCodepointEmojis.put(0x1f195, R.string.spoken_emoji_1f195);
        singleCodepointEmojis.put(0x1f199, R.string.spoken_emoji_1f199);
        singleCodepointEmojis.put(0x1f192, R.string.spoken_emoji_1f192);
        singleCodepointEmojis.put(0x1f193, R.string.spoken_emoji_1f193);
        singleCodepointEmojis.put(0x1f196, R.string.spoken_emoji_1f196);
        singleCodepointEmojis.put(0x1f4f6, R.string.spoken_emoji_1f4f6);
        singleCodepointEmojis.put(0x1f3a6, R.string.spoken_emoji_1f3a6);
        // 0x1f201 and the 0x1f2xx keys below take two chars each. A string holding only one of
        // them yields the spoken text plus a trailing space, since toSpokenText appends a space
        // after every mapped code point.
        singleCodepointEmojis.put(0x1f201, R.string.spoken_emoji_1f201);
        singleCodepointEmojis.put(0x1f22f, R.string.spoken_emoji_1f22f);
        singleCodepointEmojis.put(0x1f233, R.string.spoken_emoji_1f233);
        singleCodepointEmojis.put(0x1f235, R.string.spoken_emoji_1f235);
        singleCodepointEmojis.put(0x1f234, R.string.spoken_emoji_1f234);
        singleCodepointEmojis.put(0x1f232, R.string.spoken_emoji_1f232);
        singleCodepointEmojis.put(0x1f250, R.string.spoken_emoji_1f250);
        singleCodepointEmojis.put(0x1f239, R.string.spoken_emoji_1f239);
        singleCodepointEmojis.put(0x1f23a, R.string.spoken_emoji_1f23a);
        singleCodepointEmojis.put(0x1f236, R.string.spoken_emoji_1f236);
        singleCodepointEmojis.put(0x1f21a, R.string.spoken_emoji_1f21a);
        singleCodepointEmojis.put(0x1f6bb, R.string.spoken_emoji_1f6bb);
        singleCodepointEmojis.put(0x1f6b9, R.string.spoken_emoji_1f6b9);
        singleCodepointEmojis.put(0x1f6ba, R.string.spoken_emoji_1f6ba);
        singleCodepointEmojis.put(0x1f6bc, R.string.spoken_emoji_1f6bc);
        singleCodepointEmojis.put(0x1f6be, R.string.spoken_emoji_1f6be);
        singleCodepointEmojis.put(0x1f6b0, R.string.spoken_emoji_1f6b0);
        singleCodepointEmojis.put(0x1f6ae, R.string.spoken_emoji_1f6ae);
        // 0x1f17f takes two chars, while 0x267f just below takes one. Both go through the same
        // branch, which differs only in the count used to step past the key.
        singleCodepointEmojis.put(0x1f17f, R.string.spoken_emoji_1f17f);
        singleCodepointEmojis.put(0x267f, R.string.spoken_emoji_267f);
        singleCodepointEmojis.put(0x1f6ad, R.string.spoken_emoji_1f6ad);
        singleCodepointEmojis.put(0x1f237, R.string.spoken_emoji_1f237);
        singleCodepointEmojis.put(0x1f238, R.string.spoken_emoji_1f238);
        singleCodepointEmojis.put(0x1f202, R.string.spoken_emoji_1f202);
        // 0x24c2 is a one-char key. If the input holds it at its last index, the lookup still
        // succeeds, and the loop ends after that pass because offset reaches the string length.
        singleCodepointEmojis.put(0x24c2, R.string.spoken_emoji_24c2);
        singleCodepointEmojis.put(0x1f6c2, R.string.spoken_emoji_1f6c2);
        singleCodepointEmojis.put(0x1f6c4, R.string.spoken_emoji_1f6c4);
        singleCodepointEmojis.put(0x1f6c5, R.string.spoken_emoji_1f6c5);
        singleCodepointEmojis.put(0x1f6c3, R.string.spoken_emoji_1f6c3);
        singleCodepointEmojis.put(0x1f251, R.string.spoken_emoji_1f251);
        // 0x3299 and 0x3297 are one-char keys. Their place in the sorted key array is set by their
        // value, not by where these lines sit in the block.
        singleCodepointEmojis.put(0x3299, R.string.spoken_emoji_3299);
        singleCodepointEmojis.put(0x3297, R.string.spoken_emoji_3297);
        singleCodepointEmojis.put(0x1f191, R.string.spoken_emoji_1f191);
        singleCodepointEmojis.put(0x1f198, R.string.spoken_emoji_1f198);
        singleCodepointEmojis.put(0x1f194, R.string.spoken_emoji_1f194);
        singleCodepointEmojis.put(0x1f6ab, R.string.spoken_emoji_1f6ab);
        singleCodepointEmojis.put(0x1f51e, R.string.spoken_emoji_1f51e);
        singleCodepointEmojis.put(0x1f4f5, R.string.spoken_emoji_1f4f5);
        singleCodepointEmojis.put(0x1f6af, R.string.spoken_emoji_1f6af);
        singleCodepointEmojis.put(0x1f6b1, R.string.spoken_emoji_1f6b1);
        singleCodepointEmojis.put(0x1f6b3, R.string.spoken_emoji_1f6b3);
        singleCodepointEmojis.put(0x1f6b7, R.string.spoken_emoji_1f6b7);
        singleCodepointEmojis.put(0x1f6b8, R.string.spoken_emoji_1f6b8);
        // 0x26d4 and the 0x27xx keys after it are one char each. When one of them is directly
        // followed by a digit, the output holds the spoken text and a space, and then the digit
        // goes to the pair table: it is spoken only if 0xfe0f follows it, and copied as is
        // otherwise.
        singleCodepointEmojis.put(0x26d4, R.string.spoken_emoji_26d4);
        singleCodepointEmojis.put(0x2733, R.string.spoken_emoji_2733);
        singleCodepointEmojis.put(0x2747, R.string.spoken_emoji_2747);
        singleCodepointEmojis.put(0x274e, R.string.spoken_emoji_274e);
        singleCodepointEmojis.put(0x2705, R.string.spoken_emoji_2705);
        singleCodepointEmojis.put(0x2734, R.string.spoken_emoji_2734);
        // 0x1f49f is added long after the other 0x1f49x keys. A put with a key not yet present
        // inserts it in sorted position; a put with a repeated key would overwrite that key's id
        // instead.
        singleCodepointEmojis.put(0x1f49f, R.string.spoken_emoji_1f49f);
        singleCodepointEmojis.put(0x1f19a, R.string.spoken_emoji_1f19a);
        singleCodepointEmojis.put(0x1f4f3, R.string.spoken_emoji_1f4f3);
        singleCodepointEmojis.put(0x1f4f4, R.string.spoken_emoji_1f4f4);
        // 0x1f170, 0x1f171, 0x1f18e and 0x1f17e take two chars each. Since a put with an existing
        // key overwrites its id, a lookup never sees more than one id per key.
        singleCodepointEmojis.put(0x1f170, R.string.spoken_emoji_1f170);
        singleCodepointEmojis.put(0x1f171, R.string.spoken_emoji_1f171);
        singleCodepointEmojis.put(0x1f18e, R.string.spoken_emoji_1f18e);
        singleCodepointEmojis.put(0x1f17e, R.string.spoken_emoji_1f17e);
        singleCodepointEmojis.put(0x1f4a0, R.string.spoken_emoji_1f4a0);
        singleCodepointEmojis.put(0x27bf, R.string.spoken_emoji_27bf);
        singleCodepointEmojis.put(0x267b, R.string.spoken_emoji_267b);
        // 0x2648 through 0x2653 below form twelve consecutive one-char keys, each added once. A
        // text holding several of them back to back is spoken one per pass, with a space after
        // each.
        singleCodepointEmojis.put(0x2648, R.string.spoken_emoji_2648);
        singleCodepointEmojis.put(0x2649, R.string.spoken_emoji_2649);
        singleCodepointEmojis.put(0x264a, R.string.spoken_emoji_264a);
        singleCodepointEmojis.put(0x264b, R.string.spoken_emoji_264b);
        singleCodepointEmojis.put(0x264c, R.string.spoken_emoji_264c);
        singleCodepointEmojis.put(0x264d, R.string.spoken_emoji_264d);
        singleCodepointEmojis.put(0x264e, R.string.spoken_emoji_264e);
        singleCodepointEmojis.put(0x264f, R.string.spoken_emoji_264f);
        singleCodepointEmojis.put(0x2650, R.string.spoken_emoji_2650);
        singleCodepointEmojis.put(0x2651, R.string.spoken_emoji_2651);
        singleCodepointEmojis.put(0x2652, R.string.spoken_emoji_2652);
        singleCodepointEmojis.put(0x2653, R.string.spoken_emoji_2653);
        // 0x26ce stands apart from the run 0x2648 to 0x2653 above but follows the same rule: one
        // char, looked up on its own.
        singleCodepointEmojis.put(0x26ce, R.string.spoken_emoji_26ce);
        singleCodepointEmojis.put(0x1f52f, R.string.spoken_emoji_1f52f);
        singleCodepointEmojis.put(0x1f3e7, R.string.spoken_emoji_1f3e7);
        singleCodepointEmojis.put(0x1f4b9, R.string.spoken_emoji_1f4b9);
        singleCodepointEmojis.put(0x1f4b2, R.string.spoken_emoji_1f4b2);
        singleCodepointEmojis.put(0x1f4b1, R.string.spoken_emoji_1f4b1);
        // 0x00a9 and 0x00ae are the smallest keys in this map and take one char each. They are
        // spoken wherever they appear, even in plain text with no emoji, and the pair table is
        // never consulted for them because this map is checked first.
        singleCodepointEmojis.put(0x00a9, R.string.spoken_emoji_a9);
        singleCodepointEmojis.put(0x00ae, R.string.spoken_emoji_ae);
        // 0x2122, 0x203c and 0x2049 are single-char keys. For the two-char input "A", U+2122, the
        // output is "A", then the spoken text and a space.
        singleCodepointEmojis.put(0x2122, R.string.spoken_emoji_2122);
        singleCodepointEmojis.put(0x274c, R.string.spoken_emoji_274c);
        singleCodepointEmojis.put(0x203c, R.string.spoken_emoji_203c);
        singleCodepointEmojis.put(0x2049, R.string.spoken_emoji_2049);
        // 0x2757 through 0x2754 and 0x2b55 are one char each. A key followed by 0xfe0f is still
        // spoken alone. The 0xfe0f char is then handled on the next pass, where it is neither a
        // key here nor a first value in the pair table, so it is copied unchanged and also writes
        // a log line.
        singleCodepointEmojis.put(0x2757, R.string.spoken_emoji_2757);
        singleCodepointEmojis.put(0x2753, R.string.spoken_emoji_2753);
        singleCodepointEmojis.put(0x2755, R.string.spoken_emoji_2755);
        singleCodepointEmojis.put(0x2754, R.string.spoken_emoji_2754);
        singleCodepointEmojis.put(0x2b55, R.string.spoken_emoji_2b55);
        singleCodepointEmojis.put(0x1f51d, R.string.spoken_emoji_1f51d);
        singleCodepointEmojis.put(0x1f51a, R.string.spoken_emoji_1f51a);
        singleCodepointEmojis.put(0x1f519, R.string.spoken_emoji_1f519);
        singleCodepointEmojis.put(0x1f51b, R.string.spoken_emoji_1f51b);
        singleCodepointEmojis.put(0x1f51c, R.string.spoken_emoji_1f51c);
        singleCodepointEmojis.put(0x1f503, R.string.spoken_emoji_1f503);
        // 0x1f55b, 0x1f567, 0x1f550 and the lines after cover all 24 values from 0x1f550 to
        // 0x1f567, in non-numeric order. SparseIntArray stores them sorted, so each is found by
        // the same binary search in toSpokenText.
        singleCodepointEmojis.put(0x1f55b, R.string.spoken_emoji_1f55b);
        singleCodepointEmojis.put(0x1f567, R.string.spoken_emoji_1f567);
        singleCodepointEmojis.put(0x1f550, R.string.spoken_emoji_1f550);
        singleCodepointEmojis.put(0x1f55c, R.string.spoken_emoji_1f55c);
        singleCodepointEmojis.put(0x1f551, R.string.spoken_emoji_1f551);
        singleCodepointEmojis.put(0x1f55d, R.string.spoken_emoji_1f55d);
        singleCodepointEmojis.put(0x1f552, R.string.spoken_emoji_1f552);
        singleCodepointEmojis.put(0x1f55e, R.string.spoken_emoji_1f55e);
        singleCodepointEmojis.put(0x1f553, R.string.spoken_emoji_1f553);
        singleCodepointEmojis.put(0x1f55f, R.string.spoken_emoji_1f55f);
        singleCodepointEmojis.put(0x1f554, R.string.spoken_emoji_1f554);
        singleCodepointEmojis.put(0x1f560, R.string.spoken_emoji_1f560);
        singleCodepointEmojis.put(0x1f555, R.string.spoken_emoji_1f555);
        singleCodepointEmojis.put(0x1f556, R.string.spoken_emoji_1f556);
        singleCodepointEmojis.put(0x1f557, R.string.spoken_emoji_1f557);
        singleCodepointEmojis.put(0x1f558, R.string.spoken_emoji_1f558);
        singleCodepointEmojis.put(0x1f559, R.string.spoken_emoji_1f559);
        singleCodepointEmojis.put(0x1f55a, R.string.spoken_emoji_1f55a);
        singleCodepointEmojis.put(0x1f561, R.string.spoken_emoji_1f561);
        singleCodepointEmojis.put(0x1f562, R.string.spoken_emoji_1f562);
        singleCodepointEmojis.put(0x1f563, R.string.spoken_emoji_1f563);
        singleCodepointEmojis.put(0x1f564, R.string.spoken_emoji_1f564);
        singleCodepointEmojis.put(0x1f565, R.string.spoken_emoji_1f565);
        singleCodepointEmojis.put(0x1f566, R.string.spoken_emoji_1f566);
        // 0x2716, 0x2795, 0x2796 and 0x2797 are one-char keys. Each pass on one of them adds its
        // text and a space and leaves offset one char further on.
        singleCodepointEmojis.put(0x2716, R.string.spoken_emoji_2716);
        singleCodepointEmojis.put(0x2795, R.string.spoken_emoji_2795);
        singleCodepointEmojis.put(0x2796, R.string.spoken_emoji_2796);
        singleCodepointEmojis.put(0x2797, R.string.spoken_emoji_2797);
        // 0x2660, 0x2665, 0x2663 and 0x2666 are four distinct one-char keys, so each keeps its own
        // id. Putting the same key twice would keep only the later id.
        singleCodepointEmojis.put(0x2660, R.string.spoken_emoji_2660);
        singleCodepointEmojis.put(0x2665, R.string.spoken_emoji_2665);
        singleCodepointEmojis.put(0x2663, R.string.spoken_emoji_2663);
        singleCodepointEmojis.put(0x2666, R.string.spoken_emoji_2666);
        singleCodepointEmojis.put(0x1f4ae, R.string.spoken_emoji_1f4ae);
        singleCodepointEmojis.put(0x1f4af, R.string.spoken_emoji_1f4af);
        singleCodepointEmojis.put(0x2714, R.string.spoken_emoji_2714);
        singleCodepointEmojis.put(0x2611, R.string.spoken_emoji_2611);
        singleCodepointEmojis.put(0x1f518, R.string.spoken_emoji_1f518);
        singleCodepointEmojis.put(0x1f517, R.string.spoken_emoji_1f517);
        // 0x27b0, 0x3030 and 0x303d are below 0x10000. A string of all three, three chars long,
        // takes three passes and yields three spoken strings, each with a trailing space.
        singleCodepointEmojis.put(0x27b0, R.string.spoken_emoji_27b0);
        singleCodepointEmojis.put(0x3030, R.string.spoken_emoji_3030);
        singleCodepointEmojis.put(0x303d, R.string.spoken_emoji_303d);
        singleCodepointEmojis.put(0x1f531, R.string.spoken_emoji_1f531);
        // 0x25fc through 0x25ab are six one-char keys placed out of numeric order. Sorted storage
        // makes their order here irrelevant to lookups.
        singleCodepointEmojis.put(0x25fc, R.string.spoken_emoji_25fc);
        singleCodepointEmojis.put(0x25fb, R.string.spoken_emoji_25fb);
        singleCodepointEmojis.put(0x25fe, R.string.spoken_emoji_25fe);
        singleCodepointEmojis.put(0x25fd, R.string.spoken_emoji_25fd);
        singleCodepointEmojis.put(0x25aa, R.string.spoken_emoji_25aa);
        singleCodepointEmojis.put(0x25ab, R.string.spoken_emoji_25ab);
        singleCodepointEmojis.put(0x1f53a, R.string.spoken_emoji_1f53a);
        singleCodepointEmojis.put(0x1f532, R.string.spoken_emoji_1f532);
        singleCodepointEmojis.put(0x1f533, R.string.spoken_emoji_1f533);
        // 0x26ab and 0x26aa are added larger first, so SparseIntArray shifts 0x26ab up one slot
        // when 0x26aa arrives, keeping the keys sorted.
        singleCodepointEmojis.put(0x26ab, R.string.spoken_emoji_26ab);
        singleCodepointEmojis.put(0x26aa, R.string.spoken_emoji_26aa);
        singleCodepointEmojis.put(0x1f534, R.string.spoken_emoji_1f534);
        singleCodepointEmojis.put(0x1f535, R.string.spoken_emoji_1f535);
        singleCodepointEmojis.put(0x1f53b, R.string.spoken_emoji_1f53b);
        // 0x2b1c and 0x2b1b again arrive in descending order, which costs one shift at load time
        // and nothing at lookup time.
        singleCodepointEmojis.put(0x2b1c, R.string.spoken_emoji_2b1c);
        singleCodepointEmojis.put(0x2b1b, R.string.spoken_emoji_2b1b);
        singleCodepointEmojis.put(0x1f536, R.string.spoken_emoji_1f536);
        singleCodepointEmojis.put(0x1f537, R.string.spoken_emoji_1f537);
        singleCodepointEmojis.put(0x1f538, R.string.spoken_emoji_1f538);
        singleCodepointEmojis.put(0x1f539, R.string.spoken_emoji_1f539);

        // This run of put calls continues filling the same map after the blank line. It is still
        // inside the one static block, so every key below is present before toSpokenText can run.
        singleCodepointEmojis.put(0x1f642, R.string.spoken_emoji_1f642);
        singleCodepointEmojis.put(0x1f917, R.string.spoken_emoji_1f917);
        singleCodepointEmojis.put(0x1f914, R.string.spoken_emoji_1f914);
        singleCodepointEmojis.put(0x1f644, R.string.spoken_emoji_1f644);
        singleCodepointEmojis.put(0x1f910, R.string.spoken_emoji_1f910);
        singleCodepointEmojis.put(0x1f913, R.string.spoken_emoji_1f913);
        // 0x2639 is a one-char key among two-char keys. The method steps over either width because
        // the count it adds comes from Character.charCount of the key just read.
        singleCodepointEmojis.put(0x2639, R.string.spoken_emoji_2639);
        singleCodepointEmojis.put(0x1f641, R.string.spoken_emoji_1f641);
        singleCodepointEmojis.put(0x1f643, R.string.spoken_emoji_1f643);
        singleCodepointEmojis.put(0x1f912, R.string.spoken_emoji_1f912);
        singleCodepointEmojis.put(0x1f915, R.string.spoken_emoji_1f915);
        singleCodepointEmojis.put(0x1f911, R.string.spoken_emoji_1f911);
        // 0x26d1 is one char. If a text instead ends with a lone high surrogate, codePointAt
        // returns that surrogate's own value, which is not a key here and starts no row of the
        // pair table, so the char is copied unchanged.
        singleCodepointEmojis.put(0x26d1, R.string.spoken_emoji_26d1);
        singleCodepointEmojis.put(0x1f575, R.string.spoken_emoji_1f575);
        singleCodepointEmojis.put(0x1f5e3, R.string.spoken_emoji_1f5e3);
        singleCodepointEmojis.put(0x1f574, R.string.spoken_emoji_1f574);
        singleCodepointEmojis.put(0x1f595, R.string.spoken_emoji_1f595);
        singleCodepointEmojis.put(0x1f596, R.string.spoken_emoji_1f596);
        singleCodepointEmojis.put(0x1f918, R.string.spoken_emoji_1f918);
        singleCodepointEmojis.put(0x1f590, R.string.spoken_emoji_1f590);
        // 0x270d, and 0x2763 just below, are one-char keys added among two-char keys. Each pass
        // that finds one of them moves offset by 1.
        singleCodepointEmojis.put(0x270d, R.string.spoken_emoji_270d);
        singleCodepointEmojis.put(0x1f441, R.string.spoken_emoji_1f441);
        singleCodepointEmojis.put(0x2763, R.string.spoken_emoji_2763);
        singleCodepointEmojis.put(0x1f573, R.string.spoken_emoji_1f573);
        singleCodepointEmojis.put(0x1f5e8, R.string.spoken_emoji_1f5e8);
        singleCodepointEmojis.put(0x1f5ef, R.string.spoken_emoji_1f5ef);
        singleCodepointEmojis.put(0x1f576, R.string.spoken_emoji_1f576);
        singleCodepointEmojis.put(0x1f6cd, R.string.spoken_emoji_1f6cd);
        singleCodepointEmojis.put(0x1f4ff, R.string.spoken_emoji_1f4ff);
        // 0x2620 is one char. When a space char follows it in the text, the key is spoken and the
        // space is then copied, so the output holds two spaces in a row there: the one added after
        // the text and the original.
        singleCodepointEmojis.put(0x2620, R.string.spoken_emoji_2620);
        singleCodepointEmojis.put(0x1f916, R.string.spoken_emoji_1f916);
        singleCodepointEmojis.put(0x1f981, R.string.spoken_emoji_1f981);
        singleCodepointEmojis.put(0x1f984, R.string.spoken_emoji_1f984);
        singleCodepointEmojis.put(0x1f43f, R.string.spoken_emoji_1f43f);
        singleCodepointEmojis.put(0x1f983, R.string.spoken_emoji_1f983);
        singleCodepointEmojis.put(0x1f54a, R.string.spoken_emoji_1f54a);
        singleCodepointEmojis.put(0x1f980, R.string.spoken_emoji_1f980);
        singleCodepointEmojis.put(0x1f577, R.string.spoken_emoji_1f577);
        singleCodepointEmojis.put(0x1f578, R.string.spoken_emoji_1f578);
        singleCodepointEmojis.put(0x1f982, R.string.spoken_emoji_1f982);
        singleCodepointEmojis.put(0x1f3f5, R.string.spoken_emoji_1f3f5);
        // 0x2618 is a one-char key. Since it is found in this map, the pair search never runs for
        // it.
        singleCodepointEmojis.put(0x2618, R.string.spoken_emoji_2618);
        singleCodepointEmojis.put(0x1f336, R.string.spoken_emoji_1f336);
        singleCodepointEmojis.put(0x1f9c0, R.string.spoken_emoji_1f9c0);
        singleCodepointEmojis.put(0x1f32d, R.string.spoken_emoji_1f32d);
        singleCodepointEmojis.put(0x1f32e, R.string.spoken_emoji_1f32e);
        singleCodepointEmojis.put(0x1f32f, R.string.spoken_emoji_1f32f);
        singleCodepointEmojis.put(0x1f37f, R.string.spoken_emoji_1f37f);
        singleCodepointEmojis.put(0x1f37e, R.string.spoken_emoji_1f37e);
        singleCodepointEmojis.put(0x1f37d, R.string.spoken_emoji_1f37d);
        singleCodepointEmojis.put(0x1f3fa, R.string.spoken_emoji_1f3fa);
        singleCodepointEmojis.put(0x1f5fa, R.string.spoken_emoji_1f5fa);
        singleCodepointEmojis.put(0x1f3d4, R.string.spoken_emoji_1f3d4);
        // 0x26f0, and 0x26f4 further down, are one-char keys set among two-char 0x1f3dx and
        // 0x1f6ex keys. The mix matters only for how far each pass moves offset.
        singleCodepointEmojis.put(0x26f0, R.string.spoken_emoji_26f0);
        singleCodepointEmojis.put(0x1f3d5, R.string.spoken_emoji_1f3d5);
        singleCodepointEmojis.put(0x1f3d6, R.string.spoken_emoji_1f3d6);
        singleCodepointEmojis.put(0x1f3dc, R.string.spoken_emoji_1f3dc);
        singleCodepointEmojis.put(0x1f3dd, R.string.spoken_emoji_1f3dd);
        singleCodepointEmojis.put(0x1f3de, R.string.spoken_emoji_1f3de);
        singleCodepointEmojis.put(0x1f3df, R.string.spoken_emoji_1f3df);
        singleCodepointEmojis.put(0x1f3db, R.string.spoken_emoji_1f3db);
        singleCodepointEmojis.put(0x1f3d7, R.string.spoken_emoji_1f3d7);
        singleCodepointEmojis.put(0x1f3d8, R.string.spoken_emoji_1f3d8);
        singleCodepointEmojis.put(0x1f3d9, R.string.spoken_emoji_1f3d9);
        singleCodepointEmojis.put(0x1f3da, R.string.spoken_emoji_1f3da);
        singleCodepointEmojis.put(0x1f6d0, R.string.spoken_emoji_1f6d0);
        singleCodepointEmojis.put(0x1f54b, R.string.spoken_emoji_1f54b);
        singleCodepointEmojis.put(0x1f54c, R.string.spoken_emoji_1f54c);
        singleCodepointEmojis.put(0x1f54d, R.string.spoken_emoji_1f54d);
        // The output for a key is only its resource text and a space. None of the key's chars and
        // nothing of its numeric value is kept, so the spoken string is the only trace of the code
        // point in the result.
        singleCodepointEmojis.put(0x1f5bc, R.string.spoken_emoji_1f5bc);
        singleCodepointEmojis.put(0x1f6e2, R.string.spoken_emoji_1f6e2);
        singleCodepointEmojis.put(0x1f6e3, R.string.spoken_emoji_1f6e3);
        singleCodepointEmojis.put(0x1f6e4, R.string.spoken_emoji_1f6e4);
        singleCodepointEmojis.put(0x1f6f3, R.string.spoken_emoji_1f6f3);
        singleCodepointEmojis.put(0x26f4, R.string.spoken_emoji_26f4);
        singleCodepointEmojis.put(0x1f6e5, R.string.spoken_emoji_1f6e5);
        singleCodepointEmojis.put(0x1f6e9, R.string.spoken_emoji_1f6e9);
        singleCodepointEmojis.put(0x1f6eb, R.string.spoken_emoji_1f6eb);
        singleCodepointEmojis.put(0x1f6ec, R.string.spoken_emoji_1f6ec);
        singleCodepointEmojis.put(0x1f6f0, R.string.spoken_emoji_1f6f0);
        singleCodepointEmojis.put(0x1f6ce, R.string.spoken_emoji_1f6ce);
        singleCodepointEmojis.put(0x1f6cc, R.string.spoken_emoji_1f6cc);
        singleCodepointEmojis.put(0x1f6cf, R.string.spoken_emoji_1f6cf);
        singleCodepointEmojis.put(0x1f6cb, R.string.spoken_emoji_1f6cb);
        // 0x23f1 and 0x23f2, and 0x26c8 a few lines down, are one char each. toSpokenText copies
        // none of their raw chars and replaces each one fully with its spoken text.
        singleCodepointEmojis.put(0x23f1, R.string.spoken_emoji_23f1);
        singleCodepointEmojis.put(0x23f2, R.string.spoken_emoji_23f2);
        singleCodepointEmojis.put(0x1f570, R.string.spoken_emoji_1f570);
        singleCodepointEmojis.put(0x1f321, R.string.spoken_emoji_1f321);
        singleCodepointEmojis.put(0x26c8, R.string.spoken_emoji_26c8);
        singleCodepointEmojis.put(0x1f324, R.string.spoken_emoji_1f324);
        singleCodepointEmojis.put(0x1f325, R.string.spoken_emoji_1f325);
        singleCodepointEmojis.put(0x1f326, R.string.spoken_emoji_1f326);
        singleCodepointEmojis.put(0x1f327, R.string.spoken_emoji_1f327);
        singleCodepointEmojis.put(0x1f328, R.string.spoken_emoji_1f328);
        singleCodepointEmojis.put(0x1f329, R.string.spoken_emoji_1f329);
        singleCodepointEmojis.put(0x1f32a, R.string.spoken_emoji_1f32a);
        singleCodepointEmojis.put(0x1f32b, R.string.spoken_emoji_1f32b);
        singleCodepointEmojis.put(0x1f32c, R.string.spoken_emoji_1f32c);
        // 0x2602, 0x26f1, 0x2603 and 0x2604 are one-char keys. For the input U+2602 U+2603, the
        // result is the first text, a space, the second text and a space, with offset going 0, 1,
        // 2.
        singleCodepointEmojis.put(0x2602, R.string.spoken_emoji_2602);
        singleCodepointEmojis.put(0x26f1, R.string.spoken_emoji_26f1);
        singleCodepointEmojis.put(0x2603, R.string.spoken_emoji_2603);
        singleCodepointEmojis.put(0x2604, R.string.spoken_emoji_2604);
        singleCodepointEmojis.put(0x1f54e, R.string.spoken_emoji_1f54e);
        singleCodepointEmojis.put(0x1f396, R.string.spoken_emoji_1f396);
        singleCodepointEmojis.put(0x1f397, R.string.spoken_emoji_1f397);
        singleCodepointEmojis.put(0x1f39e, R.string.spoken_emoji_1f39e);
        singleCodepointEmojis.put(0x1f39f, R.string.spoken_emoji_1f39f);
        singleCodepointEmojis.put(0x1f3f7, R.string.spoken_emoji_1f3f7);
        singleCodepointEmojis.put(0x1f3cc, R.string.spoken_emoji_1f3cc);
        // 0x26f8, 0x26f7 and 0x26f9 arrive out of order and are all one char. Their order affects
        // only the insertion shifts during class initialization.
        singleCodepointEmojis.put(0x26f8, R.string.spoken_emoji_26f8);
        singleCodepointEmojis.put(0x26f7, R.string.spoken_emoji_26f7);
        singleCodepointEmojis.put(0x26f9, R.string.spoken_emoji_26f9);
        singleCodepointEmojis.put(0x1f3cb, R.string.spoken_emoji_1f3cb);
        singleCodepointEmojis.put(0x1f3ce, R.string.spoken_emoji_1f3ce);
        singleCodepointEmojis.put(0x1f3cd, R.string.spoken_emoji_1f3cd);
        singleCodepointEmojis.put(0x1f3c5, R.string.spoken_emoji_1f3c5);
        singleCodepointEmojis.put(0x1f3cf, R.string.spoken_emoji_1f3cf);
        singleCodepointEmojis.put(0x1f3d0, R.string.spoken_emoji_1f3d0);
        singleCodepointEmojis.put(0x1f3d1, R.string.spoken_emoji_1f3d1);
        singleCodepointEmojis.put(0x1f3d2, R.string.spoken_emoji_1f3d2);
        singleCodepointEmojis.put(0x1f3d3, R.string.spoken_emoji_1f3d3);
        singleCodepointEmojis.put(0x1f3f8, R.string.spoken_emoji_1f3f8);
        singleCodepointEmojis.put(0x1f579, R.string.spoken_emoji_1f579);
        // 0x23ed through 0x23fa are six one-char keys. A six-char text holding all of them yields
        // six spoken strings in text order, since the loop reads strictly from left to right.
        singleCodepointEmojis.put(0x23ed, R.string.spoken_emoji_23ed);
        singleCodepointEmojis.put(0x23ef, R.string.spoken_emoji_23ef);
        singleCodepointEmojis.put(0x23ee, R.string.spoken_emoji_23ee);
        singleCodepointEmojis.put(0x23f8, R.string.spoken_emoji_23f8);
        singleCodepointEmojis.put(0x23f9, R.string.spoken_emoji_23f9);
        singleCodepointEmojis.put(0x23fa, R.string.spoken_emoji_23fa);
        singleCodepointEmojis.put(0x1f399, R.string.spoken_emoji_1f399);
        singleCodepointEmojis.put(0x1f39a, R.string.spoken_emoji_1f39a);
        singleCodepointEmojis.put(0x1f39b, R.string.spoken_emoji_1f39b);
        singleCodepointEmojis.put(0x1f5a5, R.string.spoken_emoji_1f5a5);
        singleCodepointEmojis.put(0x1f5a8, R.string.spoken_emoji_1f5a8);
        // 0x2328 is one char. It could be moved anywhere in the static block without changing
        // results, since only its key and id matter.
        singleCodepointEmojis.put(0x2328, R.string.spoken_emoji_2328);
        singleCodepointEmojis.put(0x1f5b1, R.string.spoken_emoji_1f5b1);
        singleCodepointEmojis.put(0x1f5b2, R.string.spoken_emoji_1f5b2);
        singleCodepointEmojis.put(0x1f4fd, R.string.spoken_emoji_1f4fd);
        singleCodepointEmojis.put(0x1f4f8, R.string.spoken_emoji_1f4f8);
        singleCodepointEmojis.put(0x1f56f, R.string.spoken_emoji_1f56f);
        singleCodepointEmojis.put(0x1f5de, R.string.spoken_emoji_1f5de);
        singleCodepointEmojis.put(0x1f5f3, R.string.spoken_emoji_1f5f3);
        singleCodepointEmojis.put(0x1f58b, R.string.spoken_emoji_1f58b);
        singleCodepointEmojis.put(0x1f58a, R.string.spoken_emoji_1f58a);
        singleCodepointEmojis.put(0x1f58c, R.string.spoken_emoji_1f58c);
        singleCodepointEmojis.put(0x1f58d, R.string.spoken_emoji_1f58d);
        singleCodepointEmojis.put(0x1f5c2, R.string.spoken_emoji_1f5c2);
        singleCodepointEmojis.put(0x1f5d2, R.string.spoken_emoji_1f5d2);
        singleCodepointEmojis.put(0x1f5d3, R.string.spoken_emoji_1f5d3);
        singleCodepointEmojis.put(0x1f587, R.string.spoken_emoji_1f587);
        singleCodepointEmojis.put(0x1f5c3, R.string.spoken_emoji_1f5c3);
        singleCodepointEmojis.put(0x1f5c4, R.string.spoken_emoji_1f5c4);
        singleCodepointEmojis.put(0x1f5d1, R.string.spoken_emoji_1f5d1);
        singleCodepointEmojis.put(0x1f5dd, R.string.spoken_emoji_1f5dd);
        // 0x26cf, 0x2692, 0x2699, 0x2697, 0x2696, 0x26d3 and 0x2694 in this stretch are one-char
        // keys, and each advances offset by 1 per pass.
        singleCodepointEmojis.put(0x26cf, R.string.spoken_emoji_26cf);
        singleCodepointEmojis.put(0x2692, R.string.spoken_emoji_2692);
        singleCodepointEmojis.put(0x1f6e0, R.string.spoken_emoji_1f6e0);
        singleCodepointEmojis.put(0x2699, R.string.spoken_emoji_2699);
        singleCodepointEmojis.put(0x1f5dc, R.string.spoken_emoji_1f5dc);
        singleCodepointEmojis.put(0x2697, R.string.spoken_emoji_2697);
        singleCodepointEmojis.put(0x2696, R.string.spoken_emoji_2696);
        singleCodepointEmojis.put(0x26d3, R.string.spoken_emoji_26d3);
        singleCodepointEmojis.put(0x1f5e1, R.string.spoken_emoji_1f5e1);
        singleCodepointEmojis.put(0x2694, R.string.spoken_emoji_2694);
        singleCodepointEmojis.put(0x1f6e1, R.string.spoken_emoji_1f6e1);
        singleCodepointEmojis.put(0x1f3f9, R.string.spoken_emoji_1f3f9);
        // 0x26b0 and 0x26b1 are neighbouring one-char keys with separate ids, so when they are
        // adjacent in a text, both are spoken separately.
        singleCodepointEmojis.put(0x26b0, R.string.spoken_emoji_26b0);
        singleCodepointEmojis.put(0x26b1, R.string.spoken_emoji_26b1);
        singleCodepointEmojis.put(0x1f3f3, R.string.spoken_emoji_1f3f3);
        singleCodepointEmojis.put(0x1f3f4, R.string.spoken_emoji_1f3f4);
        // 0x269c through 0x2623 below are one-char keys, except 0x1f549, which takes two chars.
        // The loop's count handles both widths with the same logic.
        singleCodepointEmojis.put(0x269c, R.string.spoken_emoji_269c);
        singleCodepointEmojis.put(0x269b, R.string.spoken_emoji_269b);
        singleCodepointEmojis.put(0x1f549, R.string.spoken_emoji_1f549);
        singleCodepointEmojis.put(0x2721, R.string.spoken_emoji_2721);
        singleCodepointEmojis.put(0x2638, R.string.spoken_emoji_2638);
        singleCodepointEmojis.put(0x262f, R.string.spoken_emoji_262f);
        singleCodepointEmojis.put(0x271d, R.string.spoken_emoji_271d);
        singleCodepointEmojis.put(0x2626, R.string.spoken_emoji_2626);
        singleCodepointEmojis.put(0x26e9, R.string.spoken_emoji_26e9);
        singleCodepointEmojis.put(0x262a, R.string.spoken_emoji_262a);
        singleCodepointEmojis.put(0x262e, R.string.spoken_emoji_262e);
        singleCodepointEmojis.put(0x2622, R.string.spoken_emoji_2622);
        singleCodepointEmojis.put(0x2623, R.string.spoken_emoji_2623);
        // 0x1f3fb through 0x1f3ff are five two-char keys. When one follows another mapped key, as
        // in U+1F44D then U+1F3FB, four chars, the first pass speaks 0x1f44d and moves to offset
        // 2, and the second speaks 0x1f3fb and moves to 4. The output holds two spoken strings,
        // each with its space, not one combined string.
        singleCodepointEmojis.put(0x1f3fb, R.string.spoken_emoji_1f3fb);
        singleCodepointEmojis.put(0x1f3fc, R.string.spoken_emoji_1f3fc);
        singleCodepointEmojis.put(0x1f3fd, R.string.spoken_emoji_1f3fd);
        singleCodepointEmojis.put(0x1f3fe, R.string.spoken_emoji_1f3fe);
        singleCodepointEmojis.put(0x1f3ff, R.string.spoken_emoji_1f3ff);
        // The 0x1f92x and 0x1f93x keys from here on take two chars each, like all keys at or above
        // 0x10000. Each pass on one of them appends text and a space and moves offset by 2.
        singleCodepointEmojis.put(0x1f923, R.string.spoken_emoji_1f923);
        singleCodepointEmojis.put(0x1f920, R.string.spoken_emoji_1f920);
        singleCodepointEmojis.put(0x1f921, R.string.spoken_emoji_1f921);
        singleCodepointEmojis.put(0x1f925, R.string.spoken_emoji_1f925);
        singleCodepointEmojis.put(0x1f924, R.string.spoken_emoji_1f924);
        singleCodepointEmojis.put(0x1f922, R.string.spoken_emoji_1f922);
        singleCodepointEmojis.put(0x1f927, R.string.spoken_emoji_1f927);
        singleCodepointEmojis.put(0x1f934, R.string.spoken_emoji_1f934);
        singleCodepointEmojis.put(0x1f936, R.string.spoken_emoji_1f936);
        singleCodepointEmojis.put(0x1f935, R.string.spoken_emoji_1f935);
        singleCodepointEmojis.put(0x1f937, R.string.spoken_emoji_1f937);
        singleCodepointEmojis.put(0x1f926, R.string.spoken_emoji_1f926);
        singleCodepointEmojis.put(0x1f930, R.string.spoken_emoji_1f930);
        singleCodepointEmojis.put(0x1f57a, R.string.spoken_emoji_1f57a);
        singleCodepointEmojis.put(0x1f933, R.string.spoken_emoji_1f933);
        singleCodepointEmojis.put(0x1f91e, R.string.spoken_emoji_1f91e);
        singleCodepointEmojis.put(0x1f919, R.string.spoken_emoji_1f919);
        singleCodepointEmojis.put(0x1f91b, R.string.spoken_emoji_1f91b);
        singleCodepointEmojis.put(0x1f91c, R.string.spoken_emoji_1f91c);
        singleCodepointEmojis.put(0x1f91a, R.string.spoken_emoji_1f91a);
        singleCodepointEmojis.put(0x1f91d, R.string.spoken_emoji_1f91d);
        singleCodepointEmojis.put(0x1f5a4, R.string.spoken_emoji_1f5a4);
        // 0x1f98d and the 0x1f98x keys after it take two chars. When one starts the input at
        // offset 0, offset is 2 after its pass, ready for the next code point.
        singleCodepointEmojis.put(0x1f98d, R.string.spoken_emoji_1f98d);
        singleCodepointEmojis.put(0x1f98a, R.string.spoken_emoji_1f98a);
        singleCodepointEmojis.put(0x1f98c, R.string.spoken_emoji_1f98c);
        singleCodepointEmojis.put(0x1f98f, R.string.spoken_emoji_1f98f);
        singleCodepointEmojis.put(0x1f987, R.string.spoken_emoji_1f987);
        singleCodepointEmojis.put(0x1f985, R.string.spoken_emoji_1f985);
        singleCodepointEmojis.put(0x1f986, R.string.spoken_emoji_1f986);
        singleCodepointEmojis.put(0x1f989, R.string.spoken_emoji_1f989);
        singleCodepointEmojis.put(0x1f98e, R.string.spoken_emoji_1f98e);
        singleCodepointEmojis.put(0x1f988, R.string.spoken_emoji_1f988);
        singleCodepointEmojis.put(0x1f990, R.string.spoken_emoji_1f990);
        singleCodepointEmojis.put(0x1f991, R.string.spoken_emoji_1f991);
        singleCodepointEmojis.put(0x1f98b, R.string.spoken_emoji_1f98b);
        singleCodepointEmojis.put(0x1f940, R.string.spoken_emoji_1f940);
        singleCodepointEmojis.put(0x1f95d, R.string.spoken_emoji_1f95d);
        singleCodepointEmojis.put(0x1f951, R.string.spoken_emoji_1f951);
        singleCodepointEmojis.put(0x1f954, R.string.spoken_emoji_1f954);
        singleCodepointEmojis.put(0x1f955, R.string.spoken_emoji_1f955);
        singleCodepointEmojis.put(0x1f952, R.string.spoken_emoji_1f952);
        singleCodepointEmojis.put(0x1f95c, R.string.spoken_emoji_1f95c);
        singleCodepointEmojis.put(0x1f950, R.string.spoken_emoji_1f950);
        singleCodepointEmojis.put(0x1f956, R.string.spoken_emoji_1f956);
        singleCodepointEmojis.put(0x1f95e, R.string.spoken_emoji_1f95e);
        singleCodepointEmojis.put(0x1f953, R.string.spoken_emoji_1f953);
        singleCodepointEmojis.put(0x1f959, R.string.spoken_emoji_1f959);
        singleCodepointEmojis.put(0x1f95a, R.string.spoken_emoji_1f95a);
        singleCodepointEmojis.put(0x1f958, R.string.spoken_emoji_1f958);
        singleCodepointEmojis.put(0x1f957, R.string.spoken_emoji_1f957);
        singleCodepointEmojis.put(0x1f95b, R.string.spoken_emoji_1f95b);
        singleCodepointEmojis.put(0x1f942, R.string.spoken_emoji_1f942);
        singleCodepointEmojis.put(0x1f943, R.string.spoken_emoji_1f943);
        singleCodepointEmojis.put(0x1f944, R.string.spoken_emoji_1f944);
        // 0x1f6d1 follows a run of 0x1f94x keys. Keys from any range can be appended anywhere in
        // this block with the same effect at run time.
        singleCodepointEmojis.put(0x1f6d1, R.string.spoken_emoji_1f6d1);
        singleCodepointEmojis.put(0x1f6f4, R.string.spoken_emoji_1f6f4);
        singleCodepointEmojis.put(0x1f6f5, R.string.spoken_emoji_1f6f5);
        singleCodepointEmojis.put(0x1f6f6, R.string.spoken_emoji_1f6f6);
        singleCodepointEmojis.put(0x1f947, R.string.spoken_emoji_1f947);
        singleCodepointEmojis.put(0x1f948, R.string.spoken_emoji_1f948);
        singleCodepointEmojis.put(0x1f949, R.string.spoken_emoji_1f949);
        singleCodepointEmojis.put(0x1f94a, R.string.spoken_emoji_1f94a);
        singleCodepointEmojis.put(0x1f94b, R.string.spoken_emoji_1f94b);
        singleCodepointEmojis.put(0x1f938, R.string.spoken_emoji_1f938);
        singleCodepointEmojis.put(0x1f93c, R.string.spoken_emoji_1f93c);
        singleCodepointEmojis.put(0x1f93d, R.string.spoken_emoji_1f93d);
        singleCodepointEmojis.put(0x1f93e, R.string.spoken_emoji_1f93e);
        singleCodepointEmojis.put(0x1f93a, R.string.spoken_emoji_1f93a);
        singleCodepointEmojis.put(0x1f945, R.string.spoken_emoji_1f945);
        singleCodepointEmojis.put(0x1f939, R.string.spoken_emoji_1f939);
        singleCodepointEmojis.put(0x1f941, R.string.spoken_emoji_1f941);
        singleCodepointEmojis.put(0x1f6d2, R.string.spoken_emoji_1f6d2);
        singleCodepointEmojis.put(0x1f929, R.string.spoken_emoji_1f929);
        singleCodepointEmojis.put(0x1f928, R.string.spoken_emoji_1f928);
        singleCodepointEmojis.put(0x1f92f, R.string.spoken_emoji_1f92f);
        singleCodepointEmojis.put(0x1f92a, R.string.spoken_emoji_1f92a);
        singleCodepointEmojis.put(0x1f92c, R.string.spoken_emoji_1f92c);
        singleCodepointEmojis.put(0x1f92e, R.string.spoken_emoji_1f92e);
        singleCodepointEmojis.put(0x1f92b, R.string.spoken_emoji_1f92b);
        singleCodepointEmojis.put(0x1f92d, R.string.spoken_emoji_1f92d);
        singleCodepointEmojis.put(0x1f9d0, R.string.spoken_emoji_1f9d0);
        singleCodepointEmojis.put(0x1f9d2, R.string.spoken_emoji_1f9d2);
        singleCodepointEmojis.put(0x1f9d1, R.string.spoken_emoji_1f9d1);
        singleCodepointEmojis.put(0x1f9d3, R.string.spoken_emoji_1f9d3);
        singleCodepointEmojis.put(0x1f9d5, R.string.spoken_emoji_1f9d5);
        singleCodepointEmojis.put(0x1f9d4, R.string.spoken_emoji_1f9d4);
        singleCodepointEmojis.put(0x1f931, R.string.spoken_emoji_1f931);
        singleCodepointEmojis.put(0x1f9d9, R.string.spoken_emoji_1f9d9);
        singleCodepointEmojis.put(0x1f9da, R.string.spoken_emoji_1f9da);
        singleCodepointEmojis.put(0x1f9db, R.string.spoken_emoji_1f9db);
        singleCodepointEmojis.put(0x1f9dc, R.string.spoken_emoji_1f9dc);
        singleCodepointEmojis.put(0x1f9dd, R.string.spoken_emoji_1f9dd);
        singleCodepointEmojis.put(0x1f9de, R.string.spoken_emoji_1f9de);
        singleCodepointEmojis.put(0x1f9df, R.string.spoken_emoji_1f9df);
        singleCodepointEmojis.put(0x1f9d6, R.string.spoken_emoji_1f9d6);
        singleCodepointEmojis.put(0x1f9d7, R.string.spoken_emoji_1f9d7);
        singleCodepointEmojis.put(0x1f9d8, R.string.spoken_emoji_1f9d8);
        singleCodepointEmojis.put(0x1f91f, R.string.spoken_emoji_1f91f);
        singleCodepointEmojis.put(0x1f932, R.string.spoken_emoji_1f932);
        singleCodepointEmojis.put(0x1f9e0, R.string.spoken_emoji_1f9e0);
        singleCodepointEmojis.put(0x1f9e1, R.string.spoken_emoji_1f9e1);
        singleCodepointEmojis.put(0x1f9e3, R.string.spoken_emoji_1f9e3);
        singleCodepointEmojis.put(0x1f9e4, R.string.spoken_emoji_1f9e4);
        singleCodepointEmojis.put(0x1f9e5, R.string.spoken_emoji_1f9e5);
        singleCodepointEmojis.put(0x1f9e6, R.string.spoken_emoji_1f9e6);
        singleCodepointEmojis.put(0x1f9e2, R.string.spoken_emoji_1f9e2);
        singleCodepointEmojis.put(0x1f993, R.string.spoken_emoji_1f993);
        singleCodepointEmojis.put(0x1f992, R.string.spoken_emoji_1f992);
        singleCodepointEmojis.put(0x1f994, R.string.spoken_emoji_1f994);
        singleCodepointEmojis.put(0x1f995, R.string.spoken_emoji_1f995);
        singleCodepointEmojis.put(0x1f996, R.string.spoken_emoji_1f996);
        singleCodepointEmojis.put(0x1f997, R.string.spoken_emoji_1f997);
        singleCodepointEmojis.put(0x1f965, R.string.spoken_emoji_1f965);
        singleCodepointEmojis.put(0x1f966, R.string.spoken_emoji_1f966);
        singleCodepointEmojis.put(0x1f968, R.string.spoken_emoji_1f968);
        singleCodepointEmojis.put(0x1f969, R.string.spoken_emoji_1f969);
        singleCodepointEmojis.put(0x1f96a, R.string.spoken_emoji_1f96a);
        singleCodepointEmojis.put(0x1f963, R.string.spoken_emoji_1f963);
        singleCodepointEmojis.put(0x1f96b, R.string.spoken_emoji_1f96b);
        singleCodepointEmojis.put(0x1f95f, R.string.spoken_emoji_1f95f);
        singleCodepointEmojis.put(0x1f960, R.string.spoken_emoji_1f960);
        singleCodepointEmojis.put(0x1f961, R.string.spoken_emoji_1f961);
        singleCodepointEmojis.put(0x1f967, R.string.spoken_emoji_1f967);
        singleCodepointEmojis.put(0x1f964, R.string.spoken_emoji_1f964);
        singleCodepointEmojis.put(0x1f962, R.string.spoken_emoji_1f962);
        singleCodepointEmojis.put(0x1f6f8, R.string.spoken_emoji_1f6f8);
        singleCodepointEmojis.put(0x1f6f7, R.string.spoken_emoji_1f6f7);
        singleCodepointEmojis.put(0x1f94c, R.string.spoken_emoji_1f94c);
        // 0x20bf is a one-char key among two-char 0x1f9xx ones. Being below 0x10000, it needs no
        // surrogate pair, so Character.charCount returns 1.
        singleCodepointEmojis.put(0x20bf, R.string.spoken_emoji_20bf);
        singleCodepointEmojis.put(0x1f970, R.string.spoken_emoji_1f970);
        singleCodepointEmojis.put(0x1f975, R.string.spoken_emoji_1f975);
        singleCodepointEmojis.put(0x1f976, R.string.spoken_emoji_1f976);
        singleCodepointEmojis.put(0x1f973, R.string.spoken_emoji_1f973);
        singleCodepointEmojis.put(0x1f974, R.string.spoken_emoji_1f974);
        singleCodepointEmojis.put(0x1f97a, R.string.spoken_emoji_1f97a);
        singleCodepointEmojis.put(0x1f9b8, R.string.spoken_emoji_1f9b8);
        singleCodepointEmojis.put(0x1f9b9, R.string.spoken_emoji_1f9b9);
        singleCodepointEmojis.put(0x1f9b5, R.string.spoken_emoji_1f9b5);
        singleCodepointEmojis.put(0x1f9b6, R.string.spoken_emoji_1f9b6);
        singleCodepointEmojis.put(0x1f9b4, R.string.spoken_emoji_1f9b4);
        singleCodepointEmojis.put(0x1f9b7, R.string.spoken_emoji_1f9b7);
        singleCodepointEmojis.put(0x1f97d, R.string.spoken_emoji_1f97d);
        singleCodepointEmojis.put(0x1f97c, R.string.spoken_emoji_1f97c);
        singleCodepointEmojis.put(0x1f97e, R.string.spoken_emoji_1f97e);
        singleCodepointEmojis.put(0x1f97f, R.string.spoken_emoji_1f97f);
        singleCodepointEmojis.put(0x1f99d, R.string.spoken_emoji_1f99d);
        singleCodepointEmojis.put(0x1f999, R.string.spoken_emoji_1f999);
        singleCodepointEmojis.put(0x1f99b, R.string.spoken_emoji_1f99b);
        singleCodepointEmojis.put(0x1f998, R.string.spoken_emoji_1f998);
        singleCodepointEmojis.put(0x1f9a1, R.string.spoken_emoji_1f9a1);
        singleCodepointEmojis.put(0x1f9a2, R.string.spoken_emoji_1f9a2);
        singleCodepointEmojis.put(0x1f99a, R.string.spoken_emoji_1f99a);
        singleCodepointEmojis.put(0x1f99c, R.string.spoken_emoji_1f99c);
        singleCodepointEmojis.put(0x1f99e, R.string.spoken_emoji_1f99e);
        singleCodepointEmojis.put(0x1f99f, R.string.spoken_emoji_1f99f);
        singleCodepointEmojis.put(0x1f9a0, R.string.spoken_emoji_1f9a0);
        singleCodepointEmojis.put(0x1f96d, R.string.spoken_emoji_1f96d);
        singleCodepointEmojis.put(0x1f96c, R.string.spoken_emoji_1f96c);
        singleCodepointEmojis.put(0x1f96f, R.string.spoken_emoji_1f96f);
        singleCodepointEmojis.put(0x1f9c2, R.string.spoken_emoji_1f9c2);
        singleCodepointEmojis.put(0x1f96e, R.string.spoken_emoji_1f96e);
        singleCodepointEmojis.put(0x1f9c1, R.string.spoken_emoji_1f9c1);
        // 0x1f9ed and 0x1f9f1 are put before 0x1f6f9 and 0x1f9e8, which are smaller, so each of
        // those later puts shifts the larger keys. Only load time is affected.
        singleCodepointEmojis.put(0x1f9ed, R.string.spoken_emoji_1f9ed);
        singleCodepointEmojis.put(0x1f9f1, R.string.spoken_emoji_1f9f1);
        singleCodepointEmojis.put(0x1f6f9, R.string.spoken_emoji_1f6f9);
        singleCodepointEmojis.put(0x1f9f3, R.string.spoken_emoji_1f9f3);
        singleCodepointEmojis.put(0x1f9e8, R.string.spoken_emoji_1f9e8);
        singleCodepointEmojis.put(0x1f9e7, R.string.spoken_emoji_1f9e7);
        singleCodepointEmojis.put(0x1f94e, R.string.spoken_emoji_1f94e);
        singleCodepointEmojis.put(0x1f94f, R.string.spoken_emoji_1f94f);
        singleCodepointEmojis.put(0x1f94d, R.string.spoken_emoji_1f94d);
        singleCodepointEmojis.put(0x1f9ff, R.string.spoken_emoji_1f9ff);
        singleCodepointEmojis.put(0x1f9e9, R.string.spoken_emoji_1f9e9);
        singleCodepointEmojis.put(0x1f9f8, R.string.spoken_emoji_1f9f8);
        singleCodepointEmojis.put(0x1f9ee, R.string.spoken_emoji_1f9ee);
        singleCodepointEmojis.put(0x1f9fe, R.string.spoken_emoji_1f9fe);
        singleCodepointEmojis.put(0x1f9f0, R.string.spoken_emoji_1f9f0);
        singleCodepointEmojis.put(0x1f9f2, R.string.spoken_emoji_1f9f2);
        singleCodepointEmojis.put(0x1f9ea, R.string.spoken_emoji_1f9ea);
        singleCodepointEmojis.put(0x1f9eb, R.string.spoken_emoji_1f9eb);
        singleCodepointEmojis.put(0x1f9ec, R.string.spoken_emoji_1f9ec);
        singleCodepointEmojis.put(0x1f9ef, R.string.spoken_emoji_1f9ef);
        singleCodepointEmojis.put(0x1f9f4, R.string.spoken_emoji_1f9f4);
        singleCodepointEmojis.put(0x1f9f5, R.string.spoken_emoji_1f9f5);
        singleCodepointEmojis.put(0x1f9f6, R.string.spoken_emoji_1f9f6);
        singleCodepointEmojis.put(0x1f9f7, R.string.spoken_emoji_1f9f7);
        singleCodepointEmojis.put(0x1f9f9, R.string.spoken_emoji_1f9f9);
        singleCodepointEmojis.put(0x1f9fa, R.string.spoken_emoji_1f9fa);
        singleCodepointEmojis.put(0x1f9fb, R.string.spoken_emoji_1f9fb);
        singleCodepointEmojis.put(0x1f9fc, R.string.spoken_emoji_1f9fc);
        singleCodepointEmojis.put(0x1f9fd, R.string.spoken_emoji_1f9fd);
        singleCodepointEmojis.put(0x1f971, R.string.spoken_emoji_1f971);
        singleCodepointEmojis.put(0x1f90e, R.string.spoken_emoji_1f90e);
        singleCodepointEmojis.put(0x1f90d, R.string.spoken_emoji_1f90d);
        singleCodepointEmojis.put(0x1f90f, R.string.spoken_emoji_1f90f);
        singleCodepointEmojis.put(0x1f9be, R.string.spoken_emoji_1f9be);
        singleCodepointEmojis.put(0x1f9bf, R.string.spoken_emoji_1f9bf);
        singleCodepointEmojis.put(0x1f9bb, R.string.spoken_emoji_1f9bb);
        singleCodepointEmojis.put(0x1f9cf, R.string.spoken_emoji_1f9cf);
        singleCodepointEmojis.put(0x1f9cd, R.string.spoken_emoji_1f9cd);
        singleCodepointEmojis.put(0x1f9ce, R.string.spoken_emoji_1f9ce);
        singleCodepointEmojis.put(0x1f9a7, R.string.spoken_emoji_1f9a7);
        singleCodepointEmojis.put(0x1f9ae, R.string.spoken_emoji_1f9ae);
        singleCodepointEmojis.put(0x1f9a5, R.string.spoken_emoji_1f9a5);
        singleCodepointEmojis.put(0x1f9a6, R.string.spoken_emoji_1f9a6);
        singleCodepointEmojis.put(0x1f9a8, R.string.spoken_emoji_1f9a8);
        singleCodepointEmojis.put(0x1f9a9, R.string.spoken_emoji_1f9a9);
        singleCodepointEmojis.put(0x1f9c4, R.string.spoken_emoji_1f9c4);
        singleCodepointEmojis.put(0x1f9c5, R.string.spoken_emoji_1f9c5);
        singleCodepointEmojis.put(0x1f9c7, R.string.spoken_emoji_1f9c7);
        singleCodepointEmojis.put(0x1f9c6, R.string.spoken_emoji_1f9c6);
        singleCodepointEmojis.put(0x1f9c8, R.string.spoken_emoji_1f9c8);
        singleCodepointEmojis.put(0x1f9aa, R.string.spoken_emoji_1f9aa);
        singleCodepointEmojis.put(0x1f9c3, R.string.spoken_emoji_1f9c3);
        singleCodepointEmojis.put(0x1f9c9, R.string.spoken_emoji_1f9c9);
        singleCodepointEmojis.put(0x1f9ca, R.string.spoken_emoji_1f9ca);
        singleCodepointEmojis.put(0x1f6d5, R.string.spoken_emoji_1f6d5);
        singleCodepointEmojis.put(0x1f9bd, R.string.spoken_emoji_1f9bd);
        singleCodepointEmojis.put(0x1f9bc, R.string.spoken_emoji_1f9bc);
        singleCodepointEmojis.put(0x1f6fa, R.string.spoken_emoji_1f6fa);
        // 0x1fa82 and 0x1fa90 go in before 0x1f93f and 0x1fa80, which are smaller, so
        // SparseIntArray shifts the larger keys to keep them sorted. Lookups are unaffected.
        singleCodepointEmojis.put(0x1fa82, R.string.spoken_emoji_1fa82);
        singleCodepointEmojis.put(0x1fa90, R.string.spoken_emoji_1fa90);
        singleCodepointEmojis.put(0x1f93f, R.string.spoken_emoji_1f93f);
        singleCodepointEmojis.put(0x1fa80, R.string.spoken_emoji_1fa80);
        singleCodepointEmojis.put(0x1fa81, R.string.spoken_emoji_1fa81);
        singleCodepointEmojis.put(0x1f9ba, R.string.spoken_emoji_1f9ba);
        singleCodepointEmojis.put(0x1f97b, R.string.spoken_emoji_1f97b);
        singleCodepointEmojis.put(0x1fa71, R.string.spoken_emoji_1fa71);
        singleCodepointEmojis.put(0x1fa72, R.string.spoken_emoji_1fa72);
        singleCodepointEmojis.put(0x1fa73, R.string.spoken_emoji_1fa73);
        singleCodepointEmojis.put(0x1fa70, R.string.spoken_emoji_1fa70);
        singleCodepointEmojis.put(0x1fa95, R.string.spoken_emoji_1fa95);
        singleCodepointEmojis.put(0x1fa94, R.string.spoken_emoji_1fa94);
        singleCodepointEmojis.put(0x1fa93, R.string.spoken_emoji_1fa93);
        singleCodepointEmojis.put(0x1f9af, R.string.spoken_emoji_1f9af);
        singleCodepointEmojis.put(0x1fa78, R.string.spoken_emoji_1fa78);
        singleCodepointEmojis.put(0x1fa79, R.string.spoken_emoji_1fa79);
        singleCodepointEmojis.put(0x1fa7a, R.string.spoken_emoji_1fa7a);
        singleCodepointEmojis.put(0x1fa91, R.string.spoken_emoji_1fa91);
        singleCodepointEmojis.put(0x1fa92, R.string.spoken_emoji_1fa92);
        // 0x1f7e0 through 0x1f7eb, twelve consecutive values, are all added, with 0x1f7e6 put
        // after 0x1f7e9. Sorted storage places it back between 0x1f7e5 and 0x1f7e7.
        singleCodepointEmojis.put(0x1f7e0, R.string.spoken_emoji_1f7e0);
        singleCodepointEmojis.put(0x1f7e1, R.string.spoken_emoji_1f7e1);
        singleCodepointEmojis.put(0x1f7e2, R.string.spoken_emoji_1f7e2);
        singleCodepointEmojis.put(0x1f7e3, R.string.spoken_emoji_1f7e3);
        singleCodepointEmojis.put(0x1f7e4, R.string.spoken_emoji_1f7e4);
        singleCodepointEmojis.put(0x1f7e5, R.string.spoken_emoji_1f7e5);
        singleCodepointEmojis.put(0x1f7e7, R.string.spoken_emoji_1f7e7);
        singleCodepointEmojis.put(0x1f7e8, R.string.spoken_emoji_1f7e8);
        singleCodepointEmojis.put(0x1f7e9, R.string.spoken_emoji_1f7e9);
        singleCodepointEmojis.put(0x1f7e6, R.string.spoken_emoji_1f7e6);
        singleCodepointEmojis.put(0x1f7ea, R.string.spoken_emoji_1f7ea);
        singleCodepointEmojis.put(0x1f7eb, R.string.spoken_emoji_1f7eb);
        singleCodepointEmojis.put(0x1f972, R.string.spoken_emoji_1f972);
        singleCodepointEmojis.put(0x1f978, R.string.spoken_emoji_1f978);
        singleCodepointEmojis.put(0x1f90c, R.string.spoken_emoji_1f90c);
        // 0x1fac0 and 0x1fac1 are followed by 0x1f977, a smaller key, which SparseIntArray inserts
        // ahead of them in the sorted array.
        singleCodepointEmojis.put(0x1fac0, R.string.spoken_emoji_1fac0);
        singleCodepointEmojis.put(0x1fac1, R.string.spoken_emoji_1fac1);
        singleCodepointEmojis.put(0x1f977, R.string.spoken_emoji_1f977);
        singleCodepointEmojis.put(0x1fac2, R.string.spoken_emoji_1fac2);
        singleCodepointEmojis.put(0x1f9ac, R.string.spoken_emoji_1f9ac);
        singleCodepointEmojis.put(0x1f9a3, R.string.spoken_emoji_1f9a3);
        singleCodepointEmojis.put(0x1f9ab, R.string.spoken_emoji_1f9ab);
        singleCodepointEmojis.put(0x1f9a4, R.string.spoken_emoji_1f9a4);
        singleCodepointEmojis.put(0x1fab6, R.string.spoken_emoji_1fab6);
        singleCodepointEmojis.put(0x1f9ad, R.string.spoken_emoji_1f9ad);
        singleCodepointEmojis.put(0x1fab2, R.string.spoken_emoji_1fab2);
        singleCodepointEmojis.put(0x1fab3, R.string.spoken_emoji_1fab3);
        singleCodepointEmojis.put(0x1fab0, R.string.spoken_emoji_1fab0);
        singleCodepointEmojis.put(0x1fab1, R.string.spoken_emoji_1fab1);
        singleCodepointEmojis.put(0x1fab4, R.string.spoken_emoji_1fab4);
        singleCodepointEmojis.put(0x1fad0, R.string.spoken_emoji_1fad0);
        singleCodepointEmojis.put(0x1fad2, R.string.spoken_emoji_1fad2);
        singleCodepointEmojis.put(0x1fad1, R.string.spoken_emoji_1fad1);
        singleCodepointEmojis.put(0x1fad3, R.string.spoken_emoji_1fad3);
        singleCodepointEmojis.put(0x1fad4, R.string.spoken_emoji_1fad4);
        singleCodepointEmojis.put(0x1fad5, R.string.spoken_emoji_1fad5);
        // 0x1fad6 is the largest key in this map, and no pair-table row starts above 0x1f1ff. A
        // code point higher than it finds nothing in the map, matches no row, and is copied raw.
        singleCodepointEmojis.put(0x1fad6, R.string.spoken_emoji_1fad6);
        singleCodepointEmojis.put(0x1f9cb, R.string.spoken_emoji_1f9cb);
        singleCodepointEmojis.put(0x1faa8, R.string.spoken_emoji_1faa8);
        singleCodepointEmojis.put(0x1fab5, R.string.spoken_emoji_1fab5);
        singleCodepointEmojis.put(0x1f6d6, R.string.spoken_emoji_1f6d6);
        singleCodepointEmojis.put(0x1f6fb, R.string.spoken_emoji_1f6fb);
        singleCodepointEmojis.put(0x1f6fc, R.string.spoken_emoji_1f6fc);
        singleCodepointEmojis.put(0x1fa84, R.string.spoken_emoji_1fa84);
        singleCodepointEmojis.put(0x1fa85, R.string.spoken_emoji_1fa85);
        singleCodepointEmojis.put(0x1fa86, R.string.spoken_emoji_1fa86);
        singleCodepointEmojis.put(0x1faa1, R.string.spoken_emoji_1faa1);
        singleCodepointEmojis.put(0x1faa2, R.string.spoken_emoji_1faa2);
        singleCodepointEmojis.put(0x1fa74, R.string.spoken_emoji_1fa74);
        singleCodepointEmojis.put(0x1fa96, R.string.spoken_emoji_1fa96);
        singleCodepointEmojis.put(0x1fa97, R.string.spoken_emoji_1fa97);
        singleCodepointEmojis.put(0x1fa98, R.string.spoken_emoji_1fa98);
        singleCodepointEmojis.put(0x1fa99, R.string.spoken_emoji_1fa99);
        singleCodepointEmojis.put(0x1fa83, R.string.spoken_emoji_1fa83);
        singleCodepointEmojis.put(0x1fa9a, R.string.spoken_emoji_1fa9a);
        singleCodepointEmojis.put(0x1fa9b, R.string.spoken_emoji_1fa9b);
        singleCodepointEmojis.put(0x1fa9d, R.string.spoken_emoji_1fa9d);
        singleCodepointEmojis.put(0x1fa9c, R.string.spoken_emoji_1fa9c);
        singleCodepointEmojis.put(0x1f6d7, R.string.spoken_emoji_1f6d7);
        singleCodepointEmojis.put(0x1fa9e, R.string.spoken_emoji_1fa9e);
        singleCodepointEmojis.put(0x1fa9f, R.string.spoken_emoji_1fa9f);
        singleCodepointEmojis.put(0x1faa0, R.string.spoken_emoji_1faa0);
        singleCodepointEmojis.put(0x1faa4, R.string.spoken_emoji_1faa4);
        singleCodepointEmojis.put(0x1faa3, R.string.spoken_emoji_1faa3);
        singleCodepointEmojis.put(0x1faa5, R.string.spoken_emoji_1faa5);
        singleCodepointEmojis.put(0x1faa6, R.string.spoken_emoji_1faa6);
        singleCodepointEmojis.put(0x1faa7, R.string.spoken_emoji_1faa7);
        singleCodepointEmojis.put(0x1f9b0, R.string.spoken_emoji_1f9b0);
        singleCodepointEmojis.put(0x1f9b1, R.string.spoken_emoji_1f9b1);
        singleCodepointEmojis.put(0x1f9b2, R.string.spoken_emoji_1f9b2);
        singleCodepointEmojis.put(0x1f9b3, R.string.spoken_emoji_1f9b3);
        // 0x2640 uses the resource of the 0x1f469 entry, not one named after its own value, so
        // both code points produce the same spoken text. Changing that shared string changes what
        // is said for both.
        singleCodepointEmojis.put(0x2640, R.string.spoken_emoji_1f469);
        // 0x2642 likewise shares the resource used for 0x1f468, so the two keys always speak
        // alike.
        singleCodepointEmojis.put(0x2642, R.string.spoken_emoji_1f468);
    }

    /**
     * Returns emojiString with each code point found in singleCodepointEmojis, and each pair found
     * in doubleCodepointEmojis, replaced by its resource string plus one space; all other chars
     * are copied unchanged. context supplies the Resources for getString and is touched only when
     * a match is found. A null emojiString fails on length(), and an empty one returns "".
     * Example: "hi" followed by U+1F604 returns "hi", the text for 0x1f604, then a space. Every
     * unmapped code point also writes an info log line.
     */
    public static String toSpokenText(Context context, String emojiString) {
        // Output grows in input order: spoken strings and copied chars are appended as each code
        // point is handled, so nothing is reordered.
        StringBuilder spokenText = new StringBuilder();

        // The label lets a pair match inside the two nested loops jump straight to the next pass
        // of this loop, skipping the raw copy and the offset step at its end. offset counts chars,
        // not code points. Each pass must leave it on the last char it consumed, so that the
        // increment lands on the next code point.
        outer:
        for (int offset = 0; offset < emojiString.length(); offset++) {
            // codePointAt joins a high and low surrogate at offset into one value; the two chars
            // of U+1F604 give 0x1f604. A lone surrogate or an ordinary char comes back as its own
            // char value. The offset steps below keep offset from landing on the second char of a
            // pair.
            int key = emojiString.codePointAt(offset);
            // -1 is the default that get returns when key is absent, so it marks the not-found
            // case below. A found value is the R.string id put in the static block.
            int value = singleCodepointEmojis.get(key, -1);
            // Assigned in both branches below and used only by the shared step at the end of the
            // pass. A pair match never reaches that step, because it continues the outer loop with
            // its own step.
            int count;
            // Only code points missing from the single map reach the pair table, so a key present
            // in both would always be spoken alone.
            if (value == -1) {
                // This runs for every unmapped code point, letters and spaces included, so a plain
                // text writes one log line per such code point. The message carries the code point
                // in decimal, e.g. 35 for '#'.
                String codePoint = "isDoubleCodepointEmoji: codePoint : " + key;
                Log.i("xr", codePoint);
                // Only the first entry starting with this code point triggers the pair lookup
                for (int index = 0; index < doubleCodepointEmojis.length; index++) {
                    // Rows are scanned from index 0, and the first row whose first column equals
                    // key starts the pair check; earlier rows are skipped. If no row matches, the
                    // loop ends without the break and control falls to the raw copy.
                    if (doubleCodepointEmojis[index][0] != key) {
                        continue;
                    }
                    // -1 stands for "no next code point" and stays set when the read below fails.
                    int cp = -1;
                    // The next code point starts right after key's chars: at offset + 1 for a
                    // one-char key and offset + 2 for a two-char one. When key is the last code
                    // point, that index equals the string length and codePointAt throws
                    // IndexOutOfBoundsException. The empty catch leaves cp at -1, as for a text
                    // that ends in '#'.
                    try {
                        cp = Character.codePointAt(emojiString, offset + Character.charCount(key));
                    } catch (Exception ignored) {
                    }
                    // With no next code point no pair is possible, so control goes straight to the
                    // break and the raw copy.
                    if (cp != -1) {
                        // This inner pass checks every row from the start for the exact pair. The
                        // first row with both columns equal wins, so among duplicate pairs the
                        // earlier row is used.
                        for (int i = 0; i < doubleCodepointEmojis.length; i++) {
                            if (doubleCodepointEmojis[i][0] == key && doubleCodepointEmojis[i][1] == cp) {
                                // Column 2 holds the R.string id, and getString resolves it
                                // through the Resources of the given Context.
                                spokenText.append(context.getResources().getString(doubleCodepointEmojis[i][2]));
                                // Every spoken string is followed by one space, as in the
                                // single-code-point branch, so adjacent emoji come out as separate
                                // words.
                                spokenText.append(" ");
                                // Moves offset to the last char of the pair, so the for loop's
                                // increment lands just past it. For two two-char code points at
                                // offset 1: 1 + (2 - 1) + 2 = 4, and the increment gives 5, the
                                // char after both. For '#' then 0xfe0f, one char each, at offset
                                // 0: 0 + 0 + 1 = 1, then 2.
                                offset += (Character.charCount(key) - 1) + Character.charCount(cp);
                                // Skips the raw copy and the shared offset step below, which would
                                // otherwise copy the pair's first code point and step past the
                                // pair a second time.
                                continue outer;
                            }
                        }
                    }
                    // Reached when the next code point completes no pair with key, or when there
                    // is none. It is not consumed and gets its own pass: '1' then 'x' copies "1"
                    // now and handles 'x' next.
                    break;
                }
                // Uses only the width of key, so a two-char key copies both surrogate chars and
                // the pair is not split.
                count = Character.charCount(key);
                // Appends chars offset up to offset + count of the original string, unchanged and
                // with no added space.
                spokenText.append(emojiString, offset, offset + count);
            } else {
                // For a mapped code point, its resource string replaces the chars entirely, and
                // none of the original chars is copied.
                spokenText.append(context.getResources().getString(value));
                spokenText.append(" ");
                // count is 1 below 0x10000 and 2 above, e.g. 2 for 0x1f604, so the shared step
                // below moves offset one extra char for two-char keys.
                count = Character.charCount(key);
            }
            // Leaves offset on the last char consumed, and the for loop's increment then moves it
            // to the next code point. With count 2 at offset 3: 3 + 1 = 4, then 5.
            offset += count - 1;
        }
        // The result keeps the space added after a final spoken string, so text ending in a mapped
        // emoji ends in a space; an input with no matches comes back char for char.
        return spokenText.toString();
    }
}
