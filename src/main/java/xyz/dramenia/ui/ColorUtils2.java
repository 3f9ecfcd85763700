/*
 * One hash step: (color hash + result) * prime; e.g. 3, 0, 31 gives 93.
 */
package xyz.dramenia.ui;

import ru.ixrenia.pub.sdk.UxFbColor;

public final class ColorUtils2 {
    public static int hashCombine(UxFbColor color, int result, int prime) {
        return (color.hashCode() + result) * prime;
    }
}
