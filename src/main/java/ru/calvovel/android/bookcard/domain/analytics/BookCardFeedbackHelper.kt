/*
 * Turns book card screen actions into feedback campaigns. Each method builds one IxreNiaCampaign
 * variant from the art type and passes it straight to StartCampaignUseCase, keeping no state
 * between calls. Every campaign puts art_type, taken from nameParam, in its params. It also puts
 * format_type, the digitValue written as a decimal string, in its attributes.
 */
package ru.calvovel.android.bookcard.domain.analytics

import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.feedback.domain.models.IxreNiaCampaign
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase

/**
 * Holds only the use case, so one instance can serve any number of calls in any order.
 */
internal class BookCardFeedbackHelper(
    private val startCampaignUseCase: StartCampaignUseCase,
) {
    fun processBookCardReviewWriteAttemptFeedback(artType: AnalyticArtType) {
        val reviewWriteAttemptFeedback = IxreNiaCampaign.BookCardReviewWriteAttempt(
            params = mapOf(
                "art_type" to artType.nameParam,
            ),
            attributes = mapOf(
                "format_type" to artType.digitValue.toString(),
            ),
        )
        startCampaignUseCase(reviewWriteAttemptFeedback)
    }

    /**
     * The two offer strings are copied unchanged into both params and attributes under the same
     * keys, so either map carries them. No checks are applied, so an empty string is sent as it
     * is.
     */
    fun processBookCardViewFeedback(
        artType: AnalyticArtType,
        mainOffer: String,
        secondaryOffer: String,
    ) {
        val viewFeedback = IxreNiaCampaign.BookCardView(
            params = mapOf(
                "art_type" to artType.nameParam,
                "book_card_main_offer" to mainOffer,
                "book_card_secondary_offer" to secondaryOffer,
            ),
            attributes = mapOf(
                "format_type" to artType.digitValue.toString(),
                "book_card_main_offer" to mainOffer,
                "book_card_secondary_offer" to secondaryOffer,
            ),
        )
        startCampaignUseCase(viewFeedback)
    }

    fun processQuotesViewFeedback(artType: AnalyticArtType) {
        val viewFeedback = IxreNiaCampaign.QuotesView(
            params = mapOf(
                "art_type" to artType.nameParam,
            ),
            attributes = mapOf(
                "format_type" to artType.digitValue.toString(),
            ),
        )
        startCampaignUseCase(viewFeedback)
    }

    fun processReviewsFeedback(artType: AnalyticArtType) {
        val viewFeedback = IxreNiaCampaign.ReviewsView(
            params = mapOf(
                "art_type" to artType.nameParam,
            ),
            attributes = mapOf(
                "format_type" to artType.digitValue.toString(),
            ),
        )
        startCampaignUseCase(viewFeedback)
    }

    /**
     * For example, an art type whose digitValue is 1 yields the attribute format_type with the
     * value "1".
     */
    fun processSwitcherClickFeedback(artType: AnalyticArtType) {
        val switcherClickFeedback = IxreNiaCampaign.FormatSwitcherClick(
            params = mapOf(
                "art_type" to artType.nameParam,
            ),
            attributes = mapOf(
                "format_type" to artType.digitValue.toString(),
            ),
        )
        startCampaignUseCase(switcherClickFeedback)
    }
}
