/*
 * Subscription-landing analytics events share this contract: each carries a source and an event
 * name, and by default reports only the source, as a one-entry map built by the getAsParam
 * extension. Implementations pick a name from the companion constants.
 */
package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.models.analytic.SourceInternal

interface AbonnementLandingEvent {
    val source: SourceInternal
    val name: String
    /**
     * Implementations that need more parameters override this and add to the super result.
     */
    fun getAsParams(): Map<String, Any> {
        return mapOf(source.getAsParam())
    }

    companion object {
        const val DEFAULT_MONETIZATION_TYPE = "belverex"

        const val BELVEREX_ISSUED = "belverex_issued"

        const val BELVEREX_PAGE_VIEW = "belverex_page_view"
        const val BELVEREX_PAGE_CLICK_BUY = "belverex_page_click_buy"
        const val BELVEREX_PAGE_CLICK_COLLECTION = "belverex_page_click_collection"
        const val BELVEREX_PAGE_CLICK_EXCLUSIVES = "belverex_page_click_exclusives"
        const val BELVEREX_PAGE_CLICK_ART = "belverex_page_click_art"
        const val BELVEREX_PURCHASE_SUCCESS = "belverex_purchase_success"
        const val BELVEREX_AUTO_RENEWAL_CANCEL = "belverex_autorenewal_cancel"
        const val PROFILE_CLICK_CANCEL_BELVEREX = "profile_click_cancel_belverex"
    }
}
