/*
 * Loads rebills from the repository on the IO dispatcher and returns them as a Deferred that is
 * already completed, with any failure turned into an empty list.
 */
package ru.calvovel.android.belverex.domain.usecases

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.calvovel.android.belverex.data.BelverexRebillsRepository
import ru.calvovel.android.core.models.purchase.RebillDomain
import ru.calvovel.android.core.utils.Either

class GetBelverexRebillsUseCase(
    private val belverexRebillsRepository: BelverexRebillsRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    suspend operator fun invoke(): Deferred<List<RebillDomain>> {
        // Completed inside withContext, so the Deferred is already resolved when invoke returns
        // and await never suspends.
        val completer = CompletableDeferred<List<RebillDomain>>()
        // The repository call runs on ioDispatcher, which defaults to Dispatchers.IO but can be
        // replaced through the constructor.
        withContext(ioDispatcher) {
            val rebills = when (val response = belverexRebillsRepository.getRebills()) {
                is Either.Left -> {
                    // on failure the caller gets an empty list
                    emptyList()
                }

                is Either.Right -> {
                    response.value
                }
            }
            completer.complete(rebills)
        }
        return completer
    }
}
