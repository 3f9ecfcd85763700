package ru.calvovel.android.readerbutton.model

import androidx.compose.runtime.Immutable

/**
 * Represents [ActionButton] for Book card
 *
 * @property title Title of button
 * @property buttonColor Color of button background
 *
 * @see GetAsFourBookActionButton
 * @see GetByBelverexActionButton
 * @see GetByBelverexWithAdditionalPaymentActionButton
 * @see BuyActionButton
 * @see DownloadActionButton
 * @see LibraryInstantlyGetActionButton
 * @see LibraryRequestActionButton
 * @see LibraryCancelActionButton
 * @see GetAsFreeActionButton
 * @see GetAsGiftActionButton
 */
@Immutable
sealed class ActionButton(
    open val title: String,
    open val buttonColor: ButtonColor
): BookButton() {

    /**
     *  Action button "Get by a subscription" (belverex)
     */
    data class GetByBelverexActionButton(
        override val title: String,
        override val buttonColor: ButtonColor = ButtonColor.PURPLE,
    ) : ActionButton(title, buttonColor)

    /**
     *  Action button "Get by a subscription" (belverex) with additional payment
     */
    data class GetByBelverexWithAdditionalPaymentActionButton(
        override val title: String,
        override val buttonColor: ButtonColor = ButtonColor.PURPLE,
    ) : ActionButton(title, buttonColor)

    /**
     *  Action button "Buy"
     */
    data class BuyActionButton(
        override val title: String,
        override val buttonColor: ButtonColor = ButtonColor.GREEN,
    ) : ActionButton(title, buttonColor)

    /**
     *  Action button "Get from library instantly"
     */
    data class LibraryInstantlyGetActionButton(
        override val title: String,
        override val buttonColor: ButtonColor,
    ) : ActionButton(title, buttonColor)

    /**
     * DownloadAction Button "Скачать"
     */
    data class DownloadActionButton(
        override val title: String,
        override val buttonColor: ButtonColor = ButtonColor.GRAY,
    ) : ActionButton(title, buttonColor)

    /**
     *  Action button "Get from library by request"
     */
    data class LibraryRequestActionButton(
        override val title: String,
        override val buttonColor: ButtonColor,
    ) : ActionButton(title, buttonColor)

    /**
     *  Action button "Remove from library"
     */
    data class LibraryCancelActionButton(
        override val title: String,
        override val buttonColor: ButtonColor = ButtonColor.GRAY,
    ) : ActionButton(title, buttonColor)

    /**
     *  Action button "Get free"
     */
    data class GetAsFreeActionButton(
        override val title: String,
        override val buttonColor: ButtonColor = ButtonColor.ORANGE,
    ) : ActionButton(title, buttonColor)

    /**
     *  Action button "it is a gift"
     */
    data class GetAsGiftActionButton(
        override val title: String,
        override val buttonColor: ButtonColor = ButtonColor.PURPLE,
    ) : ActionButton(title, buttonColor)

    /**
     *  Action button "Get for listening"
     */
    data class GetAsPresentTtsActionButton(
        override val title: String,
        override val buttonColor: ButtonColor = ButtonColor.ORANGE,
    ) : ActionButton(title, buttonColor)

    /**
     *  Action button "Get for 4"
     */
    data class GetAsFourBookActionButton(
        override val title: String,
        override val buttonColor: ButtonColor,
    ) : ActionButton(title, buttonColor)
}
