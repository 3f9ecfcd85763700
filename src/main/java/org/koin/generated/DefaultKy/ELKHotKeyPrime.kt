/*
 * Same model as the plain hotkey but reports type "HotkeyPrime" and has no shorthand constructor,
 * so every field is passed explicitly.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class ELKHotKeyPrime(
    val title: String?,
    val icon: String?,
    val click: ClickAction?,
    override val load: String?,
    override val loadLite: String?,
    override val widgetName: String?,
    override val isLiteELK: Boolean,
    override val widgets: List<ELKData>?,
) : ELKData, ELKChipContract {

    override val type: String
        get() = "HotkeyPrime"

    /**
     * loadLite, widgetName, isLiteELK and click do not count, e.g. only loadLite set with an empty
     * widget list gives false.
     */
    override val isFill: Boolean
        get() = title != null || icon != null || load != null || !widgets.isNullOrEmpty()

    override fun replaceWidgets(widgets: List<ELKData>?): ELKData {
        return ELKHotKeyPrime(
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
