/*
 * Data model for a user-info widget in the ELKData tree; its type is always "UserInfo".
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class ELKUserInfo(
    val title: String?,
    val icon: String?,
    val badge: String?,
    val iconSize: Int?,
    val initials: String?,
    val value: String?,
    override val click: ClickAction?,
    override val load: String?,
    override val loadLite: String?,
    override val widgetName: String?,
    override val isLiteELK: Boolean,
    override val widgets: List<ELKData>?
) : ELKData, ELKOfferBase {

    override val type: String
        get() = "UserInfo"

    /**
     * Counts as filled when any text, icon, badge, initials or value field is set, or when the
     * widget list is non-empty. iconSize, click and the load fields do not count on their own.
     */
    override val isFill: Boolean get() = when {
        title != null -> true
        icon != null -> true
        badge != null -> true
        initials != null -> true
        value != null -> true
        widgets.isNullOrEmpty().not() -> true
        else -> false
    }

    /**
     * Returns a copy in which only the child widgets are replaced and every other field is kept.
     */
    override fun replaceWidgets(widgets: List<ELKData>?): ELKData = ELKUserInfo(
        title = title,
        icon = icon,
        badge = badge,
        iconSize = iconSize,
        initials = initials,
        value = value,
        click = click,
        load = load,
        loadLite = loadLite,
        widgetName = widgetName,
        isLiteELK = isLiteELK,
        widgets = widgets,
    )
}
