/*
 * Stores the primary and secondary custom fonts in the font settings. It reads the current state,
 * copies it with new preferences and saves that copy back.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.NativeDialogHelper
import sid.sdk.global.models.CustomFonts
import sid.sdk.global.models.SIDFonts

/**
 * Setzt benutzerdefinierte Fonts.
 */
internal class SIDELKSetCustomFontsClosure(
    private val fonts: CustomFonts
) : () -> Unit {
    override fun invoke() {
        val helper = NativeDialogHelper.instance
        val storage = helper.fontSettings.storage
        val current = storage.currentState()
        // copy replaces only preferences, so the other state fields come from current. copyNotNull
        // is given only font.
        storage.saveState(current.copy(
            preferences = current.preferences.copyNotNull(
                font = SIDFonts(fonts.primary, fonts.secondary)
            )
        ))
    }
}
