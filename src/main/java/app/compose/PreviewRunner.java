/*
 * Re-invokes one of six composable functions, chosen by an id fixed at construction. Compose calls
 * invoke with a Composer and a boxed Integer; the Integer is unboxed and otherwise ignored. The
 * changed flags stored at construction, with bit 0 set, go through updateChangedFlags before being
 * passed to the chosen function, and every branch returns Unit.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.auth.presentation.social.ui.SocialAuthLayoutKt;
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.PayButtonUiModelViewKt;
import ru.calvovel.android.checkout.parts.completion.presentation.compose.layout.CheckoutCompletionLoadingStateLayoutKt;
import ru.calvovel.android.design.compose.components.TransparentSubscribeButtonKt;
import ru.calvovel.android.reader.readernew.additional.fontpicker.ui.components.FontPickerLoadingRowKt;
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlanItemViewKt;

/**
 * Shared composable restart lambda; the id picks which composable is re-invoked.
 */
public final class PreviewRunner implements Function2 {
    public final int $id;
    /**
     * The caller's changed flags, reused on each call to invoke.
     */
    public final int $$changed;

    /**
     * The arguments come as changed flags first and id second; swapping them would call the wrong
     * composable or pass the wrong flags.
     */
    public PreviewRunner(int changed, int id) {
        this.$id = id;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$id;
        // The first argument must be a Composer and the second an Integer, or the casts fail.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // ORing with 1 sets bit 0 before the flags are adjusted: for example, a stored
                // value of 6 becomes 7.
                SocialAuthLayoutKt.SocialAuthLayoutPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                FontPickerLoadingRowKt.FontPickerLoadingRow(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 2:
                PayButtonUiModelViewKt.PayByMegafonPbcButtonDarkThemePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 3:
                TransparentSubscribeButtonKt.PreviewNotSubscribed(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 4:
                NewSubscriptionPlanItemViewKt.EasyReadingAdvantagesBlock(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Reached for id 5 and for any id outside 0 to 4.
            default:
                CheckoutCompletionLoadingStateLayoutKt.HorizontalRowShimmer(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
