package callbacks.app.android.managers;

import java.sql.SQLException;

import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.models.book.database.Book;
import ru.calvovel.android.core.models.book.domain.BookInfoDomain;
import ru.calvovel.android.managers.LTPreorderManager;
import ru.calvovel.android.managers.di.ManagersDependencyStorage;
import ru.calvovel.catalit.LTCatalitClient;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Sends the release subscription of the loaded book and emits its result code:
 * LTPreorderManager.SUCCESS_CODE once subscribed (the stored book is then marked subscribed and
 * postponed when possible), otherwise the server's error code. A refused subscription is an error.
 */
public final class PreorderBookLoadMapper implements Func1<BookInfoDomain, Observable<Integer>> {
    public final long preorderId;

    public PreorderBookLoadMapper(long preorderId) {
        this.preorderId = preorderId;
    }

    @Override
    public Observable<Integer> call(BookInfoDomain book) {
        return Observable.<Integer>create(subscriber ->
                LTCatalitClient.getInstance().requestSubscriptionOnBookRelease(preorderId, success -> {
                    if (Boolean.TRUE.equals(success)) {
                        subscriber.onNext(LTPreorderManager.SUCCESS_CODE);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new IllegalStateException("Subscription on release refused for " + preorderId));
                    }
                }, (code, reason) -> {
                    Timber.d("LTPreorderManager: subscription on release failed, code %s: %s", code, reason);
                    subscriber.onNext(code);
                    subscriber.onCompleted();
                }))
                .observeOn(Schedulers.io())
                .doOnNext(code -> {
                    if (LTPreorderManager.SUCCESS_CODE.equals(code)) {
                        try {
                            DatabaseHelper.getInstance().getBooksDao()
                                    .updateBookFieldValue(preorderId, Book.COLUMN_PREORDER_SUBSCRIPTION, 1);
                        } catch (SQLException e) {
                            Timber.e(e, "LTPreorderManager: book %s not marked subscribed", preorderId);
                        }
                        if (book != null) {
                            ManagersDependencyStorage.INSTANCE.getDependency().postponeBookIfPossible(book);
                        }
                    }
                });
    }
}
