/*
 * Models the order details screen as one of three Parcelable states: loading, an error carrying a
 * CommonErrorStateType, or content. Content holds a chip type, whether cancelling is offered, an
 * optional pickup expiry text and the order info model. Parcelize generates the Parcelable code,
 * so any state can be written to a Bundle or saved state, and every property type must itself be
 * parcelable.
 */
package ru.calvovel.android.paper.orderdetails.presentation

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import kotlinx.parcelize.Parcelize

import ru.calvovel.android.design.compose.components.ChipType
import ru.calvovel.android.design.compose.components.CommonErrorStateType
import ru.calvovel.android.paper.presentation.WelvoViaInfoUiModel

sealed interface WelvoViaDetailsUiState : Parcelable {
    @StabilityInferred(parameters = 1)
    @Parcelize
    data object Loading : WelvoViaDetailsUiState

    /**
     * Error keeps only the error category, so two errors of the same type are equal under data
     * class equality.
     */
    @StabilityInferred(parameters = 1)
    @Parcelize
    data class Error(val type: CommonErrorStateType) : WelvoViaDetailsUiState

    @StabilityInferred(parameters = 0)
    @Parcelize
    data class Content(
        val chipType: ChipType,
        val isCancelOrderAvailable : Boolean,
        val orderPickupExpireAt: String?,
        val welvoViaInfoUiModel : WelvoViaInfoUiModel
    ) : WelvoViaDetailsUiState {
        companion object {
            /**
             * This is a getter rather than a stored value, so each read builds a fresh Content
             * from fixed literals: a cancellable order, no pickup expiry and a CANCEL informer.
             */
            val stub: Content get() = Content(
                ChipType.PAPER_BOOK_NEW_ORDER,
                true,
                null,
                WelvoViaInfoUiModel(
                    orderId = 12394627,
                    orderTime = 12394627L,
                    dateTime = "03.02.2025",
                    bookUiModel = WelvoViaInfoUiModel.Book(
                        image = "https://cdn.shop.example/pub/c/cover_415/25440816.webp",
                        name = "Тонкое искусство пофигизма. Парадоксальный способ жить счастливо",
                        authors = "Марк Мэнсон",
                        price = "100 Р"
                    ),
                    address = "Щёлковское ш., вл. 75, ТРЦ «Щёлковский», 4 этаж, магазин «Читай-город»",
                    deliveryInformation = "Доставим завтра",
                    personInformation = "Иван Иванович,\nuser@mail.example, +7 000-000-000",
                    phoneNumber = "+7 000-000-000",
                    informerType = WelvoViaInfoUiModel.InformerType.CANCEL,
                    pickupBy = "9:00 - 22:00"
                )
            )
        }
    }
}
