/*
 * Wraps one of three composable calls as a two-argument function that takes a Composer and an
 * Integer, so the call can be repeated with the arguments captured at construction. The variant
 * field chooses which composable runs and how the single captured argument is cast. If the variant
 * and argument don't match, invoke fails with ClassCastException. Each branch returns Unit.
 */
package app.reviews.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reviews.ui.compose.item.ReviewHeaderKt;
import ru.calvovel.android.sequence.ui.reviews.layout.SequenceReviewsLoadingLayoutKt;
import ru.calvovel.android.user.devices.presentation.UserDevicesScreenKt;
import ru.calvovel.android.user.devices.presentation.UserDevicesViewModel;

public final class ComposeScreenLambda implements Function2 {

    // 0: review header button, 1: sequence reviews loading layout, otherwise user devices screen
    public final int variant;

    /**
     * Cast by variant: a Function0 for 0, a Function1 for 1, and a UserDevicesViewModel for any
     * other value.
     */
    public final Object argument;

    /**
     * Changed mask captured from the original call. invoke sets its bit 0 before passing it on.
     */
    public final int changedFlags;

    public ComposeScreenLambda(Object argument, int changedFlags, int variant) {
        this.variant = variant;
        this.argument = argument;
        this.changedFlags = changedFlags;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        // Any variant other than 0 or 1, negative values included, falls through to the user
        // devices screen.
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                // OR with 1 sets the lowest bit, so a captured mask of 6 becomes 7 before
                // updateChangedFlags rewrites it for this call.
                ReviewHeaderKt.ReviewHeaderButton((Function0) this.argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                SequenceReviewsLoadingLayoutKt.SequenceReviewsLoadingLayout((Function1) this.argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                UserDevicesScreenKt.UserDevicesScreen((UserDevicesViewModel) this.argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
