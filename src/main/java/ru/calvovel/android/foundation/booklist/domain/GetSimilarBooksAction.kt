/*
 * Bridges a coroutine load of similar books to an RxJava Emitter. call launches the load in the
 * use case's background scope and stores the job for CancelSimilarBooksAction. The body then emits
 * one list, which may be null, and completes.
 */
package ru.calvovel.android.foundation.booklist.domain

import kotlinx.coroutines.launch
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import rx.Emitter
import rx.functions.Action1

class GetSimilarBooksAction(
    private val useCase: GetSimilarBooksFoundationUseCase,
    private val similarArtsUrl: ArtListUrlData.SimilarArtsUrl
) : Action1<Any> {
    override fun call(t: Any?) {
        val emitter = t as Emitter<*>
        // Overwriting the job here means only the most recent launch can be cancelled.
        useCase.job = useCase.bgScope
            .launch {
                getSimilarBooks(useCase, similarArtsUrl, emitter)
            }
    }
}

/**
 * Body of the Java-facing load: a null list on failure, then completion (as in
 * GetSimilarBooksFoundationUseCase.invokeJava).
 */
@Suppress("UNCHECKED_CAST")
private suspend fun getSimilarBooks(
    useCase: GetSimilarBooksFoundationUseCase,
    urlData: ArtListUrlData.SimilarArtsUrl,
    emitter: Emitter<*>
) {
    val books = useCase(urlData)
    (emitter as Emitter<List<BookInfoDomain>?>).onNext(books)
    emitter.onCompleted()
}
