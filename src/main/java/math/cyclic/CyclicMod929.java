/*
 * Builds the exponent and log tables once per instance, then turns multiplication and inversion
 * into table lookups on exponents. The zero and one fields are k_2 values tied to this instance.
 */
package math.cyclic;

import S1.k_2;

/**
 * Arithmetic modulo the prime 929, using power and log tables built from generator 3.
 */
public final class CyclicMod929 {
    public static final CyclicMod929 instance = new CyclicMod929();

    public final int[] powers = new int[929];
    public final int[] logs = new int[929];
    public final k_2 zero;
    public final k_2 one;

    /** Builds the power and log tables from generator {@code 3}. */
    public CyclicMod929() {
        int value = 1;
        for (int index = 0; index < 929; index++) {
            powers[index] = value;
            // The powers run 1, 3, 9, 27 and so on, wrapping modulo 929; the last entry,
            // powers[928], comes back to 1.
            value = (value * 3) % 929;
        }
        // The loop stops before index 928, so logs[1] keeps 0 and is not replaced by 928; logs[0]
        // is never set because 0 is never a power.
        for (int index = 0; index < 928; index++) {
            logs[powers[index]] = index;
        }
        zero = new k_2(this, new int[]{0});
        one = new k_2(this, new int[]{1});
    }

    public final int add(int left, int right) {
        // Inputs must already be in 0..928; for example, 900 + 50 gives 21.
        return (left + right) % 929;
    }

    public final int multiply(int left, int right) {
        if (left == 0 || right == 0) {
            return 0;
        }
        // Exponents repeat every 928 steps; for example, multiply(3, 9) adds logs 1 and 2 and
        // returns powers[3] = 27.
        return powers[(logs[left] + logs[right]) % 928];
    }

    public final int inverse(int value) {
        if (value == 0) {
            throw new ArithmeticException();
        }
        // For example, inverse(3) returns powers[927], because 3 times that value is powers[928] =
        // 1; inverse(1) reads powers[928], which is why the table has 929 entries.
        return powers[928 - logs[value]];
    }
}
