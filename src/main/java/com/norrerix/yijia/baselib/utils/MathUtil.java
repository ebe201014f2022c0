package com.norrerix.yijia.baselib.utils;

import java.math.BigDecimal;

public class MathUtil {
    public static double twoDecimalPlaces(double d) {
        // ROUND_UP rounds away from zero: 1.231 gives 1.24, and -1.231 gives -1.24.
        return BigDecimal.valueOf(d).setScale(2, BigDecimal.ROUND_UP).doubleValue();
    }

    public static String twoDecimalPlacesToString(double d) {
        return BigDecimal.valueOf(d).setScale(2, BigDecimal.ROUND_UP).toString();
    }
}
