/*
 * Reads the display-scaled horizontal and vertical scroll factors from a ViewConfiguration; both
 * getters exist only from API 26, which is why the class requires that level.
 */
package androidx.compose.foundation.gestures;

import android.view.ViewConfiguration;

import androidx.annotation.RequiresApi;

import org.jetbrains.annotations.NotNull;

@RequiresApi(26)
public final class ViewConfigurationScrollFactors {
    public static float getHorizontalScrollFactor(@NotNull ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }

    public static float getVerticalScrollFactor(@NotNull ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledVerticalScrollFactor();
    }
}
