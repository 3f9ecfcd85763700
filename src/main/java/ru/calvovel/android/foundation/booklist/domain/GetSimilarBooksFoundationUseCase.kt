/*
 * Loads similar books by turning the url data into a request URL and fetching it from the
 * repository. Coroutine callers use invoke directly, and Java callers use an RxJava Observable.
 * The Observable path runs the same invoke inside bgScope, which uses the io dispatcher from the
 * injected provider, and ties each subscription to its own launched job.
 */
package ru.calvovel.android.foundation.booklist.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.utils.rightOrNull
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class GetSimilarBooksFoundationUseCase(
    private val artListFoundationRepository: ArtListFoundationRepository,
    private val getUrlForSimilarBooksUseCase: GetUrlForSimilarBooksUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider
) {
    val bgScope = CoroutineScope(dispatcherProvider.io())
 
    /**
     * Holds only the most recently launched job; each subscription cancels its own job on unsubscribe.
     */
    @Volatile
    var job: Job? = null

    /**
     * The URL is built before loadBooks is called, and rightOrNull turns the repository result
     * into the nullable list that callers receive.
     */
    suspend operator fun invoke(urlData: ArtListUrlData.SimilarArtsUrl): List<BookInfoDomain>? {
        val url = getUrlForSimilarBooksUseCase(urlData)
        return artListFoundationRepository.loadBooks(url).rightOrNull()
    }

    @Deprecated("только для старого кода на джава")
    fun invokeJava(urlData: ArtListUrlData.SimilarArtsUrl): Observable<List<BookInfoDomain>> {
        // Each subscription launches a fresh coroutine. subscribeOn(io) only moves the create
        // block, while observeOn delivers the list and completion on the Android main thread, and
        // LATEST keeps only the newest undelivered list.
        return Observable
            .create<List<BookInfoDomain>>({ emitter ->
                val launched = bgScope.launch {
                    // One possibly null list is emitted and then completion, so each subscriber
                    // gets at most one item, and no onError call is made from this block.
                    val books = invoke(urlData)
                    emitter.onNext(books)
                    emitter.onCompleted()
                }
                job = launched
                // При коммуникации из javaCode, чтобы не испортить использование, используем отмену джоба
                emitter.setCancellation { launched.cancel() }
            }, Emitter.BackpressureMode.LATEST)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
