/*
 * Log tags, one for each UI-test analytics service, passed in as its logTag.
 */
package ru.calvovel.android.analytic.services

object UiTestAnalyticTags {
    const val APP_METRICA_ANALYTIC_TAG = "UI_TEST_APP_METRICA_ANALYTIC_TAG"
    const val APPS_FLAYER_ANALYTIC_TAG = "UI_TEST_APPS_FLAYER_ANALYTIC_TAG"
    const val CLICK_HOUSE_ANALYTIC_TAG = "UI_TEST_CLICK_HOUSE_ANALYTIC_TAG"
}
