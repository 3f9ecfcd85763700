/*
 * Data model for a list section with a title and icon, implementing ELKData so that its widget
 * list can be checked and replaced.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class ListSectionModel(
    val title: String?,
    val icon: String?,
    override val load: String?,
    override val loadLite: String?,
    override val widgetName: String?,
    override val isLiteELK: Boolean,
    override val widgets: List<ELKWidget>?
) : ELKData {
    /**
     * Counts as filled only when widgets is non-null and holds at least one item.
     */
    override fun isFill(): Boolean = widgets.isNullOrEmpty().not()
    override fun replaceWidgets(widgets: List<ELKWidget>?): ELKData = copy(widgets = widgets)
    override val type: String
        get() = "ListSection"

    override fun toString(): String =
        "ELKListSection(title=$title, icon=$icon, load=$load, loadLite=$loadLite, widgetName=$widgetName, " +
            "isLiteELK=$isLiteELK, widgets=$widgets)"
}
