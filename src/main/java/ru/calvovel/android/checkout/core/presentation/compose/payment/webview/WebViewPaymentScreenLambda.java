/*
 * Wraps one of two composable calls as a Compose Function2 so the runtime can call it again with a
 * Composer and an int it ignores. The classId value picks the branch. The untyped first, second
 * and third slots are cast to the types that branch needs. The caller must therefore store the
 * arguments in the order the chosen composable takes them, or the casts fail.
 */
package ru.calvovel.android.checkout.core.presentation.compose.payment.webview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import ru.calvovel.android.checkout.parts.payments.webview.presentation.viewmodel.WebViewPaymentViewModel;
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.reader.readernew.ads.FreePagesBadgeKt;

public final class WebViewPaymentScreenLambda implements Function2 {
    /**
     * 0 routes to the payment web view screen; any other value routes to the free pages badge.
     */
    public final int classId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;
    public final int defaults;

    /**
     * The parameter order differs from the field order: changed comes first and classId fifth, so
     * positional callers must follow this signature, not the field list.
     */
    public WebViewPaymentScreenLambda(int changed, Object first, int defaults, Object second, int classId, Object third) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                Scope scope = (Scope) this.first;
                ComposeFeatureNavigator navigator = (ComposeFeatureNavigator) this.second;
                WebViewPaymentViewModel paymentViewModel = (WebViewPaymentViewModel) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The stored changed mask is ORed with 1 and passed through Compose's
                // updateChangedFlags before reaching the composable; defaults is passed unchanged.
                PurchaseWebViewPaymentScreenKt.PurchaseWebViewPaymentScreen(scope, navigator, paymentViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            // Every classId other than 0 lands here, so a typo in the id silently renders the
            // badge.
            default:
                State background = (State) this.first;
                Function0 onClick = (Function0) this.second;
                Modifier modifier = (Modifier) this.third;
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                FreePagesBadgeKt.FreePagesBadge(background, onClick, modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
