/*
 * Contract for attaching user properties and a user identifier to analytics.
 */
package ru.calvovel.android.network.di.analytics

interface UserAnalytics {

    fun setUserParam(paramName: String, paramValue: String?)

    fun trackUserId(userId: String)
}
