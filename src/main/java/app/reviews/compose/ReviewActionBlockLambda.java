/*
 * Replays a ReviewActionBlock call for one review and holds its id, action-block UI state, text,
 * review type, enabled flag and callbacks. The boxed invoke unboxes the incoming Integer and
 * delegates to the int overload. That overload ignores the Integer's value and passes the stored
 * changed flags, with bit 0 set, through updateChangedFlags. Because every argument is captured,
 * re-running gives the block the same inputs as the original call.
 */
package app.reviews.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reviews.ui.compose.ReviewType;
import ru.calvovel.android.reviews.ui.compose.item.ReviewActionBlockKt;
import ru.calvovel.android.reviews.ui.compose.item.ReviewActionBlockUiState;
import ru.calvovel.android.reviews.ui.compose.item.ReviewItemCallbacks;

public final class ReviewActionBlockLambda implements Function2<Composer, Integer, Unit> {
    /**
     * Flags from the original call; bit 0 is set before they are reused.
     */
    public final int changed;
    public final ReviewItemCallbacks callbacks;
    public final boolean enabled;
    public final long reviewId;
    public final ReviewActionBlockUiState state;
    public final String text;
    public final ReviewType type;

    public ReviewActionBlockLambda(long reviewId, ReviewActionBlockUiState reviewActionBlockUiState, String text, ReviewType reviewType, boolean enabled, ReviewItemCallbacks reviewItemCallbacks, int changed) {
        this.reviewId = reviewId;
        this.state = reviewActionBlockUiState;
        this.text = text;
        this.type = reviewType;
        this.enabled = enabled;
        this.callbacks = reviewItemCallbacks;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * The parameter named changed shadows the field and is unused; this.changed is what gets
     * passed on.
     */
    public final void invoke(Composer composer, int changed) {
        ReviewActionBlockKt.ReviewActionBlock(this.reviewId, this.state, this.text, this.type, this.enabled, this.callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    }
}
