package androidx.compose.material3.adaptive.layout.internal;

/**
 * Text helpers of the app that its callers reach under this name.
 */
public final class TextJoinAndClipHelper {
    private TextJoinAndClipHelper() {
    }

    /** Joins the texts with the two numbers between them: first, a, second, b, third. */
    public static String g(int a, int b, String first, String second, String third) {
        return first + a + second + b + third;
    }

    /** Clips the modifier to rounded corners of radiusDp dp (Modifier.clip(RoundedCornerShape(radiusDp.dp))). */
    public static androidx.compose.ui.Modifier f(androidx.compose.ui.Modifier modifier, int radiusDp) {
        return RoundedClipKt.clipRounded(modifier, radiusDp);
    }
}
