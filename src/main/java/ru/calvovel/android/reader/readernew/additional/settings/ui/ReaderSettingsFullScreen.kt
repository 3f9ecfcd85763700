/*
 * Lays out the full-screen reader settings panel from settings groups held as Compose State
 * objects, forwarding every user change through the single onAction callback and keeping reset,
 * back and close as separate callbacks. The states go down to the section composables mostly
 * unread; the screen itself reads only pageTurn, and only through one derived flag. The layout is
 * an inset-padded box holding a column with a fixed header and a scrolling stack of sections that
 * ends with the reset button. The helpers at the end give remembered sample states for previews.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.calvovel.android.reader.readernew.additional.settings.domain.model.MiscSettings
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.PageTurnSettings
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ReaderOrientationLock
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ThemeSettings
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.TypographySettings
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.AppearanceSection
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.OrientationSection
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.OtherSettingsSection
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.PageTurnSection
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.ReadingControlSection
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.ResetButton
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.TwoColumnsSection
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SettingsHeader

/**
 * isTablet sets both the column width and whether the two-column section can appear, while
 * showExtraSettings goes to the appearance section and becomes isProMode for the other-settings
 * section.
 */
@Composable
fun ReaderSettingsFullScreen(
    theme: State<ThemeSettings>,
    typography: State<TypographySettings>,
    pageTurn: State<PageTurnSettings>,
    orientation: State<ReaderOrientationLock>,
    misc: State<MiscSettings>,
    systemBrightnessEnabled: State<Boolean>,
    onAction: (SettingsAction) -> Unit,
    onReset: () -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
    isTablet: Boolean,
    showExtraSettings: Boolean,
    modifier: Modifier = Modifier,
) {
    // Keying remember on pageTurn rebuilds the derived state when a different State object is
    // passed in, so it never keeps reading an old one.
    val isVerticalOrBookmarksAdded by remember(pageTurn) {
        // derivedStateOf means this screen recomposes only when the combined Boolean flips, not on
        // every pageTurn change; for example, with isVertical true, toggling isBookmarksAdded
        // leaves the result true and triggers nothing here.
        derivedStateOf {
            pageTurn.value.isVertical || pageTurn.value.isBookmarksAdded
        }
    }

    // Cutout padding is limited to the horizontal sides so a sideways notch insets the content,
    // while top and bottom insets come from the status bar and navigation bar padding.
    Box(
        modifier = modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .windowInsetsPadding(WindowInsets.displayCutout.only(WindowInsetsSides.Horizontal)),
        contentAlignment = Alignment.TopStart
    ) {
        // On tablets the column is a fixed 500 dp wide and align(Center) centres it despite the
        // box's TopStart default; on phones it fills the width with 12 dp side margins.
        // fillMaxHeight gives the inner scrolling column a bounded height.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .then(
                    if (isTablet) Modifier.width(500.dp) else Modifier.fillMaxWidth().padding(horizontal = 12.dp)
                )
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The start button is always shown and is wired to onBack, and the end button is wired
            // to onClose.
            SettingsHeader(
                showStartButton = true,
                onStartClick = onBack,
                onEndClick = onClose
            )

            Spacer(Modifier.height(8.dp))

            // Only this inner column scrolls, so the header above stays in place while the
            // sections move.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                ReadingControlSection(
                    pageTurn = pageTurn,
                    misc = misc,
                    onAction = onAction
                )
                PageTurnSection(
                    pageTurn = pageTurn,
                    onAction = onAction
                )
                AppearanceSection(
                    theme = theme,
                    typography = typography,
                    misc = misc,
                    onAction = onAction,
                    showExtraSettings = showExtraSettings
                )

                OrientationSection(
                    orientation = orientation,
                    onAction = onAction
                )

                // The two-column section appears only on a tablet with both pageTurn flags false;
                // when a tablet user enables vertical mode, it collapses with a shrink and fade.
                AnimatedVisibility(
                    visible = isTablet && !isVerticalOrBookmarksAdded,
                    enter = expandVertically() + fadeIn(),
                    exit = shrinkVertically() + fadeOut()
                ) {
                    TwoColumnsSection(
                        misc = misc,
                        onAction = onAction
                    )
                }

                // isTwoColsVisible takes the negated flag without the isTablet check, so on a
                // phone with both flags false it is true even though the two-column section above
                // stays hidden.
                OtherSettingsSection(
                    misc = misc,
                    systemBrightnessEnabled = systemBrightnessEnabled,
                    onAction = onAction,
                    isProMode = showExtraSettings,
                    isTwoColsVisible = !isVerticalOrBookmarksAdded
                )

                ResetButton(onClick = onReset)
                // The trailing 16 dp lets the reset button scroll clear of the bottom edge.
                Spacer(Modifier.height(16.dp))
            }

        }
    }
}

// Remembered sample states for previews.
// previewTheme, previewTypography and previewPageTurn stand in ReaderSettingsCompactScreen.kt (same package).

@Composable
internal fun previewOrientation(): MutableState<ReaderOrientationLock> =
    remember { mutableStateOf(ReaderOrientationLock.AUTO) }

/**
 * Wrapping MiscSettings.default in remembered mutable state lets previews change it and keep the
 * change across recompositions.
 */
@Composable
internal fun previewMisc(): MutableState<MiscSettings> = remember { mutableStateOf(MiscSettings.default) }

/**
 * The preview starts with system brightness off.
 */
@Composable
internal fun previewSystemBrightness(): MutableState<Boolean> = remember { mutableStateOf(false) }
