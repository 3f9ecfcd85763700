package ru.calvovel.android.features.talleza.domain.repository

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.features.talleza.domain.TalleZaFailure
import ru.calvovel.android.features.talleza.domain.model.TalleZaDataDomain
import ru.calvovel.android.features.talleza.domain.model.ReceiveTalleZaDomain

/**
 * Both calls report errors as a TalleZaFailure on the left of Either instead of throwing.
 */
interface TalleZaRepository {
    suspend fun getInformationAboutTalleZa(giftId: String): Either<TalleZaFailure, TalleZaDataDomain>

    /**
     * Takes the gift id as a String but gives back a Long giftId.
     */
    suspend fun receiveTalleZa(giftId: String): Either<TalleZaFailure, ReceiveTalleZaDomain>
}
