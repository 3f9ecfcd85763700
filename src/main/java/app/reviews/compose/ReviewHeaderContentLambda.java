/*
 * Replays a ReviewHeader call with the captured review type, header UI state and callbacks. The
 * boxed invoke unboxes the Integer and delegates to the int overload. That overload ignores its
 * flags argument and passes the stored changed flags, with bit 0 set, through updateChangedFlags.
 */
package app.reviews.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reviews.ui.compose.ReviewType;
import ru.calvovel.android.reviews.ui.compose.item.ReviewHeaderKt;
import ru.calvovel.android.reviews.ui.compose.item.ReviewHeaderUiState;
import ru.calvovel.android.reviews.ui.compose.item.ReviewItemCallbacks;

public final class ReviewHeaderContentLambda implements Function2<Composer, Integer, Unit> {
    /**
     * Flags from the original call, reused on every replay.
     */
    public final int changed;
    public final ReviewItemCallbacks callbacks;
    public final ReviewHeaderUiState uiState;
    public final ReviewType type;

    public ReviewHeaderContentLambda(ReviewType reviewType, ReviewHeaderUiState reviewHeaderUiState, ReviewItemCallbacks reviewItemCallbacks, int changed) {
        this.type = reviewType;
        this.uiState = reviewHeaderUiState;
        this.callbacks = reviewItemCallbacks;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * The incoming flags are discarded, so the callee always sees the captured ones.
     */
    public final void invoke(Composer composer, int flags) {
        ReviewHeaderKt.ReviewHeader(this.type, this.uiState, this.callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    }
}
