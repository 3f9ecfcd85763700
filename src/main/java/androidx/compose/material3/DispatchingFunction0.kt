package androidx.compose.material3

import android.os.Parcelable

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import org.koin.core.parameter.parametersOf

import ru.calvovel.android.belverex.fragments.subscription.BelverexAdapter
import ru.calvovel.android.chapterlist.ui.compose.bookmark.BookmarkListItem
import ru.calvovel.android.core.db.room.AppRoomDatabase_Impl
import ru.calvovel.android.core.db.room.genre.ArtIdToTagIdDao_Impl
import ru.calvovel.android.core.models.FacetedUrl
import ru.calvovel.android.core.models.domain.FilterQuery
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.genres.presentation.ui.fragments.GenreBooksFragment
import ru.calvovel.android.reader.ui.popup.ReferenceBottomSheetDialog
import ru.calvovel.android.redirect.presentation.RedirectViewModel
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListForComposeFragment
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListViewModel

// Shared action on a captured object; the branch is picked by [a].
class DispatchingFunction0(@JvmField val b: Any?, @JvmField val a: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        return when (a) {
            // Reads the list's current first visible item index from the captured state.
            0 -> (b as LazyListState).firstVisibleItemIndex
            1 -> {
                (b as BelverexAdapter.Delegate).onDetailConditionsClick()
                Unit
            }
            2 -> {
                (RedirectViewModel::class.java.getDeclaredField("redirectDependencyProvider").apply { isAccessible = true }.get(b as RedirectViewModel) as ru.calvovel.android.redirect.domain.RedirectDependencyProvider).removeRedirectFragment()
                Unit
            }
            3 -> ArtIdToTagIdDao_Impl(b as AppRoomDatabase_Impl)
            4 -> {
                (b as ReferenceBottomSheetDialog).dismiss()
                Unit
            }
            // The state starts with the item's title; later edits do not change the item.
            5 -> mutableStateOf((b as BookmarkListItem).title)
            // A missing argument list gives an empty list instead of null.
            6 -> (b as GenreBooksFragment).requireArguments()
                .getParcelableArrayList<Parcelable>("KEY_EXTRA_ARTS_QUERIES")
                ?.toList()
                ?: emptyList<Parcelable>()
            7 -> parametersOf((b as ComposeScreen.WriteReplyForCommentScreen).args)
            8 -> {
                val fragment = b as FilterableBooksListForComposeFragment
                val url = fragment.url
                // A URL that is not a FacetedUrl gives an empty filter list.
                val facetsList: List<FilterQuery> = (fragment.url as? FacetedUrl)?.facetsList ?: emptyList()
                // Argument order must match what the view model factory expects: URL, content
                // type, list name.
                parametersOf(
                    FilterableBooksListViewModel.createUrl(url, facetsList),
                    fragment.contentType,
                    fragment.listName
                )
            }
            else -> {
                (b as MutableState<Boolean>).value = false
                Unit
            }
        }
    }
}
