/*
 * Wraps the user settings DAO so the repository can read and write viewed popup rows by entity or
 * by name, with each call passing straight to one DAO method.
 */
package ru.calvovel.viewedpopups.data

import ru.calvovel.android.core.db.room.settings.UserSettingsDao
import ru.calvovel.android.core.models.room.ViewedPopupEntity

class ViewedPopupsLocalDataSource(private val userSettingsDao: UserSettingsDao) {
    suspend fun getAllViewedPopups(): List<ViewedPopupEntity> = userSettingsDao.getAllViewedPopups()

    /**
     * The single entity is wrapped in a list so the DAO's batch insert can be reused.
     */
    suspend fun addViewedPopup(viewedPopup: ViewedPopupEntity) {
        userSettingsDao.insertViewedPopups(listOf(viewedPopup))
    }

    suspend fun deleteAll() {
        userSettingsDao.deleteAll()
    }

    suspend fun resetViewedPopups(viewedPopups: List<ViewedPopupEntity>) {
        userSettingsDao.resetViewedPopups(viewedPopups)
    }

    suspend fun isPopupViewed(popupName: String): Boolean {
        return userSettingsDao.isPopupViewed(popupName)
    }
}
