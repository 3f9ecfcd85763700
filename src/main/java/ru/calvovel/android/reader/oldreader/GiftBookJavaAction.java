package ru.calvovel.android.reader.oldreader;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ru.calvovel.android.core.models.book.domain.BookInfoDomain;
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain;

/**
 * Receives the fresh card info of a book offered as a gift; when it arrived and is the reader's
 * current book, the gift is taken through the purchase provider. A failed load takes nothing.
 */
public final class GiftBookJavaAction implements Function1<DetailedBookDomain, Unit> {
    /** Error callback of the card info request: a failed load is dropped, nothing is taken. */
    public static final Function1<Throwable, Unit> IGNORE_ERROR = error -> Unit.INSTANCE;

    public final ReaderSyncHelper readerSyncHelper;
    public final Context context;
    public final long hubId;
    public final String inAppName;

    public GiftBookJavaAction(ReaderSyncHelper readerSyncHelper, Context context, long hubId, String inAppName) {
        this.readerSyncHelper = readerSyncHelper;
        this.context = context;
        this.hubId = hubId;
        this.inAppName = inAppName;
    }

    @Override
    public Unit invoke(DetailedBookDomain book) {
        BookInfoDomain bookInfo = readerSyncHelper.bookInfo;
        if (book != null && bookInfo != null && bookInfo.getHubId() == hubId) {
            readerSyncHelper.purchaseDependencyProvider.getTalleZa(bookInfo);
        }
        return Unit.INSTANCE;
    }
}
