/*
 * Zero-argument action with two unrelated behaviours chosen by variant. For 0 it reports a review
 * through the item callbacks and then runs a follow-up function. For any other value it marks a
 * next-book-in-series block view model as loaded and fills it from a content block and a home tab.
 * The three Object fields are cast differently in each case, so whoever constructs it must pair
 * them with the matching variant.
 */
package app.reviews.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.reviews.ui.compose.item.ReviewHeaderUiState;
import ru.calvovel.android.reviews.ui.compose.item.ReviewItemCallbacks;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockNextBookInSeries;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook.NextBookInSeriesBlockViewModel;
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewModel;

public final class ReportOrLoadNextBookAction implements Function0 {

    // 0 reports a review, anything else fills the next-book-in-series block
    public final int variant;

    /**
     * ReviewItemCallbacks for variant 0, NextBookInSeriesBlockViewModel otherwise.
     */
    public final Object first;

    /**
     * ReviewHeaderUiState for variant 0, ContentBlockNextBookInSeries otherwise.
     */
    public final Object second;

    /**
     * Function0 for variant 0, HomeTab otherwise.
     */
    public final Object third;

    public ReportOrLoadNextBookAction(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override 
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((ReviewItemCallbacks) this.first).getOnReportClick().invoke(((ReviewHeaderUiState) this.second).getReviewId());
                ((Function0) this.third).invoke();
                return Unit.INSTANCE;
            default:
                BlockViewModel viewModel = (NextBookInSeriesBlockViewModel) this.first;
                // Both flags are written before setVisibilityAndContentBlockData is called.
                viewModel.setIsDataLoaded(true);
                viewModel.setIsAnalyticsWasSent(false);
                // Visibility is always true on this path. The HomeTab supplies its source, title
                // and name through three separate casts and getter calls.
                viewModel.setVisibilityAndContentBlockData(true, ((ContentBlockNextBookInSeries) this.second), ((HomeTab) this.third).getSourceInternal(), ((HomeTab) this.third).getTitle(), ((HomeTab) this.third).getName());
                return Unit.INSTANCE;
        }
    }
}
