/*
 * Resolves the analytics source, payment method and start info from a StartCheckoutType, whichever
 * of its two cases it is, and converts stored checkout or purchase items into StartCheckoutInfo.
 * For a new payment the values are read straight from the case; for a restored state they come
 * through the saved state's analyticsSource, paymentMethod, purchaseItem and checkoutItem
 * extensions. The two conversion functions are when expressions with no else branch, so a new
 * subtype of either input must be mapped here before the code compiles. The JvmName annotation
 * fixes the facade class name that Java callers see.
 */
@file:JvmName("StartCheckoutTypeKt")

package ru.calvovel.android.checkout.core

import kotlin.collections.emptyList

import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.model.PurchaseItemDomain
import ru.calvovel.android.checkout.parts.savestate.analyticsSource
import ru.calvovel.android.checkout.parts.savestate.asCheckoutPurchaseItem
import ru.calvovel.android.checkout.parts.savestate.checkoutItem
import ru.calvovel.android.checkout.parts.savestate.paymentMethod
import ru.calvovel.android.checkout.parts.savestate.purchaseItem
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain
import ru.calvovel.android.purchasecommon.domain.model.StartCheckoutInfo

/**
 * Inside the NewPayment branch the smart-cast receiver's member property is read, because a member
 * always wins over an extension of the same name, so this getter does not call itself.
 */
val StartCheckoutType.analyticsSource: SourceInternalHistory
    get() = when (this) {
        is StartCheckoutType.NewPayment -> analyticsSource
        is StartCheckoutType.RestoreCheckoutSavedState -> savedState.analyticsSource
    }

/**
 * A null result means either that a new payment was given no preferred method or that the saved
 * state's paymentMethod yielded null.
 */
val StartCheckoutType.paymentMethod: PaymentMethodDomain?
    get() = when (this) {
        is StartCheckoutType.NewPayment -> preferredPaymentMethod
        is StartCheckoutType.RestoreCheckoutSavedState -> savedState.paymentMethod
    }

/**
 * For a restored state the purchase item is tried first; when it is null, or any step of the
 * safe-call chain yields null, the saved checkout item is converted instead.
 */
fun StartCheckoutType.info(): StartCheckoutInfo =
    when (this) {
        is StartCheckoutType.NewPayment -> info
        is StartCheckoutType.RestoreCheckoutSavedState ->
            savedState.purchaseItem?.asCheckoutPurchaseItem()?.toStartCheckoutInfo()
                ?: savedState.checkoutItem.toStartCheckoutInfo()
    }

/**
 * Fields shared by both sides are copied unchanged, so real prices, ids and counts survive. For
 * example, a subscription with basePrice 299f and finalPrice 199f keeps both values, while the
 * purchase-item conversion below fills such fields with 0 or empty values. The plain Art branch
 * passes no chaptersRange, so the constructor's default applies there.
 */
@Deprecated("Используется только в старом процессе покупки")
fun CheckoutItem.toStartCheckoutInfo(): StartCheckoutInfo =
    when (this) {
        // Webtoon must be matched before the general Art branch
        is CheckoutItem.Product.OneTime.Art.Webtoon -> StartCheckoutInfo.Product.Art(
            artId = artId,
            title = title,
            chaptersRange = chaptersRange,
            isWebtoon = true,
        )
        is CheckoutItem.Product.OneTime.Art -> StartCheckoutInfo.Product.Art(
            artId = artId,
            title = title,
            isWebtoon = false,
        )
        is CheckoutItem.Product.OneTime.Bulk.Podcast -> StartCheckoutInfo.Product.Bulk.Podcast(
            podcastId = podcastId,
            title = title,
        )
        is CheckoutItem.Product.OneTime.Bulk.Sequence -> StartCheckoutInfo.Product.Bulk.Sequence(
            sequenceId = sequenceId,
            booksIds = booksIds,
            aType = aType,
            title = title,
        )
        is CheckoutItem.Product.OneTime.PaperBook ->
            StartCheckoutInfo.Product.PaperBook(purchaseType)

        is CheckoutItem.TopUp -> {
            // The sum passes through as is, while a TopUp converted from a purchase item always
            // carries 0f.
            StartCheckoutInfo.TopUp(sum)
        }
        is CheckoutItem.Product.Renewable.LitresSubscription -> {
            // Only this branch carries subscriptionPlanType; the belverex branch below has the
            // same ids, prices and month count but no plan type.
            StartCheckoutInfo.Product.LitresSubscription(
              classId = classId,
              tariffId = tariffId,
              checkoutId = checkoutId,
              basePrice = basePrice,
              finalPrice = finalPrice,
              monthCount = monthCount,
              subscriptionPlanType = subscriptionPlanType,
              contextBookId = contextBookId,
            )
        }
        is CheckoutItem.Product.Renewable.LitresBelverex -> {
            // Keeps the item's real ids, prices and month count, which a belverex built from a
            // purchase item instead gets as 0, empty or null.
            StartCheckoutInfo.Product.LitresBelverex(
                classId = classId,
                tariffId = tariffId,
                checkoutId = checkoutId,
                basePrice = basePrice,
                finalPrice = finalPrice,
                monthCount = monthCount,
                contextBookId = contextBookId,
            )
        }
        is CheckoutItem.Product.OneTime.BriviTo -> StartCheckoutInfo.Product.BriviTo(
            artId = artId,
            tariffId = tariffId,
            title = title,
        )
    }

/**
 * Purchase items carry only identifiers, so titles are left empty, series book ids empty, top-up
 * sum 0 and subscription or belverex prices, ids and month counts 0 or null; callers must not
 * treat these as real values. Webtoon is a subtype of Art here, so one branch covers both and the
 * flag comes from a type check.
 */
fun PurchaseItemDomain.toStartCheckoutInfo(): StartCheckoutInfo =
    when (this) {
        is PurchaseItemDomain.Product.OneTime.Art -> StartCheckoutInfo.Product.Art(
            artId = artId,
            title = "",
            isWebtoon = this is PurchaseItemDomain.Product.OneTime.Art.Webtoon
        )
        is PurchaseItemDomain.Product.OneTime.Bulk.PodcastCollection -> StartCheckoutInfo.Product.Bulk.Podcast(
            podcastId = podcastCollectionId,
            title = ""
        )
        is PurchaseItemDomain.Product.OneTime.Bulk.Series -> StartCheckoutInfo.Product.Bulk.Sequence(
            sequenceId = seriesId,
            booksIds = emptyList(),
            aType = aType,
            title = ""
        )
        is PurchaseItemDomain.Product.OneTime.PaperBook -> StartCheckoutInfo.Product.PaperBook(purchaseType)
        is PurchaseItemDomain.TopUp -> StartCheckoutInfo.TopUp(0f)
        is PurchaseItemDomain.Product.Renewable.Subscription -> StartCheckoutInfo.Product.LitresSubscription(
            classId = 0,
            tariffId = 0,
            checkoutId = "",
            basePrice = 0f,
            finalPrice = 0f,
            monthCount = 0,
            subscriptionPlanType = null,
            contextBookId = null,
        )
        is PurchaseItemDomain.Product.Renewable.Belverex -> StartCheckoutInfo.Product.LitresBelverex(
            classId = 0,
            tariffId = 0,
            checkoutId = "",
            basePrice = 0f,
            finalPrice = 0f,
            monthCount = 0,
            contextBookId = null,
        )
        is PurchaseItemDomain.Product.OneTime.BriviTo -> StartCheckoutInfo.Product.BriviTo(
            artId = artId,
            tariffId = tariffId,
            title = "",
        )
    }
