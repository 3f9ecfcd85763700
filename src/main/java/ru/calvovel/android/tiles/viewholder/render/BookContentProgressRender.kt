/*
 * Shows a book's reading state in the content-progress layout. A finished book gets the "read"
 * group; a book in progress gets a progress bar, a percentage label and an optional
 * remaining-amount line; None hides the layout. groupRead and groupProgress are always toggled
 * opposite each other, so at most one of them is on screen.
 */
package ru.calvovel.android.tiles.viewholder.render

import androidx.core.view.isVisible
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.visible
import ru.calvovel.android.tiles.databinding.LayoutContentProgressBinding
import ru.calvovel.android.tiles.viewholder.model.BookReading
import ru.calvovel.android.tiles.viewholder.model.RemainingContentExtraData

internal fun LayoutContentProgressBinding.setupBookReading(bookReading: BookReading) {
    when (bookReading) {
        is BookReading.Finished -> {
            root.isVisible = true
            textViewRead.text = bookReading.text
            groupRead.isVisible = true
            groupProgress.isVisible = false
        }

        is BookReading.Progress -> {
            // Zero or a negative value hides the whole layout, so a book not yet started shows no
            // bar.
            if (bookReading.percentageValue > 0) {
                root.isVisible = true
                groupRead.isVisible = false
                groupProgress.isVisible = true
                // The bar gets the value cut to an Int, so a fractional value such as 42.9 shows
                // as 42, while the label text comes separately from percentageString.
                progressBar.progress = bookReading.percentageValue.toInt()
                // Audio, Webtoon and AudioSerial all show their text the same way; only None hides
                // the remaining-amount line.
                when (val leftStringValue = bookReading.leftString) {
                    RemainingContentExtraData.None -> {
                        textViewLeft.gone()
                    }

                    is RemainingContentExtraData.Audio -> {
                        textViewLeft.visible()
                        textViewLeft.text = leftStringValue.text
                    }

                    is RemainingContentExtraData.Webtoon -> {
                        textViewLeft.visible()
                        textViewLeft.text = leftStringValue.text
                    }

                    is RemainingContentExtraData.AudioSerial -> {
                        textViewLeft.visible()
                        textViewLeft.text = leftStringValue.text
                    }
                }
                textViewPercentage.text = bookReading.percentageString
            } else {
                root.isVisible = false
            }
        }

        BookReading.None -> {
            root.isVisible = false
        }
    }
}
