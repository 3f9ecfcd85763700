package ru.calvovel.android.managers.adult_content

import ru.calvovel.android.commons.di.CommonDependencyStorage
import ru.calvovel.android.network.catalit.LTCatalitClient

/**
 * The write failed: the local value stays saved and the user sees the network error snackbar, as
 * when there is no connection.
 */
class WriteAdultContentErrorCallback(
    private val manager: AdultContentManager
) : LTCatalitClient.ErrorHandler {
    override fun handleError(errorCode: Int, errorMessage: String?) {
        CommonDependencyStorage.getCommonDependencyProvider().provideExtendedUi().showNetworkErrorSnackbar()
    }
}
