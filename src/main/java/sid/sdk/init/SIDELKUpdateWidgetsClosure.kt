/*
 * Asks the shared NativeDialogHelper instance to refresh its widgets; this object holds no state.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.NativeDialogHelper

/**
 * Aktualisiert die Widgets.
 */
internal object SIDELKUpdateWidgetsClosure : () -> Unit {
    override fun invoke() {
        NativeDialogHelper.instance.refreshWidgets()
    }
}
