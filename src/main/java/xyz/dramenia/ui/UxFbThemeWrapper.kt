/*
 * Adapts an SDK UxFbTheme to the FeedbackTheme interface. Each color, radius and font property is
 * a getter that wraps the matching theme value in UxFbThemeColor, UxFbThemeRadius or UxFbThemeFont
 * on every read. The navigation bar flag is passed through unchanged.
 */
package xyz.dramenia.ui

import ru.ixrenia.pub.sdk.UxFbTheme

internal class UxFbThemeWrapper(
    var theme: UxFbTheme,
) : FeedbackTheme {
    /**
     * A new wrapper is built on each access rather than stored, so the result always reflects the
     * current theme.
     */
    override val mainColor: IntValueSource get() = UxFbThemeColor(theme.mainColor)
    override val bgColor: IntValueSource get() = UxFbThemeColor(theme.bgColor)

    override val inputBorderColor: IntValueSource get() = UxFbThemeColor(theme.inputBorderColor)
    override val inputBgColor: IntValueSource get() = UxFbThemeColor(theme.inputBgColor)

    override val btnBorderRadius: ThemeRadius get() = UxFbThemeRadius(theme.btnBorderRadius)
    override val btnTextColor: IntValueSource get() = UxFbThemeColor(theme.btnTextColor)
    override val btnBgColor: IntValueSource get() = UxFbThemeColor(theme.btnBgColor)
    override val btnBgColorActive: IntValueSource get() = UxFbThemeColor(theme.btnBgColorActive)

    override val fontH1: ThemeTextStyle get() = UxFbThemeFont(theme.fontH1)
    override val fontH2: ThemeTextStyle get() = UxFbThemeFont(theme.fontH2)
    override val fontP1: ThemeTextStyle get() = UxFbThemeFont(theme.fontP1)
    override val fontP2: ThemeTextStyle get() = UxFbThemeFont(theme.fontP2)
    override val fontBtn: ThemeTextStyle get() = UxFbThemeFont(theme.fontBtn)

    override val controlBgColor: IntValueSource get() = UxFbThemeColor(theme.controlBgColor)
    override val controlBgColorActive: IntValueSource get() = UxFbThemeColor(theme.controlBgColorActive)
    override val controlIconColor: IntValueSource get() = UxFbThemeColor(theme.controlIconColor)

    override val iconColor: IntValueSource get() = UxFbThemeColor(theme.iconColor)
    override val iconSmile1Color: IntValueSource get() = UxFbThemeColor(theme.iconSmile1Color)
    override val iconSmile2Color: IntValueSource get() = UxFbThemeColor(theme.iconSmile2Color)
    override val iconStarColor: IntValueSource get() = UxFbThemeColor(theme.iconStarColor)
    override val iconSmile3Color: IntValueSource get() = UxFbThemeColor(theme.iconSmile3Color)

    override val formBorderRadius: ThemeRadius get() = UxFbThemeRadius(theme.formBorderRadius)

    /**
     * Plain Boolean, read straight from the theme with no wrapper.
     */
    override val isLightNavigationBar: Boolean get() = theme.lightNavigationBar

    override val text01Color: IntValueSource get() = UxFbThemeColor(theme.text01Color)
    override val text02Color: IntValueSource get() = UxFbThemeColor(theme.text02Color)
    override val text03Color: IntValueSource get() = UxFbThemeColor(theme.text03Color)

    /**
     * FeedbackErrorTextField draws the required-field warning in errorColorPrimary.
     */
    override val errorColorPrimary: IntValueSource get() = UxFbThemeColor(theme.errorColorPrimary)
    override val errorColorSecondary: IntValueSource get() = UxFbThemeColor(theme.errorColorSecondary)
}
