/*
 * Hosts the reader's font picker screen. open() shows it with the data-free ReaderFontPickerArgs.
 * Content then gets a view model, collects its state and draws FontPickerScreen, which sends user
 * actions to the view model and closes through hide(). The host never emits events, since its
 * event type is Unit.
 */
package ru.calvovel.android.reader.readernew.additional.fontpicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.reader.readernew.additional.fontpicker.domain.usecases.GetFontsUseCase
import ru.calvovel.android.reader.readernew.additional.fontpicker.domain.usecases.GetSelectedFontIndexUseCase
import ru.calvovel.android.reader.readernew.additional.fontpicker.domain.usecases.SelectFontUseCase
import ru.calvovel.android.reader.readernew.additional.fontpicker.presentation.FontPickerViewModel
import ru.calvovel.android.reader.readernew.additional.fontpicker.ui.FontPickerScreen
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenHost

@Stable
class ReaderFontPickerHost(
    private val getFontsUseCase: GetFontsUseCase,
    private val selectFontUseCase: SelectFontUseCase,
    private val getSelectedFontIndexUseCase: GetSelectedFontIndexUseCase,
) : ReaderScreenHost<ReaderFontPickerArgs, Unit>() {

    fun open() = show(ReaderFontPickerArgs)

    @Composable
    override fun Content(args: ReaderFontPickerArgs, onEvent: (Unit) -> Unit) {
        // The host's own use-case instances go in as parameters, so the view model uses those
        // instances rather than building new ones.
        val viewModel: FontPickerViewModel = koinViewModel(
            parameters = {
                parametersOf(getFontsUseCase, selectFontUseCase, getSelectedFontIndexUseCase)
            },
        )
        // Collection pauses while the lifecycle is below STARTED, so state updates reach the
        // screen only while it is visible.
        val screenState by viewModel.state.collectAsStateWithLifecycle()

        FontPickerScreen(
            state = screenState,
            onAction = viewModel::dispatch,
            onClose = { hide() },
        )
    }
}
