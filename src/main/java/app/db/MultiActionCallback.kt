/*
 * Dispatches one call to one of four behaviours picked by kind, combining the receiver and payload
 * captured at construction with p1 supplied at call time. Kinds 0 and 1 insert a captured entity
 * list through a DAO's insert adapter on the connection passed in. Kind 2 scrolls a list to its
 * top and reports a tab click. Every other kind dismisses a redirect fragment and may open a
 * screen. The result is always Unit.
 */
package app.db

import android.app.Activity
import androidx.compose.foundation.lazy.LazyListState
import androidx.fragment.app.Fragment
import androidx.sqlite.SQLiteConnection
import ru.calvovel.android.core.db.room.bookmark.audio.AudioSerialBookmarkDao_Impl
import ru.calvovel.android.core.db.room.genre.GenreDao_Impl
import ru.calvovel.android.core.models.bookmark.audio.AudioSerialBookmarkEntity
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.SwitchableArtSliderViewHolder
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.utils.redirect.RedirectHelper

/**
 * Runs one of several captured actions, chosen by [kind].
 */
@Suppress("UNCHECKED_CAST")
class MultiActionCallback(
    val kind: Int,
    val receiver: Any?,
    val payload: Any?,
) : Function1<Any?, Any?> {
    /**
     * Each branch casts receiver, payload and p1 to the types it expects, so a kind that does not
     * match the captured values throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> AudioSerialBookmarkDao_Impl.Companion.run {
                (receiver as AudioSerialBookmarkDao_Impl).__insertAdapterOfAudioSerialBookmarkEntity.insert(p1 as SQLiteConnection, payload as List<AudioSerialBookmarkEntity>)
            }
            1 -> GenreDao_Impl.Companion.run {
                (receiver as GenreDao_Impl).__insertAdapterOfGenreEntity.insert(p1 as SQLiteConnection, payload as List<Nothing>)
            }
            2 -> {
                val state = receiver as LazyListState
                val holder = payload as SwitchableArtSliderViewHolder
                val id = p1 as Long
                // The list is reset to its first item before the tab click is forwarded with the
                // long id taken from p1 and the holder's tab.
                state.requestScrollToItem(0)
                holder.viewModel.onTabClick(id, holder.homeTab)
            }
            else -> {
                val helper = receiver as RedirectHelper
                val fragment = payload as Fragment
                // p1 may be null. A null or non-MainActivity value skips navigation entirely, so
                // only the dismissal happens.
                val activity = p1 as Activity?
                helper.dismissRedirectFragment()
                if (activity is MainActivity) {
                    // Navigation to the store menu comes first, then the captured fragment is
                    // pushed on top of it.
                    activity.navigateToScreen(MainActivity.Screen.STORE_MENU)
                    activity.pushFragment(fragment)
                }
            }
        }
        return Unit
    }
}
