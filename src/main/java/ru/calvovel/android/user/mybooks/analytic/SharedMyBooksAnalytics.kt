/*
 * Contract for reporting only the My Books tab page view.
 */
package ru.calvovel.android.user.mybooks.analytic

interface SharedMyBooksAnalytics {
    fun openMyBookTab()
}
