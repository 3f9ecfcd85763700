/*
 * Data model for an element of type "Hotkey" that carries a title, icon and click action along
 * with the shared ELKData fields.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class ELKHotKey(
    val title: String?,
    val icon: String?,
    val click: ClickAction?,
    override val load: String?,
    override val loadLite: String?,
    override val widgetName: String?,
    override val isLiteELK: Boolean,
    override val widgets: List<ELKData>?,
) : ELKData, ELKChipContract {

    /**
     * Builds a plain hotkey with no load data and no child widgets, so isFill is true only when
     * title or icon is set.
     */
    constructor(title: String?, icon: String?, click: ClickAction?) : this(
        title,
        icon,
        click,
        null,
        null,
        null,
        false,
        null
    )

    override val type: String
        get() = "Hotkey"

    override val isFill: Boolean
        get() = title != null || icon != null || load != null || !widgets.isNullOrEmpty()

    /**
     * Returns a new hotkey with only the widgets swapped and leaves the receiver unchanged.
     */
    override fun replaceWidgets(widgets: List<ELKData>?): ELKData {
        return ELKHotKey(
            title,
            icon,
            click,
            load,
            loadLite,
            widgetName,
            isLiteELK,
            widgets
        )
    }

    override fun clickAction(): ClickAction? {
        return click
    }

}
