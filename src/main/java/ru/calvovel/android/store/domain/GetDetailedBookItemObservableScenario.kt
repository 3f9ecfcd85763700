/*
 * Wraps a suspending detailed-book lookup in an rx Observable. Each subscription launches a
 * coroutine on the IO dispatcher that emits the book once and then completes, and unsubscribing
 * cancels that coroutine. Results are observed on the Android main thread.
 */
package ru.calvovel.android.store.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class GetDetailedBookItemObservableScenario(
    val getDetailedBookInfoUseCase: GetDetailedCardBookInfoUseCase,
) {
    /**
     * The supervisor job keeps one failed lookup from cancelling the scope and the other
     * subscriptions' lookups.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var job: Job? = null

    /**
     * LATEST backpressure keeps only the newest pending item for a slow subscriber.
     */
    operator fun invoke(bookId: Long, requestDataStrategy: RequestDataStrategy): Observable<DetailedBookDomain> = Observable.create<DetailedBookDomain>(
        {
            val emitter = it
            val launched = scope.launch(
                block = GetDetailedBookItemObservableScenarioInvokeClosure1x1(
                    scenario = this,
                    bookId = bookId,
                    requestDataStrategy = requestDataStrategy,
                    emitter = emitter
                )
            )
            job = launched
            // The closure rethrows this cancellation, so it does not reach the subscriber as an
            // error.
            emitter.setCancellation { launched.cancel() }
        }, Emitter.BackpressureMode.LATEST
    )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
