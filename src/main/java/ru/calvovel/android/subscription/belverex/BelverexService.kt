/*
 * Declares subscription operations: status check, discount lookup, exclusives list, offer flag,
 * syncing, and fetching the subscription object, with a callback form for callers that don't use
 * coroutines.
 */
package ru.calvovel.android.subscription.belverex

import ru.calvovel.android.core.models.Belverex
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

interface BelverexService {
    /**
     * The nullable Boolean allows a third result besides true and false.
     */
    suspend fun hasBelverex(): Boolean?

    fun getBestBelverexDiscount(): BelverexDiscount?

    fun getBelverexDiscount(classId: BelverexPeriod.ClassId): BelverexDiscount?

    suspend fun belverexExclusivesList(limit: Int): List<BookInfoDomain>?

    val needToShowBelverexOffer: Boolean

    suspend fun syncBelverex(clearCache: Boolean)

    suspend fun skipBelverexInfo()

    suspend fun getBelverex(): Belverex?

    fun getBelverexJava(callback: (Belverex?) -> Unit)

    suspend fun loadBelverex(): Belverex?
}
