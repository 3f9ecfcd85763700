/*
 * Sets visibility and label of the open button from its state. None hides the button; the Listen,
 * Read and similar-list states make it visible with a label string read from resources through the
 * given context.
 */
package ru.calvovel.android.tiles.viewholder.render

import android.content.Context
import android.view.View
import android.widget.Button
import ru.calvovel.android.strings.R
import ru.calvovel.android.tiles.viewholder.model.OpenButtonState

fun renderOpenButton(openButtonState: OpenButtonState, buttonOpen: Button, context: Context) {
    when (openButtonState) {
        is OpenButtonState.Listen -> {
            with(buttonOpen) {
                visibility = View.VISIBLE
                text = context.getString(R.string.action_listen)
            }
        }

        OpenButtonState.None -> {
            buttonOpen.visibility = View.GONE
        }

        OpenButtonState.Read -> {
            with(buttonOpen) {
                visibility = View.VISIBLE
                text = context.getString(R.string.action_read)
            }
        }

        OpenButtonState.OpenSimilarArtsList -> {
            with(buttonOpen) {
                visibility = View.VISIBLE
                text = context.getString(R.string.tiles_similar)
            }
        }
    }
}
