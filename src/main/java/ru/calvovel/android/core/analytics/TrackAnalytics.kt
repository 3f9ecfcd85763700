/*
 * Declares the analytics reporting contract: one method per tracked user action or outcome, such
 * as genre and list taps, logins, quotes, pushes, upsales and purchases. Callers pass identifiers,
 * labels or domain objects such as BookInfoDomain and News. The interface keeps no state and sets
 * no call order. A few generic trackEvent overloads take a category with optional fields, or a
 * prebuilt Event.
 */
package ru.calvovel.android.core.analytics

import androidx.collection.LongSparseArray
import ru.calvovel.android.core.analytics.model.AnalyticPurchaseItem
import ru.calvovel.android.core.models.Event
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.room.News

interface TrackAnalytics {

    fun trackTapBookFromGenreList(id: String)

    fun trackTapMoreGenres()

    fun trackTapToGenreFromGenres(genreName: String)

    fun trackTapToAllBooksFromGenre(name: String)

    fun trackNotificationBanner(action: String)

    fun trackReferalButtonClick(buttonText: String?)

    fun trackPublicProfileShow()

    fun trackFriendsListShow(listName: String)

    fun trackShareQuote(textQuote: String?)

    fun trackQuoteWasLiked(wasLiked: Boolean)

    fun trackQuoteButtonsWasClicked(wasLiked: Boolean)

    fun trackBookCardOpenFromQuote(artId: Long)

    fun trackAddToCart(miniBookDomain: BookInfoDomain)

    fun trackBookDownloadError(bookIdWithErrorId: String?)

    /**
     * @param params field names as keys, error codes as values
     */
    fun trackLoginFail(params: Map<String, String>)


    /**
     * Callers may omit socnet, which then defaults to null, the same default trackLoginSuccess
     * uses.
     */
    fun trackLoginAttempt(socnet: String? = null)

    fun trackLoginSuccess(socnet: String? = null)

    fun trackReloginSuccess()

    fun trackReloginFailed()

    /**
     * Being suspend, this can be called only from a coroutine or another suspend function.
     * isPostPonedList lets one method serve two kinds of list.
     */
    suspend fun trackLoadedBooksInListView(
        bookList: List<BookInfoDomain>,
        listName: String?,
        isPostPonedList: Boolean
    )

    /**
     * The two trackOpen overloads take either a full BookInfoDomain or only a numeric book id,
     * with the same position and list name.
     */
    fun trackOpen(miniBookDomain: BookInfoDomain, position: Int, actionList: String)

    fun trackOpen(bookId: Long, position: Int, actionList: String)

    fun trackOpenedSelection(id: Long, title: String)
    fun trackFireBaseSelectionOpened(id: Long, title: String)

    fun trackOpenedNews(news: News)

    fun trackInAppPushOpen(pushType: String?)

    fun trackInAppPushSend(pushType: String?)

    fun trackNavigateToSequence(sequenceId: Long?)

    fun trackContentLanguagePopup(selectedLanguage: String)

    fun trackContentLanguagePopupCancel()

    fun trackContentLanguageChange(language: String)

    fun trackDeeplinkFrom(from: String)

    fun trackBookCardOpen(bookInfo: BookInfoDomain)

    fun trackUserSubscription(event: String)

    /**
     * The overloads add optional fields step by step: params, then screenName. Action, label,
     * params and screenName are nullable, so callers may pass null for any of them.
     */
    fun trackEvent(category: String, action: String?, label: String?)

    fun trackEvent(category: String, action: String?, label: String?, params: Map<String, String>?)

    fun trackEvent(category: String, action: String?, label: String?, params: Map<String, String>?, screenName: String?)

    fun trackEvent(event: Event)


    fun trackTtsEvent(action: String, isAudioTts: Boolean)

    fun trackCouponActivateFail(info: String)

    fun trackCouponActivateSuccess(id: String)

    fun trackTapAllThematicCollections()

    fun trackTapBookFromList(id: String, listName: String)

    fun trackThematicCollectionTap(id: String)

    fun trackShare(action: String, label: String?)
    /**
     * Only category is required; main and detail are nullable.
     */
    fun trackAppError(category: String, main: String?, detail: String?)

    /**
     * These four upsale methods each take the same nullable postfix.
     */
    fun trackUpsaleShow(postfix: String?)
    fun trackUpsaleExitFromFragment(postfix: String?)
    fun trackUpsaleBuyBookSuccess(postfix: String?)
    fun trackUpsaleBuyBookAttempt(postfix: String?)


    /**
     * @param packId push pack id
     * @param ticket push ticket
     */
    fun trackServerPushReceived(packId: String, ticket: String)
    /**
     * Takes the same packId and ticket pair as trackServerPushReceived, so the received, opened
     * and dismissed reports for one push carry the same identifiers.
     */
    fun trackServerPushOpened(packId: String, ticket: String)
    fun trackServerPushDismissed(packId: String, ticket: String)

    /**
     * On show follow alert dialog
     */
    fun trackFollowAlertDialog()

    /**
     * On action on follow alert dialog
     * @param action action taken on the dialog
     */
    fun trackFollowAlertDialogAction(action: String)
    fun trackTapFullList(name: String)
    /**
     * Takes every id in the bulk purchase as one list, while the sequence methods below take a
     * single sequence id.
     */
    fun trackBulkPurchaseAttempt(allIds: List<Long>)
    fun trackSequencePurchaseAttempt(sequenceId: Long, isNewCheckout: Boolean)
    /**
     * Unlike trackPurchaseSuccessPpd, which accepts any OneTime item, this requires the Bulk
     * subtype and also takes basketIds, a LongSparseArray keyed by long with Long values.
     */
    fun trackSequencePurchaseSuccess(
        itemId: Long,
        basketIds: LongSparseArray<Long>,
        item: AnalyticPurchaseItem.OneTime.Bulk,
        paymentType: String?,
        userId: Long
    )

    /**
     * A completed pay-per-download purchase, single art or bulk.
     */
    fun trackPurchaseSuccessPpd(userId: Long, analyticPurchaseItem: AnalyticPurchaseItem.OneTime)
}
