/*
 * Holds a hex color and transparency, checking transparency against TransparencyRanges.valid.
 */
package sid.sdk.ui.models

import org.koin.generated.DefaultKy.TransparencyRanges

data class ELKColorModel(
    internal val hex: String,
    internal val transparent: Float) {

    internal fun isInRange(): Boolean = transparent in TransparencyRanges.valid
}
