/*
 * Hosts the in-book search screen as a bottom sheet over the reader. Calling open shows it.
 * Content builds a view model from the two injected use cases and renders the screen. A tapped hit
 * becomes a NavigateToHit event, after which the sheet is hidden; cancel only hides it.
 */
package ru.calvovel.android.reader.readernew.additional.search

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.reader.readernew.additional.search.domain.usecase.LoadMoreSearchResultsUseCase
import ru.calvovel.android.reader.readernew.additional.search.domain.usecase.SearchInBookUseCase
import ru.calvovel.android.reader.readernew.additional.search.presentation.ReaderSearchViewModel
import ru.calvovel.android.reader.readernew.additional.search.ui.ReaderSearchScreen
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenDisplayStrategy
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenHost

@Stable
class ReaderSearchScreenHost(
    private val searchInBookUseCase: SearchInBookUseCase,
    private val loadMoreSearchResultsUseCase: LoadMoreSearchResultsUseCase,
) : ReaderScreenHost<ReaderSearchArgs, ReaderSearchEvent>() {

    fun open() = show(ReaderSearchArgs)

    @Composable
    override fun Content(args: ReaderSearchArgs, onEvent: (ReaderSearchEvent) -> Unit) {
        // The use cases are passed to Koin as parameters, so the view model receives this host's
        // instances rather than resolving its own.
        val viewModel = koinViewModel<ReaderSearchViewModel>(
            parameters = { parametersOf(searchInBookUseCase, loadMoreSearchResultsUseCase) },
        )
        ReaderSearchScreen(
            viewModel = viewModel,
            onItemClick = { hit ->
                onEvent(ReaderSearchEvent.NavigateToHit(hit.pointer))
                hide()
            },
            onCancel = { hide() },
            modifier = Modifier.fillMaxSize(),
        )
    }

    /**
     * isTablet is ignored, so phones and tablets get the same sheet: three quarters of the height,
     * with no drag line.
     */
    override fun resolveDisplayStrategy(args: ReaderSearchArgs, isTablet: Boolean): ReaderScreenDisplayStrategy =
        ReaderScreenDisplayStrategy.BottomSheet(heightFraction = 0.75f, showDragLine = false)
}
