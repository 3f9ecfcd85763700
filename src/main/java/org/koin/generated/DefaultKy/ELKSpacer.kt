/*
 * Describes a spacer widget with an optional height and width, both defaulting to zero, whose type
 * is "Spacer" and which always reports isFill as true.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class ELKSpacer(
    val height: Int? = 0,
    val width: Int? = 0,
    override val load: String? = null,
    override val loadLite: String? = null,
    override val widgetName: String? = null,
    override val isLiteELK: Boolean = false,
    override val widgets: List<ELKData>? = null
) : ELKData {
    override val type = "Spacer"

    override val isFill = true

    /**
     * Builds a data-class copy in which only widgets changes and every other field is kept.
     */
    override fun replaceWidgets(newWidgets: List<ELKData>?): ELKData {
        return this.copy(
            widgets = newWidgets
        )
    }
}
