/*
 * Renders the reader's appearance settings as one card driven by three state holders for theme,
 * typography and miscellaneous options. Each control gets a narrowed derived state, and every user
 * change goes out only as a SettingsAction through onAction. The section never writes settings
 * itself: a new value shows up only once the caller updates the State objects it passed in. The
 * preview helpers at the end return mutable states seeded with the default settings, which can
 * stand in for those inputs.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import ru.calvovel.android.audio.R
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.MiscSettings
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ReaderTheme
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ThemeSettings
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.TypographySettings
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.FontSizeStepper
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SectionCard
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SettingSwitchRow
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.ThemeSelector

/**
 * Main appearance settings section.
 */
@Composable
fun AppearanceSection(
    theme: State<ThemeSettings>,
    typography: State<TypographySettings>,
    misc: State<MiscSettings>,
    onAction: (SettingsAction) -> Unit,
    showExtraSettings: Boolean,
) {
    // Keyed on the State object itself, so the derived state is rebuilt only when the caller
    // passes a different holder. derivedStateOf notifies readers only when fontSize itself
    // changes, so editing another typography field does not invalidate the stepper.
    val fontSize = remember(typography) {
        derivedStateOf { typography.value.fontSize }
    }
    val justification = remember(typography) {
        derivedStateOf { typography.value.justification }
    }
    val hyphenation = remember(typography) {
        derivedStateOf { typography.value.hyphenation }
    }
    // The same narrowing applies to the misc and theme holders: each switch receives a State that
    // changes only with its own flag.
    val isShowTitle = remember(misc) {
        derivedStateOf { misc.value.showTitle }
    }
    val statusBarVisible = remember(misc) {
        derivedStateOf { misc.value.showStatusBar }
    }
    val useCustomColors = remember(theme) {
        derivedStateOf { theme.value.customColors }
    }

    // theme.value is read directly inside this content, so any ThemeSettings change, including
    // customColors, recomposes this block and not only the selector.
    SectionCard(
        title = stringResource(id = R.string.reader_settings_appearance_title)
    ) {
        // Without the extra settings (e-ink) the selector offers only the light and dark themes.
        ThemeSelector(
            selected = theme.value.theme,
            onSelect = { onAction(SettingsAction.SelectTheme(it)) },
            enabled = !showExtraSettings
        )
        // The lambda's argument is the value the row reports, and it is forwarded unchanged; the
        // switch shows the new position only after useCustomColors changes upstream.
        SettingSwitchRow(
            title = stringResource(R.string.reader_setting_custom_colors),
            checked = useCustomColors,
            onClick = { enabled -> onAction(SettingsAction.ToggleCustomColors(enabled)) }
        )
        // Each tap sends a relative step of +1 or -1, not an absolute size, and no bounds are
        // checked here. Two quick taps from 16 request 17 and then 18, whatever value has come
        // back in between.
        FontSizeStepper(
            size = fontSize,
            onIncrement = { onAction(SettingsAction.FontSizeDelta(1)) },
            onDecrement = { onAction(SettingsAction.FontSizeDelta(-1)) }
        )
        SettingSwitchRow(
            title = stringResource(R.string.reader_setting_justify),
            checked = justification,
            onClick = { enabled -> onAction(SettingsAction.ToggleJustification(enabled)) }
        )
        SettingSwitchRow(
            title = stringResource(R.string.reader_setting_hyphenation),
            checked = hyphenation,
            onClick = { enabled -> onAction(SettingsAction.ToggleHyphenation(enabled)) }
        )
        SettingSwitchRow(
            title = stringResource(R.string.reader_old_setting_show_title),
            checked = isShowTitle,
            onClick = { enabled -> onAction(SettingsAction.ToggleShowTitle(enabled)) }
        )
        SettingSwitchRow(
            title = stringResource(R.string.reader_setting_enable_status_bar),
            checked = statusBarVisible,
            onClick = { enabled -> onAction(SettingsAction.ToggleShowStatusBar(enabled)) }
        )
    }

}

/**
 * When isDarkTheme is true, only the theme field is replaced by DARK and every other field keeps
 * its default. remember has no key, so a later change to the argument does not replace the state.
 */
@Composable
internal fun previewTheme(isDarkTheme: Boolean = false): MutableState<ThemeSettings> =
    remember { mutableStateOf(if (isDarkTheme) ThemeSettings.default.copy(theme = ReaderTheme.DARK) else ThemeSettings.default) }

@Composable
internal fun previewTypography(): MutableState<TypographySettings> =
    remember { mutableStateOf(TypographySettings.default) }

@Composable
internal fun previewMisc(): MutableState<MiscSettings> =
    remember { mutableStateOf(MiscSettings.default) }
