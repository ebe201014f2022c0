/*
 * Rounds doubles half-up to two decimal places and returns them as a double or as text.
 */
package com.norrerix.yijia.baselib.utils;

import java.math.BigDecimal;

public class MathUtil {
    public static double twoDecimalPlaces(double d) {
        // ROUND_HALF_UP rounds to the nearest cent: 1.235 gives 1.24, and 0.1 + 0.2
        // (0.30000000000000004) gives 0.30.
        return BigDecimal.valueOf(d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * The text form keeps trailing zeros: 3 gives "3.00", 1.5 gives "1.50".
     */
    public static String twoDecimalPlacesToString(double d) {
        return BigDecimal.valueOf(d).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }
}
