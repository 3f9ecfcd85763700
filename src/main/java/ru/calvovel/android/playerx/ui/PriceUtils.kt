/*
 * Builds the player's price button for a book fragment: its label, its action and its tint. The
 * first `when` picks a starting action from exclusivity, the user's belverex and the gift or
 * four-book flags. The second `when` picks the tint and label, and may overwrite that action. Both
 * read the same flags, so their branch conditions have to stay in step.
 */
package ru.calvovel.android.playerx.ui

import java.util.Locale

import ru.calvovel.android.commons.utils.PaymentsUtilsKt
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.models.Belverex
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.player.shared.domain.models.BookPlayerX
import ru.calvovel.android.playerx.domain.models.PriceButtonConfig
import ru.calvovel.android.playerx.domain.models.PriceButtonConfig.ActionType.BELVEREX_DIALOG
import ru.calvovel.android.playerx.domain.models.PriceButtonConfig.ActionType.BELVEREX_LANDING
import ru.calvovel.android.playerx.domain.models.PriceButtonConfig.ActionType.CANCEL_LIBRARY
import ru.calvovel.android.playerx.domain.models.PriceButtonConfig.ActionType.GET_AS_GIFT
import ru.calvovel.android.playerx.domain.models.PriceButtonConfig.ActionType.GET_AS_SUBSCRIPTION_BOOK
import ru.calvovel.android.playerx.domain.models.PriceButtonConfig.ActionType.OBTAIN_FROM_LIBRARY
import ru.calvovel.android.playerx.domain.models.PriceButtonConfig.ActionType.PURCHASE_BOOK
import ru.calvovel.android.playerx.domain.models.PriceButtonConfig.ActionType.REQUEST_FROM_LIBRARY
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.remoteconfig.belverexOneMonthPrice
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

