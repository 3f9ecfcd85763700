/*
 * Runs one of two composable bodies, chosen by variant; both use the same skip check and optional
 * trace events. Variant 0 remembers a TabletConfigurationContent lambda built from the close and
 * retry callbacks and passes it to tabletConfiguration. Any other variant renders the fourth-book
 * banner content from a LoadedBlock and the view model's accept value. Both branches return Unit,
 * because Function2 must return an Object.
 */
package ru.calvovel.android.subscription.freeperiod.presentation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock;
import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.FourthBookItemViewModel;
import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.compose.FourthBookPresentBlockKt;
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState;

public final class FreePeriodComposeLambda implements Function2 {
    // Selects which of the merged composable lambdas this instance runs.
    public final int variant;
    /**
     * For variant 0 this holds the close callback; for any other variant it holds the LoadedBlock.
     * invoke casts it to match, so a mismatched pairing throws ClassCastException.
     */
    public final Object first;
    /**
     * For variant 0 this holds the retry callback; for any other variant it holds the
     * FourthBookItemViewModel.
     */
    public final Object second;

    public FreePeriodComposeLambda(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                Function0 onCloseClick = (Function0) this.first;
                Function0 onRetry = (Function0) this.second;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // shouldExecute gets two inputs: whether the low two bits of changed differ from
                // 2, and the lowest bit. When it returns false, skipToGroupEnd skips this group so
                // the composer stays aligned with its recorded structure.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(400049449, changed, -1, "ru.calvovel.android.subscription.freeperiod.presentation.ui.FreePeriodLayout.<anonymous> (FreePeriodLayout.kt:76)");
                    }
                    // rememberComposableLambda keeps one lambda instance across recompositions
                    // under this key and updates it with the new TabletConfigurationContent. null
                    // goes in as tabletConfiguration's first argument.
                    FreePeriodLayoutKt.tabletConfiguration(null, ComposableLambdaKt.rememberComposableLambda(788193813, true, new TabletConfigurationContent(onCloseClick, onRetry), composer, 54), composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Every variant other than 0 takes this branch.
            default: {
                LoadedBlock block = (LoadedBlock) this.first;
                FourthBookItemViewModel viewModel = (FourthBookItemViewModel) this.second;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(820868540, changed, -1, "ru.calvovel.android.shared.homepage.ui.holders.fourthbook.compose.FourthBookPresentBlock.<anonymous> (FourthBookPresentBlock.kt:75)");
                    }
                    // The block content is cast without a check, so it must be a
                    // FourthBookBannerLoadedState or this throws ClassCastException.
                    FourthBookPresentBlockKt.FourthBookPresentContent(((BlockLoadedState.FourthBookBannerLoadedState) block.getContent()).getFourBookHomepageData(), viewModel.getAccept(), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
