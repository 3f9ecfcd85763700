/*
 * Builds the compact reader settings sheet in Compose and picks one of two arrangements: a single
 * column for phones, or two side-by-side panels for tablet or landscape. Settings come in as State
 * holders and are mostly handed down unread, so the child composables that read them do the
 * recomposing. Every user edit travels up as a SettingsAction through onAction, and close, full
 * settings and the font picker each have their own plain callback. The remembered mutable states
 * at the end supply default values for previews.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui

import ru.calvovel.android.reader.readernew.additional.settings.ui.components.fontName
import android.graphics.Typeface
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.reader.readernew.additional.fonts.domain.FontSelection
import ru.calvovel.android.reader.readernew.additional.settings.data.brightnessValueRange
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.PageTurnSettings
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ThemeSettings
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.TypographySettings
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.BrightnessSlider
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.LineSpacingMarginCard
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.OpenFullSettingsLink
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.SettingsVerticalScrollEnabledSwitcher
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.FontFamilyChooser
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.FontSizeStepper
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SettingsHeader
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.ThemeSelector
import ru.calvovel.android.reader.readernew.ui.utils.isTabletOrLandscapeLayout

/**
 * Entry point of the compact sheet. It reads the layout class during composition and wraps
 * whichever layout it picks in one scrolling, inset-padded column.
 */
@Composable
fun ReaderSettingsCompactScreen(
    brightness: State<Int>,
    systemBrightnessEnabled: State<Boolean>,
    theme: State<ThemeSettings>,
    typography: State<TypographySettings>,
    pageTurn: State<PageTurnSettings>,
    fontSelection: State<FontSelection>,
    fontTypeface: State<Typeface?>,
    isCompact: Boolean,
    modifier: Modifier = Modifier,
    onAction: (SettingsAction) -> Unit,
    onClose: () -> Unit,
    onOpenFull: () -> Unit,
    onOpenFontPicker: () -> Unit,
) {
    // If this value changes on a later recomposition, the other branch is composed and state
    // remembered inside the old layout is dropped. The scroll state outside the branch is kept.
    val isTabletOrLandscape = isTabletOrLandscapeLayout()
    // Modifier order matters here. Scrolling comes before the padding, so the 16dp padding scrolls
    // with the content. The navigation-bar padding keeps the link at the bottom reachable, and the
    // cutout inset is limited to the horizontal sides, so the top edge is not pushed down.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding()
            .windowInsetsPadding(WindowInsets.displayCutout.only(WindowInsetsSides.Horizontal))
            .padding(16.dp),
    ) {
        if (isTabletOrLandscape) {
            CompactTabletLayout(
                brightness = brightness,
                systemBrightnessEnabled = systemBrightnessEnabled,
                theme = theme,
                typography = typography,
                pageTurn = pageTurn,
                fontSelection = fontSelection,
                fontTypeface = fontTypeface,
                isCompact = isCompact,
                onAction = onAction,
                onClose = onClose,
                onOpenFull = onOpenFull,
                onOpenFontPicker = onOpenFontPicker,
            )
        } else {
            CompactPhoneLayout(
                brightness = brightness,
                systemBrightnessEnabled = systemBrightnessEnabled,
                theme = theme,
                typography = typography,
                pageTurn = pageTurn,
                fontSelection = fontSelection,
                fontTypeface = fontTypeface,
                isCompact = isCompact,
                onAction = onAction,
                onClose = onClose,
                onOpenFull = onOpenFull,
                onOpenFontPicker = onOpenFontPicker,
            )
        }
    }
}

/**
 * Single-column phone order: header, optional brightness, theme, a row with font family and size,
 * spacing/margin card, scroll switch, then the full-settings link.
 */
