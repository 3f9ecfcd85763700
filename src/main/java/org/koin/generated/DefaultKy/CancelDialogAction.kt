/*
 * Callable that cancels the host's current dialog, or does nothing if getDialog returns null.
 */
package org.koin.generated.DefaultKy

internal class CancelDialogAction(
    private val host: BottomSheetDialogHost
) : () -> Unit {
    override operator fun invoke() {
        host.getDialog()?.cancel()
    }
}
