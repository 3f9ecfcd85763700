/*
 * Handles clicks on book tiles and list titles inside an upsale block. Each click is routed to a
 * book card, a full list screen, the postponed shelf or the purchased section of the current
 * activity. The data assigned through upsellData supplies the current book, its author id and its
 * audio flag, so it must be set before clicks arrive for the analytics source and list urls to be
 * built from it. Once a click is handled, the optional UpsaleItemClickedListener is notified so
 * the host can react.
 */
package ru.calvovel.android.di.provider

import android.content.Intent
import android.os.Bundle

import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import ru.calvovel.android.LitresApp
import ru.calvovel.android.R
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.commons.baseui.activity.BaseActivity
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.core.analytics.ReaderUpsaleAnalytics
import ru.calvovel.android.core.models.ArtListUrlData.CommonArtsWithFacetsUrl
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.genre.BaseGenre
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.reader.ui.ReaderViewActivity
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.splash.SplashActivity
import ru.calvovel.android.store.data.UpSaleData
import ru.calvovel.android.store.data.UpsellContentType
import ru.calvovel.android.store.listeners.StoreBookListListeners
import ru.calvovel.android.store.listeners.UpsellBookListListeners
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.ui.fragments.booklists.homepage.BooksListFragment
import ru.calvovel.android.user.mybooks.presentation.ui.SectionFragment
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType
import ru.calvovel.android.user.mybooks.presentation.ui.filter.PreselectedFilterType

class BookListUpsaleListenersImpl(
    private val upsaleItemClickedListener: UpsaleItemClickedListener? = null,
    private val appNavigator: AppNavigator,
    private val readerUpsaleAnalytics: ReaderUpsaleAnalytics,
) : UpsellBookListListeners, StoreBookListListeners {

    var upsaleData: UpSaleData? = null

    /**
     * The getter and setter only delegate to upsaleData, so both names read and write the same
     * value.
     */
    override var upsellData: UpSaleData?
        get() = upsaleData
        set(value) {
            upsaleData = value
        }

    override fun onBookClick(
        artSliderTileItem: ArtSliderTileItem,
        listName: CharSequence?,
        position: Int,
        sourceInternal: SourceInternal?,
    ) {
        // Navigation and tracking run only when there is a current activity, but the click
        // listener below is notified either way.
        val activity = LitresApp.getInstance().currentActivity as BaseNavigation?
        if (activity != null) {
            val hubId = artSliderTileItem.hubId
            // An audio current book gives AudiobookUpsale. A text book, or no upsell data at all,
            // falls back to EbookTrialUpsale.
            val analyticSource: SourceInternal =
                if (upsellData?.currentBook?.isAnyAudio == true) {
                    SourceInternal.AudiobookUpsale
                } else {
                    SourceInternal.EbookTrialUpsale
                }

            appNavigator.openBookCardFragment(
                hubId,
                false,
                analyticSource,
                upsellData?.currentBook?.isAnyAudio ?: false,
                "upsale",
                artSliderTileItem.isAdultContent
            )

            // A non-empty list name is tracked as a tap from that list. A null or empty name is
            // tracked as a genre-list tap, and trackOpen then gets an empty string.
            if (!listName.isNullOrEmpty()) {
                Analytics.appAnalytics.trackTapBookFromList(hubId.toString(), listName.toString())
            } else {
                Analytics.appAnalytics.trackTapBookFromGenreList(hubId.toString())
            }
            Analytics.appAnalytics.trackOpen(artSliderTileItem.hubId, position, listName?.toString() ?: "")
            readerUpsaleAnalytics.trackOpenBookCardFromUpsale()
        }

        upsaleItemClickedListener?.onItemClicked()
    }

    override fun onGenreClick(genre: BaseGenre, subgenreList: List<GenreDomain>, requiredParams: Map<String, List<String>>) {
        // NOP
    }

    override fun onMoreGenresClick(rootGenre: BaseGenre, subgenreList: List<GenreDomain>, requiredParams: Map<String, List<String>>) {
        // NOP
    }

    /**
     * Each content type either prepares a fragment class and arguments to wrap in a placeholder
     * screen, or navigates by itself and clears fragmentClass so the shared push step below is
     * skipped.
     */
    override fun onTitleClick(storeType: UpsellContentType, typeName: String) {
        // With no current activity, nothing is tracked or navigated and the click listener is not
        // called.
        val activity = LitresApp.getInstance().currentActivity ?: return

        Analytics.appAnalytics.trackTapFullList(typeName)

        val clickedListener = upsaleItemClickedListener
        var fragmentClass: Class<out Fragment?>? = BooksListFragment::class.java
        var args: Bundle? = null
        if (storeType === UpsellContentType.UPSALE_AUTHOR_BOOKS) {
            val url = "/api/authors/" + upsellData?.currentBookAuthorId + "/arts"
            args = BooksListFragment.getArguments(
                "Simple author books",
                CommonArtsWithFacetsUrl(url)
            )
        } else if (storeType === UpsellContentType.UPSALE_POSTPONED_BOOKS) {
            // MainActivity can switch to the postponed screen directly. Any other activity is
            // finished and replaced by SplashActivity launched with the deep link, but only if
            // some activity resolves that intent.
            if (activity is MainActivity) {
                activity.navigateToScreen(MainActivity.Screen.POSTPONED)
            } else {
                val intent = Intent(LitresApp.getInstance().currentActivity, SplashActivity::class.java)
                intent.data =
                    "litresread://content/r/p".toUri()
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.finish()
                    activity.startActivity(intent)
                }
            }
            fragmentClass = null
        } else if (storeType === UpsellContentType.UPSALE_RELATED_BOOKS) {
            // Without a current book id, args stays null and the placeholder still opens the list
            // fragment with no url arguments.
            val bookId = upsellData?.currentBookId
            if (bookId != null) {
                val url = "/api/arts/" + bookId + "/similar"
                args = bundleOf("ARG_URL_LIST_BOOK_ITEM" to CommonArtsWithFacetsUrl(url), "ARG_NAME_LIST_BOOK_ITEM" to "similar_arts")
            }
        } else if (storeType === UpsellContentType.UPSALE_MY_BOOKS) {
            // The purchased section opens with the not-read filter preselected and is pushed
            // directly, so no placeholder wrapper is built.
            val f = SectionFragment.newInstance(BookSectionType.Purchased, typeName, PreselectedFilterType.NOT_READ)
            if (activity is BaseActivity) {
                (activity as BaseActivity).pushFragment(f)
            } else if (activity is ReaderViewActivity) {
                (activity as ReaderViewActivity).pushFragment(f)
            }
            fragmentClass = null
        } else {
            // Any other content type does nothing beyond the analytics event and the listener
            // call.
            fragmentClass = null
        }
        if (fragmentClass != null) {
            // Wraps the list fragment in a full-screen placeholder with a back icon and the list
            // title. The non-null assertion throws if newInstance returns null.
            val fragment = FullScreenPlaceholderFragment.newInstance(
                fragmentClass,
                args,
                R.drawable.ic_ab_back,
                typeName,
            )!!

            // Only BaseActivity and ReaderViewActivity can push fragments, so for any other
            // activity the built fragment is dropped.
            if (activity is BaseActivity) {
                activity.pushFragment(fragment)
            } else if (activity is ReaderViewActivity) {
                activity.pushFragment(fragment)
            }
        }

        // Captured at the start of the method, so it runs after every branch that got past the
        // activity check.
        clickedListener?.onItemClicked()
    }

}
