/*
 * Decodes a bit sequence into text by switching among three segment loops, each reading characters
 * through readValue and its own table. decode calls decodeChunk over and over, and decodeChunk
 * runs decodeSegments, which picks the loop that matches the cursor's current mode. The cursor and
 * the result buffer are shared by all these methods, and decodeChunk resets both before each run,
 * so the segment loops only work correctly when entered through it. A leftover digit from one
 * chunk becomes the starting text of the next chunk, and decoding stops once a chunk ends at the
 * position where it started.
 */
package app.aztec;

final class AztecCharDecoder {

    /**
     * Read only through readBits and bits.d, and every bounds check below compares the cursor plus
     * a width against bits.h().
     */
    private final b7.a_2 bits;
    /**
     * Holds the position and current mode for all three segment loops; decodeChunk sets its
     * position before each run.
     */
    private final BitCursor cursor = new BitCursor();
    /**
     * Shared text buffer that decodeChunk clears, so one chunk's text reaches the next only
     * through the previous argument.
     */
    private final StringBuilder result = new StringBuilder();

    AztecCharDecoder(b7.a_2 bits) {
        this.bits = bits;
    }

    /**
     * Tries a 5-bit code first, then a 6-bit code at the same start, and returns the position just
     * after the bits it used. Example: a 5-bit 7 gives '0'+2 = '2' at cursor+5, and a 6-bit 35
     * gives 'A'+3 = 'D' at cursor+6.
     */
    private DecodedChar decodeMixedChar(int cursor) {
        int mixedTableIndex = readValue(cursor, 5);
        int charCode;
        if (mixedTableIndex == 15) {
            return new DecodedChar(cursor + 5, '$');
        } else if (5 <= mixedTableIndex && mixedTableIndex < 15) {
            charCode = '0' + mixedTableIndex - 5;
            return new DecodedChar(cursor + 5, (char) charCode);
        }

        // A 6-bit code from 16 to 31 has a 5-bit prefix from 8 to 15, which was already handled
        // above, so after canDecodeMixed passes only 32 to 62 get here.
        mixedTableIndex = readValue(cursor, 6);
        if (mixedTableIndex >= 32 && mixedTableIndex < 58) {
            charCode = 'A' + (mixedTableIndex - 32);
            return new DecodedChar(cursor + 6, (char) charCode);
        }

        switch (mixedTableIndex) {
            case 58:
                charCode = '*';
                break;
            case 59:
                charCode = ',';
                break;
            case 60:
                charCode = '-';
                break;
            case 61:
                charCode = '.';
                break;
            case 62:
                charCode = '/';
                break;
            default:
                // Only 6-bit codes outside 32 to 62 get here, and canDecodeMixed rejects those
                // before decodeMixedSegment calls this method.
                throw new IllegalStateException("Decoding invalid alphanumeric value: " + mixedTableIndex);
        }
        return new DecodedChar(cursor + 6, (char) charCode);
    }

    /**
     * Widens from 5 to 7 to 8 bits at the same start until a table matches. Example: a 7-bit 66
     * gives 'A'+2 = 'C' and a 7-bit 93 gives 'a'+3 = 'd', each at cursor+7.
     */
    private DecodedChar decodeLowerChar(int cursor) throws v6.f_2 {
        int charCode;
        int lowerTableIndex = readValue(cursor, 5);
        if (lowerTableIndex == 15) {
            return new DecodedChar(cursor + 5, '$');
        } else if (5 <= lowerTableIndex && lowerTableIndex < 15) {
            charCode = '0' + lowerTableIndex - 5;
            return new DecodedChar(cursor + 5, (char) charCode);
        }

        lowerTableIndex = readValue(cursor, 7);
        if (lowerTableIndex >= 64 && lowerTableIndex < 90) {
            charCode = 'A' + (lowerTableIndex - 64);
            return new DecodedChar(cursor + 7, (char) charCode);
        } else if (lowerTableIndex >= 90 && lowerTableIndex < 116) {
            charCode = 'a' + (lowerTableIndex - 90);
            return new DecodedChar(cursor + 7, (char) charCode);
        }

        // Reached only when neither shorter width matched; when canDecodeLower returned true, the
        // 8-bit value here lies from 232 to 252.
        lowerTableIndex = readValue(cursor, 8);
        switch (lowerTableIndex) {
            case 232:
                charCode = '!';
                break;
            case 233:
                charCode = '"';
                break;
            case 234:
                charCode = '%';
                break;
            case 235:
                charCode = '&';
                break;
            case 236:
                charCode = '\'';
                break;
            case 237:
                charCode = '(';
                break;
            case 238:
                charCode = ')';
                break;
            case 239:
                charCode = '*';
                break;
            case 240:
                charCode = '+';
                break;
            case 241:
                charCode = ',';
                break;
            case 242:
                charCode = '-';
                break;
            case 243:
                charCode = '.';
                break;
            case 244:
                charCode = '/';
                break;
            case 245:
                charCode = ':';
                break;
            case 246:
                charCode = ';';
                break;
            case 247:
                charCode = '<';
                break;
            case 248:
                charCode = '=';
                break;
            case 249:
                charCode = '>';
                break;
            case 250:
                charCode = '?';
                break;
            case 251:
                charCode = '_';
                break;
            case 252:
                charCode = ' ';
                break;
            default:
                throw v6.f_2.a();
        }
        return new DecodedChar(cursor + 8, (char) charCode);
    }

