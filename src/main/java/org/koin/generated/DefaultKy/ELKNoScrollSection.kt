/*
 * Immutable ELKData section model that reports a fixed type and counts as filled only when it
 * holds at least one widget.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

public data class ELKNoScrollSection(
    public val title: String?,
    public val icon: String?,
    public override val load: String?,
    public override val loadLite: String?,
    public override val widgetName: String?,
    public override val isLiteELK: Boolean,
    public override val widgets: List<ELKWidget>?,
) : ELKData {
    public override val type: String
        get(): String {
            return "NoScrollSection"
        }

    public override fun isFill(): Boolean {
        // orEmpty makes a null widget list count as unfilled, the same as an empty one.
        return widgets.orEmpty().isNotEmpty()
    }

    public override fun replaceWidgets(widgets: List<ELKWidget>?): ELKData {
        // Builds a copy with every other field unchanged. Passing null or an empty list yields a
        // section that isFill reports as unfilled.
        return ELKNoScrollSection(
          title = this.title,
          icon = this.icon,
          load = this.load,
          loadLite = this.loadLite,
          widgetName = this.widgetName,
          isLiteELK = this.isLiteELK,
          widgets = widgets,
        )
    }
}
