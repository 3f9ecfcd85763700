package ru.calvovel.android.reader.upsale.widgets;

import android.view.View;

import ru.calvovel.android.core.models.Belverex;
import ru.calvovel.android.core.models.book.domain.BookInfoDomain;

/**
 * The book and belverex are captured when the button is built, so the click uses those values
 * until setupBuyButtonInternal runs again.
 */
public final class GiftByBelverexClickListener implements View.OnClickListener {
    public final BookInfoDomain book;
    public final BookReaderFragmentUpsale fragment;
    public final Belverex belverex;

    public GiftByBelverexClickListener(BookReaderFragmentUpsale fragment, BookInfoDomain book, Belverex belverex) {
        super();
        this.fragment = fragment;
        this.book = book;
        this.belverex = belverex;
    }

    @Override
    public final void onClick(View view) {
        GiftByBelverexClickListener  compose=this;
        compose.fragment.purchaseDependencyProvider.getBookGiftByBelverex(compose.book, compose.belverex);
    }
}