    /**
     * The returned DigitPair holds cursor+7, or the bits.h() limit when fewer than 7 positions
     * remain, as the next position.
     */
    private DigitPair decodeNumeric(int cursor) throws v6.f_2 {
        if (cursor + 7 > this.bits.h()) {
            // Fewer than 7 bits left: only a 4-bit value remains
            int lastDigit = this.readValue(cursor, 4);
            // A 4-bit 0 puts 10 in both digit fields; a value n from 1 to 15 gives n-1 and 10, so
            // 5 gives 4 and 10.
            if (lastDigit == 0) {
                return new DigitPair(this.bits.h(), 10, 10);
            } else {
                return new DigitPair(this.bits.h(), lastDigit - 1, 10);
            }
        }
        // Each 7-bit value packs two digits: value - 8 = first * 11 + second
        int digits = this.readValue(cursor, 7) - 8;
        // Example: a 7-bit 45 leaves 37, which gives 37/11 = 3 and 37%11 = 4. canDecodeNumeric
        // requires one of the top four bits to be set, so the value is at least 8 and no digit
        // goes negative; the largest value, 127, gives 10 and 9.
        int mt1 = digits / 11;
        int mt2 = digits % 11;
        return new DigitPair(cursor + 7, mt1, mt2);
    }

    // Reads length bits starting at cursor as an unsigned value, most significant bit first.
    static int readBits(b7.a_2 bits, int cursor, int length) {
        // Example: bits true, false, true with length 3 set 1<<2 and 1<<0, giving 5. No limit is
        // checked here, so callers compare cursor plus width against bits.h() first.
        int result = 0;

        for (int bitIndex = 0; bitIndex < length; ++bitIndex) {
            if (bits.d(cursor + bitIndex)) {
                result |= 1 << length - bitIndex - 1;
            }
        }

        return result;
    }

