/*
 * Replays one of three composable calls chosen by kind, each built from three stored objects and
 * the stored flags. Kind 0 runs HandleUiActionEffect for a navigation action with a navigator and
 * snackbar provider. Kind 1 runs SocialsBlock for the tab auth state with two callbacks. Any other
 * kind runs FourBookOfferChooseGiftView inside a ColumnScope. The objects are cast only inside
 * invoke, so a mismatch with kind throws ClassCastException when the instance is invoked.
 */
package ru.calvovel.android.attachmail.root;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.auth.presentation.start.tabauth.TabAuthLayoutKt;
import ru.calvovel.android.auth.presentation.start.tabauth.TabAuthUiState;
import ru.calvovel.android.checkout.parts.completion.presentation.compose.view.FourBookOfferViewKt;
import ru.calvovel.android.checkout.parts.completion.presentation.model.FourthBookOfferUiModel;
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.commons.di.SnackbarDependencyProvider;

public final class RootContentLambda implements Function2 {
    // Selects which composable this instance restarts
    public final int kind;
    public final Object subject;
    public final Object detail;
    public final Object handler;
    /**
     * Change-flag bits of the replayed call; every branch sets bit 0 and passes the result through
     * updateChangedFlags.
     */
    public final int changed;

    /**
     * Changed comes before kind, and both follow the three objects. No default mask is taken,
     * since none of the three targets receives one.
     */
    public RootContentLambda(Object subject, Object detail, Object handler, int changed, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.detail = detail;
        this.handler = handler;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The int that invoke receives is unboxed and ignored in each branch, so only the stored
        // changed value shapes the forwarded flags.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Example: changed = 14 becomes 14 | 1 = 15 before conversion. In this branch,
                // handler must be a SnackbarDependencyProvider.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AttachMailHostScreenKt.HandleUiActionEffect((AttachMailViewModel.NavigateAction) this.subject, (ComposeFeatureNavigator) this.detail, (SnackbarDependencyProvider) this.handler, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // In this branch, detail must be a Function1 and handler a Function0, in that
                // order.
                TabAuthLayoutKt.SocialsBlock((TabAuthUiState) this.subject, (Function1) this.detail, (Function0) this.handler, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 lands here. Subject must then be a ColumnScope and detail
            // a ChooseGift model.
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FourBookOfferViewKt.FourBookOfferChooseGiftView((ColumnScope) this.subject, (FourthBookOfferUiModel.ChooseGift) this.detail, (Function0) this.handler, composer3, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
