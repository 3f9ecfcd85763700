/*
 * Declares the analytics events sent from review and reply screens. There are two families:
 * series-page events keyed by a sequence id, and chapter-review events keyed by a chapter number
 * plus a map of book parameters. Several events in both families take an isReply flag, so one call
 * covers a top-level review and a reply to it alike. The two families do not mirror each other
 * exactly, so check each signature before adding a matching event.
 */
package ru.calvovel.android.reviews.domain

import ru.calvovel.android.core.models.analytic.SourceInternal

interface CommentsAnalytics {

    fun sendSeriesPageTabClickEvent(
        sequenceId: Long, tab: SeriesPageTab)

    fun sendSeriesPageReviewsRankClickEvent(
        sequenceId: Long,
        byNew: Boolean
    )

    fun sendSeriesPageRepliesExpandClickEvent(
        sequenceId: Long
    )

    fun sendSeriesPageReviewExpandClickEvent(
        sequenceId: Long
    )

    fun sendSeriesPageReviewReplyClickEvent(
        sequenceId: Long
    )

    fun sendSeriesPageReviewDislikeClickEvent(
        sequenceId: Long,
        isReply: Boolean
    )

    fun sendSeriesPageReviewHideEvent(
        sequenceId: Long,
        isReply: Boolean
    )

    fun sendSeriesPageReviewLikeClickEvent(
        sequenceId: Long,
        isReply: Boolean
    )

    fun sendSeriesPageReviewOptionsClickEvent(
        sequenceId: Long,
        isReply: Boolean
    )

    fun sendSeriesPageReviewReplySuccessEvent(
        sequenceId: Long
    )

    fun sendSeriesPageReviewReportClickEvent(
        sequenceId: Long,
        isReply: Boolean
    )

    /**
     * Write attempt and write success are separate events. A flow that counts completed writes
     * needs both calls: one when the user starts and one after the server accepts.
     */
    fun sendSeriesPageReviewWriteAttemptEvent(
        sequenceId: Long
    )

    fun sendSeriesPageReviewWriteSuccessEvent(
        sequenceId: Long
    )

    /**
     * bookParams is typed Map<String, Any>, so every value must be non-null. The same map goes to
     * each chapter event, and the callee takes the book attributes from it.
     */
    fun sendChapterReviewsChangeNumberClickEvent(
        chapterNumber: Int,
        bookParams: Map<String, Any>
    )

    fun sendChapterReviewsPageViewEvent(
        chapterNumber: Int,
        bookParams: Map<String, Any>
    )

    fun sendChapterReviewsChooseNumberClickEvent(
        chapterNumber: Int,
        bookParams: Map<String, Any>
    )

    fun sendChapterReviewsRankClickEvent(
        chapterNumber: Int,
        bookParams: Map<String, Any>,
        byNew: Boolean
    )

    /**
     * This is the only event in the interface that also takes a SourceInternal from the core
     * analytics models.
     */
    fun sendChapterReviewsPageClickEvent(
        chapterNumber: Int,
        bookParams: Map<String, Any>,
        sourceInternal: SourceInternal
    )

    fun sendChapterRepliesExpandClickEvent(
        chapterNumber: Int,
        bookParams: Map<String, Any>
    )

    fun sendChapterReviewExpandClickEvent(
        chapterNumber: Int,
        bookParams: Map<String, Any>
    )

    /**
     * Unlike the series-page reply click, the chapter variant takes isReply. A shared caller
     * cannot pass the same arguments to both families.
     */
    fun sendChapterReviewReplyClickEvent(
        chapterNumber: Int,
        bookParams: Map<String, Any>,
        isReply: Boolean
    )

    fun sendChapterReviewDislikeClickEvent(
        chapterNumber: Int,
        bookParams: Map<String, Any>,
        isReply: Boolean
    )

    fun sendChapterReviewHideEvent(
        chapterNumber: Int,
        bookParams: Map<String, Any>,
        isReply: Boolean
    )

    fun sendChapterReviewLikeClickEvent(
        chapterNumber: Int,
        bookParams: Map<String, Any>,
        isReply: Boolean
    )

    fun sendChapterReviewOptionsClickEvent(
        chapterNumber: Int,
        bookParams: Map<String, Any>,
        isReply: Boolean
    )

    /**
     * Reply success has an isReply flag here but not in the series-page version.
     */
    fun sendChapterReviewReplySuccessEvent(
        chapterNumber: Int,
        bookParams: Map<String, Any>,
        isReply: Boolean
    )

    fun sendChapterReviewReportClickEvent(
        chapterNumber: Int,
        bookParams: Map<String, Any>,
        isReply: Boolean
    )

    fun sendChapterReviewWriteAttemptEvent(
        chapterNumber: Int,
        bookParams: Map<String, Any>
    )

    fun sendChapterReviewWriteSuccessEvent(
        chapterNumber: Int,
        bookParams: Map<String, Any>
    )
}
