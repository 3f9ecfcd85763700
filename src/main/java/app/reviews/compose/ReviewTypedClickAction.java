/*
 * No-argument click action that reports a selected review by calling onSelect with the captured
 * id, boxed as Long, and the review type. It keeps no state of its own, so repeated invocations
 * each repeat the same call.
 */
package app.reviews.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reviews.ui.compose.ReviewType;

public final class ReviewTypedClickAction implements Function0<Unit> {
    public final Function2<? super Long, ? super ReviewType, Unit> onSelect;
    public final long reviewId;
    public final ReviewType type;

    public ReviewTypedClickAction(Function2<? super Long, ? super ReviewType, Unit> onSelect, long reviewId, ReviewType type) {
        this.onSelect = onSelect;
        this.reviewId = reviewId;
        this.type = type;
    }

    @Override
    public final Unit invoke() {
        this.onSelect.invoke(Long.valueOf(this.reviewId), this.type);
        return Unit.INSTANCE;
    }
}
