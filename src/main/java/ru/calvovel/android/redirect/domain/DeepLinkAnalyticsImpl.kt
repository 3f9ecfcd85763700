/*
 * Sends deep-link analytics events: one when a link arrives and one when redirecting from it
 * fails. Both events carry the raw link under the same parameter key, so the two can be matched by
 * URL.
 */
package ru.calvovel.android.redirect.domain

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytics.di.DeepLinkAnalytics

class DeepLinkAnalyticsImpl(
    private val analyticManager: AnalyticManager
) : DeepLinkAnalytics {
    override fun onFailedRedirect(link: String) {
        val params = mapOf(REF_URL to link)
        analyticManager.trackEvent(COMMUNICATION_LINK_PARSING_ERROR, params)
    }

    override fun onGetLink(link: String) {
        val params = mapOf(REF_URL to link)
        analyticManager.trackEvent(COMMUNICATION_LINK_CLICKED, params)
    }

    companion object {
        const val COMMUNICATION_LINK_PARSING_ERROR = "communication_link_parsing_error"
        const val COMMUNICATION_LINK_CLICKED = "communication_link_clicked"
        const val REF_URL = "ref_url"
    }
}
