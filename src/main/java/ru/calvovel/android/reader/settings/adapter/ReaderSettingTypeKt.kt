/*
 * Extension that colors a TextView for the reader theme: dark and sepia each map to one fixed
 * title color resource, resolved through the view's context before being applied.
 */
@file:JvmName("ReaderSettingTypeKt")

package ru.calvovel.android.reader.settings.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import ru.calvovel.android.reader.base.ReaderSettingTheme
import ru.calvovel.android.reader.settings.R

fun TextView.setTextColorByTheme(theme : ReaderSettingTheme, description : Boolean = false) {
    // The description flag is read only on the else branch; DARK and SEPIA ignore it.
    val colorResource = when (theme) {
        ReaderSettingTheme.DARK -> R.color.dark_settings_title_color
        ReaderSettingTheme.SEPIA -> R.color.sepia_settings_title_color
        else -> if (description) R.color.light_description_settings_title_color else R.color.light_settings_title_color
    }
    val color: Int = ContextCompat.getColor(context, colorResource)
    setTextColor(color)
}
