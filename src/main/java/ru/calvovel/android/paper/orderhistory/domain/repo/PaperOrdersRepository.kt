package ru.calvovel.android.paper.orderhistory.domain.repo

import ru.calvovel.android.paper.orderhistory.domain.model.WelvoViaHistoryResultWrapper

/**
 * Интерфейс репозитория для получения заказов на бумажные книги,
 * здесь описаны все возможные сценарии
 */
interface PaperOrdersRepository {

    /**
     * Получить заказы на бумажные книги
     *
     * @return контейнер, с возможными данными от источника, либо ошибкой
     */
    suspend fun getPaperOrders(): WelvoViaHistoryResultWrapper

    /**
     * Загрузить следующую порцию заказов на бумажные книги
     *
     * @param source источник доп. данных для получения следующей порции заказов
     * @return следующая порция заказов с информацией об источнике доп. данных, либо ошибка
     */
    suspend fun getMorePaperOrders(
        source: WelvoViaHistoryResultWrapper.Success.Source
    ): WelvoViaHistoryResultWrapper
}
