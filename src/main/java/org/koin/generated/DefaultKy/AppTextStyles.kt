/*
 * Adds two factory functions on the TextStyle companion that build fixed typography styles: a 15sp
 * semibold style and an 11sp caption style. Both turn off platform font padding and center the
 * line height, so the text's height comes from lineHeight alone.
 */
package org.koin.generated.DefaultKy

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp

/**
 * Each call returns a new TextStyle. The 9sp gap between the 24sp line height and the 15sp font is
 * centered on each line. Trim.Both removes that space above the first line and below the last
 * line.
 */
fun TextStyle.Companion.semiBoldTextStyle() = TextStyle(
    fontFamily = FontFamilies.semiBoldFontFamily,
    fontWeight = FontWeight.SemiBold,
    fontSize = 15.sp,
    lineHeight = 24.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = false),
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.Both
    )
)

fun TextStyle.Companion.captionTextStyle() = TextStyle(
    fontFamily = FontFamilies.mediumFontFamily,
    fontWeight = FontWeight.Normal,
    fontSize = 11.sp,
    lineHeight = 14.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = false),
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.Both
    )
)
