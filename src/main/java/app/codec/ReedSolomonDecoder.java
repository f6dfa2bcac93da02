package app.codec;

import barcode.ReedSolomonException;

public final class ReedSolomonDecoder {

    private final GenericGF field;

    public ReedSolomonDecoder() {
        this.field = GenericGF.FIELD_256;
    }

    /**
     * <p>Decodes given set of received codewords, which include both data and error-correction
     * codewords, and corrects the errors found in place.</p>
     *
     * @param received        data and error-correction codewords
     * @param twoS            number of error-correction codewords available
     * @param erasureOffsets  locations of known erasures in data/error-correction codewords
     * @return number of corrected errors
     * @throws ReedSolomonException if decoding is not possible or not successful
     */
    public int decode(int[] received, int twoS, int[] erasureOffsets) throws ReedSolomonException {
        GenericGFPoly poly = new GenericGFPoly(field, received);
        //Syndromes are the received polynomial evaluated at exp(twoS) ... exp(1)
        int[] syndromes = new int[twoS];
        boolean noError = true;
        // For twoS = 4, syndromes[0] is the value at exp(4) and syndromes[3] the value at exp(1).
        for (int index = twoS; index > 0; index--) {
            //syndromes are stored from the highest power down
            int shiftedIndex = twoS - index;
            int evaluated = poly.evaluateAt(field.exp(index));
            syndromes[shiftedIndex] = evaluated;
            if (evaluated != 0) {
                noError = false;
            }
        }
        // All-zero syndromes mean there is nothing to correct, so received is left untouched.
        if (noError) {
            return 0;
        }

        //Locator of the known erasures, not used further
        GenericGFPoly locator = field.getOne();
        if (erasureOffsets != null) {
            for (int errorOffset : erasureOffsets) {
                errorOffset = received.length - 1 - errorOffset;
                GenericGFPoly errorPoly = new GenericGFPoly(field, new int[] {field.add(0, field.exp(errorOffset)), 1});
                locator = locator.multiply(errorPoly);
            }
        }

        GenericGFPoly syndromePoly = new GenericGFPoly(field, syndromes);
        // The Euclidean run takes x^twoS and the syndrome polynomial and yields the locator and
        // evaluator.
        GenericGFPoly[] sigmaOmega = runEuclid(field.buildMonomial(twoS, 1), syndromePoly, twoS);
        GenericGFPoly sigma = sigmaOmega[0];
        GenericGFPoly omega = sigmaOmega[1];
        int[] errorLocations = findErrorLocations(sigma);
        int[] errorMagnitudes = findErrorMagnitudes(omega, sigma, errorLocations);
        for (int i = 0; i < errorLocations.length; i++) {
            // received[0] is the highest-degree coefficient, so location exp(k) maps to index
            // length-1-k. For example, length 10 and exp(2) give 7.
            int position = received.length - 1 - field.log(errorLocations[i]);
            // A root whose power exceeds the codeword length cannot be a real error position.
            if (position < 0) {
                throw ReedSolomonException.create();
            }
            // Corrects received in place, so the caller's array is modified.
            received[position] = field.add(received[position], errorMagnitudes[i]);
        }
        return errorLocations.length;
    }

    /**
     * @param errorEvaluator error evaluator polynomial omega(x).
     * @param errorLocator   error locator polynomial sigma(x).
     * @param errorLocations locations of errors.
     * @return errors magnitudes using Forney's formula.
     */
    private int[] findErrorMagnitudes(GenericGFPoly errorEvaluator, GenericGFPoly errorLocator, int[] errorLocations) {

        int s = errorLocations.length;

        //Derivate of the locator polynomial.
        int lDegree = errorLocator.getDegree();
        int[] lCoefficients = new int[lDegree];

        // ld1 is stored highest degree first: for degree 3, i = 3 fills index 0 (the x^2 term) and
        // i = 1 fills index 2.
        for (int i = 1; i <= lDegree; i++) {
            lCoefficients[lDegree - (i)] = (i % 2 == 1) ? errorLocator.getCoefficient(i) : 0;
        }

        GenericGFPoly ld1 = new GenericGFPoly(field, lCoefficients);

        int[] result = new int[s];
        for (int i = 0; i < s; i++) {
            int xiInverse = field.inverse(errorLocations[i]);
            int sign = 0;
            int numerator = field.add(sign, errorEvaluator.evaluateAt(xiInverse));
            int denominator = field.inverse(ld1.evaluateAt(xiInverse));
            result[i] = field.multiply(numerator, denominator);
        }
        return result;
    }

