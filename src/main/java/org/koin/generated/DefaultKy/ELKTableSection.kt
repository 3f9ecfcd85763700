package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class ELKTableSection(
    val title: String?,
    val icon: String?,
    val divider: String?,
    override val load: String?,
    override val loadLite: String?,
    override val widgetName: String?,
    override val isLiteELK: Boolean,
    override val widgets: List<ELKTableSectionContent>?
): ELKData {
    override val type: String
        get() = "TableSection"

    override fun isFill(): Boolean {
        // A null or empty widget list counts as not filled.
        return widgets != null && widgets.isNotEmpty()
    }

    override fun replaceWidgets(widgets: List<ELKData>?): ELKData {
        // A list that is not a List of ELKTableSectionContent becomes null widgets rather than
        // throwing.
        return copy(widgets = widgets as? List<ELKTableSectionContent>)
    }
}
