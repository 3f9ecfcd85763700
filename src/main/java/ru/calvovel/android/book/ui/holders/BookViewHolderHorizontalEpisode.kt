/*
 * Binds a podcast episode to a horizontal mini card, building on BookViewHolderHorizontal and
 * reusing its view lookups through the getId overrides. build lets the base class fill the card
 * first, then sets the HTML annotation, a numbered title, the publish date and an
 * hours-and-minutes duration. The rating is re-applied after both action setup and listen-progress
 * setup, the read action becomes a listen action, and clicks are reported as podcast card
 * analytics events. Two private extension properties at the end read the annotation and episode
 * number from the nested book.
 */
package ru.calvovel.android.book.ui.holders

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ru.calvovel.android.R
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.shelves.BookShelvesManager
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

class BookViewHolderHorizontalEpisode @JvmOverloads constructor(
    convertView: View, listName: String?, customActionFrom: String? = null,
) : BookViewHolderHorizontal(convertView, listName, customActionFrom, false) {

    private var annotationTv: TextView? = null
    private var ratingTv: TextView? = null
    private var votedTv: TextView? = null
    private var dateTv: TextView? = null
    private var durationTv: TextView? = null
    private var dotTv: TextView? = null
    /**
     * Margin read from the layout once, so a recycled card that had it zeroed for a missing date
     * can get it back; 0 when the view has no margin params.
     */
    private val durationMarginStart: Int

    /**
     * Uses the default locale, so month names follow the device language.
     */
    private val dateFormat = SimpleDateFormat("dd MMMM yyyy")

    init {
        ratingTv = convertView.findViewById(R.id.tv_item_episode_minicard_rating)
        votedTv = convertView.findViewById(R.id.tv_item_episode_minicard_voted)
        annotationTv = convertView.findViewById(R.id.tv_item_episode_minicard_annotation)
        dateTv = convertView.findViewById(R.id.tv_item_episode_minicard_date)
        durationTv = convertView.findViewById(R.id.tv_item_episode_minicard_duration)
        dotTv = convertView.findViewById(R.id.tv_item_episode_minicard_dot)
        durationMarginStart =
            (durationTv?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
    }

    override fun getIdBookImageIv(): Int = R.id.iv_item_episode_minicard_cover
    override fun getIdBookNameTv(): Int = R.id.tv_item_episode_minicard_title
    override fun getIdBookRatingRb(): Int = R.id.rb_item_episode_minicard
    override fun getIdPurchaseProgressLayout(): Int = R.id.pb_episode_minicard_purchase_progress
    override fun getIdDownloadProgress(): Int = R.id.fl_episode_minicard_loading
    override fun getIdDownloadProgressBar(): Int = R.id.pb_episode_minicard_download
    override fun getIdCancelDownloadBtn(): Int = R.id.iv_episode_minicard_cancel_download
    override fun getIdMainActionBtn(): Int = R.id.btn_episode_minicard_main_action
    override fun getIdActionsButton(): Int = R.id.tv_item_episode_minicard_actions_btn
    override fun getIdCardView(): Int = R.id.cv_episode_minicard

    override fun build(context: Context, book: BookMainInfo) {
        // Runs first, so everything set below on shared views such as mBookNameTV is the last
        // write.
        super.build(context, book)

        // podcast episode annotation
        if (book.annotation != null) {
            annotationTv?.visibility = View.VISIBLE
            // FROM_HTML_MODE_COMPACT exists only from API 24; older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                annotationTv?.text =
                    Html.fromHtml(book.annotation, Html.FROM_HTML_MODE_COMPACT)
            } else {
                annotationTv?.text = Html.fromHtml(book.annotation)
            }
        } else {
            annotationTv?.visibility = View.GONE
        }
        // serial number and title
        val episodeName = "${book.podcastSerialNumber}. ${book.title}"
        mBookNameTV.text = episodeName
        // publish date
        if (book.availiableDate != null) {
            dateTv?.visibility = View.VISIBLE
            dotTv?.visibility = View.VISIBLE
            dateTv?.text =
                bookViewHolderProvider.value
                    .getFormattedDate(book.availiableDate, dateFormat)
            (durationTv?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart =
                durationMarginStart
            // Assigning the params back to the view makes it lay out again with the changed
            // margin.
            durationTv?.layoutParams = durationTv?.layoutParams
        } else {
            dateTv?.visibility = View.GONE
            dotTv?.visibility = View.GONE
            (durationTv?.layoutParams as ViewGroup.MarginLayoutParams).marginStart = 0
            durationTv?.layoutParams = durationTv?.layoutParams
        }
        // duration
        if (durationTv != null) {
            val dac = durationTv!!.context
            if (dac != null) {
                durationTv?.visibility = View.VISIBLE
                // Duration is in seconds and split by integer division: 5400 gives 1 hour and 1800
                // / 60 = 30 minutes, so "1 h 30 min" with localized units; leftover seconds are
                // dropped.
                val duration = StringBuilder().append(book.duration / TimeUnit.HOURS.toSeconds(1))
                    .append(" ")
                    .append(dac.getString(R.string.minicard_duration_hours_ellipsize)).append(" ")
                    .append(
                        book.duration % TimeUnit.HOURS.toSeconds(1) / TimeUnit.MINUTES.toSeconds(1)
                    )
                    .append(" ").append(dac.getString(R.string.minicard_duration_minutes_ellipsize))
                durationTv?.text = duration
            }
        }
    }

    /**
     * Hides the episode-only views but keeps the rating bar visible.
     */
    override fun _hideViews() {
        super._hideViews()

        ratingTv?.visibility = View.GONE
        votedTv?.visibility = View.GONE
        annotationTv?.visibility = View.GONE
        dateTv?.visibility = View.GONE
        durationTv?.visibility = View.GONE
        dotTv?.visibility = View.GONE

        mBookRatingRB?.visibility = View.VISIBLE
    }

    override fun _setupAvailableActions(book: BookMainInfo, context: Context) {
        super._setupAvailableActions(book, context)

        // Re-applies the episode rating after base action setup, so it is what the card shows.
        _setupRating(book)
    }

    override fun setupListenProgress(
        book: BookMainInfo?, context: Context?,
        isCurrentBookPlaying: Boolean,
    ) {
        super.setupListenProgress(book, context, isCurrentBookPlaying)

        // Rating is set again here too, so a listen-progress refresh leaves the episode rating in
        // place.
        _setupRating(book)
    }

    /**
     * Same string for both title arguments; tapping starts listening instead of reading.
     */
    override fun _createReadAction(bookMainInfo: BookMainInfo, context: Context): Action {
        val title: String = context.getString(R.string.action_listen)
        return Action(
            title, title
        ) {
            _listenBook(bookMainInfo, context)
        }
    }

    /**
     * Always adds the to-shelf action and shows the actions button; the drop-shelves action is
     * added only for a book that is neither archived nor out of the list and sits on more than
     * minSizeShelvesList shelves, e.g. 2 shelves with a minimum of 1 qualifies, 1 does not.
     */
    override fun setupShelvesActions(
        book: BookMainInfo, context: Context,
        minSizeShelvesList: Long,
    ) {
        val isArchived =
            bookViewHolderProvider.value.isArchiveBook(book.hubId)
        mActions.add(_createToShelfAction(book, context))
        mActionsBtn.visibility = View.VISIBLE
        val shelves =
            BookShelvesManager.getShelvesForBookJava(book.hubId)
        if (!isArchived && !bookViewHolderProvider.value.isNotInListBook(
                book.hubId
            ) && shelves.size > minSizeShelvesList
        ) {
            mActions.add(_createDropShelvesAction(book, context, shelves.size))
        }
    }

    override fun _setupRating(book: BookMainInfo?) {
        // Shows the score when votesCount is null or non-zero: rating 4.25 with 12 votes gives a
        // filled star, "4.3" (or "4,3" in a comma-decimal locale) and "(12)"; 0 votes gives an
        // empty star, "0" and no count.
        if (book?.votesCount == null || book.votesCount != 0) {
            mBookRatingRB.rating = 1f
            ratingTv?.text = String.format(
                LTLocaleHelper.getInstance().getCurrentLocale(),
                "%.1f", book?.rating
            )
            votedTv?.visibility = View.VISIBLE
            votedTv?.text = String.format(
                LTLocaleHelper.getInstance().getCurrentLocale(),
                "(%d)", book?.votesCount
            )
        } else {
            votedTv?.visibility = View.GONE
            mBookRatingRB.rating = 0f
            ratingTv?.text = "0"
        }

        // Both stay visible in either branch, overriding what _hideViews did to the rating text.
        mBookRatingRB.visibility = View.VISIBLE
        ratingTv?.visibility = View.VISIBLE
    }

    /**
     * Maps each mini-card action to a podcast card event keyed by hubId as a string; any other
     * type, or null, sends nothing. The event texts contain non-breaking spaces, so they must stay
     * byte-for-byte the same to match existing events.
     */
    override fun trackAction(actionType: AnalyticsActionMiniCard?, hubId: Long) {
        when (actionType) {
            AnalyticsActionMiniCard.BUY -> appAnalytics.trackPodcastCard(
                "Clicked buy action at episode\u00a0mini card",
                hubId.toString()
            )
            AnalyticsActionMiniCard.FREE -> appAnalytics.trackPodcastCard(
                "Clicked free action at episode\u00a0mini card",
                hubId.toString()
            )
            AnalyticsActionMiniCard.DOWNLOAD -> appAnalytics.trackPodcastCard(
                "Clicked download action at episode\u00a0mini card",
                hubId.toString()
            )
            AnalyticsActionMiniCard.READ -> appAnalytics.trackPodcastCard(
                "Clicked listen action at episode\u00a0mini card",
                hubId.toString()
            )
            AnalyticsActionMiniCard.ADD_TO_SHELFE -> appAnalytics.trackPodcastCard(
                "Clicked add to shelves action at episode\u00a0mini card",
                hubId.toString()
            )
            AnalyticsActionMiniCard.DELETE_FILE -> appAnalytics.trackPodcastCard(
                "Clicked delete file action at episode\u00a0mini card",
                hubId.toString()
            )
            AnalyticsActionMiniCard.FINISHED_STATE -> appAnalytics.trackPodcastCard(
                "Clicked to change\u00a0finished state action at episode\u00a0mini card",
                hubId.toString()
            )
            AnalyticsActionMiniCard.POSTPONE -> appAnalytics.trackPodcastCard(
                "Clicked postpone action at episode\u00a0mini card",
                hubId.toString()
            )
            AnalyticsActionMiniCard.UNPOSTPONE -> appAnalytics.trackPodcastCard(
                "Clicked unpostpone action at episode\u00a0mini card",
                hubId.toString()
            )
            AnalyticsActionMiniCard.PAUSE -> appAnalytics.trackPodcastCard(
                "Clicked pause action at episode\u00a0mini card",
                hubId.toString()
            )
            else -> {}
        }
    }

    companion object {
        const val defaultValue = 0
    }
}

/** The annotation of the full book behind this view; null when it holds none. */
private val BookMainInfo.annotation: String?
    get() = book?.annotation

/** The episode number of the full book behind this view; -1 when unknown (as the cached episodes store it). */
private val BookMainInfo.podcastSerialNumber: Int
    get() = book?.podcastSerialNumber ?: -1
