/*
 * Routes each UiAction from the news list to NewsViewModel, itself serving as the (UiAction) ->
 * Unit callback. Download, mark-viewed and mark-read work runs as coroutines in the view model's
 * scope through closure objects. Opening an item sends an analytics event and then navigates
 * through appNavigator by item type. The notification dialog request goes to dependencyProvider.
 */
package ru.calvovel.android.news.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.strings.R

class UiActionHandler(private val viewModel: NewsViewModel) : (UiAction) -> Unit {
    override fun invoke(action: UiAction) {
        when (action) {
            is UiAction.DownloadNews -> viewModel.viewModelScope.launch(
                block = NewsViewModelDownloadNewsClosure(viewModel)
            )

            is UiAction.MarkNewsAsViewed -> {
                val mNews = action.news
                // The id is added before launching, so a repeated action for the same id is
                // skipped even while the first coroutine is still running.
                if (!viewModel.newsList.contains(mNews.id)) {
                    viewModel.newsList.add(mNews.id)
                    viewModel.viewModelScope.launch(
                        block = NewsViewModelMarkNewsAsViewedClosure(viewModel, mNews)
                    )
                }
            }

            is UiAction.MarkNewsAsRead -> {
                // No id record is kept here; the click listener sends this only for items not yet
                // opened.
                viewModel.viewModelScope.launch(
                    block = NewsViewModelMarkNewsAsReadClosure(viewModel, action.news)
                )
            }

            is UiAction.OpenCardOperations -> {
                // This is sent before objectId and type are checked, so it fires even when nothing
                // opens; a null text is reported as "".
                viewModel.analyticWrapper.trackEvent(
                    "notification_click",
                    mapOf(
                        "notification_id" to action.news.spamPackId.toString(),
                        "notification_text" to (action.news.text ?: "")
                    )
                )
                val mNews = action.news
                val nav = viewModel.appNavigator
                val objectId = mNews.objectId
                // Without an objectId nothing opens, and a type matching none of the four shortIds
                // also opens nothing.
                if (objectId != null) {
                    if (mNews.type == NewNewsListAdapter.ItemType.ITEM_AUTHOR.shortId) {
                        nav.openAuthorFragment(authorId = objectId)
                    } else if (mNews.type == NewNewsListAdapter.ItemType.ITEM_BOOK.shortId) {
                        if (viewModel.appConfigurationProvider.appConfiguration.isListen()) {
                            nav.openBookCardFragment(
                                bookId = objectId.toLong(),
                                shouldOpen = false,
                                sourceInternal = SourceInternal.Notification,
                                isAnyAudio = null,
                                openFrom = "news"
                            )
                        } else {
                            nav.openBookCardFragment(
                                bookId = objectId.toLong(),
                                shouldOpen = false,
                                sourceInternal = SourceInternal.Notification,
                                isAnyAudio = null,
                                openFrom = "news"
                            )
                        }
                    } else if (mNews.type == NewNewsListAdapter.ItemType.ITEM_COLLECTION.shortId) {
                        // The text is the collection title, so a null text opens nothing.
                        mNews.text?.let {
                            nav.openBookCollectionFragment(
                                collectionId = objectId.toLong(),
                                title = it
                            )
                        }
                    } else if (mNews.type == NewNewsListAdapter.ItemType.ITEM_ADVERTISMENT.shortId) {
                        nav.openWebFragment(objectId, R.string.nav_drawer_title_news)
                    }
                }
            }

            is UiAction.OpenNotificationEnableDialog -> viewModel.dependencyProvider.showNotificationEnableDialog()
        }
    }
}
