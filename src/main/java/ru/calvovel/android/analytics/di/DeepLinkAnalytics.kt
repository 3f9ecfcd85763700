package ru.calvovel.android.analytics.di

import android.os.Bundle
import ru.calvovel.android.analytic.manager.AnalyticManager

class DeepLinkAnalytics(private val analyticManager: AnalyticManager) {
    companion object {
        /**
         * Both events send the raw link under this key, unchanged.
         */
        const val REF_URL = "ref_url"
        /**
         * These names must match the keys in deeplinkEvents, or the event settings won't apply.
         */
        const val COMMUNICATION_LINK_CLICKED = "communication_link_clicked"
        const val COMMUNICATION_LINK_PARSING_ERROR = "communication_link_parsing_error"
    }

    fun onGetLink(link: String) {
        val extras = mapOf(REF_URL to link)

        analyticManager.trackEvent(COMMUNICATION_LINK_CLICKED, extras)
    }
    /**
     * A deferred deeplink was redirected: the link is sent under [REF_URL] together with the
     * redirect's extras (each value as text); a null bundle sends the link alone.
     */
    fun sendDeeplinkRedirectEvent(deeplink: String, bundle: Bundle?) {
        val extras = mutableMapOf<String, Any>(REF_URL to deeplink)
        bundle?.keySet()?.forEach { key ->
            @Suppress("DEPRECATION")
            bundle.get(key)?.let { extras[key] = it.toString() }
        }
        analyticManager.trackEvent(COMMUNICATION_LINK_CLICKED, extras)
    }
    fun onFailedRedirect(link: String) {
        val extras = mapOf(REF_URL to link)
        analyticManager.trackEvent(COMMUNICATION_LINK_PARSING_ERROR, extras)

    }
}
