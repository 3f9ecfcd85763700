/*
 * Decides which subscription line, if any, a book card shows, and returns it as zero or one
 * SubscriptionRowItem. Exclusive books get the exclusive text. Otherwise an operator subscription
 * that matches the book wins and returns early, and only then is the general subscription line
 * considered. The injected formatters do the styling and receive the Context for it.
 */
package ru.calvovel.android.bookcard.domain.creator

import android.content.Context
import android.text.SpannableString
import ru.calvovel.android.bookcard.presentation.model.SubscriptionData
import ru.calvovel.android.bookcard.presentation.ui.recycler.subscription.SubscriptionRowItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.pricemapper.formatters.BelverexExclusiveTextFormatter
import ru.calvovel.android.pricemapper.formatters.LitresSubscriptionNameFormatter
import ru.calvovel.android.pricemapper.formatters.OperatorSubscriptionNameFormatter
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.operator.OperatorSubscriptionHelper

class SubscriptionInfoCreator(
    private val context: Context,
    private val belverexExclusiveTextFormatter: BelverexExclusiveTextFormatter,
    private val operatorSubscriptionNameFormatter: OperatorSubscriptionNameFormatter,
    private val litresSubscriptionNameFormatter: LitresSubscriptionNameFormatter,
    private val resourceProvider: ResourceProvider,
) {

    fun create(
        bookInfo: BookInfoDomain,
        subscriptionData: SubscriptionData,
    ): List<DelegateAdapterItem> {
        val thingsToCreate = mutableListOf<DelegateAdapterItem>()
        // Books that can be had without purchasing, or are not yet on sale, skip the whole
        // decision and leave the list empty.
        if (!bookInfo.canBeObtainedWithoutPurchasingOrNotYetInSale()) {
            if (bookInfo.isBelverexExclusive) {
                // The resource string is lowercased and then only its first character is
                // title-cased. A string in all capitals therefore keeps just its initial capital
                // before the exclusive formatter styles it.
                val exclusiveText = resourceProvider.getString(R.string.tiles_price_exclusive_abonnement)
                    .lowercase()
                    .replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
                    .let { belverexExclusiveTextFormatter.format(it, context) }
                thingsToCreate.add(SubscriptionRowItem(text = exclusiveText))
            } else {
                val shouldRequestOperatorSubscription = !bookInfo.operatorSubs.isEmpty()
                val currentOperatorSubscription = subscriptionData.currentOperatorSubscription
                // Operator subscriptions are only considered for non-litres partners
                if (shouldRequestOperatorSubscription && currentOperatorSubscription != null &&
                    currentOperatorSubscription.subscriptionPartner != "litres"
                ) {
                    // Matches the book's operator subscription ids against the user's current
                    // operator subscription id. If none match, control falls through to the
                    // general check below instead of returning.
                    val isOperatorSubscriptionAvailable = bookInfo.operatorSubs.any {
                        it == subscriptionData.currentOperatorSubscription?.id
                    }
                    if (isOperatorSubscriptionAvailable) {
                        val operatorSubscriptionTextSub = resourceProvider.getString(R.string.book_card_available_by_litres_subscription)
                        val shortName = subscriptionData.currentOperatorSubscription?.operatorSubscriptionBrand?.shortNameRu.orEmpty()
                        // The colour comes from the helper called with the literal "any" and the
                        // current subscription. The formatted text combines the shared
                        // availability string with the brand's short name.
                        val color = OperatorSubscriptionHelper.getOperatorSubscriptionColorMainTab(
                            context,
                            "any",
                            subscriptionData.currentOperatorSubscription,
                        )
                        val text = SpannableString.valueOf(
                            operatorSubscriptionNameFormatter.format(operatorSubscriptionTextSub, context, shortName, color, true)
                        )
                        thingsToCreate.add(SubscriptionRowItem(text = text))
                        return thingsToCreate
                    }
                }

                // True only when the book is available by subscription and not already owned, and
                // the user has either no operator subscription or one from the partner excluded
                // above.
                val shouldRequestSubscription: Boolean = bookInfo.isAvailableWithSubscription && !bookInfo.isMine && (
                        subscriptionData.currentOperatorSubscription == null ||
                                subscriptionData.currentOperatorSubscription?.subscriptionPartner == "litres")
                // Because && binds tighter than ||, a book already got by subscription with
                // availBySubscr equal to 1 also shows the line when shouldRequestSubscription is
                // false. One such case is a user holding a non-matching operator subscription.
                if (shouldRequestSubscription || bookInfo.bookGotBySubscr && bookInfo.availBySubscr == 1) {
                    val textToFormat = resourceProvider.getString(R.string.book_card_available_by_litres_subscription)
                    val format = litresSubscriptionNameFormatter.format(textToFormat, context)
                    thingsToCreate.add(SubscriptionRowItem(text = format))
                }
            }
        }
        return thingsToCreate
    }
}
