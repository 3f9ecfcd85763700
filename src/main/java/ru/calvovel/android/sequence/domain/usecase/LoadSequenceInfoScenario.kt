/*
 * Builds a SequenceInfoDomain for one sequence by running four independent lookups at the same
 * time in the caller's scope: book cards for the newest art ids, a top art cover, the sequence
 * price and the parent sequence name. Each lookup is its own async child and is awaited only when
 * the result object is built, so the lookups overlap in time.
 */
package ru.calvovel.android.sequence.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ru.calvovel.android.bookinfo.domain.model.SequenceDomain
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookUseCase
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.NonFatalType
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.network.foundation.utils.notFoundError
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.sequence.domain.GetSequencePriceUseCase
import ru.calvovel.android.sequence.domain.models.SequenceInfoDomain

class LoadSequenceInfoScenario(
    private val sendNonFatalUseCase: SendNonFatalUseCase,
    private val getSequencePriceUseCase: GetSequencePriceUseCase,
    private val getParentSequenceNameUseCase: GetParentSequenceNameUseCase,
    private val getDetailedCardBookInfoUseCase: GetDetailedCardBookInfoUseCase,
    internal val getBookUseCase: GetBookUseCase
) {
    /**
     * The children are started in the passed scope rather than a new one. The call suspends until
     * all four results have been awaited.
     */
    suspend operator fun invoke(scope: CoroutineScope, sequenceDomain: SequenceDomain) = with(scope) {
        val detailedBooks = async {
            // A null id list gives null books rather than an empty list. Each id gets its own
            // nested async, so card requests run in parallel. filterNotNull drops ids whose lookup
            // returned null: ids 1, 2, 3 with 2 missing give two books.
            sequenceDomain.newestArtsIds?.map {
                async {
                    getDetailedCardBookInfoUseCase(it.toLong(), RequestDataStrategy.CACHE_OR_NETWORK)
                }
            }?.awaitAll()?.filterNotNull()
        }

        val artCover = async(
            block = LoadSequenceInfoScenarioInvokeTopArtCoverClosure(sequenceDomain, this@LoadSequenceInfoScenario)
        )

        val sequencePrice = async {
            val price = getSequencePriceUseCase(sequenceDomain.id)
            return@async when (price) {
                is Either.Left -> {
                    if (price.value.notFoundError()) { // send non-fatal error if price for sequence is not found
                        sendNonFatalUseCase(
                            NonFatal.EmptySequencePrice(
                                sequenceDomain.id,
                                NonFatalType.ERROR,
                                NonFatal.EmptySequencePrice.Source.SEQUENCE_PAGE
                            )
                        )
                    }
                    // Every Left gives a null price, whether or not a non-fatal was sent.
                    null
                }
                is Either.Right -> {
                    price.rightOrNull()
                }
            }
        }

        val parentSequenceName = async {
            // With no parent id, no name lookup is made and the name is null.
            val parentId = sequenceDomain.parentId ?: return@async null
            getParentSequenceNameUseCase(parentId.toLong())
        }
        SequenceInfoDomain(
            detailedBookDomains = detailedBooks.await(),
            topArtCover = artCover.await(),
            sequencePrice = sequencePrice.await(),
            parentName = parentSequenceName.await()
        )
    }
}
