/*
 * A Compose content function that draws one of three argument-free composables chosen by kind,
 * each receiving the saved changed mask with bit 0 set. Kind 0 draws a single loading author item,
 * kind 1 the web payment loading layout, and any other value the security and login preview
 * screen.
 */
package app.ui.authors;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.authorslist.ui.screen.AuthorsListLoadingLayoutKt;
import ru.calvovel.android.checkout.parts.payments.webview.presentation.compose.layout.WebViewPaymentLoadingStateLayoutKt;
import ru.calvovel.android.ui.infoforlogin.presentation.InfoForLoginLayoutKt;

public final class LoadingStatePreviewContent implements Function2 {
    /**
     * 0 and 1 pick specific layouts; any other value picks the login preview.
     */
    public final int kind;
    public final int changed;

    public LoadingStatePreviewContent(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        switch (this.kind) {
            case 0:
                // Draws one loading placeholder item, not the whole loading list.
                AuthorsListLoadingLayoutKt.AuthorItemLoading(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                WebViewPaymentLoadingStateLayoutKt.WebViewPaymentLoadingStateLayout(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Every value other than 0 and 1, negative ones included, lands here.
            default:
                InfoForLoginLayoutKt.PreviewSecurityAndLoginScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
