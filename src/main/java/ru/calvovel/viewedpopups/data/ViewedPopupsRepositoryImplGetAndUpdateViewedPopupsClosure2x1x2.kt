package ru.calvovel.viewedpopups.data

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.network.foundation.utils.networkRequest
import ru.calvovel.viewedpopups.domain.models.PopupTypeDomain

// Requests the viewed popups from the server and hands the result over to the repository.
internal class ViewedPopupsRepositoryImplGetAndUpdateViewedPopupsClosure2x1x2(
    private val impl: ViewedPopupsRepositoryImpl,
    private val isRelogin: Boolean
) : suspend (CoroutineScope) -> List<PopupTypeDomain> {
    override suspend fun invoke(scope: CoroutineScope): List<PopupTypeDomain> {
        // networkRequest turns the API call into an Either, so a failure comes back as Left
        // rather than being thrown here.
        val either = networkRequest {
            impl.settingsApi.getUserViewedPopup()
        }
        // The repository decides what to store; this class only performs the request.
        return impl.resolveUpdateResponse(either, isRelogin)
    }
}
