/*
 * Compose content lambda for the bonus announce host fragment. When execution is not skipped, it
 * renders BonusAnnounceScreen with the fragment's Koin scope and default arguments. It then starts
 * a LaunchedEffect keyed on Unit, whose closure is remembered and rebuilt only when the fragment
 * instance changes.
 */
package ru.calvovel.android.bonusannounce.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BonusAnnounceHostComposable implements Function2 {
    public final BonusAnnounceHostFragment host;

    public BonusAnnounceHostComposable(final BonusAnnounceHostFragment host) {
        this.host = host;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        BonusAnnounceHostFragment.Companion companion = BonusAnnounceHostFragment.Companion;
        // If the low bits of changed equal 2, the caller reports no changes and the composer may
        // skip. For example, changed 2 gives 2 & 3 = 2 and allows skipping, while changed 0 or 1
        // forces execution.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1551228397, changed, -1, "ru.calvovel.android.bonusannounce.presentation.BonusAnnounceHostFragment.onCreateView.<anonymous>.<anonymous> (BonusAnnounceHostFragment.kt:49)");
            }

            BonusAnnounceHostFragment fragment = this.host;
            BonusAnnounceScreenKt.BonusAnnounceScreen(fragment.getScope(), null, null, composer, 0, 6);
            // A constant key starts the effect once when this content enters composition and does
            // not restart it on recomposition.
            Unit key = Unit.INSTANCE;
            boolean changedInstance = composer.changedInstance(fragment);
            Object effect = composer.rememberedValue();
            // The closure is rebuilt when the fragment instance differs or when nothing has been
            // remembered yet in this slot.
            if (changedInstance || effect == Composer.Companion.getEmpty()) {
                effect = new BonusAnnounceHostFragmentOnCreateViewClosure1x1x1x1(fragment, null);
                composer.updateRememberedValue(effect);
            }

            // LaunchedEffect cancels its coroutine when this content leaves composition.
            EffectsKt.LaunchedEffect(key, (Function2) effect, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
