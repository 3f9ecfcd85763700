/*
 * Captures the arguments of a composable call so the Compose runtime can rerun it. invoke receives
 * the Composer and an int, derives fresh change flags from the captured ones, and calls
 * StableWebView with the stored state, callbacks, event handler and modifier. Because every field
 * is final, each rerun renders from the same captured values.
 */
package app.graphics.alpha;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.checkout.parts.payments.webview.presentation.compose.WebViewPaymentCallbacks;
import ru.calvovel.android.checkout.parts.payments.webview.presentation.compose.layout.WebViewPaymentDataStateLayoutKt;
import ru.calvovel.android.checkout.parts.payments.webview.presentation.viewmodel.WebViewPaymentUIState;

public final class WebViewPaymentContent implements Function2 {

    public final WebViewPaymentUIState.Data state;
    public final WebViewPaymentCallbacks callbacks;
    public final Function1 onEvent;
    public final Modifier modifier;
    /**
     * Change flags from the original call, read only to derive the flags passed on each rerun.
     */
    public final int changed;

    public WebViewPaymentContent(WebViewPaymentUIState.Data data, WebViewPaymentCallbacks webViewPaymentCallbacks, Function1 function1, Modifier modifier, int i) {
        this.state = data;
        this.callbacks = webViewPaymentCallbacks;
        this.onEvent = function1;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is ORed into the captured flags before updateChangedFlags adjusts them.
        // The int argument to invoke is unboxed but plays no part in the result.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        WebViewPaymentUIState.Data state = this.state;
        WebViewPaymentCallbacks callbacks = this.callbacks;
        Function1 onEvent = this.onEvent;
        Modifier modifier = this.modifier;
        WebViewPaymentDataStateLayoutKt.StableWebView(state, callbacks, onEvent, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
