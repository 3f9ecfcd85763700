/*
 * Shows the full reader settings screen as a ReaderScreenHost. open() passes the argument-free
 * ReaderSettingsFullArgs to show(), which leads the base host to call Content. Content gets a Koin
 * view model built with this host's repositories, collects its state flows and hands them to
 * ReaderSettingsFullScreen, which sends edits to dispatch and resets to onReset. When Content
 * leaves composition, the view model is closed and Closed is emitted, so Closed follows both the
 * Close and Back paths.
 */
package ru.calvovel.android.reader.readernew.additional.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Stable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.reader.readernew.additional.fonts.domain.FontRepository
import ru.calvovel.android.reader.readernew.additional.settings.domain.repository.SettingsRepository
import ru.calvovel.android.reader.readernew.additional.settings.presentation.ReaderSettingsViewModel
import ru.calvovel.android.reader.readernew.additional.settings.ui.ReaderSettingsFullScreen
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenDisplayStrategyResolver
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenHost
import ru.calvovel.android.reader.readernew.ui.utils.isTabletOrLandscapeLayout

@Stable
class ReaderSettingsFullHost(
    private val settingsRepository: SettingsRepository,
    private val fontRepository: FontRepository,
) : ReaderScreenHost<ReaderSettingsFullArgs, ReaderSettingsFullEvent>() {

    /**
     * The same resolver is used on every device; tablet or landscape layouts only change through
     * isTablet.
     */
    override val displayStrategyResolver: ReaderScreenDisplayStrategyResolver =
        ReaderScreenDisplayStrategyResolver.alwaysGeneral

    fun open() {
        show(ReaderSettingsFullArgs)
    }

    @Composable
    override fun Content(args: ReaderSettingsFullArgs, onEvent: (ReaderSettingsFullEvent) -> Unit) {
        // The repositories are passed as Koin parameters, so the view model reads and writes
        // through this host's instances.
        val viewModel = koinViewModel<ReaderSettingsViewModel>(
            parameters = { parametersOf(settingsRepository, fontRepository) },
        )

        // Keyed on Unit, the effect registers once each time Content enters composition, and its
        // dispose runs only when Content leaves it.
        DisposableEffect(Unit) {
            ReaderSettingsFullHostContentLambdaInlinedOnDisposeClosure1x0x1(viewModel, onEvent)
        }

        // The State objects themselves are passed on, so the screen reads current values, and
        // collection pauses while the lifecycle is below STARTED.
        val theme = viewModel.theme.collectAsStateWithLifecycle()
        val typography = viewModel.typography.collectAsStateWithLifecycle()
        val pageTurn = viewModel.pageTurn.collectAsStateWithLifecycle()
        val orientation = viewModel.orientation.collectAsStateWithLifecycle()
        val misc = viewModel.misc.collectAsStateWithLifecycle()
        val systemBrightnessEnabled = viewModel.systemBrightnessEnabled.collectAsStateWithLifecycle()
        val isTabletOrLandscape = isTabletOrLandscapeLayout()
        // This is a plain read, not a collected flow, so it is re-read only when Content
        // recomposes.
        val isEinkMode = viewModel.isEink

        // Back reports Back; the caller then hides the host and reopens the compact settings.
        // Close hides the host, and dispose reports Closed.
        ReaderSettingsFullScreen(
            theme = theme,
            typography = typography,
            pageTurn = pageTurn,
            orientation = orientation,
            misc = misc,
            systemBrightnessEnabled = systemBrightnessEnabled,
            onAction = viewModel::dispatch,
            onReset = viewModel::onReset,
            onBack = { onEvent(ReaderSettingsFullEvent.Back) },
            onClose = { hide() },
            isTablet = isTabletOrLandscape,
            // E-ink screens get the reduced set (light/dark themes, no system brightness row), as in
            // the compact screen.
            showExtraSettings = !isEinkMode,
        )
    }
}
