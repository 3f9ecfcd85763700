/*
 * Replays a ReviewText call for one review with its id, text UI state, type and two callbacks.
 * onTextClick receives the id and type, and onLinkClick also receives a String. The boxed invoke
 * unboxes the Integer and delegates to the int overload. That overload ignores its parameter and
 * passes the stored changed flags, with bit 0 set, through updateChangedFlags.
 */
package app.reviews.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.calvovel.android.reviews.ui.compose.ReviewType;
import ru.calvovel.android.reviews.ui.compose.item.ReviewTextKt;
import ru.calvovel.android.reviews.ui.compose.item.ReviewTextUiState;

public final class ReviewTextLambda implements Function2<Composer, Integer, Unit> {
    /**
     * Flags from the original call; only these, not the incoming ones, reach ReviewText.
     */
    public final int changed;
    public final Function3<? super Long, ? super ReviewType, ? super String, Unit> onLinkClick;
    public final Function2<? super Long, ? super ReviewType, Unit> onTextClick;
    public final long reviewId;
    public final ReviewTextUiState uiState;
    public final ReviewType type;

    public ReviewTextLambda(long reviewId, ReviewTextUiState reviewTextUiState, ReviewType reviewType, Function2<? super Long, ? super ReviewType, Unit> onTextClick, Function3<? super Long, ? super ReviewType, ? super String, Unit> onLinkClick, int changed) {
        this.reviewId = reviewId;
        this.uiState = reviewTextUiState;
        this.type = reviewType;
        this.onTextClick = onTextClick;
        this.onLinkClick = onLinkClick;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * The parameter changed is shadowed by the field, and the field is what ReviewText receives.
     */
    public final void invoke(Composer composer, int changed) {
        ReviewTextKt.ReviewText(this.reviewId, this.uiState, this.type, this.onTextClick, this.onLinkClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    }
}
