/*
 * Describes a user-info-mini widget as an immutable data model with optional display fields and
 * light and dark color pairs. It plugs into the ELKData widget tree through its type tag, its
 * isFill check and replaceWidgets, and carries the four mutable string slots StringStore requires.
 * The companion's composable resolveColor turns one color pair into a Compose Color for the active
 * theme.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import sid.sdk.ui.models.ELKColorModel
import sid.sdk.ui.models.root.ELKData

/** The user-info-mini widget's callers name it in this spelling. */
typealias ElkUserInfoMini = ELKUserInfoMini

data class ELKUserInfoMini(
    val title: String? = null,
    val icon: String? = null,
    val badge: String? = null,
    val iconSize: Int? = null,
    val initials: String? = null,
    val value: String? = null,
    val space: Int? = null,
    val subtype: AvatarModel = BookmarkRenameDialog.defaultSubtype,
    val isShowClickable: Boolean? = null,
    val avatarBackgroundColorLight: ELKColorModel? = null,
    val avatarBackgroundColorDark: ELKColorModel? = null,
    val avatarTextColorLight: ELKColorModel? = null,
    val avatarTextColorDark: ELKColorModel? = null,
    val phoneNumberColorLight: ELKColorModel? = null,
    val phoneNumberColorDark: ELKColorModel? = null,
    override val click: ClickAction2? = null,
    override val load: String? = null,
    override val loadLite: String? = null,
    override val widgetName: String? = null,
    override val isLiteELK: Boolean = false,
    override val widgets: List<ELKData>? = null
) : ELKData, ELKOfferBase, StringStore {

    /**
     * These four properties live in the class body, outside the primary constructor. As a result,
     * equals and hashCode ignore them, and copy, including the one in replaceWidgets, leaves them
     * null in the new instance.
     */
    override var storedKey: String? = null

    override var storedText: String? = null

    override var storedTag: String? = null

    override var storedLabel: String? = null

    /**
     * The widget counts as filled when any of title, icon, badge, initials or value is set. A
     * model holding only iconSize, space, colors or click reports false.
     */
    override val isFill: Boolean
        get() = title != null || icon != null || badge != null || initials != null || value != null

    /**
     * Because it is declared in the body, this tag is not part of equals, hashCode, toString or
     * the copy parameters, and every instance gets the same value.
     */
    override val type: String = "UserInfoMini"

    /**
     * Returns a new instance with only the child list swapped; this instance is left as it was.
     */
    override fun replaceWidgets(widgets: List<ELKData>?): ELKData =
        copy(widgets = widgets)

    companion object {
        /** Picks the light or dark color depending on the current theme. */
        @JvmStatic
        @Composable
        fun resolveColor(light: ELKColorModel?, dark: ELKColorModel?): Color? {
            val isDark = ColorSchemeSelector.isDarkTheme()
            // Keyed on the theme flag and both color models, so mapping reruns only when one of
            // them changes. For example, switching to dark theme flips isDark and recomputes the
            // result.
            return remember(isDark, light, dark) {
                val config = SidConstants.defaultConfig
                val lightColor = ColorMapper.toColor(light, config)
                val darkColor = ColorMapper.toColor(dark, config)
                // Both colors are converted on each recompute even though only the one matching
                // isDark is returned.
                mutableStateOf(if (isDark) darkColor else lightColor)
            }.value
        }
    }
}
