/*
 * Opens a collection's book list through a function object that takes the current Activity. Inside
 * MainActivity it pushes a full-screen placeholder that hosts BooksListFragment, with the
 * collection's popularity-sorted list URL, a back icon and the choose_present title. From any
 * other activity it sends an ACTION_VIEW intent aimed at SplashActivity, with the collection
 * encoded in a deeplink URI.
 */
package ru.calvovel.android.ui.purchase.done

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import ru.calvovel.android.R
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.collection.CollectionUrl
import ru.calvovel.android.core.models.deeplink.DeeplinkActionTypeDomain
import ru.calvovel.android.splash.SplashActivity
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.ui.fragments.booklists.homepage.BooksListFragment

// Opens the collection in place inside MainActivity, otherwise goes through a deeplink to the splash screen
internal class OpenCollectionAction(
    private val collectionId: Long,
    private val navigation: OrderDoneNavigation,
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        when {
            activity is MainActivity -> {
                activity.pushFragment(
                    FullScreenPlaceholderFragment.newInstance(
                        BooksListFragment::class.java,
                        bundleOf(
                            "ARG_URL_LIST_BOOK_ITEM" to ArtListUrlData.CommonArtsWithFacetsUrl(
                                CollectionUrl(collectionId).artListSortedByPopularUrl
                            ),
                            "ARG_NAME_LIST_BOOK_ITEM" to null
                        ),
                        R.drawable.ic_ab_back,
                        activity.getString(R.string.choose_present),
                    )
                )
            }

            else -> {
                // For collection id 42, the URI is the app-flavor scheme, then "://content/", then
                // the FOUR_BOOK_COLLECTION value, then "/42". Naming SplashActivity as the
                // component sends the deeplink straight to that activity rather than leaving the
                // system to resolve it.
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri
                            .Builder()
                            .scheme(navigation.getAppFlavor())
                            .authority("content")
                            .appendPath(DeeplinkActionTypeDomain.FOUR_BOOK_COLLECTION.value)
                            .appendPath(collectionId.toString())
                            .build(),
                        activity,
                        SplashActivity::class.java
                    )
                )
            }
        }
    }
}