    /**
     * True only when at least three positions remain before bits.h() and all three read false; a
     * shorter tail never counts as padding.
     */
    private boolean isPadding(int cursor) {
        if (cursor + 3 > this.bits.h()) {
            return false;
        } else {
            for (int i = cursor; i < cursor + 3; ++i) {
                if (this.bits.d(i)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Checks for the bit pattern 00100 at the cursor; bits past the end are not checked.
     */
    private boolean isPunctSwitch(int cursor) {
        if (cursor + 1 > this.bits.h()) {
            return false;
        } else {
            // At least one position must remain. Example: with three positions left reading false,
            // false, true, the loop reaches i = 3 and returns true.
            for (int i = 0; i < 5; ++i) {
                if (i + cursor >= this.bits.h()) {
                    return true;
                }

                if (i == 2) {
                    if (!this.bits.d(cursor + 2)) {
                        return false;
                    }
                } else if (this.bits.d(cursor + i)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Checks for four zero bits at the cursor; bits past the end are not checked.
     */
    private boolean isDigitSwitch(int cursor) {
        if (cursor + 1 > this.bits.h()) {
            return false;
        } else {
            // Example: with two positions left that both read false, it returns true at i = 2; any
            // true among the first four returns false.
            for (int i = 0; i < 4; ++i) {
                if (i + cursor >= this.bits.h()) {
                    return true;
                }

                if (this.bits.d(cursor + i)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Mirrors the widths used by decodeMixedChar: a 5-bit code from 5 to 15 or a 6-bit code from
     * 16 to 62 means a character can be read. Each width is read only when that many positions
     * remain.
     */
    private boolean canDecodeMixed(int cursor) {
        if (cursor + 5 > this.bits.h()) {
            return false;
        } else {
            int mt1 = readValue(cursor, 5);
            if (mt1 >= 5 && mt1 < 16) {
                return true;
            } else if (cursor + 6 > this.bits.h()) {
                return false;
            } else {
                int mt2 = readValue(cursor, 6);
                return mt2 >= 16 && mt2 < 63;
            }
        }
    }

    /**
     * Accepts exactly the codes that decodeLowerChar maps without throwing: 5-bit 5 to 15, 7-bit
     * 64 to 115, or 8-bit 232 to 252, and checks that each width fits before reading it.
     */
    private boolean canDecodeLower(int cursor) {
        if (cursor + 5 > this.bits.h()) {
            return false;
        } else {
            int lt1 = readValue(cursor, 5);
            if (lt1 >= 5 && lt1 < 16) {
                return true;
            } else if (cursor + 7 > this.bits.h()) {
                return false;
            } else {
                int lt2 = readValue(cursor, 7);
                if (lt2 >= 64 && lt2 < 116) {
                    return true;
                } else if (cursor + 8 > this.bits.h()) {
                    return false;
                } else {
                    int lt3 = readValue(cursor, 8);
                    return lt3 >= 232 && lt3 < 253;
                }
            }
        }
    }

    /**
     * With 7 or more positions left, one of the first four must read true, so decodeNumeric's
     * 7-bit value is at least 8. With 4 to 6 left, the 4-bit tail is accepted as it is; with fewer
     * than 4, nothing is accepted.
     */
    private boolean canDecodeNumeric(int cursor) {
        if (cursor + 7 > this.bits.h()) {
            return cursor + 4 <= this.bits.h();
        } else {
            int i;
            for (i = cursor; i < cursor + 3; ++i) {
                if (this.bits.d(i)) {
                    return true;
                }
            }

            return this.bits.d(i);
        }
    }

    /**
     * Appends characters until one reports isTerminator, then returns the buffer text with the
     * done flag. Otherwise it consumes the pattern that isPadding or isPunctSwitch accepts,
     * changing the cursor mode, and returns not done so that decodeSegments picks the next loop by
     * mode.
     */
    private SegmentResult decodeMixedSegment() {
        while (true) {
            if (this.canDecodeMixed(cursor.position())) {
                DecodedChar next = this.decodeMixedChar(cursor.position());
                cursor.setPosition(next.getBitCount());

                if (next.isTerminator()) {
                    DecodeResult endResult = new DecodeResult(cursor.position(), result.toString());
                    return new SegmentResult(endResult, true);
                } else {
                    result.append(next.getChar());
                    continue;
                }
            }
            if (isPadding(cursor.position())) {
                cursor.skip(3);
                cursor.switchToUpper();
            } else if (isPunctSwitch(cursor.position())) {
                // Jumps to bits.h() instead of skipping 5 when the pattern is cut short by the
                // end, so the cursor never goes past the limit; with 3 positions left, the
                // position becomes bits.h().
                if (cursor.position() + 5 < this.bits.h()) {
                    cursor.skip(5);
                } else {
                    cursor.setPosition(this.bits.h());
                }

                cursor.switchToMixed();
            }

            // If nothing was decoded in this call and neither pattern matched, the position stays
            // the same and decodeSegments stops.
            return new SegmentResult(false);
        }
    }

    /**
     * Runs the segment loop chosen by the cursor mode, repeating while the position advances and
     * no loop has reported done. A round that neither moves the cursor nor finishes ends the loop,
     * so bits that nothing accepts cannot make it spin forever.
     */
    private DecodeResult decodeSegments() throws v6.f_2 {
        SegmentResult segment;
        boolean isTerminator;
        int startCursor;
        do {
            startCursor = cursor.position();

            if (this.cursor.isMixedMode()) {
                segment = decodeMixedSegment();
                isTerminator = segment.isDone();
            } else if (this.cursor.isLowerMode()) {
                segment = decodeLowerSegment();
                isTerminator = segment.isDone();
            } else {
                segment = decodeNumericSegment();
                isTerminator = segment.isDone();
            }
        } while ((startCursor != cursor.position() || isTerminator) && !isTerminator);

        return segment.getResult();
    }

    /**
     * Follows the same flow as decodeMixedSegment over the lower tables, except that its
     * punctuation pattern switches the cursor to punct mode.
     */
    private SegmentResult decodeLowerSegment() throws v6.f_2 {
        while (true) {
            if (this.canDecodeLower(cursor.position())) {
                DecodedChar next = this.decodeLowerChar(cursor.position());
                cursor.setPosition(next.getBitCount());

                if (next.isTerminator()) {
                    DecodeResult result = new DecodeResult(cursor.position(), this.result.toString());
                    return new SegmentResult(result, true);
                } else {

                    this.result.append(next.getChar());
                    continue;
                }
            }
            if (isPadding(cursor.position())) {
                cursor.skip(3);
                cursor.switchToUpper();
            } else if (isPunctSwitch(cursor.position())) {
                if (cursor.position() + 5 < this.bits.h()) {
                    cursor.skip(5);
                } else {
                    cursor.setPosition(this.bits.h());
                }
                cursor.switchToPunct();
            }
            return new SegmentResult(false);
        }
    }

    /**
     * Appends digit pairs until an end pair or a single pair finishes the chunk. An end pair that
     * is not single passes its second digit as the remainder, which decodeChunk returns and decode
     * carries into the next chunk's text.
     */
    private SegmentResult decodeNumericSegment() throws v6.f_2 {
        while (true) {
            if (this.canDecodeNumeric(cursor.position())) {
                DigitPair next = this.decodeNumeric(cursor.position());
                cursor.setPosition(next.getBitCount());

                if (next.isEnd()) {
                    DecodeResult result;
                    if (!next.isSingle()) {
                        result = new DecodeResult(cursor.position(), this.result.toString(), next.getSecond());
                    } else {
                        result = new DecodeResult(cursor.position(), this.result.toString());
                    }

                    return new SegmentResult(result, true);
                } else {
                    this.result.append(next.getDigit());
                    if (next.isSingle()) {
                        DecodeResult result = new DecodeResult(cursor.position(), this.result.toString());
                        return new SegmentResult(result, true);
                    } else {
                        this.result.append(next.getSecond());
                        continue;
                    }
                }
            }

            // Four false positions, or a shorter all-false tail, switch the cursor to punct mode
            // and skip 4.
            if (this.isDigitSwitch(cursor.position())) {
                cursor.switchToPunct();
                cursor.skip(4);
            }

            return new SegmentResult(false);
        }
    }

    /**
     * Decodes one chunk after another, appends each chunk's text mapped through CharTable.lookup
     * (nothing is appended when lookup returns null), and returns the whole builder. A remainder
     * of 7 from one chunk makes the next chunk's text start with "7".
     */
    String decode(StringBuilder resultList, int initialPosition) throws v6.j_2, v6.f_2 {
        String previous = null;
        int nextStart = initialPosition;
        while (true) {
            DecodeResult result = this.decodeChunk(nextStart, previous);
            String replace = CharTable.lookup(result.getText());
            if (replace != null) {
                resultList.append(replace);
            }

            String nextPrevious = null;
            if (result.hasRemainder()) {
                int remainder = result.getRemainder();
                nextPrevious = String.valueOf(remainder);
            }

            previous = nextPrevious;
            // initialPosition holds where the last chunk began; a chunk that ends there has made
            // no progress, and without this check the loop would never end.
            if (initialPosition == result.getPosition()) {
                return resultList.toString();
            }

            initialPosition = result.getPosition();
            nextStart = result.getPosition();
        }
    }

    /**
     * Clears the shared buffer, seeds it with previous, sets the cursor and runs decodeSegments.
     * It returns the cursor's final position and the buffer text, adding a remainder only when the
     * last segment result exists and has one.
     */
    DecodeResult decodeChunk(int cursor, String previous) throws v6.f_2 {
        this.result.setLength(0);
        if (previous != null) {
            this.result.append(previous);
        }

        this.cursor.setPosition(cursor);
        DecodeResult result = this.decodeSegments();
        if (result != null && result.hasRemainder()) {
            return new DecodeResult(this.cursor.position(), this.result.toString(), result.getRemainder());
        } else {
            return new DecodeResult(this.cursor.position(), this.result.toString());
        }
    }

    int readValue(int cursor, int length) {
        return readBits(this.bits, cursor, length);
    }
}
