package ru.calvovel.android.design.compose.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Every style uses the Sirius family and a tiny em letter spacing, so tracking scales with font
 * size: 0.0041em at 16sp is about 0.066sp.
 */
object LitresTextStyles {

  /**
   * font-family: Sirius;
   * font-size: 28px;
   * letter-spacing: 0.0041em;
   */
  val title1 = TextStyle(
    fontSize = 28.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = alsSiriusFontFamily,
    letterSpacing = 0.0041.em,
    lineHeight = 40.sp
  )

  /**
   * font-family: Sirius;
   * font-size: 20px;
   * letter-spacing: 0.0041em;
   * line-height: 30px;
   */
  val title2 = TextStyle(
    fontSize = 20.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = alsSiriusFontFamily,
    letterSpacing = 0.0041.em,
    lineHeight = 30.sp
  )

  /**
   * font-family: Sirius;
   * font-size: 18px;
   * letter-spacing: 0.0041em;
   * line-height: 26px
   */
  val title3 = TextStyle(
    fontSize = 18.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = alsSiriusFontFamily,
    letterSpacing = 0.0041.em,
    lineHeight = 26.sp
  )

  /**
   * font-family: Sirius;
   * font-size: 16px;
   * letter-spacing: 0.0041em;
   * line-height: 22px;
   */
  val subhead = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = alsSiriusFontFamily,
    letterSpacing = 0.0041.em,
    lineHeight = 22.sp
  )

  /**
   * font-family: Sirius;
   * font-size: 16px;
   * letter-spacing: 0.0041em;
   * line-height: 24px;
   */
  val bodyL = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = alsSiriusFontFamily,
    letterSpacing = 0.0041.em,
    lineHeight = 24.sp
  )

  /**
   * font-family: Sirius;
   * font-size: 14px;
   * letter-spacing: 0.0041em;
   * line-height: 20px;
   */
  val bodyM = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = alsSiriusFontFamily,
    letterSpacing = 0.0041.em,
    lineHeight = 20.sp
  )

  /**
   * font-family: Sirius;
   * font-size: 12px;
   * letter-spacing: 0.0041em;
   */
  val capture = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = alsSiriusFontFamily,
    letterSpacing = 0.0041.em,
    lineHeight = 17.sp
  )

  /**
   * font-family: Sirius;
   * font-weight: 500;
   * font-size: 11px;
   * letter-spacing: 0.003em;
   */
  val captureS = TextStyle(
    fontSize = 11.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = alsSiriusFontFamily,
    letterSpacing = 0.003.em,
    lineHeight = 15.sp
  )
}
