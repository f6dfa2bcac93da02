/*
 * Decodes a MaxiCode symbol from a sampled bit matrix. Codewords are read from the grid, and
 * Reed-Solomon correction runs first on the primary block, then on the secondary block. The
 * corrected data codewords go to MaxiCodeDataParser together with the mode. The mode comes from
 * the low four bits of the first codeword and decides how the secondary block splits into data and
 * error-correction codewords. One decoder over the MaxiCode field serves every call.
 */
package maxicode;

import barcode.ChecksumException;
import barcode.DecodeHintType;
import barcode.FormatException;
import binarizer.BitMatrix;
import binarizer.DecoderResult;
import reedsolomon.GaloisField;
import reedsolomon.ReedSolomonDecoder;
import reedsolomon.ReedSolomonException;

import java.util.Map;

public final class MaxiCodeReader {

    private final ReedSolomonDecoder decoder = new ReedSolomonDecoder(GaloisField.MAXICODE_FIELD);

    public DecoderResult decode(BitMatrix image, Map<DecodeHintType, ?> hints) throws FormatException, ChecksumException {
        BitMatrixParser parser = new BitMatrixParser(image);
        byte[] codewords = parser.readCodewords();
        // Primary block: codewords 0-19, 10 data and 10 error correction. It is corrected as one
        // sequence before the mode is read from codeword 0.
        correctErrors(codewords, 0, 10, 10, 0);
        int mode = codewords[0] & 0x0F;
        byte[] datawords;
        switch (mode) {
            case 2:
            case 3:
            case 4:
                // Modes 2 to 4 use 84 data and 40 error-correction codewords from index 20,
                // corrected as two interleaved halves; mode 5 uses 68 and 56, giving up data for
                // more correction.
                correctErrors(codewords, 20, 84, 40, 1);
                correctErrors(codewords, 20, 84, 40, 2);
                // 10 primary plus 84 secondary data codewords.
                datawords = new byte[94];
                break;
            case 5:
                correctErrors(codewords, 20, 68, 56, 1);
                correctErrors(codewords, 20, 68, 56, 2);
                datawords = new byte[78];
                break;
            default:
                throw FormatException.getFormatInstance();
        }

        System.arraycopy(codewords, 0, datawords, 0, 10);
        // Skips the primary error-correction codewords 10-19; for example, mode 5 copies 68
        // codewords from index 20 into positions 10-77.
        System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);

        return MaxiCodeDataParser.decode(datawords, mode);
    }

    // mode 0 corrects every codeword, modes 1 and 2 only the odd or even ones
    private void correctErrors(byte[] codewordBytes, int start, int dataCodewords,
                               int ecCodewords, int mode) throws ChecksumException {
        // With interleaving each call sees half the codewords: for example, 84 + 40 = 124 gives 62
        // values, 20 of them error correction.
        int codewords = dataCodewords + ecCodewords;

        int divisor = mode == 0 ? 1 : 2;

        int[] codewordsInts = new int[codewords / divisor];
        for (int i = 0; i < codewords; i++) {
            // Mode 1 keeps even indices, mode 2 odd ones, each packed at i / 2.
            if ((mode == 0) || (i % 2 == (mode - 1))) {
                codewordsInts[i / divisor] = codewordBytes[i + start] & 0xFF;
            }
        }
        try {
            decoder.decode(codewordsInts, ecCodewords / divisor);
        } catch (ReedSolomonException ignored) {
            // A block that cannot be corrected is reported as a checksum failure.
            throw ChecksumException.getChecksumInstance();
        }
        // Only data positions are written back; error-correction codewords stay as read, since
        // they are not passed on.
        for (int i = 0; i < dataCodewords; i++) {
            if ((mode == 0) || (i % 2 == (mode - 1))) {
                codewordBytes[i + start] = (byte) codewordsInts[i / divisor];
            }
        }
    }

}
