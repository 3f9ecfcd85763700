/*
 * Callbacks for a tapped book with its list name and position; updateArtType defaults to a no-op.
 */
package ru.calvovel.android.slider

import ru.calvovel.android.core.models.analytic.SourceInternal

interface BookListListeners {
    fun onBookClick(artSliderTileItem: ArtSliderTileItem, listName: CharSequence?, position: Int,
        sourceInternal: SourceInternal? = null)

    fun updateArtType(artType: Int) {
    }
}
