/*
 * Replays a ReviewActionText call with the captured review id, text and callbacks. Invocation
 * unboxes the incoming Integer, which throws on null, and ignores its value. ReviewActionText
 * receives the stored changed flags, with bit 0 set, via updateChangedFlags.
 */
package app.reviews.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reviews.ui.compose.item.ReviewActionBlockKt;
import ru.calvovel.android.reviews.ui.compose.item.ReviewItemCallbacks;

public final class ReviewActionBlockTextLambda implements Function2<Composer, Integer, Unit> {
    public final ReviewItemCallbacks callbacks;
    public final long reviewId;
    public final String text;
    public final int changed;

    public ReviewActionBlockTextLambda(long reviewId, String text, ReviewItemCallbacks reviewItemCallbacks, int changed) {
        this.reviewId = reviewId;
        this.text = text;
        this.callbacks = reviewItemCallbacks;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * The parameter changed shadows the field, but only the field is read.
     */
    public final void invoke(Composer composer, int changed) {
        ReviewActionBlockKt.ReviewActionText(this.reviewId, this.text, this.callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    }
}
