/*
 * Bridges one-argument callbacks to the objects that handle them: each instance holds a target and
 * a kind, and invoke casts the target and the argument to the types that kind expects, then calls
 * into the target. Kind and argument type must agree with the target's type, since every cast is
 * unchecked until the call. Kinds 0 to 7 have their own branches, and every other value falls
 * through to the webtoon branch. Most branches end with Unit, so the caller gets Unit back. The
 * database branch returns the changed-row count instead, and the seek branch returns whatever
 * onSeekTo returns.
 */
package app.lambda

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.customdebug.logs.presentation.DebugLogsUiState
import ru.calvovel.android.customdebug.logs.presentation.entryItemContent
import ru.calvovel.android.feature.pdfreader.core.PdfReaderMsg
import ru.calvovel.android.feature.pdfreader.ui.PdfRenderViewModel
import ru.calvovel.android.filters.navigator.filterLanguagesNavGraph
import ru.calvovel.android.playerx.ui.player.compose.PlayerCallbacks
import ru.calvovel.android.reader.readernew.event.ReaderEventRouter
import ru.calvovel.android.shared.homepage.ui.holders.readgoalbanner.SelveNixBannerViewHolder
import ru.calvovel.android.shared.readgoalbanner.databinding.SelveNixBannerItemBinding
import ru.calvovel.android.webtoon.core.WebtoonMsg
import ru.calvovel.android.webtoon.presentation.viewmodel.WebtoonViewModel

// Runs one of several captured one-argument actions, selected by kind.
class DispatchFunction1(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * The value of the chosen branch's last expression is the result. A wrong pairing of kind,
     * target and p1 throws at the first cast.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 ->
                (target as SelveNixBannerViewHolder).run {
                    // p1 must be the banner's binding, so one lambda instance can fill any binding
                    // the caller hands in.
                    val binding = p1 as SelveNixBannerItemBinding
                    // Image and title both come from selveNixBanner and are resolved against the
                    // holder's context.
                    binding.ivBannerSelveNix.setImageDrawable(
                        AppCompatResources.getDrawable(
                            holderContext(),
                            selveNixBanner.image,
                        ),
                    )
                    binding.tvBannerSelveNixTitle.text =
                        holderContext().getString(selveNixBanner.title)
                }
            // Kind 1 only registers an empty dispose callback on the scope passed in.
            1 ->
                (target as Transition<*>).run {
                    val scope = p1 as DisposableEffectScope

                    scope.onDispose { }
                }
            // Here the target is a workspec id, not an object with behaviour.
            2 ->
                (target as String).run {
                    val connection = p1 as SQLiteConnection

                    // Adds one to the attempt counter of only the row whose id matches. A missing
                    // id changes nothing.
                    val _sql = "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?"
                    val _stmt = connection.prepare(_sql)
                    try {
                        var _argIndex = 1
                        // SQLite parameters are numbered from 1, so index 1 is the single '?' in
                        // the statement.
                        _stmt.bindText(_argIndex, this)
                        _stmt.step()
                        // This count is the branch's value, so invoke returns it. For example, it
                        // is 1 when the id exists and 0 when it does not.
                        getTotalChangedRows(connection)
                    } finally {
                        // The statement is closed even when binding or stepping throws.
                        _stmt.close()
                    }
                }
            3 ->
                (target as ComposeFeatureNavigator).run {
                    val belveToGraph = p1 as EntryProviderScope<NavKey>

                    // Registers the filter-languages graph into the entry scope and hands it this
                    // navigator.
                    belveToGraph.filterLanguagesNavGraph(this)
                    Unit
                }
            4 ->
                (target as DebugLogsUiState).run {
                    val lazyListScope = p1 as LazyListScope

                    // Shows one list row per entry. An empty entries list gives no rows.
                    lazyListScope.items(
                        count = entries.size,
                        itemContent = entryItemContent(this),
                    )
                }
            5 ->
                (target as PdfRenderViewModel).run {
                    val endOfBook = p1 as Boolean

                    // Wraps the end-of-book flag in a message for the view model.
                    sendMsg(PdfReaderMsg.BookEndChange(endOfBook))
                    Unit
                }
            6 ->
                (target as PlayerCallbacks).run {
                    // toInt drops the fraction, so 2.9f seeks to 2.
                    val progress = p1 as Float

                    // progress goes to the callbacks' onSeekTo, which takes whole units (this version's seek).
                    onSeekTo(progress.toInt())
                }
            7 ->
                (target as ReaderEventRouter).run {
                    val url = p1 as String

                    // The URL from p1 is passed unchanged to the navigator's web view screen.
                    appNavigator.openWebViewFragment(url)
                    Unit
                }
            else ->
                (target as WebtoonViewModel).run {
                    // The else branch catches every kind not listed above, negative values
                    // included.
                    val absolutePosition = p1 as Int

                    // The same position feeds both the page counter and the debounced page-changed
                    // message.
                    increaseAccumulatedPages(absolutePosition)
                    sendMsgDebounced(WebtoonMsg.CurrentPageChanged(absolutePosition))
                    Unit
                }
        }
}
