/*
 * Writes the given color mode to the color-mode storage of the shared NativeDialogHelper instance.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.NativeDialogHelper
import sid.sdk.ui.models.root.UIColorMode

/**
 * Setzt den UI Color Mode.
 */
internal class SIDELKSetUIModeClosure(
    private val mode: UIColorMode
) : () -> Unit {
    override fun invoke() {
        NativeDialogHelper.instance.colorModeSettings.storage.setColorMode(mode)
    }
}
