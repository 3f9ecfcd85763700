/*
 * Defines the app's fixed color palette as Compose Color constants, read directly by UI code. The
 * palette holds neutral gray scales, hue families, a few standalone named colors and a two-stop
 * gradient. Every value is a literal in 0xAARRGGBB form, with no computation or shared state.
 * Nothing here picks a color for a theme, so callers choose the shade.
 */
package ru.calvovel.android.design.compose.color

import androidx.compose.ui.graphics.Color

/**
 * A Kotlin object is a singleton that is initialized on first access, and every member is a
 * read-only val, so callers share one set of Color values.
 */
object LitresColors {
    /**
     * Color(Long) reads the literal as 0xAARRGGBB, so a leading FF byte means fully opaque.
     */
    val Black = Color(0xFF000000)
    val White = Color(0xFFFFFFFF)
    val Transparent = Color(0x00000000)
    /**
     * Only the alpha byte differs from Transparent: 0x66 is 102/255, about 40% black, and
     * Transparent_10's 0x1A is 26/255, about 10%.
     */
    val Transparent_40 = Color(0x66000000)
    val Transparent_10 = Color(0x1A000000)

    /**
     * Larger suffixes are darker: SatGray5 is 0xF4F4F5 and SatGray190 is 0x13192E. SatGray195 is
     * listed out of numeric order, between 190 and 180.
     */
    val SatGray190 = Color(0xFF13192E)
    val SatGray195 = Color(0xFF161C34)
    val SatGray180 = Color(0xFF2F3655)
    val SatGray160 = Color(0xFF444C69)
    val SatGray140 = Color(0xFF5A617C)
    val SatGray120 = Color(0xFF70778F)
    val SatGray100 = Color(0xFF868CA2)
    val SatGray80 = Color(0xFF9DA2B5)
    val SatGray60 = Color(0xFFB4B8C7)
    val SatGray40 = Color(0xFFCBCED9)
    val SatGray20 = Color(0xFFE2E4EA)
    val SatGray10 = Color(0xFFE9EBF0)
    val SatGray5 = Color(0xFFF4F4F5)

    /**
     * The e-ink grays have no tint and darken as the digit grows, from EinkGray1 at 0xEDEDED to
     * EinkGray6 at 0x0B0B0B.
     */
    val EinkGray1 = Color(0xFFEDEDED)
    val EinkGray2 = Color(0xFFDEDEDE)
    val EinkGray3 = Color(0xFFD9D9D9)
    val EinkGray4 = Color(0xFF595959)
    val EinkGray5 = Color(0xFF2D2D2D)
    val EinkGray6 = Color(0xFF0B0B0B)

    /**
     * In each hue family, 100 is the base; Light N moves toward white and Dark N toward black as N
     * shrinks, e.g. RedLight10 is 0xFFE6E6 while RedDark10 is 0x190000.
     */
    val Red100 = Color(0xFFF10030)
    val RedLight80 = Color(0xFFFF3333)
    val RedLight60 = Color(0xFFFF6666)
    val RedLight40 = Color(0xFFFF9999)
    val RedLight20 = Color(0xFFFFCCCC)
    val RedLight10 = Color(0xFFFFE6E6)
    val RedDark80 = Color(0xFFCC0000)
    val RedDark60 = Color(0xFF990000)
    val RedDark40 = Color(0xFF660000)
    val RedDark20 = Color(0xFF330000)
    val RedDark10 = Color(0xFF190000)

    val Cherry100 = Color(0xFFCC293D)
    val CherryLight80 = Color(0xFFD65464)
    val CherryLight60 = Color(0xFFE07F8B)
    val CherryLight40 = Color(0xFFEBA9B1)
    val CherryLight20 = Color(0xFFF5D4D8)
    val CherryLight10 = Color(0xFFFAEAEC)
    val CherryDark80 = Color(0xFFA32131)
    val CherryDark60 = Color(0xFF7A1925)
    val CherryDark40 = Color(0xFF521018)
    val CherryDark20 = Color(0xFF29080C)
    val CherryDark10 = Color(0xFF140406)

    /**
     * Orange uses one numeric scale instead of Light and Dark names: values above 100 get darker
     * and values below get lighter. OrangeLight10 here and Orange15 further down sit outside that
     * scale.
     */
    val OrangeLight10 = Color(0xFFFFEDE6)
    val Orange190 = Color(0xFF120000)
    val Orange180 = Color(0xFF350000)
    val Orange160 = Color(0xFF680000)
    val Orange140 = Color(0xFF9A0C00)
    val Orange120 = Color(0xFFCD2D00)
    val Orange100 = Color(0xFFFF5500)
    val Orange80 = Color(0xFFFF884C)
    val Orange60 = Color(0xFFFFAA80)
    val Orange40 = Color(0xFFFFC4A6)
    val Orange20 = Color(0xFFFFDCCA)
    val Orange10 = Color(0xFFFFF6F1)

