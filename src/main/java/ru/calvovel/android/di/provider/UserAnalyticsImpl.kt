/*
 * Routes user analytics calls to two backends: user params and the user id go to AppAnalytics, the
 * app language goes to AnalyticWrapper.
 */
package ru.calvovel.android.di.provider

import ru.calvovel.android.analytics.AnalyticWrapper
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.userproperty.UserAnalytics

class UserAnalyticsImpl(
    private val appAnalytics: AppAnalytics,
    private val analyticWrapper: AnalyticWrapper,
) : UserAnalytics {
    override fun setUserParam(paramName: String, paramValue: String?) {
        appAnalytics.setUserParam(paramName, paramValue)
    }

    override fun trackAppLanguage(languageCode: String) {
        // The event carries one parameter, "language", set to the given code.
        analyticWrapper.trackEvent(
            "android_app_language",
            mapOf("language" to languageCode)
        )
    }

    override fun trackUserId(userId: String) {
        // Three string arguments go to trackEvent, with the user id last.
        appAnalytics.trackEvent(
            "System",
            "Use another host to avoid blocking",
            userId
        )
    }
}
