/*
 * Gson-mapped model of one book item from a network response, plus extension functions that turn
 * it into the database Book model. Gson fills CatalitBookItem from JSON, reading each property
 * from the key named in its SerializedName annotation. toBook passes the fields positionally into
 * the Book constructor and fills slots that have no source with constants. It then copies the
 * fields the constructor does not take through setters and property assignments inside apply.
 * updateBookAnnotation swaps a null annotation for an empty string, and getSyncedBooks builds a
 * SyncedBook from the synchronizations list.
 */
package ru.calvovel.android.network.base.models

import ru.calvovel.android.core.models.Bookmark
import ru.calvovel.android.core.models.book.SyncedBook
import ru.calvovel.android.core.models.book.database.Book
import com.google.gson.JsonPrimitive
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.Author
import ru.calvovel.android.core.models.BookPurchaseMainButton
import ru.calvovel.android.core.models.MatchedArt
import ru.calvovel.android.core.models.Sequence
import ru.calvovel.android.core.models.ServerFolder
import ru.calvovel.android.core.models.SynchronizedArt
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.models.tags.TagDomain

/**
 * Converts every entry of synchronizedArts into a SyncedBook from its id, textId and audioId, then
 * keeps only the first one. The result is null when synchronizedArts is null, because the safe
 * calls short-circuit, and also when the list is empty, because firstOrNull finds nothing.
 */
fun CatalitBookItem.getSyncedBooks() : SyncedBook? = synchronizedArts?.map { SyncedBook(it.id, it.textId, it.audioId)}?.firstOrNull()

/**
 * The book counts as free when either flag says so: free is exactly true, or isFreeParam equals 1.
 * Linked books are not kept (the Book model has no matched book id). A non-null bookmark
 * is not kept: the Book model has no listen position.
 */
fun CatalitBookItem.toBook(bookmark: Bookmark? = null): Book = Book(
    hubId,
    title,
    added,
    null, // genres: the genre names string is built from genreList
    coverUrl,
    type,
    textSize,
    price,
    basePrice,
    readPercent,
    myVote,
    voted1Count,
    voted2Count,
    voted3Count,
    voted4Count,
    voted5Count,
    inAppPrice,
    inAppBasePrice,
    inAppName,
    drmType == 3, // usesDrm; the exact drmType is set below
    lang,
    null, // authors: built from persons
    free == true || isFreeParam == 1,
    inGifts,
    validTill,
    libraryRequested,
    libraryFund,
    libraryBusy,
    libraryQueueSize,
    availability,
    canPreorder,
    available,
    availableDate,
    firstTimeSale,
    isMyBook,
    preorderSubscr,
    draftSubscr,
    minAge,
    availBySubscr,
    draftExpChars,
    0, // unused
    coverWidth,
    coverHeight,
    alien,
    libraryVerdict,
    libraryApproved,
    libraryRejectedReason,
    podcastParentId,
    podcastSubscr,
    bookAvailableBySubscription,
    bookGotBySubscr,
    availableForFourBookCollection,
    isBelverexExclusive == 1,
    lastChange,
    completeStatus == 1,
    false, // isNew
    false, // isSalesHit
    false, // isAvailableWithSubscription
    false, // isLitresExclusive
    reviewsCount,
    0, // quotesCount
    0, // pagesOrSeconds
    false, // isForbiddenInYourCountry
    year,
    0, // seriesCount
    annotation,
    litresAnnotation,
    null, // copyRighterName
    draftExpUpdateFreq,
    persons,
    genreList,
    null, // notificationSubscriptionType
    publisher,
    podcastParentName,
    sequences,
    isbn,
    null, // translationDate
    false, // draftFullFree
    false, // autoSpeechGift
    0, // expectedPagesOrSeconds
    null, // discountPrice
    null, // discountPercent
    false, // isAdultContent
    0, // webtoonChaptersCount
    false, // isWebtoonComplete
    null, // webtoonLastReadChapterId
    null, // webtoonLastReadChapterNumber
    dateWritten,
    null, // nextWebtoonChapterId
    null, // webtoonChapterOrder
    null, // parentWebtoonId
    podcastCnt,
    null, // podcastLastEpisodePublicationDate
    podcastLeftToBuy,
    podcastComplete == 1,
    false, // isDraft
    null, // url
    null, // readers
    false, // isLiked
    podcastSerialNumber,
    null, // expectedChaptersCount
    null, // currentChaptersCount
    null, // promotionTypes
    null, // originalHtmlAnnotation
    null, // originalLitresAnnotation
    false, // hasDrugRelatedContent
    null, // drugRelatedContentWarning
    null, // chaptersTotalReviewsCount
    null, // serverChaptersCount
    null, // serialLastReadChapterId
    null, // serialLastReadChapterNumber
    null, // hasChapters
).apply {
    // The fields the constructor does not take; tags, server folders, linked books, action
    // buttons and the listen position have no place in the Book model and are not kept.
    setDrmType(this@toBook.drmType)
    // this@toBook is required throughout this block: inside apply the new Book is the innermost
    // receiver, so an unqualified name would resolve against the Book before the CatalitBookItem.
    // Each call copies one source field that has no constructor slot, such as the raw payed
    // string.
    setPayed(this@toBook.payed)
    setImagesCount(this@toBook.imagesCount)
    setServerShelfId(this@toBook.serverShelfId)
    // The rating count and average are copied as the server sent them, with no conversion.
    setLiveLibVotedCount(this@toBook.liveLibVotedCount)
    setLiveLibAverageRate(this@toBook.liveLibAverageRate)
    setLitresSubscriptionBook(this@toBook.litresSubscriptionBook)
    // The three JsonPrimitive fields are assigned as properties rather than passed to setters.
    // They are handed over unparsed, so whichever JSON form the server used (boolean, number or
    // string) reaches the Book as is, and null stays null.
    subscriptionBookPrimitive = this@toBook.subscriptionBookPrimitive
    subscriptionForbiddenPrimitive = this@toBook.subscriptionForbiddenPrimitive
    artsNoDiscountPrimitive = this@toBook.artsNoDiscountPrimitive
}

