/*
 * Repeats one of two composable calls chosen by variant and passes the captured objects by
 * position. Variant 0 draws the review header menu from the header state, review type, a State,
 * the callback and the item callbacks. Any other value draws the next-book-in-series block from a
 * Modifier, a content block, a home tab, the callback and a SheetState. Only callback and
 * changedFlags have fixed types. The other four fields are cast per branch, so a mismatch with
 * variant throws ClassCastException during invoke.
 */
package app.reviews.compose;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reviews.ui.compose.ReviewType;
import ru.calvovel.android.reviews.ui.compose.item.ReviewHeaderKt;
import ru.calvovel.android.reviews.ui.compose.item.ReviewHeaderUiState;
import ru.calvovel.android.reviews.ui.compose.item.ReviewItemCallbacks;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockNextBookInSeries;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook.NexBookInSeriesKt;

public final class ReviewHeaderOrNextBookLambda implements Function2 {

    // 0 renders the review header menu, anything else the next-book-in-series block
    public final int variant;

    /**
     * ReviewHeaderUiState for variant 0, Modifier otherwise.
     */
    public final Object first;

    /**
     * ReviewType for variant 0, ContentBlockNextBookInSeries otherwise.
     */
    public final Object second;

    /**
     * A Compose State for variant 0, HomeTab otherwise.
     */
    public final Object third;

    public final Function0 callback;

    /**
     * ReviewItemCallbacks for variant 0, SheetState otherwise. In the constructor it follows
     * callback, matching its position in both calls.
     */
    public final Object fourth;

    public final int changedFlags;

    public ReviewHeaderOrNextBookLambda(Object first, Object second, Object third, Function0 callback, Object fourth, int changedFlags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = callback;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                ReviewHeaderKt.ReviewHeaderMenu((ReviewHeaderUiState) this.first, (ReviewType) this.second, (State) this.third, this.callback, (ReviewItemCallbacks) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                // Handles the mask the same way as the menu branch: bit 0 is set, so 4 becomes 5,
                // and then updateChangedFlags runs.
                NexBookInSeriesKt.NextBookInSeriesBlock((Modifier) this.first, (ContentBlockNextBookInSeries) this.second, (HomeTab) this.third, this.callback, (SheetState) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
