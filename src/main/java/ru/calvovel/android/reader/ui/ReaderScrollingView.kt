package ru.calvovel.android.reader.ui

import android.graphics.Bitmap

/**
 * The page list of the scrolling reader modes. So far it holds the type of one rendered page,
 * which the page renderers share; the list itself joins it with the activity that builds it.
 */
class ReaderScrollingView {

    /** One rendered page: its engine start pointer (its identity), its image and its spoken text. */
    data class ReaderRenderedPage(
        val startPosition: String,
        val bitmap: Bitmap?,
        val contentDescription: String,
    )
}
