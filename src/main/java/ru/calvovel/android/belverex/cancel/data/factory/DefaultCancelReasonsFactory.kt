/*
 * Builds the built-in list of nine cancellation reasons. Each reason pairs a fixed string id with
 * text from the strings resource. This list is used whenever remote config supplies no reasons.
 */
package ru.calvovel.android.belverex.cancel.data.factory

import ru.calvovel.android.belverex.cancel.domain.entity.BelverexCancelReasonEntity
import ru.calvovel.android.core.resources.ResourceManager
import ru.calvovel.android.strings.R

class DefaultCancelReasonsFactory(
    private val resourceManager: ResourceManager,
) {

    /**
     * Each call builds a new list and resolves every text through resourceManager at call time.
     * The texts therefore follow the resource configuration in effect when the call is made, not
     * when the factory was created. The list order here is the order in which the reasons appear.
     * Its ids are constants, so they stay the same whatever language the texts are in.
     */
    fun getDefaultCancelReasons(): List<BelverexCancelReasonEntity> = listOf(
        BelverexCancelReasonEntity(
            id = LOVE_CHEAP_BOOKS_REASON_KEY,
            text = resourceManager.getString(R.string.belverex_interest_books_cheaper_than_cost_of_subscription)
        ),
        BelverexCancelReasonEntity(
            id = DONT_LIKE_BOOKS_REASON_KEY,
            text = resourceManager.getString(R.string.belverex_dont_like_books_from_compilation)
        ),
        BelverexCancelReasonEntity(
            id = TOO_MUCH_READING_REASON_KEY,
            text = resourceManager.getString(R.string.belverex_too_much_books_for_reading)
        ),
        BelverexCancelReasonEntity(
            id = HAS_ANOTHER_SUBSCR_REASON_KEY,
            text = resourceManager.getString(R.string.belverex_has_another_subscription)
        ),
        BelverexCancelReasonEntity(
            id = DONT_LIKE_FIN_RESP_REASON_KEY,
            text = resourceManager.getString(R.string.belverex_dont_like_monthly_obligations)
        ),
        BelverexCancelReasonEntity(
            id = DIDNT_UNDERSTAND_OFFER_REASON_KEY,
            text = resourceManager.getString(R.string.belverex_didnt_understand_offer)
        ),
        BelverexCancelReasonEntity(
            id = ACCIDENT_SUBSCR_REASON_KEY,
            text = resourceManager.getString(R.string.belverex_dont_know_where_got_my_subscription_from)
        ),
        BelverexCancelReasonEntity(
            id = PREFER_FULL_PRICE_REASON_KEY,
            text = resourceManager.getString(R.string.belverex_prefer_to_buy_books_at_full_price)
        ),
        BelverexCancelReasonEntity(
            id = WANT_OTHER_TARIFF_REASON_KEY,
            text = resourceManager.getString(R.string.belverex_want_to_another_tariff)
        ),
    )

    /**
     * These ids are the language-independent identifiers of the default reasons. Changing one
     * changes the id reported for that reason. Two equal values would make two reasons share an
     * id.
     */
    private companion object {
        private const val LOVE_CHEAP_BOOKS_REASON_KEY = "love_cheap_books"
        private const val DONT_LIKE_BOOKS_REASON_KEY = "dont_like_books"
        private const val TOO_MUCH_READING_REASON_KEY = "too_much_reading"
        private const val HAS_ANOTHER_SUBSCR_REASON_KEY = "has_another_subscr"
        private const val DONT_LIKE_FIN_RESP_REASON_KEY = "dont_like_fin_resp"
        private const val DIDNT_UNDERSTAND_OFFER_REASON_KEY = "didnt_understand_offer"
        private const val ACCIDENT_SUBSCR_REASON_KEY = "accident_subscr"
        private const val PREFER_FULL_PRICE_REASON_KEY = "prefer_full_price"
        private const val WANT_OTHER_TARIFF_REASON_KEY = "want_other_tariff"
    }

}
