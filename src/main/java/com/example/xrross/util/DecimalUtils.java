/*
 * Money arithmetic: each operation converts both doubles with BigDecimal.valueOf, computes in
 * decimal and converts back to double. parseAmount reads an input field into the same double form.
 */
package com.example.xrross.util;

import android.text.TextUtils;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on doubles, so 0.1 + 0.2 gives 0.3.
 */
public class DecimalUtils {

    public static double add(double a, double b) {
        // valueOf uses the double's shortest decimal text, so 0.1 becomes exactly 0.1 rather than
        // its binary expansion, which is what keeps the sum exact before it turns back into a
        // double.
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double subtract(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double multiply(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /**
     * Rounded half up to 4 decimals, so a ratio times 100 keeps 2 decimals. A zero divisor gives 0.
     */
    public static double divide(double a, double b) {
        // A zero divisor returns 0 instead of throwing ArithmeticException, so a ratio over an
        // empty total reads as 0.
        if (b == 0) {
            return 0;
        }
        // For example divide(1, 3) gives 0.3333, and divide(2, 3) gives 0.6667 after half-up
        // rounding.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), 4, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Reads a field as a double; empty or not-yet-numeric text such as "." or "-" counts as 0.
     */
    public static double parseAmount(TextView field) {
        String text = field.getText().toString().trim();
        try {
            // Double.valueOf also accepts forms such as "1e3"; text like "." or "-" throws
            // NumberFormatException and falls through to 0.
            return TextUtils.isEmpty(text) ? 0 : Double.valueOf(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
