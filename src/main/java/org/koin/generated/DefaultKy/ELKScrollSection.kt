package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

/**
 * Scroll section widget whose equality and hash cover all constructor fields, including liteElk.
 */
internal class ELKScrollSection(val title: String?, val icon: String?, override val load: String?, override val loadLite: String?, override val widgetName: String?, val liteElk: Boolean, override val widgets: List<ELKData>?) : ELKData {
    override val type: String
        get() {
            return "ScrollSection"
        }
    override val isLiteELK: Boolean
        get() {
            return liteElk
        }
    override val isFill: Boolean
        get() {
            val widgets = widgets
            // Counts as filled only when widgets is non-null and has at least one entry; null and
            // empty both give false.
            return !(widgets == null || widgets.isEmpty())
        }

    /**
     * Returns a copy and leaves this instance unchanged; passing null yields a section whose
     * isFill is false.
     */
    override fun replaceWidgets(updatedWidgets: List<ELKData>?): ELKData {
        return ELKScrollSection(title, icon, load, loadLite, widgetName, liteElk, updatedWidgets)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("ELKScrollSection(")
        sb.append("title=")
        sb.append(title)
        sb.append(", ")
        sb.append("icon=")
        sb.append(icon)
        sb.append(", ")
        sb.append("load=")
        sb.append(load)
        sb.append(", ")
        sb.append("loadLite=")
        sb.append(loadLite)
        sb.append(", ")
        sb.append("widgetName=")
        sb.append(widgetName)
        sb.append(", ")
        sb.append("isLiteELK=")
        // Printed under the name isLiteELK, although the field is liteElk.
        sb.append(liteElk)
        sb.append(", ")
        sb.append("widgets=")
        sb.append(widgets)
        sb.append(")")
        return sb.toString().toString()
    }

    /**
     * Standard 31-multiplier hash, where null fields contribute 0 and liteElk contributes 1 or 0;
     * keep it consistent with equals.
     */
    override fun hashCode(): Int {
        var hash: Int = title?.hashCode() ?: 0
        hash *= 31
        hash += icon?.hashCode() ?: 0
        hash *= 31
        hash += load?.hashCode() ?: 0
        hash *= 31
        hash += loadLite?.hashCode() ?: 0
        hash *= 31
        hash += widgetName?.hashCode() ?: 0
        hash *= 31
        // Each true flag adds 1 before the next multiply by 31, so toggling it changes the hash by
        // 31.
        hash += if (liteElk) 1 else 0
        hash *= 31
        val widgets = widgets
        hash += widgets?.hashCode() ?: 0
        return hash
    }

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ELKScrollSection) return false
        if (title != other.title) return false
        if (icon != other.icon) return false
        if (load != other.load) return false
        if (loadLite != other.loadLite) return false
        if (widgetName != other.widgetName) return false
        if (liteElk != other.liteElk) return false
        if (widgets != other.widgets) return false
        return true
    }
}
