/*
 * Restart lambda over four composables chosen by index. Three branches redraw a composable with
 * the stored flags and return Unit.INSTANCE, while index 2 hands off to a sleep-timer helper. The
 * Integer argument is unboxed inside each branch, so a bad argument fails only after the case is
 * chosen, though still before anything is drawn.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.components.TransparentSubscribeButtonKt;
import ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer.SleepTimerAppBarKt;
import ru.calvovel.android.subscription.common.presentation.compose.view.PaperBooksDiscountViewKt;
import ru.calvovel.android.subscription.ui.compose.LitresSubscriptionLandingLoadingLayoutKt;

// Recomposition lambda that calls the composable selected by the case index.
public final class PreviewDispatcherSecond implements Function2 {
    public final int caseIndex;
    public final int flags;
    public PreviewDispatcherSecond(int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int capture = this.caseIndex;
        Composer composer = (Composer) composerArg;
        // Only cast here; a null passes the cast, and unboxing then throws NullPointerException
        // inside whichever case runs.
        Integer num = (Integer) changedArg;
        switch (capture) {
            case 0:

                num.intValue();
                PaperBooksDiscountViewKt.PaperBooksDiscountPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:

                num.intValue();
                TransparentSubscribeButtonKt.PreviewLoading(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:

                // Unlike the other branches, this one keeps the incoming changed value.
                int num_int = num.intValue();
                // Passes the raw stored flags instead of updateChangedFlags(flags | 1), together
                // with the caller's value. It returns whatever the helper returns rather than
                // Unit.INSTANCE.
                return SleepTimerAppBarKt.sleepTimerAppBarPreviewWrapper(this.flags, composer, num_int);
            default:

                num.intValue();
                // Reached for index 3 and any other value outside 0 to 2.
                LitresSubscriptionLandingLoadingLayoutKt.LandingBooksLoadingLayout(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
