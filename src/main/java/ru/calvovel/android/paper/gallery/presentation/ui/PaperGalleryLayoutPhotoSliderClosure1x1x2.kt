/*
 * A suspending predicate that is true only for page 1.
 */
package ru.calvovel.android.paper.gallery.presentation.ui

class PaperGalleryLayoutPhotoSliderClosure1x1x2 : suspend (Int) -> Boolean {
    override suspend fun invoke(page: Int): Boolean {
        return page == 1
    }
}
