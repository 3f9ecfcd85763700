/*
 * Supplies the Compose content of the bonus announce host fragment. It draws BonusAnnounceScreen
 * from the fragment's scope and starts one LaunchedEffect whose block is remembered and built from
 * the fragment. The block is rebuilt only when the fragment instance differs. The key is the
 * constant Unit, so the effect runs once per entry into composition.
 */
package ru.calvovel.android.bonusannounce.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BonusAnnounceContentLambda implements Function2 {
    public final BonusAnnounceHostFragment fragment;

    public BonusAnnounceContentLambda(BonusAnnounceHostFragment bonusAnnounceHostFragment) {
        this.fragment = bonusAnnounceHostFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        BonusAnnounceHostFragment.Companion companion = BonusAnnounceHostFragment.Companion;
        // The body is skipped only when the low two change bits equal 2. With changed 2 the
        // composer may jump to the group end, while 0 or 1 runs the body.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1551228397, changed, -1, "ru.calvovel.android.bonusannounce.presentation.BonusAnnounceHostFragment.onCreateView.<anonymous>.<anonymous> (BonusAnnounceHostFragment.kt:49)");
            }
            BonusAnnounceHostFragment bonusAnnounceHostFragment = this.fragment;
            BonusAnnounceScreenKt.BonusAnnounceScreen(bonusAnnounceHostFragment.getScope(), null, null, composer, 0, 6);
            Unit effectKey = Unit.INSTANCE;
            // The remembered slot keeps one effect block across recompositions. A new block is
            // created only on first composition, when the slot holds the empty marker, or when a
            // different fragment instance is captured.
            boolean invalid = composer.changedInstance(bonusAnnounceHostFragment);
            Object effect = composer.rememberedValue();
            if (invalid || effect == Composer.Companion.getEmpty()) {
                effect = new BonusAnnounceHostFragment$onCreateView$1$1$1$1(bonusAnnounceHostFragment, null);
                composer.updateRememberedValue(effect);
            }
            // Because the key never changes, a newly remembered block does not restart a running
            // effect, and the effect is cancelled when this content leaves composition.
            EffectsKt.LaunchedEffect(effectKey, (Function2) effect, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // The previous output of this group is kept, so neither the screen nor the effect is
            // emitted again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
