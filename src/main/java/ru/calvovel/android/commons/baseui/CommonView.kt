/*
 * A contract for screens that show loading, loading errors and the data they hold.
 */
package ru.calvovel.android.commons.baseui

interface CommonView {

    fun showLoading()

    fun hideLoading()

    fun showLoadingError(refresh: Boolean)

    fun hideLoadingError()

    fun clearData()

    fun getHasData(): Boolean
}
