/*
 * Function object that returns the same SIDPartnerColors instance it was built with.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.SIDPartnerColors

class PartnerColorsProvider(val colors: SIDPartnerColors) : () -> SIDPartnerColors {
    override fun invoke(): SIDPartnerColors = colors
}
