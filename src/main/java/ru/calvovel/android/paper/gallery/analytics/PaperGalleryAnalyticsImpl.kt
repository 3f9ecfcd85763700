/*
 * Reports paper gallery interactions as analytics events. Each handler asks the use case for the
 * book's default parameters with the id included, then passes them to the analytics manager under
 * a fixed event name.
 */
package ru.calvovel.android.paper.gallery.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

class PaperGalleryAnalyticsImpl(
    private val analyticManager: AnalyticManager,
    private val getDefaultBookParamsUseCase: GetDefaultBookParamsUseCase,
) : PaperGalleryAnalytics {
    override fun onBuyButtonClick(bookInfo: DetailedBookDomain) {
        // The use case's default params (its "format" entry gives the book type) with the book id.
        val params = getDefaultBookParamsUseCase(bookInfo, needIdInDefaultParam = true)
        analyticManager.trackEvent(PAPER_BUTTON_BUY_CLICK, params)
    }

    override fun onGallerySlide(bookInfo: DetailedBookDomain) {
        // Builds the same parameters as the buy click, so the two events differ only in their
        // name.
        val params = getDefaultBookParamsUseCase(bookInfo, needIdInDefaultParam = true)
        analyticManager.trackEvent(PAPER_GALLERY_SLIDE, params)
    }

    /**
     * These event names are the keys the analytics manager records, so renaming one changes which
     * event is tracked.
     */
    private companion object {
        const val PAPER_BUTTON_BUY_CLICK = "paper_gallery_click_buy"
        const val PAPER_GALLERY_SLIDE = "paper_gallery_slide"
    }
}
