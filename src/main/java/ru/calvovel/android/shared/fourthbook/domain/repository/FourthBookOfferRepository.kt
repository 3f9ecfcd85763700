package ru.calvovel.android.shared.fourthbook.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.shared.fourthbook.domain.model.FourthBookOfferDomain

/**
 * Репозиторий предложений о покупке 4-й книги
 */
interface FourthBookOfferRepository {
    
    /**
     * Получает текущее предложение (из кэша или с сервера)
     */
    suspend fun getFourthBookOffer(forceNetwork: Boolean = false): FourthBookOfferDomain?
    
    /**
     * Получает Flow для наблюдения за изменениями состояния
     */
    fun getFourthBookOfferFlow(): Flow<FourthBookOfferDomain>
    
    /**
     * Принудительно обновляет данные с сервера
     */
    suspend fun refreshCache()
}
