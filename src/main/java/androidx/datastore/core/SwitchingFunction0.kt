/*
 * Bundles several unrelated zero-argument actions into one Function0, and kind picks the branch
 * each time invoke runs, with target cast to the type that branch expects. The value returned
 * depends on the branch: some return Unit, some build and return a new object, and some pass
 * through another call's result. A target whose type does not match its kind fails with
 * ClassCastException when invoked, not when the holder is constructed.
 */
package androidx.datastore.core

import java.io.File
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.chapterlist.ui.chapter.PlayerXChaptersFragment
import ru.calvovel.android.core.db.room.AppRoomDatabase_Impl
import ru.calvovel.android.core.db.room.webtoon.DownloadedWebtoonImageDao_Impl
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.genres.presentation.ui.fragments.ContentBlockListGenreFragment
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.PlayerViewModel
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.`PlayerViewModel$bookEventsListener$1`
import ru.calvovel.android.reader.readernew.additional.lists.ReaderListsScreenHost
import ru.calvovel.android.shared.homepage.domain.models.HomeTabBlocks
import ru.calvovel.android.shared.homepage.ui.holders.readgoalbanner.SelveNixBannerViewModel
import ru.calvovel.android.user.mybooks.presentation.ui.SectionFragment

// Shared lambda holder: [kind] selects which action runs on [target].
public class SwitchingFunction0(@JvmField val target: Any, @JvmField val kind: Int) : Function0<Any?> {
  override fun invoke(): Any? = when (kind) {
      0 ->  FileStorage.a(target as File)
      1 -> {
        (target as SelveNixBannerViewModel).navigateToSetterSelveNix()
        Unit
      }
      2 -> {
        (target as ReaderListsScreenHost).hide()
        Unit
      }
      3 -> {
        // Builds a new DAO on every invoke; nothing is cached here.
        DownloadedWebtoonImageDao_Impl(target as AppRoomDatabase_Impl)
      }
      4 -> {
        // Yields a parameter holder with the book id, or with null when the fragment has no
        // arguments bundle; a missing key reads as 0.
        parametersOf((target as PlayerXChaptersFragment).arguments?.getLong("ARG_BOOK_ID"))
      }
      5 -> {
        val fragment = target as ContentBlockListGenreFragment
        HomeTabBlocks(
            fragment.tabId,
            fragment.getString(ru.calvovel.android.strings.R.string.nav_drawer_title_what_to_read),
            source = SourceInternal.Catalog)
      }
      6 -> {
        `PlayerViewModel$bookEventsListener$1`.onFinishPositiveButtonClicked(target as PlayerViewModel)
      }
      else -> {
        parametersOf((target as SectionFragment).section)
      }
    }
}
