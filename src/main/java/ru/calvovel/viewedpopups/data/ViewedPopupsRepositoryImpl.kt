package ru.calvovel.viewedpopups.data

import kotlinx.coroutines.coroutineScope
import ru.calvovel.android.core.models.room.ViewedPopupEntity
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.UserSettingsApi
import ru.calvovel.android.network.foundation.models.user.settings.UserViewedPopupResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.viewedpopups.domain.models.PopupTypeDomain

class ViewedPopupsRepositoryImpl(
    internal val settingsApi: UserSettingsApi,
    private val viewedPopupsLocalDataSource: ViewedPopupsLocalDataSource
) : ViewedPopupsRepository {
    override suspend fun getAndUpdateViewedPopups(isRelogin: Boolean): List<PopupTypeDomain> {
        // On relogin the cache is cleared first, so the local list is empty and the server is
        // always queried.
        if (isRelogin) viewedPopupsLocalDataSource.deleteAll()
        val localList = viewedPopupsLocalDataSource.getAllViewedPopups().map {
            it.name.toPopupTypeDomain()
        }
        // An empty local list is treated as not yet loaded, so the server is asked; a user with no
        // viewed popups triggers a request on every call.
        if (localList.isEmpty()) {
            return coroutineScope(ViewedPopupsRepositoryImplGetAndUpdateViewedPopupsClosure2x1x2(this, isRelogin))
        }
        return localList
    }

    internal suspend fun resolveUpdateResponse(
        either: Either<NetworkFailure, UserViewedPopupResponse>,
        isRelogin: Boolean
    ): List<PopupTypeDomain> {
        if (either is Either.Right) {
            // Clearing again before the reset keeps only the server list in storage after a
            // relogin.
            if (isRelogin) viewedPopupsLocalDataSource.deleteAll()
            viewedPopupsLocalDataSource.resetViewedPopups(
                either.value.viewedPopups.map {
                    ViewedPopupEntity(it)
                }
            )
            // Returns the server list itself rather than rereading storage.
            return either.value.viewedPopups.map { name -> name.toPopupTypeDomain() }
        }
        // A network failure yields an empty list and leaves local storage untouched, apart from
        // any relogin clearing already done.
        return emptyList()
    }

    override suspend fun addViewedPopup(popup: PopupTypeDomain) {
        viewedPopupsLocalDataSource.addViewedPopup(ViewedPopupEntity(popup.name))
    }

    override suspend fun isPopupViewed(popup: PopupTypeDomain) : Boolean {
        return viewedPopupsLocalDataSource.isPopupViewed(popup.name)
    }
}
