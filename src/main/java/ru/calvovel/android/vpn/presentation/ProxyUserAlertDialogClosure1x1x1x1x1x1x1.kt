package ru.calvovel.android.vpn.presentation

import kotlinx.coroutines.CoroutineScope

/** Asks the dialog's use case to refresh the proxy state. */
internal class ProxyUserAlertDialogClosure1x1x1x1x1x1x1(
    private val dialog: ProxyUserAlertDialog,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs the refresh use case once; the scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.refreshProxyStateUseCase()
    }
}
