/*
 * Maps six Sirius font files to the weights Thin through Black, so Compose picks the file that
 * matches the fontWeight set in a TextStyle.
 */
package ru.calvovel.android.design.compose.typography

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import ru.calvovel.android.design.R

val alsSiriusFontFamily = FontFamily(
  Font(R.font.als_sirius_thin, FontWeight.Thin),
  Font(R.font.als_sirius_light, FontWeight.Light),
  Font(R.font.als_sirius_regular, FontWeight.Normal),
  Font(R.font.als_sirius_medium, FontWeight.Medium),
  Font(R.font.als_sirius_bold, FontWeight.Bold),
  Font(R.font.als_sirius_black, FontWeight.Black)
)