/**
 * Converts each item with the default null bookmark, keeping list order and size; an empty list
 * gives an empty list.
 */
fun List<CatalitBookItem>.toBooks() = map { it.toBook() }

/**
 * Only a null annotation causes a copy. The data class copy keeps every other field, and an item
 * whose annotation is already set, even to an empty string, is returned as the same instance. For
 * example, an item with annotation null comes back as a new item with annotation "" and identical
 * hubId, title and prices.
 */
fun CatalitBookItem.updateBookAnnotation(): CatalitBookItem =
    if (annotation == null) copy(annotation = "") else this

/**
 * Builds a new list of the same length and order, in which each null annotation has become "" and
 * every other item is unchanged.
 */
fun List<CatalitBookItem>.updateBookAnnotation(): List<CatalitBookItem> = map {
    it.updateBookAnnotation()
}

/**
 * Property names often differ from the JSON keys, so the SerializedName value is what Gson reads.
 * For example, hubId comes from "id", added from "last_release", and free from "is_free", while
 * isFreeParam comes from "free". tags has no SerializedName, so its key is the property name
 * "tags". Expose only has an effect when Gson is built to exclude fields without it. Defaults such
 * as podcastParentId = -1L apply when the item is built through the Kotlin constructor.
 */
@AllOpen
data class CatalitBookItem(
    @SerializedName("id")
    val hubId: Long = 0L,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("last_release")
    val added: String? = null,
    @SerializedName("payed")
    val payed: String? = null,
    @SerializedName("annotation")
    val annotation: String? = null,
    @SerializedName("annotation_litres")
    val litresAnnotation: String? = null,
    @SerializedName("genres")
    val genreList: List<GenreDomain>? = null,
    @SerializedName("sequences")
    val sequences: List<Sequence>? = null,
    @SerializedName("cover")
    var coverUrl: String? = null,
    @SerializedName("type")
    var type: Int,
    @SerializedName("chars")
    val textSize: Long = 0L,
    @SerializedName("final_price")
    val price: Float,
    @SerializedName("base_price")
    val basePrice: Float,
    @SerializedName("readed_percent")
    val readPercent: String? = null,
    @SerializedName("user_mark")
    val myVote: Int? = null,
    @SerializedName("mark_1")
    val voted1Count: Int,
    @SerializedName("mark_2")
    val voted2Count: Int,
    @SerializedName("mark_3")
    val voted3Count: Int,
    @SerializedName("mark_4")
    val voted4Count: Int,
    @SerializedName("mark_5")
    val voted5Count: Int,
    @SerializedName("images")
    val imagesCount: Int,
    @SerializedName("inapp_price")
    val inAppPrice: Float,
    @SerializedName("inapp_base_price")
    val inAppBasePrice: Float,
    @SerializedName("inapp_name")
    val inAppName: String? = null,
    @SerializedName("in_folder")
    val serverShelfId: Int? = null,
    @SerializedName("drm")
    val drmType: Int,
    @SerializedName("publisher")
    val publisher: String? = null,
    @SerializedName("year")
    val year: String? = null,
    @SerializedName("isbn")
    val isbn: String? = null,
    @SerializedName("lang")
    val lang: String? = null,
    @SerializedName("first_time_sale")
    val firstTimeSale: String? = null,
    @Expose
    @SerializedName("persons")
    val persons: List<Author>? = null,
    @Expose
    val tags: List<TagDomain>? = null,
    @SerializedName("is_free")
    val free: Boolean? = null,
    @SerializedName("free")
    val isFreeParam: Int,
    @SerializedName("in_gifts")
    val inGifts: Int? = null,
    @SerializedName("finish")
    val completeStatus: Int,
    @SerializedName("valid_till")
    val validTill: String? = null,
    @SerializedName("biblio_my_request")
    val libraryRequested: Int? = null,
    @SerializedName("biblio_fund")
    val libraryFund: Int? = null,
    @SerializedName("biblio_busy")
    val libraryBusy: Int? = null,
    @SerializedName("biblio_queue_size")
    val libraryQueueSize: Int? = null,
    @SerializedName("biblio_selfservice")
    val availability: String? = null,
    @SerializedName("can_preorder")
    val canPreorder: Int? = null,
    @SerializedName("available")
    val available: Int? = null,
    @SerializedName("available_date")
    val availableDate: String? = null,
    @SerializedName("my")
    val isMyBook: Int? = null,
    @SerializedName("preorder_subscr")
    val preorderSubscr: Int? = null,
    @SerializedName("draft_subscr")
    val draftSubscr: Int? = null,
    @SerializedName("minage")
    val minAge: Int? = null,
    @SerializedName("last_changed")
    val lastChange: String? = null,
    @SerializedName("in_folders")
    val serverFolders: List<ServerFolder>? = null,
    @SerializedName("reviews_n")
    val reviewsCount: Int,
    @SerializedName("avail_by_subscr")
    val availBySubscr: Int? = null,
    @SerializedName("exp_chars")
    val draftExpChars: Long = 0L,
    @SerializedName("exp_update_freq")
    val draftExpUpdateFreq: Int,
    @SerializedName("cover_w")
    val coverWidth: Int,
    @SerializedName("cover_h")
    val coverHeight: Int,
    @SerializedName("alien")
    val alien: Int,
    @SerializedName("verdict")
    val libraryVerdict: String? = null,
    @SerializedName("approved")
    val libraryApproved: String? = null,
    @SerializedName("s_last_biblio_rejected_reason")
    val libraryRejectedReason: String? = null,
    @SerializedName("podcast_serial_number")
    val podcastSerialNumber: Int,
    @SerializedName("parent_podcast_id")
    val podcastParentId: Long = -1L,
    @SerializedName("parent_podcast_name")
    val podcastParentName: String? = null,
    @SerializedName("cnt")
    val podcastCnt: Int,
    @SerializedName("podcast_complete")
    val podcastComplete: Int,
    @SerializedName("date_written")
    val dateWritten: String? = null,
    @SerializedName("left_to_buy")
    val podcastLeftToBuy: Int,
    @SerializedName("subscr_podcast")
    val podcastSubscr: Int,
    @SerializedName("ll_marks_n")
    val liveLibVotedCount: Int,
    @SerializedName("ll_avg_marks")
    val liveLibAverageRate: Float,
    @SerializedName("subscription_book")
    val subscriptionBookPrimitive: JsonPrimitive? = null,
    @SerializedName("litres_subscription")
    val litresSubscriptionBook: Int,
    @SerializedName("book_avail_by_subscr")
    val bookAvailableBySubscription: Int,
    @SerializedName("my_subscr")
    val bookGotBySubscr: Int,
    @SerializedName("subscription_forbidden")
    val subscriptionForbiddenPrimitive: JsonPrimitive? = null,
    @SerializedName("arts_no_discount")
    val artsNoDiscountPrimitive: JsonPrimitive? = null,
    @SerializedName("free_book")
    val availableForFourBookCollection: Int,
    @SerializedName("subscription_only11")
    val isBelverexExclusive: Int,
    @SerializedName("matches")
    val linkedBooks: List<MatchedArt>? = null,
    @SerializedName("synchronizations")
    val synchronizedArts: List<SynchronizedArt>? = null,
    @SerializedName("buttons")
    val actionButtons: List<BookPurchaseMainButton>? = null
)
