/*
 * Turns homepage UI actions into analytics events: each method builds a parameter map from its
 * arguments and passes it, with an event name, to AnalyticManager.trackEvent. A few methods also
 * start a feedback campaign through StartCampaignUseCase. Block view events go whole to
 * SendBlockViewEventScenario, which is the only suspending path. Parameter keys come from the
 * companion constants, HomepageEvent, SequenceAnalytics and inline literals. The class holds only
 * its three injected collaborators and no other state, so its methods can be called in any order.
 */
package ru.calvovel.android.shared.homepage.analytic

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.feedback.domain.models.IxreNiaCampaign
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
import ru.calvovel.android.shared.homepage.domain.models.ContentBlock
import ru.calvovel.android.shared.homepage.domain.usecase.SendBlockViewEventScenario
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

class HomepageAnalytic(
    private val analyticManager: AnalyticManager,
    private val startCampaignUseCase: StartCampaignUseCase,
    private val sendBlockViewEventScenario: SendBlockViewEventScenario
) {

    fun onSubscriptionPromoBlockAboutClick(sourceInternal: SourceInternal) {
        // This shares an event name with the tariff click; only the TYPE value tells the two
        // apart. The nameParam of the SourceInternal is sent here.
        analyticManager.trackEvent(
            HomepageEvent.SUBSCRIPTION_PROMO_BLOCK_CLICK,
            mapOf(
                TYPE to "subscription_info",
                "source_internal" to sourceInternal.nameParam
            )
        )
    }

    /**
     * Differs from onSubscriptionPromoBlockAboutClick only in the TYPE value "try_subscribe"; both
     * send the same event name.
     */
    fun onSubscriptionPromoBlockTariffClick(sourceInternal: SourceInternal) {
        analyticManager.trackEvent(
            HomepageEvent.SUBSCRIPTION_PROMO_BLOCK_CLICK,
            mapOf(
                TYPE to "try_subscribe",
                "source_internal" to sourceInternal.nameParam
            )
        )
    }

    /**
     * Forwards every argument unchanged to the scenario. A null blockLoadedState is passed through
     * as null rather than being filtered out here.
     */
    suspend fun sendHomepageBlockViewEvent(
        blockLoadedState: BlockLoadedState?,
        contentBlock: ContentBlock,
        sourceInternal: SourceInternal,
        vitrinaTitle: String,
        vitrinaName: String
    ) {
        sendBlockViewEventScenario(
            blockLoadedState = blockLoadedState,
            contentBlock = contentBlock,
            sourceInternal = sourceInternal,
            vitrinaTitle = vitrinaTitle,
            vitrinaName = vitrinaName
        )
    }

    fun sendArtListGenreTabView(
        genreName: String,
        genreId: Long,
        ids: String,
        responseModelTag: String,
        responseModelName: String,
    ) {
        // ids arrives already joined into one String, so no list formatting happens here.
        analyticManager.trackEvent(
            HomepageEvent.GENRE_VIEW,
            mutableMapOf(
                GENRE_NAME to genreName,
                GENRE_ID to genreId,
                IDS to ids,
                "response_model_tag" to responseModelTag,
                "response_model_name" to responseModelName,
            )
        )
        // Runs after the event is tracked, so the GenreView campaign starts only once trackEvent
        // has returned normally.
        startCampaignUseCase(IxreNiaCampaign.GenreView)
    }

    fun sendDomainToggleClick(
        isActive: Boolean,
        sourceInternal: SourceInternal
    ) {
        // is_active is sent as a Boolean value, not as text.
        analyticManager.trackEvent(
            HomepageEvent.DOMAIN_TOGGLE_CLICK,
            mutableMapOf(
                IS_ACTIVE to isActive,
                "source_internal" to sourceInternal.nameParam
            )
        )
    }

    fun sendSwapArtClick(
        bookInfo: BookInfoDomain,
        tabName: String,
        blockName: String
    ) {
        // The book's hubId is sent under ID, and the value type comes from getTypeForAnalytics().
        // The tab name is reported under the vitrina_name key.
        analyticManager.trackEvent(
            HomepageEvent.SWAP_ART_CLICK,
            mutableMapOf(
                ID to bookInfo.hubId,
                TYPE to bookInfo.getTypeForAnalytics().typeValue,
                "vitrina_name" to tabName,
                "block_name" to blockName
            )
        )
    }

    fun sendTabView(
        tabName: String,
        tabTitle: String,
        sourceInternal: SourceInternal,
        ids: String
    ) {
        // A "genre" tab sends GENRE_LIST_VIEW with no parameters, dropping the title, source and
        // ids. Every other tab name sends VITRINA_VIEW with all four.
        if (tabName == "genre") {
            sendMainGenresListView()
        } else {
            analyticManager.trackEvent(
                HomepageEvent.VITRINA_VIEW,
                mutableMapOf(
                    "vitrina_name" to tabName,
                    "vitrina_title" to tabTitle,
                    "source_internal" to sourceInternal.nameParam,
                    IDS to ids
                )
            )
        }
        // This check is separate from the one above. For "homepage", VITRINA_VIEW is tracked and
        // the StoreView campaign is also started; for "genre", only GENRE_LIST_VIEW is sent.
        if (tabName == "homepage") {
            startCampaignUseCase(IxreNiaCampaign.StoreView)
        }
    }

    /**
     * Same event as sendTabView, but the source is fixed to HomePage and previous_deeplink takes
     * the place of ids. No campaign is started here.
     */
    fun sendBySubscriptionTabView(tabName: String, tabTitle: String, previousTabDeeplink: String) {
        analyticManager.trackEvent(
            HomepageEvent.VITRINA_VIEW,
            mutableMapOf(
                "vitrina_name" to tabName,
                "vitrina_title" to tabTitle,
                "source_internal" to SourceInternal.HomePage.nameParam,
                "previous_deeplink" to previousTabDeeplink
            )
        )
    }

    fun sendMainGenresListView() {
        analyticManager.trackEvent(HomepageEvent.GENRE_LIST_VIEW, emptyMap())
    }

    /**
     * Shares the GENRE_LIST_VIEW name with sendMainGenresListView. It is told apart only by
     * carrying genre name, id and the is_root flag.
     */
    fun sendSubGenreTabView(
        genreName: String,
        genreId: Long,
        isRoot: Boolean
    ) {
        analyticManager.trackEvent(
            HomepageEvent.GENRE_LIST_VIEW, mutableMapOf(
                GENRE_NAME to genreName,
                GENRE_ID to genreId,
                IS_ROOT to isRoot,
            )
        )
    }

    fun sendBookCardBlockViewEvent(
        blockName: String,
        blockTitle: String,
        ids: String,
        sourceInternal: SourceInternal,
        responseModelTag: String,
        responseModelName: String,
        isPromoValues: String,
        mainBookId: Long
    ) {
        // Tracks BLOCK_VIEW directly instead of going through SendBlockViewEventScenario. The
        // isPromoValues string is sent under adv_arts.
        analyticManager.trackEvent(
            HomepageEvent.BLOCK_VIEW,
            mapOf(
                "block_name" to blockName,
                "block_title" to blockTitle,
                IDS to ids,
                "source_internal" to sourceInternal.nameParam,
                "response_model_tag" to responseModelTag,
                "response_model_name" to responseModelName,
                "adv_arts" to isPromoValues,
                "book_card_id " to mainBookId
            )
        )
    }

    fun sendPersonArtsViewEvent(personId: String, ids: String) {
        // personId is a String here, while the same ID key carries a Long in the tag view event.
        analyticManager.trackEvent(
            HomepageEvent.PERSON_CARD_VIEW,
            mapOf(
                ID to personId,
                IDS to ids
            )
        )
    }

    fun sendTagArtsScreenViewEvent(
        tagId: Long,
        tagName: String,
        pageNumber: Int,
        ids: String,
        sourceInternal: SourceInternal,
        responseModelTag: String,
        responseModelName: String,
    ) {
        analyticManager.trackEvent(
            HomepageEvent.TAG_VIEW,
            mutableMapOf<String, Any>(
                ID to tagId,
                NAME to tagName,
                IDS to ids,
                "page_number" to pageNumber,
                "source_internal" to sourceInternal.nameParam,
                "response_model_tag" to responseModelTag,
                "response_model_name" to responseModelName,
            )
        )
    }

    fun sendEditChoiceScreenViewEvent(
        responseModelTag: String,
        responseModelName: String,
    ) {
        analyticManager.trackEvent(
            HomepageEvent.EDITOR_CHOICE_VIEW,
            mapOf(
                "response_model_tag" to responseModelTag,
                "response_model_name" to responseModelName,
            )
        )
    }

    fun sendOpenList(data: VitrinaClickData) {
        // No position is passed, so the event carries no row_number key.
        sendVitrinaClick(data = data)
    }

    fun sendOpenArt(data: VitrinaClickData, position: Int) {
        // Adds row_number, which sendVitrinaClick stores as text; for example, position 3 is sent
        // as "3".
        sendVitrinaClick(data = data, position = position)
    }

    fun sendVitrinaClick(
        data: VitrinaClickData,
        position: Int? = null
    ) {
        // The four vitrina and block keys are always present. Every later key is added only when
        // its source value is non-null, so absent data leaves the key out rather than sending
        // null.
        val actionParams = mutableMapOf<String, Any>(
            "vitrina_name" to data.name,
            "vitrina_title" to data.title,
            "block_name" to data.blockName,
            "block_title" to data.blockTitle
        ).apply {
            data.clickOrigin?.typeValue?.let { put(TYPE, it) }
            position?.let { put("row_number", it.toString()) }
            data.modelTag?.let { put("response_model_tag", it) }
            data.modelName?.let { put("response_model_name", it) }
            data.filterValue?.let { put(FILTER_VALUE, it) }
            // The id is sent as the text of its toLong() value under SEQUENCE_ID_PARAM, which is
            // the same "id" key that sendSeriesViewEvent fills with a raw Long.
            data.id?.let { put(SEQUENCE_ID_PARAM, it.toLong().toString()) }
        }

        // The literal name must match the "vitrina_click" key in homepageAnalyticSettings.
        analyticManager.trackEvent("vitrina_click", actionParams)
    }

    fun sendRecommendationsScreenPageViewEvent(
        pageNumber: Int,
        ids: String,
        responseModelTag: String,
        responseModelName: String,
        isPromoValues: String
    ) {
        val actionData = mutableMapOf<String, Any>(
            "page_number" to pageNumber,
            IDS to ids,
            "response_model_tag" to responseModelTag,
            "response_model_name" to responseModelName,
            "adv_arts" to isPromoValues,
        )
        // Unlike the genre view, the campaign is started before the event is tracked.
        startCampaignUseCase(IxreNiaCampaign.RecommendationView)
        analyticManager.trackEvent(HomepageEvent.RECOMMENDATIONS_VIEW, actionData)
    }

    fun sendSimilarArtsScreenViewEvent(
        pageNumber: Int,
        ids: String,
        responseModelTag: String,
        responseModelName: String,
        isPromoValues: String,
        sourceInternalHistory: SourceInternalHistory?
    ) {
        // source_internal falls back to Unknown when the history or its sourceInternal is null.
        // For example, a null history sends Unknown's nameParam and no previous key.
        val actionData = mutableMapOf(
            "adv_arts" to isPromoValues,
            IDS to ids,
            "page_number" to pageNumber,
            "response_model_tag" to responseModelTag,
            "response_model_name" to responseModelName,
            "source_internal" to (sourceInternalHistory?.sourceInternal?.nameParam
                ?: SourceInternal.Unknown.nameParam),
        ).also {
            if (sourceInternalHistory != null) {
                // previous_source_internal is added only when the previous history entry exists
                // and has a sourceInternal; otherwise the key is omitted.
                sourceInternalHistory.previous?.sourceInternal?.let { prevSourceInternal ->
                    it["previous_source_internal"] = prevSourceInternal.nameParam
                }
            }
        }

        startCampaignUseCase(IxreNiaCampaign.SimilarArts)
        analyticManager.trackEvent(HomepageEvent.SIMILAR_ARTS_VIEW, actionData)
    }

    fun sendRecommendationsSurveyBannerClickEvent() {
        // The nameParam of the SourceInternal is passed, and it is always
        // HomePage.
        analyticManager.trackEvent(
            HomepageEvent.RECOMMENDATIONS_SETTINGS_BANNER_CLICK,
            mapOf(
                "source_internal" to SourceInternal.HomePage.nameParam
            )
        )
    }

    fun sendSeriesViewEvent(
        sequenceId: Long,
        sourceInternal: SourceInternal,
        ids: String
    ) {
        // Uses the series event name from SequenceAnalytics rather than HomepageEvent. The
        // sequence id is sent as a Long, not as text.
        analyticManager.trackEvent(
            SEQUENCE_PAGE_VIEW,
            mapOf(
                "source_internal" to sourceInternal.nameParam,
                SEQUENCE_ID_PARAM to sequenceId,
                IDS to ids
            )
        )
    }

    /**
     * These keys are shared across methods. ID and SEQUENCE_ID_PARAM both resolve to "id", so
     * either name produces the same parameter key.
     */
    companion object {
        const val GENRE_ID = "genre_id"
        const val GENRE_NAME = "genre_name"
        const val FILTER_VALUE = "filter_value"
        const val IS_ACTIVE = "is_active"
        const val IS_ROOT = "is_root"
        const val ID = "id"
        const val NAME = "name"
        const val TYPE = "type"
        const val IDS = "ids"
    }

}
