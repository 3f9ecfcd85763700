/*
 * One Function2 class renders either the offer-list screen or the paywall screen, chosen by
 * caseIndex. The Parcelable argument and the ViewModel are cast to the matching screen's types.
 * The navigator is passed as is. The first flag word is adjusted with bit 0 and
 * updateChangedFlags, while the second is forwarded unchanged.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned;

import android.os.Parcelable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.ShortennedFlowOfferListViewModel;
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.models.dravazo.ShortennedFlowOfferListArgs;
import ru.calvovel.android.core.navigator.ComposeScreen;
import ru.calvovel.android.paywall.ui.PaywallScreenKt;
import ru.calvovel.android.paywall.ui.PaywallViewModel;

public final class ScreenContentLambda implements Function2 {
    public final int caseIndex;
    /**
     * Holds ShortennedFlowOfferListArgs for case 0 and ComposeScreen.PaywallBottomSheet otherwise.
     * Pairing a value with the wrong caseIndex throws ClassCastException at invoke time.
     */
    public final Parcelable first;
    public final ComposeFeatureNavigator navigator;
    /**
     * Must be a ShortennedFlowOfferListViewModel for case 0 and a PaywallViewModel for every other
     * index.
     */
    public final ViewModel viewModel;

    public ScreenContentLambda(Parcelable first, ComposeFeatureNavigator navigator, ViewModel viewModel, int changedFlags, int changedFlags2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    public final int changedFlags;
    public final int changedFlags2;

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.caseIndex) {
            case 0: {
                ShortennedFlowOfferListArgs shortennedFlowOfferListArgs = (ShortennedFlowOfferListArgs) this.first;
                ShortennedFlowOfferListViewModel shortennedFlowOfferListViewModel = (ShortennedFlowOfferListViewModel) this.viewModel;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // For example, changedFlags 6 with changedFlags2 0 reaches the screen as
                // updateChangedFlags(7) and 0.
                ShortennedFlowOfferListScreenKt.ShortennedFlowOfferListScreen(shortennedFlowOfferListArgs, this.navigator, shortennedFlowOfferListViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                return Unit.INSTANCE;
            }
            // Every index other than 0 takes the paywall path, so an unexpected index does not
            // fail silently. It instead throws if first or viewModel are not paywall types.
            default: {
                ComposeScreen.PaywallBottomSheet paywallBottomSheet = (ComposeScreen.PaywallBottomSheet) this.first;
                PaywallViewModel paywallViewModel = (PaywallViewModel) this.viewModel;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // Flag handling matches case 0. Only the first flag word is OR-ed with 1.
                PaywallScreenKt.PaywallScreen(paywallBottomSheet, this.navigator, paywallViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
