/*
 * Describes a chip widget with a title, icon and colours. Its type is the fixed string
 * "ChipMedium", and a copy can be made with a new widget list.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.ELKColorModel
import sid.sdk.ui.models.root.ELKData

data class ELKChip(
    val title: String?,
    val icon: String?,
    val titleColor: ELKColorModel?,
    val backgroundColor: ELKColorModel?,
    override val click: ClickAction?,
    override val load: String?,
    override val loadLite: String?,
    override val widgetName: String?,
    override val isLiteELK: Boolean = false,
    override val widgets: List<ELKData>?
) : ELKData, ELKOfferBase {

    override val type: String
        get() = "ChipMedium"

    override fun replaceWidgets(widgets: List<ELKData>?) = copy(widgets = widgets)

    /**
     * True only when the title is non-empty, both colours are set and the widget list has at least
     * one entry. The icon, click and load fields are not checked.
     */
    override val isFill: Boolean
        get() = title?.isNotEmpty() == true && titleColor != null && backgroundColor != null && !widgets.isNullOrEmpty()
}
