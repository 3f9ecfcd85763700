/*
 * Runs one of four captured actions, picked by classId, on an untyped target with one untyped
 * argument, and casts both inside invoke. Case 1 returns a computed value; every other case
 * returns Unit.
 */
package androidx.activity.compose;

import androidx.compose.runtime.tooling.CompositionErrorContextImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.features.coupons.ui.viewmodel.RedeemCouponUIState;
import ru.calvovel.android.features.coupons.ui.viewmodel.RedeemCouponViewModel;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockGenre;
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreHolderViewModel;
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreViewHolder;
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder;

public final class ComposeActionRunner implements Function0 {
    public final int classId;
    public final Object this$0;
    public final Object $newIntent;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Values of 3 and above, and negative ones, fall to the genre branch. If classId does not
        // match the runtime types of target and argument, the cast throws ClassCastException.
        switch (this.classId) {
            case 0:
                ((BackHandlerCallback) this.this$0).d = (Function0) this.$newIntent;
                return Unit.INSTANCE;
            case 1:
                // Returns whatever stackTraceForValue$runtime yields for the argument, called on
                // the target's field a.
                return ((CompositionErrorContextImpl) this.this$0).a.stackTraceForValue$runtime(this.$newIntent);
            case 2:
                ((RedeemCouponViewModel) this.this$0).redeemCoupon(((RedeemCouponUIState.RedeemingError) this.$newIntent).getCouponForRetry());
                return Unit.INSTANCE;
            default:
                BlockViewHolder genreViewHolder = (GenreViewHolder) this.this$0;
                ContentBlockGenre contentBlockGenre = (ContentBlockGenre) this.$newIntent;
                GenreViewHolder.Companion companion = GenreViewHolder.Companion;
                ((GenreHolderViewModel) genreViewHolder.getViewModel()).loadData(contentBlockGenre);
                return Unit.INSTANCE;
        }
    }

    /**
     * Unlike the two-constructor classes here, the caller supplies classId directly, so the caller
     * must pick target and argument types that match the chosen case.
     */
    public ComposeActionRunner(int classId, Object target, Object argument) {
        this.classId = classId;
        this.this$0 = target;
        this.$newIntent = argument;
    }
}