internal fun getPriceConfig(
    bookPlayerX: BookPlayerX,
    belverex: Belverex?,
    paymentsUtilsKt: PaymentsUtilsKt,
    resourceProvider: ResourceProvider,
    accountProvider: AccountProvider,
    remoteConfig: RemoteConfig,
    currencyManager: LTCurrencyManager
): PriceButtonConfig? {
    // Only fragments get a button; for any other book the caller receives null.
    if (!bookPlayerX.isFragment()) return null

    val detailedBook = bookPlayerX.book
    val priceSpannableBuilder = paymentsUtilsKt.getBookPriceTextBuilder()
    val isBelverexExclusive = detailedBook.isBelverexExclusive
    val isAddAsterisk: Boolean
    val hasBelverex = belverex != null
    // A belverex with a zero `maxPriceBooksCount` counts as present but without a max-price quota,
    // which changes the exclusive routing below.
    val hasBelverexMaxPrice = belverex != null && belverex.maxPriceBooksCount > 0
    val isAvailableFourBookPresent = detailedBook.isAvailableFourBookPresent
    // Starting action. For an exclusive book it is BELVEREX_DIALOG with a quota (count 3),
    // PURCHASE_BOOK with a belverex whose count is 0, and BELVEREX_LANDING with none. `var`
    // because the autospeech and library branches below replace it.
    var buttonActionType = when {
        isBelverexExclusive -> when {
            hasBelverexMaxPrice -> BELVEREX_DIALOG
            hasBelverex -> PURCHASE_BOOK
            else -> BELVEREX_LANDING
        }
        detailedBook.isInGifts -> GET_AS_SUBSCRIPTION_BOOK
        isAvailableFourBookPresent -> GET_AS_GIFT
        else -> PURCHASE_BOOK
    }
    // Branch order is priority: an unowned autospeech gift beats library, free, gift, four-book,
    // belverex and plain purchase, in that order.
    val buttonBackgroundTint: Int = when {
        // Only reached when the book is not owned.
        !detailedBook.isMine && detailedBook.isAutoSpeechGift -> {
            val currencySymbol = currencyManager.getCurrency().symbol
            val ttsBook = detailedBook.linkedTtsBook
            // The linked TTS book's price takes precedence over the book's own price. The price
            // text is built into the label, not passed through `setPrice`.
            val bookPrice = ttsBook?.price ?: detailedBook.price
            priceSpannableBuilder.setStartText(
                resourceProvider.getString(
                    R.string.listen_and_read_button_text,
                    "$bookPrice $currencySymbol"
                )
            )
            // Forced to purchase even if the first when chose a gift or belverex action.
            buttonActionType = PURCHASE_BOOK
            ru.calvovel.android.commons.R.color.btn_orange_stroke
        }
        // Exclusive books go to the library only for an belverex holder without a max-price
        // quota, the same case that maps to PURCHASE_BOOK above; other exclusive books keep their
        // belverex action.
        accountProvider.isLibraryUser()
            && detailedBook.isAvailableInLibrary
            && (!isBelverexExclusive || (!hasBelverexMaxPrice && hasBelverex)) -> {
            when {
                // A pending request wins over instant availability, so a requested book always
                // shows the cancel action. Any availability other than "instant" falls to a
                // librarian request.
                detailedBook.isRequestedFromLibrary -> {
                    priceSpannableBuilder.setStartText(
                        resourceProvider.getString(R.string.action_cancel_request).uppercase(
                            Locale.ROOT
                        )
                    )
                    buttonActionType = CANCEL_LIBRARY
                }
                "instant" == detailedBook.libraryAvailability -> {
                    priceSpannableBuilder.setStartText(
                        resourceProvider.getString(R.string.action_obtain_from_library_listen)
                            .uppercase(Locale.ROOT)
                    )
                    buttonActionType = OBTAIN_FROM_LIBRARY
                }
                else -> {
                    priceSpannableBuilder.setStartText(
                        resourceProvider.getString(R.string.action_request_from_librarian).uppercase(
                            Locale.ROOT
                        )
                    )
                    buttonActionType = REQUEST_FROM_LIBRARY
                }
            }
            ru.calvovel.android.commons.R.color.btn_orange_stroke
        }
        // The label changes but the action stays as the first `when` chose it. A free
        // non-exclusive book that is neither in gifts nor a four-book present keeps PURCHASE_BOOK.
        detailedBook.isFree -> {
            priceSpannableBuilder.setStartText(
                resourceProvider.getString(R.string.player_label_free).uppercase(
                    Locale.ROOT
                )
            )
            ru.calvovel.android.commons.R.color.btn_orange_stroke
        }
        // Reached for a non-exclusive book, so the action is GET_AS_SUBSCRIPTION_BOOK from the
        // first `when`.
        detailedBook.isInGifts -> {
            priceSpannableBuilder.setStartText(
                resourceProvider.getString(R.string.action_take_as_free).uppercase(
                    Locale.ROOT
                )
            )
            ru.calvovel.android.commons.R.color.btn_orange_stroke
        }
        // The action is GET_AS_GIFT here, because the first `when` has the same priority for gifts
        // over four-book.
        isAvailableFourBookPresent -> {
            priceSpannableBuilder.setStartText(
                resourceProvider.getString(R.string.four_book_present).uppercase(
                    Locale.ROOT
                )
            )
            ru.calvovel.android.commons.R.color.btn_purple_stroke
        }
        // Mirrors the library branch's complement: exclusive books reach here when the user has no
        // belverex or one with a max-price quota, both routed to belverex actions above.
        isBelverexExclusive && (hasBelverexMaxPrice || !hasBelverex) -> {
            // With a belverex, this case is the max-price quota (action BELVEREX_DIALOG). Without
            // one, the action is BELVEREX_LANDING and the label shows the one-month price from
            // remote config, converted to Int before formatting.
            if (hasBelverex) {
                priceSpannableBuilder.setStartText(resourceProvider.getString(R.string.get_by_subscription))
            } else {
                val belverexPrice = remoteConfig.belverexOneMonthPrice().toInt()
                priceSpannableBuilder.setStartText(
                    String.format(
                        resourceProvider.getString(R.string.belverex_get_for_price),
                        belverexPrice
                    )
                )
            }
            ru.calvovel.android.commons.R.color.btn_purple_stroke
        }
        else -> {
            // The price comes from the in-app product only when not all payments are enabled and
            // `inAppName` is set. Otherwise the catalogue price is used.
            val bookPrice: Float
            val isAllPaymentsEnabledForGpBuild = paymentsUtilsKt.isAllPaymentsEnabledForGpBuild()
            bookPrice =
                if (!isAllPaymentsEnabledForGpBuild && detailedBook.inAppName != null) {
                    detailedBook.inAppPrice
                } else {
                    detailedBook.price
                }
            // An asterisk marks a catalogue price shown while payments are limited. With payments
            // not all enabled and no `inAppName`, the price gets an asterisk; with all enabled, it
            // gets none.
            isAddAsterisk = !isAllPaymentsEnabledForGpBuild && detailedBook.inAppName == null
            priceSpannableBuilder.setStartText(resourceProvider.getString(R.string.action_buy))
                .setPrice(bookPrice)
                .addAsterisk(isAddAsterisk)
            ru.calvovel.android.commons.R.color.btn_green_stroke
        }
    }
    // The builder carries whatever label the chosen branch set. Only the purchase branch adds a
    // price and an asterisk.
    return PriceButtonConfig(priceSpannableBuilder, buttonActionType, buttonBackgroundTint)
}
