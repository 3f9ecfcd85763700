/*
 * Inserts a recommendations survey banner into a book list at a fixed index. invoke returns a copy
 * with the banner only for recommended-art URLs. The list must also be longer than the index, with
 * no banner already at that spot, and the user must be cold. Otherwise the input list comes back
 * as is.
 */
package ru.calvovel.android.ui.fragments.booklists.utils

import ru.calvovel.android.authorization.domain.usecase.GetIsColdUserUseCase
import ru.calvovel.android.booklist.domain.models.RecommendationsSurveyBannerDelegateAdapterItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.ArtListUrlData

// Position in the recommendations list where the survey banner is inserted
private const val RECOMMENDATIONS_SURVEY_BANNER_POSITION = 23

class ListWithExtraItemsInBetweenTilesCreator(
    private val getIsColdUserUseCase: GetIsColdUserUseCase
) {

    suspend operator fun invoke(
        url: ArtListUrlData,
        list: List<DelegateAdapterItem>
    ) = if (url is ArtListUrlData.RecommendedArtsUrl
        && list.size > RECOMMENDATIONS_SURVEY_BANNER_POSITION
        && list[RECOMMENDATIONS_SURVEY_BANNER_POSITION] !is RecommendationsSurveyBannerDelegateAdapterItem
        && getIsColdUserUseCase()
    ) {
        // A 30-item list becomes 31 items, with the old item 23 now at index 24.
        list.toMutableList().apply {
            add(
                RECOMMENDATIONS_SURVEY_BANNER_POSITION,
                RecommendationsSurveyBannerDelegateAdapterItem()
            )
        }
    } else {
        list
    }

}
