/*
 * Guesses a text encoding name for raw bytes, and returns a caller-supplied character-set hint
 * first if one is present. Otherwise a single pass tests every byte against UTF-8, ISO-8859-1 and
 * Shift_JIS rules at once. Each candidate is dropped as soon as a byte breaks its rules, and
 * multibyte and katakana patterns are counted along the way. The tallies then pick a name in a
 * fixed priority: UTF-8 with signs of multibyte use, then Shift_JIS with long runs or a Japanese
 * default charset, then whichever candidate survives, with the platform default as the last
 * resort.
 */
package binarizer;

import com.google.zxing.DecodeHintType;

import java.nio.charset.Charset;
import java.util.Map;

public final class CharsetDetector {
    private static final String defaultCharset;
    /**
     * True when the platform default charset is SJIS or EUC_JP; it lets Shift_JIS win without
     * needing three-character runs.
     */
    private static final boolean isShiftJisLocale;

    static {
        defaultCharset = Charset.defaultCharset().name();
        isShiftJisLocale = "SJIS".equalsIgnoreCase(defaultCharset) || "EUC_JP".equalsIgnoreCase(defaultCharset);
    }

    public static String guessEncoding(byte[] bytes, Map<DecodeHintType, ?> hints) {
        if (hints != null) {
            DecodeHintType decodeHintType = DecodeHintType.CHARACTER_SET;
            if (hints.containsKey(decodeHintType)) {
                return hints.get(decodeHintType).toString();
            }
        }
        int length = bytes.length;
        // UTF-8 byte order mark
        boolean hasUtf8Bom = length > 3 && bytes[0] == -17 && bytes[1] == -69 && bytes[2] == -65;
        boolean canBeIso88591 = true;
        boolean canBeShiftJis = true;
        boolean canBeUtf8 = true;
        int isoHighOther = 0;
        int sjisBytesLeft = 0;
        int sjisKatakanaChars = 0;
        int sjisCurKatakanaRun = 0;
        int sjisMaxKatakanaRun = 0;
        int sjisCurDoubleByteRun = 0;
        int sjisMaxDoubleByteRun = 0;
        int utf8BytesLeft = 0;
        int utf8TwoByteChars = 0;
        int utf8ThreeByteChars = 0;
        int utf8FourByteChars = 0;
        // The loop stops early once no candidate remains possible.
        for (int i = 0; i < length && (canBeIso88591 || canBeShiftJis || canBeUtf8); i++) {
            int value = bytes[i] & 255;
            if (canBeUtf8) {
                if (utf8BytesLeft > 0) {
                    if ((value & 128) != 0) {
                        utf8BytesLeft--;
                    } else {
                        canBeUtf8 = false;
                    }
                } else if ((value & 128) != 0) {
                    if ((value & 64) != 0) {
                        utf8BytesLeft++;
                        if ((value & 32) == 0) {
                            utf8TwoByteChars++;
                        } else {
                            utf8BytesLeft++;
                            if ((value & 16) == 0) {
                                utf8ThreeByteChars++;
                            } else {
                                utf8BytesLeft++;
                                if ((value & 8) == 0) {
                                    utf8FourByteChars++;
                                } else {
                                    canBeUtf8 = false;
                                }
                            }
                        }
                    } else {
                        canBeUtf8 = false;
                    }
                }
            }
            if (canBeIso88591) {
                // Bytes 128 to 159 are not printable in ISO-8859-1, so they exclude it. Bytes 160
                // to 191, 215 and 247 are counted for the tie-break at the end.
                if (value > 127 && value < 160) {
                    canBeIso88591 = false;
                } else if (value > 159 && (value < 192 || value == 215 || value == 247)) {
                    isoHighOther++;
                }
            }
            if (canBeShiftJis) {
                if (sjisBytesLeft > 0) {
                    // A trail byte must lie between 64 and 252 and must not be 127.
                    if (value < 64 || value == 127 || value > 252) {
                        canBeShiftJis = false;
                    } else {
                        sjisBytesLeft--;
                    }
                } else if (value == 128 || value == 160 || value > 239) {
                    canBeShiftJis = false;
                } else if (value > 160 && value < 224) {
                    // half-width katakana
                    sjisKatakanaChars++;
                    sjisCurDoubleByteRun = 0;
                    sjisCurKatakanaRun++;
                    if (sjisCurKatakanaRun > sjisMaxKatakanaRun) {
                        sjisMaxKatakanaRun = sjisCurKatakanaRun;
                    }
                } else if (value > 127) {
                    // lead byte of a double-byte character
                    sjisBytesLeft++;
                    sjisCurKatakanaRun = 0;
                    sjisCurDoubleByteRun++;
                    if (sjisCurDoubleByteRun > sjisMaxDoubleByteRun) {
                        sjisMaxDoubleByteRun = sjisCurDoubleByteRun;
                    }
                } else {
                    sjisCurKatakanaRun = 0;
                    sjisCurDoubleByteRun = 0;
                }
            }
        }
        // A multibyte sequence cut off by the end of the input rules that encoding out.
        if (canBeUtf8 && utf8BytesLeft > 0) {
            canBeUtf8 = false;
        }
        if (canBeShiftJis && sjisBytesLeft > 0) {
            canBeShiftJis = false;
        }
        if (canBeUtf8 && (hasUtf8Bom || utf8TwoByteChars + utf8ThreeByteChars + utf8FourByteChars > 0)) {
            return "UTF8";
        }
        if (canBeShiftJis && (isShiftJisLocale || sjisMaxKatakanaRun >= 3 || sjisMaxDoubleByteRun >= 3)) {
            return "SJIS";
        }
        // This is reached when at most one of ISO-8859-1 and Shift_JIS survives. If both failed,
        // UTF-8 is chosen if it is still valid, otherwise the default charset.
        if (!canBeIso88591 || !canBeShiftJis) {
            return canBeIso88591 ? "ISO8859_1" : canBeShiftJis ? "SJIS" : canBeUtf8 ? "UTF8" : defaultCharset;
        }
        // Both remain possible here. Exactly two katakana in a single run, or high ISO bytes
        // making up at least a tenth of the input, favour Shift_JIS. Plain ASCII such as "abc" on
        // a non-Japanese default charset matches neither and yields ISO8859_1.
        return sjisMaxKatakanaRun == 2 && sjisKatakanaChars == 2 || isoHighOther * 10 >= length ? "SJIS" : "ISO8859_1";
    }
}
