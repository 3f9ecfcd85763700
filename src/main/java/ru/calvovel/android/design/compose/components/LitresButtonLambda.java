/*
 * Replays a call to the shared button composable with plain String text when Compose restarts the
 * recompose scope. All twelve constructor arguments are stored as final fields and handed back in
 * the same order, with only the changed mask refreshed.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LitresButtonLambda implements Function2 {
    public final boolean enabled;
    public final boolean loading;
    public final ButtonLoader loader;
    public final Function0 onClick;
    public final String text;
    public final String label;
    public final Painter icon;
    public final ButtonSize size;
    public final ButtonType type;
    public final Modifier modifier;

    /**
     * The caller's original changed mask, stored as it came in; bit 0 is added only at replay
     * time.
     */
    public final int changedFlags;
    /**
     * Tells the button which arguments use their default values; it is never modified here.
     */
    public final int defaultsFlags;

    public LitresButtonLambda(
            Modifier modifier,
            ButtonType type,
            ButtonSize size,
            Painter icon,
            String text,
            String label,
            Function0 onClick,
            ButtonLoader loader,
            boolean enabled,
            boolean loading,
            int changedFlags,
            int defaultsFlags
    ) {
        this.modifier = modifier;
        this.type = type;
        this.size = size;
        this.icon = icon;
        this.text = text;
        this.label = label;
        this.onClick = onClick;
        this.loader = loader;
        this.enabled = enabled;
        this.loading = loading;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        ProvidableCompositionLocal<Color> localButtonBackground = LitresButtonKt.localButtonBackground;
        // Setting bit 0 forces the replayed button to execute its body; without it, unchanged
        // arguments could let the call be skipped.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The String text selects the plain-text overload. The annotated variant uses a sibling
        // lambda of the same shape.
        LitresButtonKt.LitresButton(modifier, type, size, icon, text, label, onClick, loader, enabled, loading, c, updateChangedFlags, defaultsFlags);
        return Unit.INSTANCE;
    }
}
