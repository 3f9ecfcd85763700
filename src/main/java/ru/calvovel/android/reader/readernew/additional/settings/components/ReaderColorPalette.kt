/*
 * Builds the background and font color lists for the reader picker by parsing string resources
 * into ARGB ints. The order of the ids in each array sets the order of the swatches. Every call
 * reads and parses the strings again through the given Context, so the result follows that
 * context's resources.
 */
package ru.calvovel.android.reader.readernew.additional.settings.components

import android.content.Context
import android.graphics.Color
import ru.calvovel.android.audio.R

/**
 * Палитра цветов для выбора фона и шрифта в настройках ридера.
 *
 * Цвета загружаются из строковых ресурсов.
 */
internal object ReaderColorPalette {
    private val backgroundColorIds = intArrayOf(
        R.string.reader_color_palette_bg_0,
        R.string.reader_color_palette_bg_1,
        R.string.reader_color_palette_bg_2,
        R.string.reader_color_palette_bg_3,
        R.string.reader_color_palette_bg_4,
        R.string.reader_color_palette_bg_5,
        R.string.reader_color_palette_bg_6,
        R.string.reader_color_palette_bg_7,
        R.string.reader_color_palette_bg_8,
        R.string.reader_color_palette_bg_9
    )

    private val fontColorIds = intArrayOf(
        R.string.reader_color_palette_font_0,
        R.string.reader_color_palette_font_1,
        R.string.reader_color_palette_font_2,
        R.string.reader_color_palette_font_3,
        R.string.reader_color_palette_font_4,
        R.string.reader_color_palette_font_5,
        R.string.reader_color_palette_font_6,
        R.string.reader_color_palette_font_7,
        R.string.reader_color_palette_font_8,
        R.string.reader_color_palette_font_9
    )

    /**
     * Returns a new list on each call, with no caching here.
     */
    fun backgroundColors(context: Context): List<Int> = parseColors(context, backgroundColorIds)

    fun fontColors(context: Context): List<Int> = parseColors(context, fontColorIds)

    /**
     * The list is sized up front to ids.length. Color.parseColor turns a string such as #FF0000
     * into 0xFFFF0000. It throws IllegalArgumentException on any string it cannot read, and that
     * aborts the whole list.
     */
    private fun parseColors(context: Context, ids: IntArray): List<Int> =
        ArrayList<Int>(ids.size).apply {
            for (id in ids) {
                add(Color.parseColor(context.getString(id)))
            }
        }
}