@Composable
fun CompactPhoneLayout(
    brightness: State<Int>,
    systemBrightnessEnabled: State<Boolean>,
    theme: State<ThemeSettings>,
    typography: State<TypographySettings>,
    pageTurn: State<PageTurnSettings>,
    fontSelection: State<FontSelection>,
    fontTypeface: State<Typeface?>,
    isCompact: Boolean,
    onAction: (SettingsAction) -> Unit,
    onClose: () -> Unit,
    onOpenFull: () -> Unit,
    onOpenFontPicker: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The remember is keyed on the State object, not its value, so the derived state is rebuilt
    // only when a different holder is passed in. Between rebuilds, derivedStateOf reruns
    // fontName() whenever fontSelection.value changes. The chooser gets the derived State and
    // reads it itself.
    val fontName = remember(fontSelection) { derivedStateOf { fontSelection.value.fontName() } }
    // derivedStateOf notifies readers only when its result changes. For example, changing line
    // spacing produces a new typography value with the same fontSize, so nothing reading this
    // state is invalidated.
    val fontSize = remember(typography) { derivedStateOf { typography.value.fontSize } }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // The header's end action is the only place onClose is wired in this layout.
        SettingsHeader(onEndClick = onClose)

        // isCompact hides the brightness slider and is passed as enabled to ThemeSelector, so this
        // one flag drives both behaviours.
        if (!isCompact) {
            BrightnessSlider(
                value = brightness,
                systemBrightnessEnabled = systemBrightnessEnabled,
                onAction = onAction
            )
        }

        // The selector gets the unwrapped theme value, so this layout recomposes on every theme
        // change. The lambda wraps the selected theme in SelectTheme before it reaches onAction.
        ThemeSelector(
            selected = theme.value.theme,
            onSelect = { onAction(SettingsAction.SelectTheme(it)) },
            enabled = isCompact,
            modifier = Modifier
                .padding(
                    top = 8.dp,
                    bottom = 16.dp
                ),
        )
        // --- Блок шрифта (две кнопки) ---
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both children carry weight 1f, so they split the row's width evenly. The chooser's
            // 8dp horizontal padding comes out of its own half.
            FontFamilyChooser(
                name = fontName,
                typeface = fontTypeface,
                onClick = onOpenFontPicker,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .weight(1f)
            )

            // The stepper never changes the size itself. It only emits deltas of -1 or +1, and the
            // new size shows up only after the owner updates typography.
            FontSizeStepper(
                size = fontSize,
                onDecrement = { onAction(SettingsAction.FontSizeDelta(-1)) },
                onIncrement = { onAction(SettingsAction.FontSizeDelta(1)) },
                modifier = Modifier.weight(1f)
            )
        }

        // --- Межстроч / поля ---
        LineSpacingMarginCard(
            typography = typography,
            onAction = onAction,
            modifier = Modifier.padding(top = 12.dp)
        )

        // The switcher reads pageTurn and reports its toggle through onAction, the same channel as
        // every other edit.
        SettingsVerticalScrollEnabledSwitcher(
            modifier = Modifier.padding(vertical = 8.dp),
            pageTurn = pageTurn,
            onAction = onAction,
        )

        // --- Ссылка на полные настройки ---
        OpenFullSettingsLink(
            modifier = Modifier.padding(top = 4.dp),
            onClick = onOpenFull
        )
    }
}

/**
 * Tablet/landscape arrangement: header, a 24dp gap, a row with the two panels, a 12dp gap, then
 * the full-settings link.
 */
@Composable
fun CompactTabletLayout(
    brightness: State<Int>,
    systemBrightnessEnabled: State<Boolean>,
    theme: State<ThemeSettings>,
    typography: State<TypographySettings>,
    pageTurn: State<PageTurnSettings>,
    fontSelection: State<FontSelection>,
    fontTypeface: State<Typeface?>,
    isCompact: Boolean,
    onAction: (SettingsAction) -> Unit,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
    onOpenFull: () -> Unit,
    onOpenFontPicker: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        SettingsHeader(onEndClick = onClose)
        LitresSpacer(24.dp)
        // на таблетках и ландшафте — две панели рядом
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The 16dp spacer is unweighted, so it is measured first, and the remaining width is
            // split 0.7 to 1. For an 800dp row that leaves 784dp: the left panel gets about 323dp
            // (784 × 0.7 / 1.7) and the right about 461dp.
            TabletLeftPanel(
                brightness = brightness,
                systemBrightnessEnabled = systemBrightnessEnabled,
                typography = typography,
                pageTurn = pageTurn,
                fontSelection = fontSelection,
                fontTypeface = fontTypeface,
                isCompact = isCompact,
                onAction = onAction,
                onOpenFontPicker = onOpenFontPicker,
                modifier = Modifier
                    .weight(0.7f)
            )
            // This spacer sits between the weighted panels and is the fixed gutter subtracted
            // before the weights are applied.
            LitresSpacer(16.dp)
            TabletRightPanel(
                theme = theme,
                typography = typography,
                isCompact = isCompact,
                onAction = onAction,
                modifier = Modifier
                    .weight(1f),
            )
        }
        LitresSpacer(12.dp)
        // Unlike the phone layout, the link gets no padding of its own; the 12dp spacer above
        // provides the gap.
        OpenFullSettingsLink(onClick = onOpenFull)
    }
}

/**
 * Right panel: theme selector above the spacing/margin card. modifier has no default, so the
 * caller must supply one, here the row weight.
 */
