/*
 * Defines synchronous local storage for the status; the setter's type also accepts null.
 */
package ru.calvovel.android.shared.adsfree.domain.repository

import ru.calvovel.android.shared.adsfree.domain.model.AdsFreeStatusDomain

interface LocalAdsFreeStatusDataSource {
    fun getLocalAdsFreeStatus(): AdsFreeStatusDomain?

    fun setLocalAdsFreeStatus(adsFreeStatus: AdsFreeStatusDomain?)
}
