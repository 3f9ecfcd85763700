package ru.calvovel.android.network.base.models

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
