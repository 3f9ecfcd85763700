package ru.calvovel.android.design.modifier

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A background of [color] with corners rounded by [cornerRadius] dp behind [modifier]. */
fun roundedBackground(cornerRadius: Float, modifier: Modifier, color: Color): Modifier =
    modifier.background(color, RoundedCornerShape(cornerRadius.dp))
