/*
 * Handles the Uri returned by web login: parses it into a result, emits a relogin event to the
 * auth storage, clears the stored web link data and marks loading finished.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import androidx.compose.runtime.MutableState
import sid.sdk.auth.model.SIDResultModel
import sid.sdk.auth.utils.events.AuthEvents
import sid.sdk.init.SID

/**
 * Обработчик результата, получаемого при выполнении авторизации через внешний веб-клиент.
 */
internal class WebLoginResultHandler(
    private val viewModelHolder: TokenViewModel,
    private val storageLazy: Lazy<AuthStorage>,
    private val loadingState: MutableState<LoadingStatus>,
) : (Uri) -> Unit {
  public override operator fun invoke(uri: Uri) {
    val getIDAuthResult: SIDResultModel = SID.Login.getIDAuthResult(uri)
    (storageLazy.value as AuthRamStorageImpl).emit(AuthEvents.ReLoginStatus(getIDAuthResult,
        SsoLinkHandler(viewModelHolder)))
    (viewModelHolder.ramStorage as ATRamStorage).clearWebLinkData()
    // Runs only if both casts above succeed; a ClassCastException leaves the loading state
    // unchanged.
    loadingState.value = LoadingStatus.Finished
  }
}
