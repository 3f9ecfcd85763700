/*
 * Picks between two composables with a tag. Kind 0 calls TextLinkScope.LinksComposables on the
 * captured scope, and any other kind shows WebViewPaymentErrorStateLayout with captured callbacks.
 * In both branches the Composer comes from invoke's first argument, and the stored flags get bit 0
 * set and pass through updateChangedFlags.
 */
package androidx.compose.foundation.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.checkout.parts.payments.webview.presentation.compose.WebViewPaymentCallbacks;
import ru.calvovel.android.checkout.parts.payments.webview.presentation.compose.layout.WebViewPaymentErrorStateLayoutKt;

public final class LinksOrPaymentErrorLambda implements Function2 {
    public final int kind;
    /**
     * Must be a TextLinkScope when kind is 0 and WebViewPaymentCallbacks otherwise. A wrong type
     * fails at the cast in invoke.
     */
    public final Object content;
    public final int changed;

    /**
     * The positional order is content, changed, kind, the same as ComposableDispatchLambda's
     * constructor.
     */
    public LinksOrPaymentErrorLambda(Object content, int changed, int kind) {
        this.kind = kind;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                TextLinkScope textLinkScope = (TextLinkScope) this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // LinksComposables is an instance method, so the scope is the receiver and only
                // the Composer and flags are passed.
                textLinkScope.LinksComposables(composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                WebViewPaymentCallbacks webViewPaymentCallbacks = (WebViewPaymentCallbacks) this.content;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WebViewPaymentErrorStateLayoutKt.WebViewPaymentErrorStateLayout(webViewPaymentCallbacks, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
