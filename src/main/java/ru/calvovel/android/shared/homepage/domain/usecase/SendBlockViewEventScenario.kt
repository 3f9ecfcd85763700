/*
 * Builds and sends a "block_view" analytics event for one homepage content block, based on its
 * loaded state. `invoke` first looks up a recommendations model version from the block's content
 * URL. It then picks a per-state helper that reads the block's items into ids and advertising
 * flags. Every helper ends in `configureParamMap`, so each event starts with the same four base
 * keys: name, emoji-stripped title, ids and `adv_arts`. `invoke` then adds source, model and
 * vitrina fields and tracks the event; a null state, or a state mapped to null, sends no
 * `block_view` at all.
 */
package ru.calvovel.android.shared.homepage.domain.usecase

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.booleansToOneAndZeroSingleString
import ru.calvovel.android.core.utils.extensions.removeEmojis
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.shared.homepage.domain.models.BlockWithContentUrl
import ru.calvovel.android.shared.homepage.domain.models.BlockWithTitle
import ru.calvovel.android.shared.homepage.domain.models.ContentBlock
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

/**
 * Holds no state of its own. Each `invoke` call works only from its arguments, the analytics
 * manager and the model-version lookup.
 */
class SendBlockViewEventScenario(
    private val analyticManager: AnalyticManager,
    private val getRecommendationsModelVersionUseCase: GetRecommendationsModelVersionUseCase
) {

    /**
     * Joins ids with commas and no spaces, so [12, 34] gives "12,34". A null list gives "", and an
     * empty list also gives "" because `joinToString` on no items yields an empty string.
     */
    private fun List<Long>?.joinIdsToString(): String {
        return this?.joinToString(",") ?: ""
    }

    /**
     * Pairs each art's `hubId` with a flag that is true when its `promoId` is non-zero. Both lists
     * keep the art order, so the n-th id and the n-th flag describe the same item.
     */
    private suspend fun configureArtSliderParam(
        state: BlockLoadedState.ArtSliderLoadedState,
        block: ContentBlock
    ) = configureParamMap(
        block = block,
        ids = state.artList.map { item -> item.hubId }.joinIdsToString(),
        advArts = state.artList.map { it.promoId != 0 }.booleansToOneAndZeroSingleString()
    )

    private suspend fun configureDynamicSwitchableArtSliderParam(
        state: BlockLoadedState.DynamicTabsSwitchableArtSliderLoadedState,
        block: ContentBlock
    ) = configureParamMap(
        block = block,
        ids = state.switchableArtSliderContent.arts.map { item -> item.hubId }.joinIdsToString(),
        advArts = state.switchableArtSliderContent.arts.map { it.promoId != 0 }.booleansToOneAndZeroSingleString()
    )


    /**
     * A null art becomes -1 rather than being dropped, so the id count matches the slot count.
     * `advArts` is null here, which `configureParamMap` turns into an empty `adv_arts` value.
     */
    private suspend fun configureFourthBookBannerParam(
        state: BlockLoadedState.FourthBookBannerLoadedState,
        block: ContentBlock
    ) = configureParamMap(
        block = block,
        ids = state.fourBookHomepageData.arts.map { it?.id ?: -1L }.joinIdsToString(),
        advArts = null
    )

    private suspend fun configureGenreSliderParam(
        state: BlockLoadedState.GenreSliderLoadedState,
        block: ContentBlock
    ) = configureParamMap(
        block = block,
        ids = state.genreBlockData.arts.map { it.hubId }.joinIdsToString(),
        advArts = state.genreBlockData.arts.map { it.promoId != 0 }.booleansToOneAndZeroSingleString()
    )

    /**
     * The tile is one item, so `ids` holds a single hubId and the flag list holds a single entry,
     * e.g. hubId 7 with `promoId` 0 gives "7" and one false flag.
     */
    private suspend fun configureNextBookInSeries(
        state: BlockLoadedState.NextBookInSeriesLoadedState,
        block: ContentBlock
    ) = configureParamMap(
        block = block,
        ids = state.artSliderTileItem.run { listOf(hubId) }.joinIdsToString(),
        advArts = state.artSliderTileItem.run { listOf(promoId != 0) }.booleansToOneAndZeroSingleString()
    )

    /**
     * Every key is always present: a null `ids` or `advArts` is stored as "", so event consumers
     * never miss a key. The map is returned mutable so callers can add keys.
     */
    private suspend fun configureParamMap(
        block: ContentBlock,
        ids: String?,
        advArts: String?
    ) = buildMap {
        put("block_name", block.name)
        // Gives "" when the block does not implement `BlockWithTitle` or its title is null;
        // otherwise the title has emojis removed before sending.
        put("block_title", (block as? BlockWithTitle)?.title?.removeEmojis() ?: "")
        put("ids", ids ?: "")
        put("adv_arts", advArts ?: "")
    }.toMutableMap()

    private suspend fun configurePreorderArtsParam(
        state: BlockLoadedState.PreorderArtsLoadedState,
        block: ContentBlock
    ) = configureParamMap(
        block = block,
        ids = state.preorderArtList.map { it.hubId }.joinIdsToString(),
        advArts = state.preorderArtList.map { it.promoId != 0 }.booleansToOneAndZeroSingleString()
    )

    private suspend fun configurePromoBlockParam(
        state: BlockLoadedState.PromoBlockLoadedState,
        block: ContentBlock
    ) = configureParamMap(
        block = block,
        ids = state.promoArtList.map { it.hubId }.joinIdsToString(),
        advArts = state.promoArtList.map { it.promoId != 0 }.booleansToOneAndZeroSingleString()
    )

    private suspend fun configurePromoBlockSlider(
        state: BlockLoadedState.SubscriptionPromoSliderLoadedState,
        block: ContentBlock
    ) = configureParamMap(
        block = block,
        ids = state.artList.map { it.hubId }.joinIdsToString(),
        advArts = state.artList.map { it.promoId != 0 }.booleansToOneAndZeroSingleString()
    )

    /**
     * These books carry no direct `promoId`, so the flag comes from the mini-book domain form.
     * Missing `promoData` counts as 0, which marks the book as not advertised.
     */
    private suspend fun configureSecretRoomParam(
        state: BlockLoadedState.SecretRoomLoadedState,
        block: ContentBlock
    ) = configureParamMap(
        block = block,
        ids = state.secretBooksList.map { it.hubId }.joinIdsToString(),
        advArts = state.secretBooksList.map { (it.castToMiniBookDomain().promoData?.promoId ?: 0) != 0 }.booleansToOneAndZeroSingleString()
    )

    private suspend fun configureSwitchableArtSliderParam(
        state: BlockLoadedState.SwitchableArtSliderLoadedState,
        block: ContentBlock
    ) = configureParamMap(
        block = block,
        ids = state.switchableArtSliderContent.arts.map { it.hubId }.joinIdsToString(),
        advArts = state.switchableArtSliderContent.arts.map { it.promoId != 0 }.booleansToOneAndZeroSingleString()
    )

    /**
     * `blockLoadedState` may be null, for example before the block has loaded; in that case only
     * the model-version lookup runs and nothing is tracked.
     */
    suspend operator fun invoke(
        blockLoadedState: BlockLoadedState?,
        contentBlock: ContentBlock,
        sourceInternal: SourceInternal,
        vitrinaTitle: String,
        vitrinaName: String,
    ) {
        // Blocks without a content URL pass "" to the lookup.
        val contentUrl = (contentBlock as? BlockWithContentUrl)?.contentUrl ?: ""
        // The result may be null; the model tag and name then reach the event as "".
        val recommendationsVersion = getRecommendationsModelVersionUseCase(contentUrl)
        val modelTag = recommendationsVersion?.modelVersionTag
        val modelName = recommendationsVersion?.modelVersionName

        // The `when` returns a param map for states that report views and null for the rest. The
        // null branches cover banner, stories, domain toggle and several other states.
        val viewParams = blockLoadedState?.run {
                when (this) {
                    is BlockLoadedState.ArtSliderLoadedState -> {
                        configureArtSliderParam(this,contentBlock)
                    }

                    is BlockLoadedState.GenreSliderLoadedState -> {
                        configureGenreSliderParam(this, contentBlock)
                    }

                    is BlockLoadedState.EditorialCollectionLoadedState -> {
                        // States with no item list still report a view, with empty `ids` and
                        // `adv_arts`.
                        configureParamMap(contentBlock, null, null)
                    }

                    is BlockLoadedState.QuotesLoadedState -> {
                        configureParamMap(contentBlock, null, null)
                    }

                    is BlockLoadedState.BannerLoadedState -> null
                    is BlockLoadedState.FourthBookBannerLoadedState -> {
                        configureFourthBookBannerParam(this,contentBlock)
                    }

                    is BlockLoadedState.SelectionLoadedState -> {
                        configureParamMap(contentBlock,null, null)
                    }

                    is BlockLoadedState.PromoBlockLoadedState -> {
                        configurePromoBlockParam(this,contentBlock)
                    }

                    is BlockLoadedState.SecretRoomLoadedState -> {
                        configureSecretRoomParam(this,contentBlock)
                    }

                    is BlockLoadedState.SwitchableArtSliderLoadedState -> {
                        configureSwitchableArtSliderParam(this,contentBlock)
                    }

                    is BlockLoadedState.BookFinderQuizLoadedState -> {
                        configureParamMap(contentBlock,null, null)
                    }

                    is BlockLoadedState.StoriesLoadedState -> null
                    is BlockLoadedState.SelveNixBannerLoadedState -> null
                    is BlockLoadedState.DomainToggleLoadedState -> null
                    is BlockLoadedState.PreorderArtsLoadedState -> {
                        configurePreorderArtsParam(this, contentBlock)
                    }

                    is BlockLoadedState.NextBookInSeriesLoadedState -> {
                        configureNextBookInSeries(this, contentBlock)
                    }

                    is BlockLoadedState.BookToReadByLitresSubscriptionLoadedState, is BlockLoadedState.ArtRatingBlockLoadedState, is BlockLoadedState.AuthorsBlockLoadedState -> null
                    is BlockLoadedState.RecommendationsSurveyBlockLoadedState -> {
                        // The survey block sends an extra "prefer_entry_point_view" event before
                        // `block_view`. Its source is always `SourceInternal.HomePage`, whatever
                        // `sourceInternal` was passed.
                        analyticManager.trackEvent(
                            "prefer_entry_point_view",
                            mapOf("source_internal" to SourceInternal.HomePage)
                        )

                        configureParamMap(contentBlock, null, null)
                    }

                    is BlockLoadedState.SearchedTodayLoadedState -> configureParamMap(contentBlock,null,null)
                    is BlockLoadedState.SimpleGenreListLoadedState -> configureParamMap(contentBlock,null,null)
                    is BlockLoadedState.SimpleTagListLoadedState -> configureParamMap(contentBlock,null,null)
                    is BlockLoadedState.SectionsListLoadedState -> configureParamMap(contentBlock,null,null)
                    is BlockLoadedState.SubscriptionPromoSliderLoadedState -> configurePromoBlockSlider(this, contentBlock)
                    is BlockLoadedState.DynamicTabsSwitchableArtSliderLoadedState -> configureDynamicSwitchableArtSliderParam(this, contentBlock)
                }

        }

        // Runs only when a branch produced params. The event map is copied before the shared keys
        // are added.
        viewParams?.let { event ->
            val params = event.toMutableMap().apply {
                // The keys added here differ from the four base keys, so none of the helper values
                // are overwritten.
                put("source_internal", sourceInternal.nameParam)
                // An empty string here means no model version was found for the content URL.
                put("response_model_tag", modelTag ?: "")
                put("response_model_name", modelName ?: "")
                put("vitrina_title", vitrinaTitle)
                put("vitrina_name", vitrinaName)
            }
            // Sent once per call; calling `invoke` again for the same block sends a second event.
            analyticManager.trackEvent(
                "block_view",
                params
            )
        }
    }
}