@Composable
fun TabletRightPanel(
    theme: State<ThemeSettings>,
    typography: State<TypographySettings>,
    isCompact: Boolean,
    modifier: Modifier,
    onAction: (SettingsAction) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
            // theme.value is read inside this panel's own function, so a theme change recomposes
            // this panel rather than the whole tablet layout. As on phones, isCompact is passed as
            // enabled.
            ThemeSelector(
                selected = theme.value.theme,
                onSelect = { onAction(SettingsAction.SelectTheme(it)) },
                enabled = isCompact
            )
        LitresSpacer(12.dp)
        // The arguments are positional, so this call depends on the card's first two parameters
        // staying typography then onAction.
        LineSpacingMarginCard(typography, onAction)
    }
}

/**
 * Left panel: optional brightness slider, font family chooser, size stepper, then the scroll
 * switch. It builds its own derived font states, the same way the phone layout does.
 */
@Composable
fun TabletLeftPanel(
    brightness: State<Int>,
    systemBrightnessEnabled: State<Boolean>,
    typography: State<TypographySettings>,
    pageTurn: State<PageTurnSettings>,
    fontSelection: State<FontSelection>,
    fontTypeface: State<Typeface?>,
    isCompact: Boolean,
    modifier: Modifier,
    onAction: (SettingsAction) -> Unit,
    onOpenFontPicker: () -> Unit
) {
    // These are the same keyed derived states as in the phone layout, so only a new State holder
    // rebuilds them, and the stepper is notified only when fontSize itself changes.
    val fontSize = remember(typography) { derivedStateOf { typography.value.fontSize } }
    val fontName = remember(fontSelection) { derivedStateOf { fontSelection.value.fontName() } }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // When isCompact is true the slider is omitted entirely. When it is shown, it is fixed at
        // 24dp high here.
        if (!isCompact) {
            BrightnessSlider(
                value = brightness,
                systemBrightnessEnabled = systemBrightnessEnabled,
                onAction = onAction,
                modifier = Modifier.height(24.dp)
            )
        }
        // The chooser has no weight in this column, so its width follows its own content plus 8dp
        // on each side; the 12dp vertical padding spaces it from the slider and stepper.
        FontFamilyChooser(
            modifier = Modifier
                .padding(
                    horizontal = 8.dp,
                    vertical = 12.dp
                ),
            name = fontName,
            typeface = fontTypeface,
            onClick = onOpenFontPicker
        )
        // A 16dp stepSize keeps the stepper compact enough to fit the narrower left panel.
        FontSizeStepper(
            modifier = Modifier
                .padding(horizontal = 8.dp),
            size = fontSize,
            onDecrement = { onAction(SettingsAction.FontSizeDelta(-1)) },
            onIncrement = { onAction(SettingsAction.FontSizeDelta(1)) },
            stepSize = 16.dp
        )

        // This fixed 26dp gap separates the font controls from the scroll switch.
        LitresSpacer(26.dp)
        SettingsVerticalScrollEnabledSwitcher(pageTurn = pageTurn, onAction = onAction)
    }
}

// Состояния для превью
@Composable
internal fun previewBrightness(): MutableIntState =
    remember { mutableIntStateOf(brightnessValueRange.last / 2) }

/**
 * Each preview helper wraps its value in remember, so the same state object survives recomposition
 * and a preview interaction that writes to it persists.
 */
@Composable
internal fun previewSystemBrightnessEnabled(): MutableState<Boolean> =
    remember { mutableStateOf(false) }

/**
 * Starts from ThemeSettings.default so a preview shows the model's own default theme.
 */
@Composable
internal fun previewTheme(): MutableState<ThemeSettings> =
    remember { mutableStateOf(ThemeSettings.default) }

/**
 * TypographySettings.default feeds both derived fontSize states and the spacing/margin card in
 * previews.
 */
@Composable
internal fun previewTypography(): MutableState<TypographySettings> =
    remember { mutableStateOf(TypographySettings.default) }

/**
 * PageTurnSettings.default sets the initial position of the scroll switcher in previews.
 */
@Composable
internal fun previewPageTurn(): MutableState<PageTurnSettings> =
    remember { mutableStateOf(PageTurnSettings.default) }

/**
 * The font-name derivation in both layouts runs fontName() on this value.
 */
@Composable
internal fun previewFontSelection(): MutableState<FontSelection> =
    remember { mutableStateOf(FontSelection(0, listOf("Literata"))) }

/**
 * A null typeface is allowed by the State<Typeface?> type, so previews render the font chooser
 * with no typeface loaded.
 */
@Composable
internal fun previewFontTypeface(): MutableState<Typeface?> =
    remember { mutableStateOf(null) }
