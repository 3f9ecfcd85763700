/*
 * Turns podcast episodes into recycler items: an optional subtitle row with an "all" button, one
 * EpisodeItem per episode, and an optional trailing "show all episodes" button.
 * needExtraControlButtons controls whether the header and footer appear and whether the list is
 * capped at EPISODES_TO_SHOW. Each item's duration, date, plain-text description, expanded and
 * playing flags, and listen availability come from the episode and the subscription data.
 */
package ru.calvovel.android.bookcard.domain.creator

import androidx.core.text.HtmlCompat
import org.jsoup.Jsoup
import ru.calvovel.android.bookcard.presentation.model.SubscriptionData
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.button.ButtonItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.episodes.EpisodeItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.subtitle.SubtitleRowItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.formatAsDateWithCurrentYearCheck
import ru.calvovel.android.core.models.book.domain.PodcastBookInfo
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R
import java.util.concurrent.TimeUnit

class PodcastEpisodesCreator(
    private val resourceProvider: ResourceProvider,
    private val localeHelper: LTLocaleHelper
) {
    @Suppress("MagicNumber")
    companion object {
        const val EPISODES_TO_SHOW = 10
    }

    /**
     * @param episodes list of podcast episodes to show
     * @param currentPlayingEpisodeId id of currently played episodes to mark as playing, or null if not present
     * @param expandedEpisodeIds ids of expanded episode to show its description
     */
    fun create(
        bookId: Long,
        bookName: String,
        episodes: List<PodcastBookInfo>?,
        currentPlayingEpisodeId: Long? = null,
        expandedEpisodeIds: List<Long>? = null,
        needExtraControlButtons: Boolean = true,
        subscriptionData: SubscriptionData,
    ): List<DelegateAdapterItem> {
        val list = mutableListOf<DelegateAdapterItem>()
        // The header needs at least one episode and the control buttons enabled.
        if (!episodes.isNullOrEmpty() && needExtraControlButtons) {
            SubtitleRowItem(
                titleResId = R.string.book_card_episodes,
                rightButtonText = resourceProvider.getString(R.string.book_card_all),
                actionType = ActionType.OpenAllEpisodesScreen(bookId, bookName)
            ).let { list.add(it) }
        }

        (if (needExtraControlButtons && episodes != null) episodes.take(EPISODES_TO_SHOW) else episodes)?.map {
            // With controls enabled, at most EPISODES_TO_SHOW items are built; otherwise every
            // episode is used, and null episodes produce no items. Seconds are truncated to whole
            // minutes, so 3599 gives 59. Anything under 60 gives 0, which leaves the duration text
            // empty.
            val totalMinutes = TimeUnit.SECONDS.toMinutes(it.duration).toInt()
            EpisodeItem(
                id = it.hubId,
                coverUrl = it.coverUrl,
                name = it.title.orEmpty(),
                lastUpdate = it.addedString.formatAsDateWithCurrentYearCheck("yyyy-MM-dd", localeHelper.currentLocale),
                duration = if (totalMinutes > 0) {
                    resourceProvider.getPlurals(
                        R.plurals.bookcard_draft_total_duration_minutes,
                        totalMinutes,
                        totalMinutes
                    )
                } else {
                    ""
                },
                description = it.annotationHtml?.let { annotationHtml ->
                    Jsoup.parse(annotationHtml).run {
                        // Anchor tags are unwrapped so their text stays but links are removed, and
                        // then the HTML is converted to styled text. A missing annotation gives an
                        // empty description.
                        select("a").unwrap()
                        HtmlCompat.fromHtml(html(), 0, null, null)
                    }
                } ?: "",
                isExpanded = expandedEpisodeIds?.contains(it.hubId) ?: false,
                isPlaying = currentPlayingEpisodeId?.run { it.hubId == this } ?: false,
                canBeListened = it.isMine || it.isFree || it.operatorSubs.isNotEmpty() ||
                        if (subscriptionData.currentOperatorSubscription != null) {
                            // Inside this lambda, `it` is the subscription. On the next line, `it`
                            // is the episode again. The episode is listenable if it is owned,
                            // free, or has operator subscriptions. Otherwise it is listenable only
                            // when there is a current operator subscription, the list contains an
                            // entry with that partner and status 1, and the episode's
                            // availBySubscr is 1.
                            val operator = subscriptionData.operatorSubscriptions?.firstOrNull {
                                it.subscriptionPartner == "litres" &&
                                        it.status == 1
                            }
                            operator != null && it.availBySubscr == 1
                        } else {
                            false
                        }
            )
        }?.let { list.addAll(it) }

        // The footer appears only when episodes were cut off. For example, 11 episodes show 10
        // items plus this button, while exactly 10 show no button.
        if (needExtraControlButtons && !episodes.isNullOrEmpty() && episodes.size > EPISODES_TO_SHOW) {
            ButtonItem(
                text = resourceProvider.getString(R.string.book_card_show_all_episodes),
                actionType = ActionType.OpenAllEpisodesScreen(bookId, bookName)
            ).let { list.add(it) }
        }

        return list
    }
}
