/*
 * Picks one of nine preview or layout composables by a stored index and draws it into the composer
 * that Compose passes when it restarts this scope. The constructor captures the parent's change
 * flags and the index. invoke is then called with a composer and an Integer; it ignores the
 * Integer's value and forwards the stored flags instead. Every branch returns Unit.INSTANCE, so
 * callers get the same result whichever composable ran.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.chapterlist.ui.compose.chapter.ChaptersTabLayoutKt;
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.PayButtonUiModelViewKt;
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.loading.PurchaseCheckoutLoadingLayoutKt;
import ru.calvovel.android.feature.pdfreader.ui.PdfReaderTopAppBarKt;
import ru.calvovel.android.follows.ui.components.FollowsContentCardNewKt;
import ru.calvovel.android.sequence.ui.reviews.layout.SequenceReviewsErrorLayoutKt;
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose.ExtendedBookItemShimmerLandscapeKt;
import ru.calvovel.android.subscription.common.presentation.compose.view.PaymentMethodViewKt;
import ru.calvovel.android.webtoon.presentation.ui.layout.WebtoonReaderLayoutKt;

// Recomposition lambda that calls the composable selected by the case index.
public final class ChapterAndCheckoutPreviewDispatcher implements Function2 {
    /**
     * Chooses the branch in invoke: 0 to 7 select a listed call, and any other value, including
     * negatives or 8, falls to the default branch.
     */
    public final int caseIndex;
    /**
     * Change mask of the enclosing call; each restart reuses it, and the incoming second argument
     * never replaces it.
     */
    public final int flags;
    /**
     * The constructor takes flags first, then the index, while the fields are assigned in the
     * other order.
     */
    public ChapterAndCheckoutPreviewDispatcher(int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int capture = this.caseIndex;
        Composer composer = (Composer) composerArg;

        ((Integer) changedArg).intValue();

        switch (capture) {
            case 0:
                // Each branch passes updateChangedFlags(flags | 1); setting bit 0 makes Compose
                // treat the restarted call as forced, so it is not skipped. For flags = 6 the
                // argument is updateChangedFlags(7).
                PaymentMethodViewKt.NoPaymentMethodPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                PurchaseCheckoutLoadingLayoutKt.paymentMethodsSection(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));

                return Unit.INSTANCE;
            case 2:
                int defaultIndex = ChaptersTabLayoutKt.defaultIndex;
                ChaptersTabLayoutKt.ChapterItemPreviewNotPurchased(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                PayButtonUiModelViewKt.TopUpButtonDarkThemePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 4:
                PdfReaderTopAppBarKt.PdfReaderTopAppBarWithActionButtonPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 5:
                FollowsContentCardNewKt.followCardPlaceHolder(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 6:
                SequenceReviewsErrorLayoutKt.ErrorBody(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 7:
                ExtendedBookItemShimmerLandscapeKt.ExtendedBookItemShimmerLandscapePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                // Reached for index 8 and for every value without its own case.
                WebtoonReaderLayoutKt.WebtoonReaderLayoutPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
