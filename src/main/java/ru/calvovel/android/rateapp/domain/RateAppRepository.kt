/*
 * Declares the storage calls that the rate-dialog use cases delegate to.
 */
package ru.calvovel.android.rateapp.domain

interface RateAppRepository {
    fun setNeedShowDialog(needShowDialog: Boolean)
    fun initRateDialog()
}
