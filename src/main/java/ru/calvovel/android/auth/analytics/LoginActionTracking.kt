package ru.calvovel.android.auth.analytics

import org.koin.java.KoinJavaComponent
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.core.analytics.AppAnalytics

/**
 * The login action ("af_auth") sent for every successful login, auto users included
 * (the login-success event is tracked apart, for real users only).
 */
fun AppAnalytics.trackLoginAction() {
    KoinJavaComponent.get<AnalyticManager>(AnalyticManager::class.java).trackEvent("af_auth", emptyMap())
}
