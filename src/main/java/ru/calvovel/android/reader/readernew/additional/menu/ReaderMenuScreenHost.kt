/*
 * Shows the reader menu. The menu view model comes from Koin with the bridge as its parameter.
 * Each clicked item is passed to onEvent, then hide is called. open shows the screen with Unit,
 * because it takes no arguments.
 */
package ru.calvovel.android.reader.readernew.additional.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.reader.readernew.additional.menu.ui.ReaderMenuScreen
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenHost

@Stable
class ReaderMenuScreenHost(
    private val bridge: ReaderBridge
) : ReaderScreenHost<Unit, ReaderMenuItem>() {

    @Composable
    override fun Content(
        args: Unit,
        onEvent: (ReaderMenuItem) -> Unit
    ) {
        val viewModel = koinViewModel<ReaderMenuViewModel> {
            // The view model definition takes the bridge as its injection parameter.
            parametersOf(bridge)
        }

        ReaderMenuScreen(
            viewModel = viewModel,
            onClick = { item ->
                onEvent(item)
                hide()
            }
        )
    }

    fun open() = show(args = Unit)
}
