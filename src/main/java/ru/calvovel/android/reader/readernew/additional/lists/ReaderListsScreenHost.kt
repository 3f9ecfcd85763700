/*
 * Shows the TOC, bookmarks and quotes screen through ReaderScreenHost: open packs the tab and
 * quote id into ReaderListsArgs and passes them to show, then Content obtains four view models
 * that share the host's repository and renders ReaderListsScreen. Only the lists and quotes view
 * models receive the args. The close button calls hide, and leaving composition reports Closed
 * through onEvent.
 */
package ru.calvovel.android.reader.readernew.additional.lists

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Stable
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.reader.readernew.additional.lists.domain.repository.ReaderListsRepository
import ru.calvovel.android.reader.readernew.additional.lists.presentation.ReaderListsTab
import ru.calvovel.android.reader.readernew.additional.lists.presentation.ReaderListsViewModel
import ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks.ReaderBookmarksTabViewModel
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.ReaderQuotesTabViewModel
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.ReaderTocTabViewModel
import ru.calvovel.android.reader.readernew.additional.lists.ui.ReaderListsScreen
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenDisplayStrategy
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenHost

/**
 * TOC / bookmarks / quotes screen — dialog on tablets, general
 * display strategy otherwise.
 */
@Stable
class ReaderListsScreenHost(
    private val repository: ReaderListsRepository,
) : ReaderScreenHost<ReaderListsArgs, ReaderListsEvent>() {
    /**
     * Both strategies are built once per host and returned again on each call, rather than created
     * anew.
     */
    private val dialogStrategy: ReaderScreenDisplayStrategy.Dialog =
        ReaderScreenDisplayStrategy.Dialog(dismissOnClickOutside = false)
    private val generalStrategy: ReaderScreenDisplayStrategy.General = ReaderScreenDisplayStrategy.General(false)

    fun open(initialTab: ReaderListsTab = ReaderListsTab.Toc, selectedQuoteId: String? = null) {
        show(ReaderListsArgs(initialTab, selectedQuoteId))
    }

    @Composable
    override fun Content(args: ReaderListsArgs, onEvent: (ReaderListsEvent) -> Unit) {
        // The parametersOf values reach each view model as Koin injection parameters; the TOC and
        // bookmarks tabs need only the repository.
        val listsViewModel = koinViewModel<ReaderListsViewModel> { parametersOf(args, repository) }
        val tocTabViewModel = koinViewModel<ReaderTocTabViewModel> { parametersOf(repository) }
        val bookmarksTabViewModel = koinViewModel<ReaderBookmarksTabViewModel> { parametersOf(repository) }
        val quotesTabViewModel = koinViewModel<ReaderQuotesTabViewModel> { parametersOf(args, repository) }
        // Keyed on Unit, so it registers once per entry into composition; its dispose sends Closed
        // however the content leaves, including after hide.
        DisposableEffect(Unit) {
            ReaderListsScreenHostContentLambdaInlinedOnDisposeClosure4x0x1(onEvent)
        }
        ReaderListsScreen(
            viewModel = listsViewModel,
            tocViewModel = tocTabViewModel,
            bookmarksViewModel = bookmarksTabViewModel,
            quotesViewModel = quotesTabViewModel,
            onClose = { hide() },
            onEvent = onEvent,
        )
    }

    /**
     * The args are not consulted: isTablet true yields the non-dismissable dialog, false the
     * general strategy.
     */
    override fun resolveDisplayStrategy(
        args: ReaderListsArgs,
        isTablet: Boolean,
    ): ReaderScreenDisplayStrategy =
        if (isTablet) {
            dialogStrategy
        } else {
            generalStrategy
        }
}
