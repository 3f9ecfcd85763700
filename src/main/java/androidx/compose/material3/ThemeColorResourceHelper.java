package androidx.compose.material3;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.RequiresApi;
import androidx.compose.ui.graphics.ColorKt;

import org.jetbrains.annotations.NotNull;

@RequiresApi(23)
public final class ThemeColorResourceHelper {
    /**
     * Uses the theme-aware getColor overload, which needs API 23, and wraps the ARGB int in a
     * Compose Color.
     */
    public static long a(@ColorRes int resourceId, @NotNull Context context) {
        return ColorKt.Color(context.getResources().getColor(resourceId, context.getTheme()));
    }
}
