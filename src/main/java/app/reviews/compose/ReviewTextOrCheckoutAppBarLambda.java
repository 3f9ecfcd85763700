/*
 * Repeats either the review header text or the checkout completion app bar, depending on which
 * constructor built the object. The String overload fixes variant to 0, and the
 * CheckoutCompletionCallbacks overload fixes it to 1. Because each constructor sets variant
 * together with the argument type, the cast of argument in invoke always matches what was stored.
 */
package app.reviews.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.checkout.parts.completion.presentation.compose.CheckoutCompletionCallbacks;
import ru.calvovel.android.checkout.parts.completion.presentation.compose.layout.CheckoutCompletionRootLayoutKt;
import ru.calvovel.android.reviews.ui.compose.item.ReviewHeaderKt;

public final class ReviewTextOrCheckoutAppBarLambda implements Function2 {

    // 0 renders the review header text, 1 the checkout completion app bar
    public final int variant;

    /**
     * A String for variant 0, CheckoutCompletionCallbacks for variant 1.
     */
    public final Object argument;

    /**
     * The second argument of ReviewHeaderText but the first argument of CheckoutCompletionAppBar.
     */
    public final boolean flag;

    public final int changedFlags;

    public ReviewTextOrCheckoutAppBarLambda(String argument, boolean flag, int changedFlags) {
        this.variant = 0;
        this.argument = argument;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                ReviewHeaderKt.ReviewHeaderText((String) this.argument, this.flag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Reached only with variant 1, since no constructor sets any other value.
            default:
                ((Integer) obj2).intValue();
                CheckoutCompletionRootLayoutKt.CheckoutCompletionAppBar(this.flag, (CheckoutCompletionCallbacks) this.argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes flag first, unlike the String constructor, and fixes variant to 1.
     */
    public ReviewTextOrCheckoutAppBarLambda(boolean flag, CheckoutCompletionCallbacks argument, int changedFlags) {
        this.variant = 1;
        this.flag = flag;
        this.argument = argument;
        this.changedFlags = changedFlags;
    }
}