    /**
     * Tries every nonzero field element as a root and records each root's inverse as an error
     * location.
     */
    private int[] findErrorLocations(GenericGFPoly errorLocator) throws ReedSolomonException {
        int errorCount = errorLocator.getDegree();
        int[] result = new int[errorCount];
        int e = 0;
        // Stops as soon as the number of roots equals the locator degree.
        for (int i = 1; i < field.size() && e < errorCount; i++) {
            if (errorLocator.evaluateAt(i) == 0) {
                result[e] = field.inverse(i);
                e++;
            }
        }
        // Repeated roots, or fewer roots than the degree, make the locator unusable.
        if (e != errorCount) {           // Error locator degree does not match the number of roots
            throw ReedSolomonException.create();
        }
        return result;
    }

    private GenericGFPoly[] runEuclid(GenericGFPoly a, GenericGFPoly b, int R) throws ReedSolomonException {
        //Assume a's degree is >= b's.
        if (a.getDegree() < b.getDegree()) {
            GenericGFPoly temp = a;
            a = b;
            b = temp;
        }

        GenericGFPoly r0 = a;
        GenericGFPoly r1 = b;
        GenericGFPoly t0 = field.getZero();
        GenericGFPoly t1 = field.getOne();
        GenericGFPoly t;
        GenericGFPoly tLast;
        GenericGFPoly qq;

        //Result.
        GenericGFPoly sigma;
        GenericGFPoly omega;

        // Each pass rotates the variables so that r0 is the newest remainder and t0 its matching
        // coefficient.
        while (true) {
            t = r1;
            r1 = r0;
            r0 = t;
            tLast = t0;
            t0 = t1;
            // Stops once the remainder degree falls below R/2. With R = 4, that is degree 1 or
            // less.
            if (r0.getDegree() < R / 2) {
                break;
            }
            // A zero remainder before the bound is reached means the syndromes cannot be solved.
            if (r0.isZero()) {
                throw ReedSolomonException.create();
            }
            //Divide r1 by r0
            qq = field.getZero();
            // The divisor's leading coefficient is inverted once and reused for every step of the
            // long division.
            int dltInverse = field.inverse(r0.getCoefficient(r0.getDegree()));
            while (r1.getDegree() >= r0.getDegree() && !r1.isZero()) {
                //Compute the quotient of the leading coefficients.
                int degreeDiff = r1.getDegree() - r0.getDegree();
                int scale = field.multiply(r1.getCoefficient(r1.getDegree()), dltInverse);
                qq = qq.add(field.buildMonomial(degreeDiff, scale));
                //Subtract the aligned version of r0 from r1
                r1 = r1.subtract(r0.multiplyByMonomial(degreeDiff, scale));
            }
            // Follows the recurrence t_new = q * t0 - tLast.
            t1 = qq.multiply(t0).subtract(tLast).normalize();
        }

        sigma = t0;
        omega = r0;

        //Term at x^0 of the error locator cannot be zero
        int term = sigma.getCoefficient(0);
        if (term == 0) {
            throw ReedSolomonException.create();
        }

        // Scaling both polynomials makes sigma(0) equal 1 and keeps omega consistent with it.
        int inverse = field.inverse(term);
        // ErrorLocator, ErrorEvaluator
        return new GenericGFPoly[] {sigma.scale(inverse),
                omega.scale(inverse)};
    }

}
