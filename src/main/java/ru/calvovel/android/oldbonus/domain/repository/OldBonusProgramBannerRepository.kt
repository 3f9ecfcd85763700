/*
 * Declares how the old bonus program banner's locally closed flag and its remotely supplied
 * display value are read, set and reset.
 */
package ru.calvovel.android.oldbonus.domain.repository

import ru.calvovel.android.oldbonus.domain.model.OldBonusProgramAlertRemoteValue

interface OldBonusProgramBannerRepository {
    val bannerClosed: Boolean

    val fromRemote: OldBonusProgramAlertRemoteValue

    fun setBannerClosed()

    fun resetToDefault()
}
