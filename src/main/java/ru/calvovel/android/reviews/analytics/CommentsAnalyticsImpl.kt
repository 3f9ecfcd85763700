/*
 * Turns comment and review interactions on chapter and series pages into named analytics events
 * sent through AnalyticManager.trackEvent. Chapter events start from the caller's bookParams and
 * add chapter_number, while series events start from an id and a fixed series source_internal.
 * Events about a single item may add a type saying whether it is a reply, and rank events add a
 * pair of opposite flags. Maps are combined with plus, so on a repeated key the right-hand value
 * wins and the caller's bookParams map is left unchanged.
 */
package ru.calvovel.android.reviews.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.reviews.domain.CommentsAnalytics
import ru.calvovel.android.reviews.domain.SeriesPageTab

class CommentsAnalyticsImpl(
    private val analyticManager: AnalyticManager
) : CommentsAnalytics {
    /**
     * Returns a new map; a chapter_number already present in bookParams is replaced by the
     * argument, e.g. {chapter_number=1} with 3 gives {chapter_number=3}.
     */
    private fun addChapterNumber(chapterNumber: Int, map: Map<String, Any>) =
        map + ("chapter_number" to chapterNumber)

    /**
     * Replies are labeled comment and top-level items review; appended last, this type replaces
     * any type key from bookParams.
     */
    private fun reviewTypeParams(isReply: Boolean) = mapOf(
        "type" to if (isReply) {
            "comment"
        } else {
            "review"
        }
    )

    /**
     * source_internal is always the series value, and the sequence id is sent under the generic id
     * key.
     */
    private fun seriesParams(sequenceId: Long) = mapOf(
        "id" to sequenceId,
        "source_internal" to SourceInternal.Series.nameParam
    )

    /**
     * Chapter events without a reply flag send bookParams plus chapter_number and nothing more.
     */
    override fun sendChapterRepliesExpandClickEvent(chapterNumber: Int, bookParams: Map<String, Any>) {
        analyticManager.trackEvent("chapter_replies_expand_click", addChapterNumber(chapterNumber, bookParams))
    }

    /**
     * Payload for a reply in chapter 4 is bookParams plus chapter_number=4 and type=comment.
     */
    override fun sendChapterReviewDislikeClickEvent(
        chapterNumber: Int,
        bookParams: Map<String, Any>,
        isReply: Boolean
    ) {
        analyticManager.trackEvent(
            "chapter_review_dislike_click",
            addChapterNumber(chapterNumber, bookParams) + reviewTypeParams(isReply)
        )
    }

    override fun sendChapterReviewExpandClickEvent(chapterNumber: Int, bookParams: Map<String, Any>) {
        analyticManager.trackEvent("chapter_review_expand_click", addChapterNumber(chapterNumber, bookParams))
    }

    override fun sendChapterReviewHideEvent(chapterNumber: Int, bookParams: Map<String, Any>, isReply: Boolean) {
        analyticManager.trackEvent(
            "chapter_review_hide",
            addChapterNumber(chapterNumber, bookParams) + reviewTypeParams(isReply)
        )
    }

    /**
     * Like, dislike, hide, options, report, reply click and reply success for chapters all share
     * this shape of chapter_number plus type.
     */
    override fun sendChapterReviewLikeClickEvent(chapterNumber: Int, bookParams: Map<String, Any>, isReply: Boolean) {
        analyticManager.trackEvent(
            "chapter_review_like_click",
            addChapterNumber(chapterNumber, bookParams) + reviewTypeParams(isReply)
        )
    }

    override fun sendChapterReviewOptionsClickEvent(
        chapterNumber: Int,
        bookParams: Map<String, Any>,
        isReply: Boolean
    ) {
        analyticManager.trackEvent(
            "chapter_review_options_click",
            addChapterNumber(chapterNumber, bookParams) + reviewTypeParams(isReply)
        )
    }

    override fun sendChapterReviewReplyClickEvent(
        chapterNumber: Int,
        bookParams: Map<String, Any>,
        isReply: Boolean
    ) {
        analyticManager.trackEvent(
            "chapter_review_reply_click",
            addChapterNumber(chapterNumber, bookParams) + reviewTypeParams(isReply)
        )
    }

    override fun sendChapterReviewReplySuccessEvent(
        chapterNumber: Int,
        bookParams: Map<String, Any>,
        isReply: Boolean
    ) {
        analyticManager.trackEvent(
            "chapter_review_reply_success",
            addChapterNumber(chapterNumber, bookParams) + reviewTypeParams(isReply)
        )
    }

    override fun sendChapterReviewReportClickEvent(
        chapterNumber: Int,
        bookParams: Map<String, Any>,
        isReply: Boolean
    ) {
        analyticManager.trackEvent(
            "chapter_review_report_click",
            addChapterNumber(chapterNumber, bookParams) + reviewTypeParams(isReply)
        )
    }

    /**
     * Write attempt and write success are sent under separate names with identical payloads of
     * bookParams plus chapter_number.
     */
    override fun sendChapterReviewWriteAttemptEvent(chapterNumber: Int, bookParams: Map<String, Any>) {
        analyticManager.trackEvent("chapter_review_write_attempt", addChapterNumber(chapterNumber, bookParams))
    }

    override fun sendChapterReviewWriteSuccessEvent(chapterNumber: Int, bookParams: Map<String, Any>) {
        analyticManager.trackEvent("chapter_review_write_success", addChapterNumber(chapterNumber, bookParams))
    }

    /**
     * Change-number and choose-number clicks differ only in event name; neither records which
     * number was chosen.
     */
    override fun sendChapterReviewsChangeNumberClickEvent(chapterNumber: Int, bookParams: Map<String, Any>) {
        analyticManager.trackEvent(
            "chapter_reviews_change_number_click",
            addChapterNumber(chapterNumber, bookParams)
        )
    }

    override fun sendChapterReviewsChooseNumberClickEvent(chapterNumber: Int, bookParams: Map<String, Any>) {
        analyticManager.trackEvent(
            "chapter_reviews_choose_number_click",
            addChapterNumber(chapterNumber, bookParams)
        )
    }

    /**
     * The caller's sourceInternal is added after bookParams, so it overrides any source_internal
     * already in them.
     */
    override fun sendChapterReviewsPageClickEvent(
        chapterNumber: Int,
        bookParams: Map<String, Any>,
        sourceInternal: SourceInternal
    ) {
        analyticManager.trackEvent(
            "chapter_reviews_page_click",
            addChapterNumber(chapterNumber, bookParams) + ("source_internal" to sourceInternal.nameParam)
        )
    }

    /**
     * Page view carries no source_internal, unlike the page click above, unless bookParams already
     * hold one.
     */
    override fun sendChapterReviewsPageViewEvent(chapterNumber: Int, bookParams: Map<String, Any>) {
        analyticManager.trackEvent("chapter_reviews_page_view", addChapterNumber(chapterNumber, bookParams))
    }

    /**
     * The two flags are always opposite: byNew true sends by_new=true and by_popularity=false,
     * false sends the reverse.
     */
    override fun sendChapterReviewsRankClickEvent(chapterNumber: Int, bookParams: Map<String, Any>, byNew: Boolean) {
        analyticManager.trackEvent(
            "chapter_reviews_rank_click",
            addChapterNumber(chapterNumber, bookParams) + mapOf("by_new" to byNew, "by_popularity" to !byNew)
        )
    }

    /**
     * Series events carry no chapter number or bookParams; the payload is built only from
     * sequenceId and, where passed, isReply.
     */
    override fun sendSeriesPageRepliesExpandClickEvent(sequenceId: Long) {
        analyticManager.trackEvent("series_page_replies_expand_click", seriesParams(sequenceId))
    }

    override fun sendSeriesPageReviewDislikeClickEvent(sequenceId: Long, isReply: Boolean) {
        analyticManager.trackEvent("series_page_review_dislike_click", seriesParams(sequenceId) + reviewTypeParams(isReply),)
    }

    override fun sendSeriesPageReviewExpandClickEvent(sequenceId: Long) {
        analyticManager.trackEvent("series_page_review_expand_click", seriesParams(sequenceId))
    }

    /**
     * Hide events send type too, so hiding a reply and hiding a review are told apart by the
     * comment or review value.
     */
    override fun sendSeriesPageReviewHideEvent(sequenceId: Long, isReply: Boolean) {
        analyticManager.trackEvent("series_page_review_hide", seriesParams(sequenceId) + reviewTypeParams(isReply))
    }

    override fun sendSeriesPageReviewLikeClickEvent(sequenceId: Long, isReply: Boolean) {
        analyticManager.trackEvent("series_page_review_like_click", seriesParams(sequenceId) + reviewTypeParams(isReply))
    }

    override fun sendSeriesPageReviewOptionsClickEvent(sequenceId: Long, isReply: Boolean) {
        analyticManager.trackEvent("series_page_review_options_click", seriesParams(sequenceId) + reviewTypeParams(isReply))
    }

    /**
     * Reply click and reply success take no isReply, so their payload has no type key, unlike the
     * chapter versions.
     */
    override fun sendSeriesPageReviewReplyClickEvent(sequenceId: Long) {
        analyticManager.trackEvent("series_page_review_reply_click", seriesParams(sequenceId))
    }

    override fun sendSeriesPageReviewReplySuccessEvent(sequenceId: Long) {
        analyticManager.trackEvent("series_page_review_reply_success", seriesParams(sequenceId))
    }

    override fun sendSeriesPageReviewReportClickEvent(sequenceId: Long, isReply: Boolean) {
        analyticManager.trackEvent("series_page_review_report_click", seriesParams(sequenceId) + reviewTypeParams(isReply))
    }

    override fun sendSeriesPageReviewWriteAttemptEvent(sequenceId: Long) {
        analyticManager.trackEvent("series_page_review_write_attempt", seriesParams(sequenceId))
    }

    override fun sendSeriesPageReviewWriteSuccessEvent(sequenceId: Long) {
        analyticManager.trackEvent("series_page_review_write_success", seriesParams(sequenceId))
    }

    /**
     * Same opposite-flag pair as the chapter rank event, added after the series id and source.
     */
    override fun sendSeriesPageReviewsRankClickEvent(sequenceId: Long, byNew: Boolean) {
        analyticManager.trackEvent(
            "series_page_reviews_rank_click",
            seriesParams(sequenceId) + mapOf("by_new" to byNew, "by_popularity" to !byNew)
        )
    }

    /**
     * The tab key carries the chosen tab's value field alongside the series id and source.
     */
    override fun sendSeriesPageTabClickEvent(sequenceId: Long, tab: SeriesPageTab) {
        analyticManager.trackEvent(
            "series_page_tab_click",
            seriesParams(sequenceId) + ("tab" to tab.value)
        )
    }
}
