/*
 * Defines the two states of the order-done screen: Loading, which carries nothing, and Content,
 * which wraps the ready display model.
 */
package ru.calvovel.android.paper.orderdone.presentation

import ru.calvovel.android.paper.presentation.WelvoViaInfoUiModel

sealed interface WelvoViaDoneUiState {
    /**
     * Holds the fully mapped model, so the layout needs no further formatting.
     */
    data class Content(val welvoViaInfoUiModel: WelvoViaInfoUiModel): WelvoViaDoneUiState {
        companion object {
            /**
             * Because this is a getter, each read builds a new Content from fixed literal values
             * instead of sharing one instance.
             */
            val stub
                get() = Content(
                    WelvoViaInfoUiModel(
                        orderId = 12394627,
                        retailNumber = 12394627,
                        orderCreatedAtDate = "03.02.2025",
                        book = WelvoViaInfoUiModel.Book(
                            coverUrl = "https://cdn.books.example/pub/c/cover_415/25440816.webp",
                            title = "Тонкое искусство пофигизма. Парадоксальный способ жить счастливо",
                            authors = "Марк Мэнсон",
                            price = "100 Р"
                        ),
                        deliveryAddress = "Щёлковское ш., вл. 75, ТРЦ «Щёлковский», 4 этаж, магазин «Читай-город»",
                        deliveryDateTime = "Доставим завтра",
                        customerFullInfo = "Иван Петров,\n" +
                                "ivan@mail.example, +7 999-999-000",
                        customerNumber = "+7 999-999-000",
                        null,
                        pickupPointWorkingScheduleString = "9:00 - 22:00"
                    )
                )
        }
    }

    /**
     * A data object, so it is a single instance with readable toString and equality.
     */
    data object Loading : WelvoViaDoneUiState
}
