/*
 * Click handler for the upsale buy button. It records a buy attempt and the book's hub id with the
 * app analytics, then asks the fragment's purchase provider to buy the captured book with the
 * captured source.
 */
package ru.calvovel.android.reader.upsale.widgets;

import android.view.View;

import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.book.domain.BookInfoDomain;

public final class BuyBookClickListener implements View.OnClickListener {
    public final BookInfoDomain bookInfo;
    public final SourceInternal source;
    public final BookReaderFragmentUpsale fragment;

    /**
     * The constructor only accepts SourceInternal.EbookTrialUpsale, while the field holds the
     * wider SourceInternal type.
     */
    public BuyBookClickListener(BookReaderFragmentUpsale fragment, BookInfoDomain bookInfo, SourceInternal.EbookTrialUpsale source) {
        super();
        this.fragment = fragment;
        this.bookInfo = bookInfo;
        this.source = source;
    }

    @Override
    public final void onClick(View view) {
        BuyBookClickListener  compose=this;
        String tag = BookReaderFragmentUpsale.READER_FRAGMENT_UPSALE;
        BookReaderFragmentUpsale bookFragment = compose.fragment;
        // Both analytics calls run before the purchase request, so the attempt is logged even if
        // purchaseTheBook throws.
        Analytics.INSTANCE.getAppAnalytics().trackUpsaleBuyBookAttempt(bookFragment.analyticsPostfix);
        Analytics.INSTANCE.getAppAnalytics().setActionFromFragmentUpsale(bookFragment.book.getHubId());

        bookFragment.purchaseDependencyProvider.purchaseTheBook(compose.bookInfo,compose.source);
    }
}
