/*
 * Sends a Close analytics event for the given dialog title, then dismisses the fragment. The
 * event's fields come from the view model's stand storage, its auth state holder and the app id;
 * both stores must be the Impl classes, or the casts throw.
 */
package org.koin.generated.DefaultKy

class CloseDialogAction(
    val fragment: OpenSbFragment,
    val dialogTitle: String
) : () -> Unit {
    override fun invoke() {
        with(fragment.viewModel.value) {
            analytics.sendEvent(
                App2AppDialogModel(
                    eventType = "Close",
                    standId = (standStorage as StandStorageImpl).standText,
                    pushSessionId = (authStateHolder as AuthStateHolderImpl).sessionId,
                    projectId = AppInfo.appId,
                    oidcStandId = (standStorage as StandStorageImpl).oidcStandId,
                    dialogTitle = dialogTitle,
                )
            )
            fragment.dismiss()
        }
    }
}
