/*
 * Shows a debug screen for reader content: a column of four switches bound to flags in the
 * ViewModel's UI state, and two buttons that open further debug screens.
 * ReaderContentSettingsScreen gets the ViewModel from Koin, collects its state, and builds one
 * callback holder that routes switch changes to ViewModel setters and button taps to the
 * navigator. ReaderContentSettingsLayout only reads state and calls callbacks, so it can be drawn
 * with previewCallbacks instead of a ViewModel. Switch positions come only from state, so a row
 * shows its new value only after the ViewModel emits it.
 */
package ru.calvovel.android.customdebug.ui.reader

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.customdebug.R
import ru.calvovel.android.customdebug.presentation.reader.ReaderContentSettingsUiState
import ru.calvovel.android.customdebug.presentation.reader.ReaderContentSettingsViewModel
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.buttonPrimaryBackground
import ru.calvovel.android.design.compose.color.contentGray4
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresTopAppBar
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import readercontent.ReaderContentSettingsCallback

@Composable
fun ReaderContentSettingsScreen(
    composeNavigator: ComposeFeatureNavigator
) {
    // Koin resolves the ViewModel for the current ViewModelStoreOwner, so recomposition reuses the
    // same instance rather than creating a new one.
    val model = koinViewModel<ReaderContentSettingsViewModel>()
    // The flow is collected only while the lifecycle is at least STARTED, and reading .value here
    // makes the screen recompose whenever a new state is emitted.
    val state = model.uiState.collectAsStateWithLifecycle().value

    // remember has no keys, so the holder and the model and composeNavigator it captured are built
    // on the first composition and reused on every later one.
    val uiCallback = remember {
        ReaderContentSettingsCallback(
            onNavigateUp = composeNavigator::popBackStackOrClose,
            onReaderOnboardingChange = model::setReaderOnboardingEnabled,
            onCustomEpubChange = model::setCustomEpubEnabled,
            onInfiniteReaderAnimationChange = model::setInfiniteReaderAnimationEnabled,
            onPromoArtsChange = model::setPromoArtsHighlighted,
            onCreateReadReports = {
                composeNavigator.navigateToBigReadReportSettings()
            },
            onEinkDebugInfo = {
                composeNavigator.navigateToEInkDebugInfo()
            }
        )
    }

    // Only the state snapshot and the stable callback holder are passed down, keeping the layout
    // free of Koin and navigation types.
    ReaderContentSettingsLayout(
        state = state,
        callbacks = uiCallback
    )
}

@Composable
internal fun ReaderContentSettingsLayout(
    state: ReaderContentSettingsUiState,
    callbacks: ReaderContentSettingsCallback
) {
    // The back arrow and the close icon both call onNavigateUp, so they behave the same way.
    Scaffold(
        topBar = {
            LitresTopAppBar(
                title = { Text(stringResource(R.string.section_reader_content_title)) },
                onNavigationClick = callbacks.onNavigateUp,
                onCloseClick = callbacks.onNavigateUp
            )
        },
        content = {
            Column(
                modifier = Modifier.padding(it)
                    .padding(16.dp)
            ) {
                // The switches come before the buttons, with a 16.dp spacer between the two
                // groups.
                ReaderContentToggles(
                    state = state,
                    callbacks = callbacks
                )
                LitresSpacer(16.dp)
                ReaderContentActions(
                    callbacks = callbacks
                )
            }
        }
    )
}

/**
 * The ColumnScope receiver means this can only be called inside a Column, which stacks the rows.
 * Each row already has 8.dp of vertical padding, so together with the 8.dp spacer the space
 * between two switches is 8 + 8 + 8 = 24.dp.
 */
@Composable
private fun ColumnScope.ReaderContentToggles(
    state: ReaderContentSettingsUiState,
    callbacks: ReaderContentSettingsCallback
) {
    // Each row pairs one state flag with the callback that changes it; a wrong pairing would make
    // one switch change another flag.
    SettingSwitchRow(
        checked = state.isReaderOnboardingEnabled,
        onCheckedChange = callbacks.onReaderOnboardingChange,
        titleRes = R.string.profile_custom_onboarding_popups_switch_title
    )

    LitresSpacer(8.dp)

    SettingSwitchRow(
        checked = state.isCustomEpubEnabled,
        onCheckedChange = callbacks.onCustomEpubChange,
        titleRes = R.string.enable_custom_epub_debug_settings
    )

    LitresSpacer(8.dp)

    SettingSwitchRow(
        checked = state.isInfiniteReaderAnimationEnabled,
        onCheckedChange = callbacks.onInfiniteReaderAnimationChange,
        titleRes = R.string.enable_infinite_reader_animation_debug_settings
    )

    LitresSpacer(8.dp)

    SettingSwitchRow(
        checked = state.isPromoArtsHighlighted,
        onCheckedChange = callbacks.onPromoArtsChange,
        titleRes = R.string.highlight_promo_arts
    )
}

/**
 * Both buttons fill the width and use the same accent primary style and small size; only their
 * text and click callback differ.
 */
@Composable
private fun ColumnScope.ReaderContentActions(
    callbacks: ReaderContentSettingsCallback
) {
    LitresButton(
        modifier = Modifier.fillMaxWidth(),
        type = ButtonType.Primary(isAccent = true),
        size = ButtonSize.S,
        text = stringResource(R.string.create_big_read_reports),
        onClick = callbacks.onCreateReadReports
    )

    LitresSpacer(12.dp)

    LitresButton(
        modifier = Modifier.fillMaxWidth(),
        type = ButtonType.Primary(isAccent = true),
        size = ButtonSize.S,
        text = stringResource(R.string.eink_debug_info_button_title),
        onClick = callbacks.onEinkDebugInfo
    )
}

/**
 * Every callback is a no-op, so the layout can be drawn without a ViewModel or navigator and taps
 * do nothing.
 */
internal fun previewCallbacks() = ReaderContentSettingsCallback(
    onNavigateUp = {},
    onReaderOnboardingChange = {},
    onCustomEpubChange = {},
    onInfiniteReaderAnimationChange = {},
    onPromoArtsChange = {},
    onCreateReadReports = {},
    onEinkDebugInfo = {}
)

/**
 * The row holds no state of its own: the switch shows checked and only reports taps through
 * onCheckedChange.
 */
@Composable
private fun SettingSwitchRow(
    checked: Boolean,
    @StringRes titleRes: Int,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all the width the switch does not use, so long titles wrap
        // instead of pushing the switch off screen, and the 16.dp end padding keeps a gap before
        // it.
        Text(
            text = stringResource(titleRes),
            style = LitresTextStyles.bodyL,
            color = MaterialTheme.colorScheme.contentPrimary,
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp)
        )
        // The checked track uses the accent colour at half alpha so the solid thumb stands out
        // against it.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = MaterialTheme.colorScheme.buttonPrimaryBackground,
                checkedTrackColor =
                    MaterialTheme.colorScheme.accentBlueContent.copy(alpha = 0.5f),
                uncheckedThumbColor = MaterialTheme.colorScheme.contentOnAccent,
                uncheckedTrackColor = MaterialTheme.colorScheme.contentGray4,
            )
        )
    }
}

/**
 * Opens the big read reports settings screen on top of this one.
 */
private fun ComposeFeatureNavigator.navigateToBigReadReportSettings() {
    show(ComposeScreen.CreateBigReadReportsScreen())
}

/**
 * Opens the e-ink debug info screen on top of this one.
 */
private fun ComposeFeatureNavigator.navigateToEInkDebugInfo() {
    show(ComposeScreen.EinkDebugInfoScreen())
}
