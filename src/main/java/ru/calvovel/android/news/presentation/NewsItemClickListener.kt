/*
 * Handles a tap on a news row: an unread item is reported as read through the adapter's action
 * callback and replaced in the adapter's list, then the item is asked to open, the holder's marker
 * is hidden and the open is tracked.
 */
package ru.calvovel.android.news.presentation

import android.view.View
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.core.models.room.News

class NewsItemClickListener(
    val news: News,
    val adapter: NewNewsListAdapter,
    val position: Int,
    val viewType: NewNewsListAdapter.TypeView,
    val holder: NewNewsHolder,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(adapter.onAction) {
            // Any value other than 1 counts as unread; notifyItemChanged makes the row rebind from
            // the read copy.
            if (news.alreadyOpened != 1) {
                news.copy(alreadyOpened = 1).also {
                    invoke(UiAction.MarkNewsAsRead(it))
                    adapter.items[position] =
                        NewNewsListAdapter.ListNewsItem(
                            it,
                            viewType
                        )
                    adapter.notifyItemChanged(position)
                }
            }

            // Runs for read and unread items alike, with the news exactly as this listener
            // received it.
            invoke(UiAction.OpenCardOperations(news))
            holder.hideMarker()
            Analytics.appAnalytics.trackOpenedNews(news)
        }
    }
}
