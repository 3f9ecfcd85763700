/*
 * Precomputes floating-point constants: ln 2, the square root of ulp(1.0) (2^-52, giving 2^-26,
 * about 1.49e-8), its own square root (2^-13, about 1.22e-4), and the reciprocals of both.
 */
package util.mathconst;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class MathConstants {

    @NotNull
    public static final MathConstants instance;
    @JvmField
    public static final double log2 = Math.log(2.0);
    @JvmField
    public static final double sqrtEpsilon = Math.sqrt(Math.ulp(1.0D));
    @JvmField
    public static final double sqrtSqrtEpsilon = Math.sqrt(MathConstants.sqrtEpsilon);
    @JvmField
    public static final double invSqrtEpsilon;
    @JvmField
    public static final double invSqrtSqrtEpsilon;
    static {
        instance = new MathConstants();
        // These run after the field initializers above, so sqrtEpsilon and sqrtSqrtEpsilon are
        // already set; the results are 2^26 = 67108864 and 2^13 = 8192.
        invSqrtEpsilon = 1D / MathConstants.sqrtEpsilon;
        invSqrtSqrtEpsilon = 1D / MathConstants.sqrtSqrtEpsilon;
    }
}
