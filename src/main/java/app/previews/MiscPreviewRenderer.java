/*
 * Restart-scope dispatcher for five unrelated composables. When Compose re-invokes it with a
 * composer, it calls the one selected by the index given at construction. Both fields are final
 * and read on every invocation, so one instance always restarts the same composable with the same
 * base flags.
 */
package app.previews;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.PayButtonUiModelViewKt;
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.loading.PurchaseCheckoutLoadingLayoutKt;
import ru.calvovel.android.checkout.parts.completion.presentation.compose.layout.CheckoutCompletionLoadingStateLayoutKt;
import ru.calvovel.android.design.compose.components.LitresDropDownMenuKt;
import ru.calvovel.android.follows.ui.layout.FollowPersonsLayoutKt;

// Restart-scope callback; index selects which composable is re-invoked.
public final class MiscPreviewRenderer implements Function2 {
    public final int changed;
    public final int index;

    public MiscPreviewRenderer(int changed, int index) {
        this.index = index;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int index = this.index;
        // OR-ing 1 guarantees bit 0 is set before updateChangedFlags adjusts the value: a stored 0
        // becomes 1, a stored 6 becomes 7, and a stored 7 stays 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        switch (index) {
            case 0:
                PurchaseCheckoutLoadingLayoutKt.summarySection(composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                PayButtonUiModelViewKt.PayButtonLightThemePreview(composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 2:
                LitresDropDownMenuKt.LitresDropDownMenuPreview(composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 3:
                FollowPersonsLayoutKt.FollowPersonsLayoutPreview(composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Every index outside 0 to 3 lands here, so an unexpected index renders the button
            // shimmer rather than failing.
            default:
                CheckoutCompletionLoadingStateLayoutKt.ButtonShimmer(composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
