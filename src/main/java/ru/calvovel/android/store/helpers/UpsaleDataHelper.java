/*
 * Loads the up-sale data for one book in the background and publishes the result through two
 * AsyncSubject fields. The constructor builds an RxJava chain and starts it at once, unless the
 * dependency provider flags the book id as a custom EPUB id. The chain fetches the detailed book
 * (cache first, then network), maps it with UpsaleDataMapper, and then runs three flatMap stages,
 * the first of them UpsaleFullDataLoader. Callers reach the results only through the two getters.
 */
package ru.calvovel.android.store.helpers;

import android.os.AsyncTask;

import androidx.compose.ui.graphics.colorspace.g_2;
import androidx.compose.ui.graphics.colorspace.h_2;
import androidx.compose.ui.graphics.colorspace.j_2;
import androidx.compose.ui.graphics.colorspace.k_2;
import androidx.media3.common.p;

import java.util.Objects;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository;
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookWithoutDetailsFoundationUseCase;
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain;
import ru.calvovel.android.foundation.booklist.domain.GetAuthorBooksScenario;
import ru.calvovel.android.foundation.booklist.domain.GetBooksFromSequenceUseCase;
import ru.calvovel.android.foundation.booklist.domain.GetSimilarBooksFoundationUseCase;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.requestdata.domain.RequestDataStrategy;
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper;
import ru.calvovel.android.store.data.UpSaleData;
import ru.calvovel.android.store.di.UpSaleDependencyProvider;
import ru.calvovel.android.store.domain.GetDetailedBookItemObservableScenario;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.AsyncSubject;

public class UpsaleDataHelper {
    public final long bookId;

    /**
     * AsyncSubject gives a subscriber only the last value, and only after onCompleted, so late
     * subscribers still get the finished result; nothing in this class emits to either subject
     * directly.
     */
    public final AsyncSubject<UpSaleData> localData = AsyncSubject.create();
    public final AsyncSubject<UpSaleData> fullData = AsyncSubject.create();

    public DetailedBookDomain detailedBook;

    public final Lazy<GetAuthorBooksScenario> authorBooksScenario = KoinJavaComponent.inject(GetAuthorBooksScenario.class);
    public final Lazy<ArtSliderItemMapper> artSliderItemMapper = KoinJavaComponent.inject(ArtSliderItemMapper.class);
    public final Lazy<BookInfoRepository> bookInfoRepository = KoinJavaComponent.inject(BookInfoRepository.class);
    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);
    public final Lazy<GetDetailedBookItemObservableScenario> detailedBookScenario =
        KoinJavaComponent.inject(GetDetailedBookItemObservableScenario.class);
    public final Lazy<GetBookWithoutDetailsFoundationUseCase> bookWithoutDetailsUseCase =
        KoinJavaComponent.inject(GetBookWithoutDetailsFoundationUseCase.class);
    public final Lazy<GetSimilarBooksFoundationUseCase> similarBooksUseCase =
        KoinJavaComponent.inject(GetSimilarBooksFoundationUseCase.class);
    public final Lazy<GetBooksFromSequenceUseCase> booksFromSequenceUseCase =
        KoinJavaComponent.inject(GetBooksFromSequenceUseCase.class);

    /**
     * Field initializers run in declaration order before the constructor body, so the three Lazy
     * fields above must be declared first; calling getValue here resolves them eagerly, even when
     * the constructor returns early.
     */
    public final UpSaleBlocksLoader blocksLoader = new UpSaleBlocksLoader(
        authorBooksScenario.getValue(),
        artSliderItemMapper.getValue(),
        similarBooksUseCase.getValue()
    );

    public UpsaleDataHelper(final UpSaleDependencyProvider dependencyData,
                            final long bookId) {
        this.bookId = bookId;

        // For a custom EPUB id no request starts, so neither subject is fed from this constructor.
        if (dependencyData.isEpubCustomId(this.bookId)) {
            return;
        }

        // The mapping and flatMap stages run one at a time on AsyncTask's serial executor, off the
        // main thread. Results are handed back to the main thread, and unsubscribing cancels any
        // block loading that is still running.
        final Observable<UpSaleData> downloadDataOperation = detailedBookScenario.getValue().invoke(bookId, RequestDataStrategy.CACHE_OR_NETWORK)
            .observeOn(Schedulers.from(AsyncTask.SERIAL_EXECUTOR))
            .map(new UpsaleDataMapper(this, bookId))
            .doOnNext(new p(this, 4))
            .flatMap(new UpsaleFullDataLoader(this, bookId))
            .flatMap(new g_2(this))
            .flatMap(new h_2(this))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnUnsubscribe(blocksLoader::cancelLoading);
        j_2 onNext = new j_2(this, 5);
        Objects.requireNonNull(fullData);
        // The Subscription is not kept. In RxJava 1, subscribe unsubscribes after onCompleted or
        // onError, and that runs blocksLoader.cancelLoading.
        downloadDataOperation.subscribe(onNext, new k_2(fullData));
    }

    /**
     * Returns the same subject instance on every call, so every caller shares one result.
     */
    public AsyncSubject<UpSaleData> getPreparedFullData() {
        return fullData;
    }

    public AsyncSubject<UpSaleData> getPreparedLocalData() {
        return localData;
    }
}
