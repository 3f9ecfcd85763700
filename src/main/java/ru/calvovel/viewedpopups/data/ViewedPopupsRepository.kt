/*
 * Declares suspend operations to refresh, record and query viewed popups as domain types, with
 * refreshes defaulting to non-relogin.
 */
package ru.calvovel.viewedpopups.data

import ru.calvovel.viewedpopups.domain.models.PopupTypeDomain

interface ViewedPopupsRepository {
    suspend fun getAndUpdateViewedPopups(isRelogin: Boolean = false): List<PopupTypeDomain>

    suspend fun addViewedPopup(popup: PopupTypeDomain)

    suspend fun isPopupViewed(popup: PopupTypeDomain): Boolean
}
