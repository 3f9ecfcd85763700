/*
 * Holds two shadow colors that share one RGB value and differ only in alpha.
 */
package ru.calvovel.android.design.compose.color

import androidx.compose.ui.graphics.Color

object ButtonShadowColors {
    val wideShadow = Color(0x3D081A62)
    val bottomShadow = Color(0x29081A62)
}
