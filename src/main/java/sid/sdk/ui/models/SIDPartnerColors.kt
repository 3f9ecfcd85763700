/*
 * Groups five Compose colors in a read-only holder that Compose treats as stable via @Immutable.
 */
package sid.sdk.ui.models

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
class SIDPartnerColors(
    val themeColor: Color,
    val primaryColor: Color,
    val secondaryColor: Color,
    val warningColor: Color,
    val widgetBackgroundColor: Color
)
