/*
 * Shows the compact reader settings as a bottom sheet and builds its content. open() calls show
 * with the field-less args. Content gets a ReaderSettingsViewModel from Koin, built with this
 * host's two repositories, collects seven of its state flows and hands them to
 * ReaderSettingsCompactScreen. User actions go to the model's dispatch, and font-picker and
 * full-settings requests go out as events. When the content leaves composition, the model is
 * closed and Closed is emitted.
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
import ru.calvovel.android.reader.readernew.additional.settings.ui.ReaderSettingsCompactScreen
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenDisplayStrategy
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenHost

/**
 * Host for the compact reader settings bottom sheet.
 *
 * When the content leaves composition the model ([ReaderSettingsViewModel]) is
 * notified and [ReaderSettingsCompactEvent.Closed] is emitted.
 */
@Stable
class ReaderSettingsCompactHost(
    private val settingsRepository: SettingsRepository,
    private val fontRepository: FontRepository,
) : ReaderScreenHost<ReaderSettingsCompactArgs, ReaderSettingsCompactEvent>() {

    /**
     * Both args and isTablet are ignored, so phones and tablets get the same bottom sheet.
     */
    override fun resolveDisplayStrategy(
        args: ReaderSettingsCompactArgs,
        isTablet: Boolean,
    ): ReaderScreenDisplayStrategy = bottomSheetStrategy

    /**
     * Created once with the host and returned for every show.
     */
    private val bottomSheetStrategy = ReaderScreenDisplayStrategy.BottomSheet(
        forceFullscreenImmersiveMode = false,
        skipPartiallyExpanded = false,
        isDismissable = false,
    )

    fun open() {
        show(ReaderSettingsCompactArgs)
    }

    @Composable
    override fun Content(
        args: ReaderSettingsCompactArgs,
        onEvent: (ReaderSettingsCompactEvent) -> Unit,
    ) {
        // The host's repositories are handed to Koin as parameters for building the model.
        val viewModel: ReaderSettingsViewModel = koinViewModel(
            parameters = { parametersOf(settingsRepository, fontRepository) },
        )

        // Keyed on Unit, so the effect is set up once per entry into composition and disposed only
        // when the content leaves it, not on recomposition.
        DisposableEffect(Unit) {
            ReaderSettingsCompactHostContentLambdaInlinedOnDisposeClosure1x0x1(viewModel, onEvent)
        }

        // Collection follows the lifecycle. The State objects, not their values, are passed on, so
        // the reads happen inside the screen.
        val brightness = viewModel.brightness.collectAsStateWithLifecycle()
        val systemBrightnessEnabled = viewModel.systemBrightnessEnabled.collectAsStateWithLifecycle()
        val theme = viewModel.theme.collectAsStateWithLifecycle()
        val typography = viewModel.typography.collectAsStateWithLifecycle()
        val pageTurn = viewModel.pageTurn.collectAsStateWithLifecycle()
        val fontSelection = viewModel.fontSelection.collectAsStateWithLifecycle()
        val fontTypeface = viewModel.fontTypeface.collectAsStateWithLifecycle()

        // onClose hides the sheet through the host, while the two open requests are only forwarded
        // as events.
        ReaderSettingsCompactScreen(
            brightness = brightness,
            systemBrightnessEnabled = systemBrightnessEnabled,
            theme = theme,
            typography = typography,
            pageTurn = pageTurn,
            fontSelection = fontSelection,
            fontTypeface = fontTypeface,
            isCompact = viewModel.isEink,
            onAction = viewModel::dispatch,
            onClose = { hide() },
            onOpenFontPicker = { onEvent(ReaderSettingsCompactEvent.OpenFontPicker) },
            onOpenFull = { onEvent(ReaderSettingsCompactEvent.OpenFull) },
        )
    }
}
