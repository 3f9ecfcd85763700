package ru.calvovel.android.paper.orderhistory.domain.usecase

import ru.calvovel.android.paper.orderhistory.domain.model.WelvoViaHistoryResultWrapper
import ru.calvovel.android.paper.orderhistory.domain.repo.PaperOrdersRepository

/**
 * UseCase для получения заказов на покупку бумажной книги у пользователя
 *
 * @param paperOrdersRepository репозиторий для получения заказов на покупку бумажной книги
 *
 */
class GetPaperOrdersUseCase(private val paperOrdersRepository: PaperOrdersRepository) {

    /**
     * Получить или загрузить последующую порцию заказов на покупку
     * бумажных книг в зависимости от того есть ли переданный источник
     *
     * @param source источник для получения доп. информации о следующей порции заказов
     * @return контейнер с данными или с теми же данными, но с информацией об источнике или ошибкой
     */
    suspend operator fun invoke(
        source: WelvoViaHistoryResultWrapper.Success.Source?
    ): WelvoViaHistoryResultWrapper {
        // A null source means a first load, which goes to getPaperOrders rather than continuing
        // from a page or offset.
        return if (source == null) {
            paperOrdersRepository.getPaperOrders()
        } else {
            // The source passed back from the previous Success decides whether the next portion
            // comes from the network page token or the cache offset.
            paperOrdersRepository.getMorePaperOrders(source = source)
        }
    }
}
