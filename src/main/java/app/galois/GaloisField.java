package app.galois;

/**
 * This class contains utility methods for performing mathematical operations over
 * the Galois Fields. Operations use a given primitive polynomial in calculations.
 *
 * <p>Throughout this package, elements of GF are represented as an {@code int}
 * for convenience and speed (but at the cost of memory).
 * </p>
 */
public final class GaloisField {

    /**
     * Each primitive polynomial has its top set bit equal to size, so the reduction in the
     * constructor clears exactly the bit that overflowed.
     */
    public static final GaloisField FIELD_4096 =
            new GaloisField(0x1069, 4096, 1); // x^12 + x^6 + x^5 + x^3 + 1
    public static final GaloisField FIELD_1024 =
            new GaloisField(0x409, 1024, 1); // x^10 + x^3 + 1
    public static final GaloisField FIELD_64 =
            new GaloisField(0x43, 64, 1);  // x^6 + x + 1
    public static final GaloisField FIELD_16 =
            new GaloisField(0x13, 16, 1);  // x^4 + x + 1
    public static final GaloisField FIELD_256_ZERO_BASE =
            new GaloisField(0x11D, 256, 0); // x^8 + x^4 + x^3 + x^2 + 1, base 0
    public static final GaloisField FIELD_256 =
            new GaloisField(0x12D, 256, 1); // x^8 + x^5 + x^3 + x^2 + 1
    public static final GaloisField QR_CODE_FIELD = FIELD_256_ZERO_BASE;
    public static final GaloisField DATA_MATRIX_FIELD = FIELD_256; // x^8 + x^5 + x^3 + x^2 + 1

    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPolynomial zeroPoly;
    public final GaloisPolynomial onePoly;
    public final int size;
    public final int polynomial;
    public final int generatorBase;

    /**
     * Create a representation of GF(size) using the given primitive polynomial.
     *
     * @param primitive irreducible polynomial whose coefficients are represented by
     *                  the bits of an int, where the least-significant bit represents the constant
     *                  coefficient
     * @param size      the size of the field
     * @param b         the factor b in the generator polynomial can be 0- or 1-based
     *                  (g(x) = (x+a^b)(x+a^(b+1))...(x+a^(b+2t-1))).
     */
    public GaloisField(int primitive, int size, int b) {
        this.polynomial = primitive;
        this.size = size;
        this.generatorBase = b;

        // Both tables hold size entries. expTable[size-1] comes round to 1 again, which inverse
        // relies on when a == 1.
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1; // x = x * 2; we're assuming the generator alpha is 2
            // Once the shift reaches size, reducing by the primitive polynomial and masking brings
            // x back into 0..size-1. In GF(16): 8 << 1 = 16, 16 ^ 0x13 = 3, so expTable[4] = 3.
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        // Stops before size-1 so that expTable[size-1] == 1 does not overwrite logTable[1] = 0.
        // Every log therefore stays in 0..size-2.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        // logTable[0] == 0 but this should never be used
        zeroPoly = new GaloisPolynomial(this, new int[]{0});
        onePoly = new GaloisPolynomial(this, new int[]{1});
    }

    /**
     * @return the monomial representing coefficient * x^degree
     */
    public final GaloisPolynomial monomial(int degree, int coefficient) {
        // Coefficients are stored highest degree first, so the array has degree+1 entries with the
        // coefficient leading. A zero coefficient returns the shared zeroPoly.
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return zeroPoly;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GaloisPolynomial(this, coefficients);
    }

    /**
     * Zero has no logarithm, so it is handled first. Two logs sum to at most 2(size-2), so one
     * modulo by size-1 is enough. In GF(16), multiply(2, 8) = expTable[1+3] = 3.
     */
    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        } else {
            return expTable[(logTable[a] + logTable[b]) % (size - 1)];
        }
    }

    /**
     * The inverse of a^k is a^(size-1-k). In GF(16), inverse(2) = expTable[14], and expTable[14]·2
     * = 1.
     */
    public final int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        return expTable[size - logTable[a] - 1];
    }

    @Override
    public String toString() {
        // FIELD_16 prints as "GF(0x13,16)".
        return "GF(0x" + Integer.toHexString(polynomial) + ',' + size + ')';
    }
}
