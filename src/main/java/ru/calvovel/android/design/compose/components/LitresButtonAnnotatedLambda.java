/*
 * Restarts the shared button composable for its AnnotatedString text variant. It captures every
 * argument of the original call and, when Compose re-runs the scope, calls the button again with
 * the same values. Only the changed mask is recomputed on each run; everything else is replayed
 * exactly as it was captured.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LitresButtonAnnotatedLambda implements Function2 {
    public final boolean enabled;
    public final boolean loading;
    public final ButtonLoader loader;
    public final Function0 onClick;
    public final AnnotatedString annotatedText;
    public final String label;
    public final Painter icon;
    public final ButtonSize size;
    public final ButtonType type;
    public final Modifier modifier;

    /**
     * Changed mask of the original call; bit 0 is set again before each replay, and the field
     * itself never changes.
     */
    public final int changedFlags;
    /**
     * Default-argument mask passed through unchanged, telling the button which parameters fall
     * back to their defaults.
     */
    public final int defaultsFlags;

    public LitresButtonAnnotatedLambda(
            Modifier modifier,
            ButtonType type,
            ButtonSize size,
            Painter icon,
            AnnotatedString annotatedText,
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
        this.annotatedText = annotatedText;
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
        // The incoming changed value must be a non-null Integer but is not used. The mask comes
        // from the stored flags with bit 0 set, forcing the body to run.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Passing an AnnotatedString selects the annotated overload, and the argument order must
        // match that overload exactly.
        LitresButtonKt.LitresButton(modifier, type, size, icon, annotatedText, label, onClick, loader, enabled, loading, c, updateChangedFlags, defaultsFlags);
        return Unit.INSTANCE;
    }
}
