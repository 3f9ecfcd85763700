/*
 * Runs the body of a filter chip. When the composer says the group must run, it reads the current
 * content color from contentColorState and provides that color's alpha as the local content alpha.
 * Inside that provider it renders a remembered FilterChipContent built from all the captured
 * fields. Because the state is read on every run, the provided alpha follows later color changes.
 */
package androidx.compose.material;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FilterChipLambda implements Function2 {
    public final State contentColorState;
    public final Function2 leadingIcon;
    public final boolean enabled;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final Function3 content;
    public final SelectableChipColors colors;
    public final boolean selected;

    /**
     * Colors come first here but are stored last. The same eight values are later handed to
     * FilterChipContent, whose argument order matches this constructor's except that enabled and
     * selected trail.
     */
    public FilterChipLambda(SelectableChipColors colors, State contentColorState, Function2 leadingIcon, Function2 leadingContent, Function2 trailingContent, Function3 content, boolean enabled, boolean selected) {
        this.contentColorState = contentColorState;
        this.leadingIcon = leadingIcon;
        this.enabled = enabled;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.content = content;
        this.colors = colors;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        float dimension = ChipKt.chipDimension;
        // The group may be skipped only when the two low bits of changed equal 2. For example,
        // changed = 2 gives a first argument of false and a second of 0, so the composer may skip.
        // changed = 3 gives true, so the body runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // traceEventStart is only called while a trace is active, and the same check
                // guards traceEventEnd below, so the start and end calls stay paired.
                ComposerKt.traceEventStart(-60565717, changed, -1, "androidx.compose.material.FilterChip.<anonymous> (Chip.kt:208)");
            }
            // The Color read from the state is unboxed to its packed long, its alpha is extracted
            // and boxed as a Float. A fully opaque content color therefore provides 1.0 as the
            // content alpha.
            CompositionLocalKt.CompositionLocalProvider(ContentAlphaKt.getLocalContentAlpha().provides(Float.valueOf(Color.getAlpha_impl(((Color) contentColorState.getValue()).unbox_impl()))), ComposableLambdaKt.rememberComposableLambda(-773543317, true, new FilterChipContent(this.colors, this.contentColorState, this.leadingIcon, this.leadingContent, this.trailingContent, this.content, this.enabled, this.selected), composer, 54), composer, ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On the skip path nothing is emitted, and the composer keeps the output from the
            // previous run.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
