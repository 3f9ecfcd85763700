package actions

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.follows.analytics.FollowsEvents
import ru.calvovel.android.follows.ui.model.FollowContentItem
import ru.calvovel.android.follows.ui.model.FollowsContentType
import ru.calvovel.android.follows.ui.viewmodel.FollowViewModel

/**
 * "Find more" on the follows screen: tracks the discovery click, then opens the recommendations list.
 */
class FollowsFindRecommendationsAction(
    val viewModel: FollowViewModel,
    val navigator: ComposeFeatureNavigator
) : () -> Unit {
    override fun invoke() {
        viewModel.trackFollowsEvent(FollowsEvents.FOLLOWS_SCREEN_FIND_CLICK)
        navigator.showExternal { openRecommendationsBookList() }
    }
}

/**
 * A content card click: the model marks the update as viewed, then the item's card opens
 * (audio and podcast flags taken from the item's type in the current state).
 */
class FollowsContentOpener(
    val viewModel: FollowViewModel,
    val navigator: ComposeFeatureNavigator
) : (Long) -> Unit {
    override fun invoke(contentId: Long) {
        viewModel.onContentClicked(contentId)
        val item = viewModel.uiState.value.content
            .firstOrNull { it.id == contentId } as? FollowContentItem.ContentData
        val isAudio = item?.artType == FollowsContentType.ART_AUDIO || item?.artType == FollowsContentType.DRAFT_AUDIO
        val isPodcast = item?.artType == FollowsContentType.PODCAST
        navigator.showExternal {
            openBookCardFragment(contentId, true, isAudio, isPodcast, null, SourceInternal.MyBooks)
        }
    }
}

/**
 * A person click: the model marks the person's updates as viewed, then the author screen opens
 * (as on the follow-persons screen).
 */
class FollowsPersonOpener(
    val viewModel: FollowViewModel,
    val navigator: ComposeFeatureNavigator
) : (Long) -> Unit {
    override fun invoke(personId: Long) {
        viewModel.onPersonClicked(personId)
        navigator.showExternal { openAuthorFragment(personId.toString()) }
    }
}
