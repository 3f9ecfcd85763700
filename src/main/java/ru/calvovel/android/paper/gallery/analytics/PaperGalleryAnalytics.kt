/*
 * Callbacks for paper gallery analytics, each given the displayed book's details.
 */
package ru.calvovel.android.paper.gallery.analytics

import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

interface PaperGalleryAnalytics {
    fun onBuyButtonClick(bookInfo: DetailedBookDomain)
    fun onGallerySlide(bookInfo: DetailedBookDomain)
}
