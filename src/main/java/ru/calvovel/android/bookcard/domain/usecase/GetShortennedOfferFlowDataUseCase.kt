package ru.calvovel.android.bookcard.domain.usecase

import ru.calvovel.android.bookcard.domain.model.ShortennedOfferFlowDataDomain
import ru.calvovel.android.bookcard.domain.repository.ShortennedOfferFlowRepository

public class GetShortennedOfferFlowDataUseCase(
    private val shortennedOfferFlowRepository: ShortennedOfferFlowRepository,
) {
    /**
     * Возвращает флаг для отображения/отключения Сокращенного потока оффера
     * и массив id подписок на которые показывать сокращенный оффер
     */
    public suspend operator fun invoke(artId: Long): ShortennedOfferFlowDataDomain =
        shortennedOfferFlowRepository.getCanShowShortennedOfferPath(artId)
}
