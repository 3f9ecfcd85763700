/*
 * Loads an author's books from the repository, offering both a suspend call and an RxJava
 * Observable for Java callers. The Observable path launches a coroutine on this class's own IO
 * scope. That coroutine runs the suspend call, emits its result (which may be null) and then
 * completes. Unsubscribing cancels the coroutine, and the supervisor job keeps one failed launch
 * from cancelling the shared scope.
 */
package ru.calvovel.android.foundation.booklist.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.utils.rightOrNull

class GetAuthorBooksUseCase(
    private val artListFoundationRepository: ArtListFoundationRepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) {

    private val scope = CoroutineScope(SupervisorJob() + coroutineDispatcherProvider.io())
    private var job: Job? = null

    suspend operator fun invoke(authorId: String, limit: Int): List<MiniBookDomain>? {
        val books = artListFoundationRepository.loadBooks(
            "/api/authors/$authorId/arts?limit=$limit"
        )

        return books.rightOrNull()
    }

    fun invokeFromJava(
        authorId: String?,
        limit: Int
    ): Observable<List<MiniBookDomain>> {
        // LATEST backpressure keeps only the newest list if the consumer lags; subscription
        // happens on the io scheduler and results are delivered on the Android main thread.
        return Observable.create<List<MiniBookDomain>>(
            { emitter ->
                val launched = scope.launch(
                    block = GetAuthorBooksUseCaseInvokeFromJavaClosure1x1(
                        authorId,
                        this@GetAuthorBooksUseCase,
                        limit,
                        emitter
                    )
                )
                // Only the most recent launch is kept here, so each new subscription overwrites
                // the previous job.
                job = launched
                // Unsubscribing cancels the running load instead of leaving it to finish in the
                // shared scope.
                emitter.setCancellation { launched.cancel() }
            }, Emitter.BackpressureMode.LATEST
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
