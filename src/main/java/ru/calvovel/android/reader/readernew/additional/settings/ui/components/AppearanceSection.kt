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
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ThemeSettings
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.TypographySettings
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SectionCard

/**
 * Main appearance settings section.
 */
@Composable
fun AppearanceSection(
    theme: State<ThemeSettings>,
    typography: State<TypographySettings>,
    misc: State<MiscSettings>,
    onAction: (SettingsAction) -> Unit,
    isDarkTheme: Boolean,
) {
    // Each field is read through derivedStateOf, so this section only recomposes when that field
    // changes, not on every other change to the settings object. Keying remember on the State
    // instance rebuilds the derivation if the caller passes a different holder.
    val fontColorAutoManagement by remember(typography) {
        derivedStateOf { typography.value.fontColorAutoManagement }
    }
    val fontSize by remember(typography) {
        derivedStateOf { typography.value.fontSize }
    }
    val isShowTitle by remember(misc) {
        derivedStateOf { misc.value.isShowTitle }
    }
    val statusBarVisible by remember(misc) {
        derivedStateOf { misc.value.statusBarVisible }
    }
    // The whole theme State is still passed down below, so theme changes other than this flag
    // reach the content without recomposing this level.
    val useCustomColors by remember(theme) {
        derivedStateOf { theme.value.useCustomColors }
    }

    SectionCard(
        title = stringResource(id = R.string.reader_settings_appearance_title)
    ) {
        AppearanceSectionContent(
            fontColorAutoManagement = fontColorAutoManagement,
            onAction = onAction,
            fontSize = fontSize,
            isShowTitle = isShowTitle,
            statusBarVisible = statusBarVisible,
            isDarkTheme = isDarkTheme,
            useCustomColors = useCustomColors,
            theme = theme
        )
    }

}

/**
 * Preview helpers wrap defaults in remembered mutable state, so a preview can change values and
 * keep them across recompositions.
 */
@Composable
internal fun previewTheme(isDarkTheme: Boolean = false): MutableState<ThemeSettings> =
    remember { mutableStateOf(ThemeSettings.Default.copy(isDarkTheme = isDarkTheme)) }

@Composable
internal fun previewTypography(): MutableState<TypographySettings> =
    remember { mutableStateOf(TypographySettings.Default) }

@Composable
internal fun previewMisc(): MutableState<MiscSettings> =
    remember { mutableStateOf(MiscSettings.Default) }
