/*
 * Replays one of two argument-free previews with the given Composer. Variant 0 draws the
 * start-auth auto-registration layout preview, and any other variant draws the bonus-gain label
 * preview. The constructor takes changed first and variant second.
 */
package ru.calvovel.android.auth.presentation.start.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.components.BonusesGainLabelKt;

public final class StartAuthPreviewLambda implements Function2 {
    public final int variant;
    public final int changed;

    public StartAuthPreviewLambda(int changed, int variant) {
        this.variant = variant;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (this.variant) {
            case 0:
                int flags = this.changed;
                ((Integer) flagsObj).intValue();
                // The captured flags get bit 0 set before updateChangedFlags so the preview
                // re-runs in full. The Integer passed to invoke is cast but not used.
                StartAuthLayoutKt.StartAuthAutoRegLayoutPreview((Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                int bonusFlags = this.changed;
                ((Integer) flagsObj).intValue();
                BonusesGainLabelKt.BonusGainLabelPreview((Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(bonusFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
