/*
 * Carries a slider section's load sources, widget list, offers link, auto-scroll flag and show
 * time as an ELKData element with the fixed type tag "SliderSection". replaceWidgets delegates to
 * the withWidgets extension, which returns a copy that differs only in its widget list and leaves
 * the original unchanged.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class SliderSectionData(override val load: String?, override val loadLite: String?, override val widgetName: String?, override val isLiteELK:Boolean, override val widgets: List<Any>?, val offersUrl: String?, val autoScroll: Boolean?, val showTime: Float?) : ELKData {

    companion object {
        fun List<Any>?.withWidgets(data: SliderSectionData):SliderSectionData {
            val newData = data.copy(load = data.load, loadLite = data.loadLite, widgets = this, widgetName = data.widgetName, isLiteELK = data.isLiteELK, offersUrl = data.offersUrl, autoScroll = data.autoScroll, showTime = data.showTime)
            return newData
        }
    }

    override val type: String
        get() = "SliderSection"

    /**
     * A section counts as filled only when widgets is non-null and has at least one entry.
     */
    override val isFill: Boolean
        get() = widgets.isNullOrEmpty().not()

    override fun replaceWidgets(widgets: List<Any>?): sid.sdk.ui.models.root.ELKData {
        return widgets.withWidgets(data = this)
    }

    /**
     * Prints under the ELKSliderSection name rather than the class name.
     */
    override fun toString(): String {
        return "ELKSliderSection(load=$load" +
                ", loadLite=$loadLite" +
                ", widgetName=$widgetName" +
                ", isLiteELK=$isLiteELK" +
                ", widgets=$widgets" +
                ", offersUrl=$offersUrl" +
                ", autoScroll=$autoScroll" +
                ", showTime=$showTime)"
    }
}
