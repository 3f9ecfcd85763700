/*
 * Runs the detailed-book use case for one subscription and forwards the outcome to the rx emitter:
 * either one value followed by completion, or a single error.
 */
package ru.calvovel.android.store.domain

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import rx.Emitter

/**
 * Loads the detailed book and passes it to the emitter.
 */
internal class GetDetailedBookItemObservableScenarioInvokeClosure1x1(
    val scenario: GetDetailedBookItemObservableScenario,
    val bookId: Long,
    val requestDataStrategy: RequestDataStrategy,
    val emitter: Emitter<DetailedBookDomain>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val detailedBook = try {
            scenario.getDetailedBookInfoUseCase(bookId, requestDataStrategy)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any other failure reaches the subscriber as an error, and nothing else is emitted.
            emitter.onError(e)
            return
        }
        emitter.onNext(detailedBook)
        emitter.onCompleted()
    }
}
