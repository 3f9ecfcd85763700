/*
 * Replays one of two preview composables, chosen by variant, when Compose restarts its scope.
 * Variant 0 runs the text field preview with custom border thickness, and any other value runs the
 * webtoon upsell loading layout preview. Both receive the stored flags with bit 0 set. The Integer
 * argument is unboxed and ignored.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.webtoonupsell.presentation.compose.upselltypes.WebtoonUpsellLoadingKt;

public final class PreviewContent implements Function2 {
    // Selects which of the two merged preview lambdas this instance runs
    public final int variant;
    public final int $$changed;

    public PreviewContent(int changed, int variant) {
        this.variant = variant;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int i = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Only 0 is matched explicitly, so every other variant value, for example 1, lands on the
        // default branch.
        switch (i) {
            case 0:
                LitresTextFieldKt.LitresTextFieldWithCustomBorderThicknessPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            default:
                WebtoonUpsellLoadingKt.WebtoonUpsellLoadingLayoutPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