    val Yellow100 = Color(0xFFF5A623)
    val YellowLight80 = Color(0xFFF7B84F)
    val YellowLight60 = Color(0xFFF9CA7B)
    val YellowLight40 = Color(0xFFFBDBA7)
    val YellowLight20 = Color(0xFFFDEDD3)
    val YellowLight10 = Color(0xFFFEF6E9)
    val YellowDark80 = Color(0xFFC4851C)
    val YellowDark60 = Color(0xFF936415)
    val YellowDark40 = Color(0xFF62420E)
    val YellowDark20 = Color(0xFF312107)
    val YellowDark10 = Color(0xFF181103)

    val Green100 = Color(0xFF018E42)
    val GreenLight80 = Color(0xFF34A568)
    val GreenLight60 = Color(0xFF67BB8E)
    val GreenLight40 = Color(0xFF99D2B3)
    val GreenLight20 = Color(0xFFCCE8D9)
    val GreenLight10 = Color(0xFFE6F4EC)
    val GreenDark80 = Color(0xFF017235)
    val GreenDark60 = Color(0xFF015528)
    val GreenDark40 = Color(0xFF00391A)
    val GreenDark20 = Color(0xFF001C0D)
    val GreenDark10 = Color(0xFF000E07)

    val SeaGreen100 = Color(0xFF10CC9A)
    val SeaGreenLight80 = Color(0xFF40D6AE)
    val SeaGreenLight60 = Color(0xFF70E0C2)
    val SeaGreenLight40 = Color(0xFF9FEBD7)
    val SeaGreenLight20 = Color(0xFFCFF5EB)
    val SeaGreenLight10 = Color(0xFFE7FAF5)
    val SeaGreenDark80 = Color(0xFF0DA37B)
    val SeaGreenDark60 = Color(0xFF0A7A5C)
    val SeaGreenDark40 = Color(0xFF06523E)
    val SeaGreenDark20 = Color(0xFF03291F)
    val SeaGreenDark10 = Color(0xFF02140F)

    /**
     * Blue follows the same single scale, and Blue200 is its darkest step.
     */
    val Blue200 = Color(0xFF000712)
    val Blue190 = Color(0xFF010B28)
    val Blue180 = Color(0xFF010F35)
    val Blue160 = Color(0xFF04154C)
    val Blue140 = Color(0xFF0A1E78)
    val Blue120 = Color(0xFF262FAB)
    val Blue100 = Color(0xFF3D3DC7)
    val Blue80 = Color(0xFF6262D9)
    val Blue60 = Color(0xFF9D9DE3)
    val Blue40 = Color(0xFFC3C3EE)
    val Blue20 = Color(0xFFEAEAF9)
    val Blue10 = Color(0xFFF4F4FC)

    val Violet100 = Color(0xFF9013FE)
    val VioletLight80 = Color(0xFFA642FE)
    val VioletLight60 = Color(0xFFBC71FE)
    val VioletLight40 = Color(0xFFD3A1FF)
    val VioletLight20 = Color(0xFFE9D0FF)
    val VioletLight10 = Color(0xFFF4E7FF)
    val VioletDark80 = Color(0xFF730FCB)
    val VioletDark60 = Color(0xFF560B98)
    val VioletDark40 = Color(0xFF3A0866)
    val VioletDark20 = Color(0xFF1D0433)
    val VioletDark10 = Color(0xFF0E0219)

    val BrandGreen = Color(0xFF0E920E)
    val BrightGreen = Color(0xFF04BE5A)
    val AdditionalBlue = Color(0xFF3B4360)
    val LightWhite = Color(0xFFF5F5F5)
    /**
     * Holds the same literal as Blue190 instead of referring to it, so changing one does not
     * change the other.
     */
    val BackgroundPrimary = Color(0xFF010B28)
    val Orange15 = Color(0xFFFFEDE3)
    val FbReaderBackgroundDark = Color(0xFF07090F)
    val FbReaderBackgroundSepia = Color(0xFFFBF0D9)
    val DarkOrchid = Color(0xFF9631CA)

    /**
     * The two stops of the red subscription banner gradient; each name ends in its hex value.
     */
    val redF74_CE3939 = Color(0xFFCE3939)
    val redE73_B20000 = Color(0xFFB20000)
}
