/*
 * Analytics sink for user id, app language and named user parameters.
 */
package ru.calvovel.android.userproperty

interface UserAnalytics {
    fun trackUserId(userId: String)
    fun trackAppLanguage(languageCode: String)
    fun setUserParam(paramName: String, paramValue: String?)
}
