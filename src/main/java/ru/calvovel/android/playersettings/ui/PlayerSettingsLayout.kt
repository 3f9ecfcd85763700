/*
 * Builds the Compose screen for player settings: two seek-step rows, an interruption switch and a
 * reset button. PlayerSettingsLayout picks the container from the context's tablet flag. Phones
 * get a full-screen modal bottom sheet with no handle and no chrome of its own, and tablets get
 * the content drawn in place. PlayerSettingsLayoutContent reads the current PlayerSettingsData
 * from the State it is given and passes plain values down to the row composables. Each user action
 * goes back out through a PlayerSettingsCallbacks lambda, and no widget here stores a setting, so
 * a new value only shows once the caller updates that State.
 */
package ru.calvovel.android.playersettings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.backgroundAccentNew
import ru.calvovel.android.design.compose.color.buttonPrimaryBackground
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.color.contentGray4
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.color.contentOnSecondary
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.ClickableIcon
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.rememberBottomSheetCloseClickCallback
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.playersettings.ui.model.PlayerSettingsData
import ru.calvovel.android.playersettings.ui.utils.AnimatedCounter
import ru.calvovel.android.strings.R
import ru.calvovel.android.features.playersettings.R as PlayerSettingsR

/**
 * Entry point; isTablet is read from LocalContext during composition, so the container choice
 * follows whatever context is current.
 */
@Composable
fun PlayerSettingsLayout(
    callbacks: PlayerSettingsCallbacks,
    settingsData: State<PlayerSettingsData>,
) {
    if (!LocalContext.current.isTablet) {
        // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
        // half-expanded stop in between.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Built from the sheet state and the same dismiss callback, then handed to the sheet
        // content in place of the raw callbacks.onCloseClicked.
        val onCloseClicked = rememberBottomSheetCloseClickCallback(
            sheetState = sheetState,
            onDismissRequest = callbacks.onCloseClicked
        )
        // With a transparent container, a null drag handle and zero insets, the sheet adds no
        // colour, handle or padding. The content's own background, rounded top and status-bar
        // padding (in the app bar) decide how it looks. A swipe-down or an outside tap calls
        // callbacks.onCloseClicked directly.
        ModalBottomSheet(
            onDismissRequest = callbacks.onCloseClicked,
            modifier = Modifier.fillMaxSize(),
            sheetState = sheetState,
            containerColor = LitresColors.Transparent,
            dragHandle = null,
            contentWindowInsets = { WindowInsets(0) }
        ) {
            PlayerSettingsSheetContent(
                callbacks = callbacks,
                onCloseClicked = onCloseClicked,
                settingsData = settingsData
            )
        }
    } else {
        // On tablets there is no sheet, so there is no outside-tap dismissal; closing goes only
        // through the app bar's close icon.
        PlayerSettingsLayoutContent(
            callbacks = callbacks,
            settingsData = settingsData
        )
    }
}

@Composable
internal fun PlayerSettingsLayoutContent(
    callbacks: PlayerSettingsCallbacks,
    settingsData: State<PlayerSettingsData>
) {
    // The tablet flag is read again here, so this composable sizes itself correctly whichever
    // caller uses it, including the preview.
    val isTablet = LocalContext.current.isTablet
    Column(
        modifier = Modifier
            .then(
                if (isTablet) {
                    // Padding comes before background, so the 16dp margin stays outside the filled
                    // area and the width cap of 414dp includes it.
                    Modifier.widthIn(max = 414.dp).padding(16.dp)
                } else {
                    // clip runs before background, so the fill is cut to the rounded top corners,
                    // matching the transparent sheet container behind it.
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                }
            )
            .background(MaterialTheme.colorScheme.backgroundAccentNew),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This close icon calls callbacks.onCloseClicked as is, not the sheet-aware callback built
        // in PlayerSettingsLayout.
        PlayerSettingsAppBar(onClick = callbacks.onCloseClicked)
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HorizontalDivider(
                color = MaterialTheme.colorScheme.contentGray5
            )
            LitresSpacer(16.dp)
            // uppercase() with no argument converts using the default locale.
            Text(
                modifier = Modifier,
                text = stringResource(id = R.string.player_settings_seek_title).uppercase(),
                color = MaterialTheme.colorScheme.contentOnSecondary,
                style = LitresTextStyles.capture
            )
            LitresSpacer(12.dp)
            SeekSettingsBlockView(callbacks, settingsData)
            LitresSpacer(16.dp)
            HorizontalDivider(
                color = MaterialTheme.colorScheme.contentGray5
            )
            LitresSpacer(16.dp)
            Text(
                modifier = Modifier,
                text = stringResource(id = R.string.player_settings_other_title).uppercase(),
                color = MaterialTheme.colorScheme.contentOnSecondary,
                style = LitresTextStyles.capture
            )
            LitresSpacer(12.dp)
            // Reading settingsData.value here subscribes this scope to the State, so flipping the
            // flag recomposes the switch with the new value.
            NotificationSettingsView(
                isChecked = settingsData.value.isStopWithinNotification,
                onCheckedChange = callbacks.onIsStopWithinNotificationChanged
            )
            LitresSpacer(12.dp)
            HorizontalDivider(
                color = MaterialTheme.colorScheme.contentGray5
            )
            // On phones a weighted spacer takes whatever height the parent leaves, which pushes
            // the reset button to the bottom. On tablets a fixed 12dp gap keeps the panel only as
            // tall as its content.
            if (isTablet) {
                LitresSpacer(12.dp)
            } else {
                Spacer(modifier = Modifier.weight(1f))
            }
            // The button is enabled only while isResetSettingsEnabled is true, and a click only
            // forwards to onResetSettingsClicked.
            LitresButton(
                text = stringResource(R.string.player_settings_reset_all),
                type = ButtonType.Secondary,
                icon = rememberVectorPainter(
                    ImageVector.vectorResource(PlayerSettingsR.drawable.ic_reset)
                ),
                onClick = callbacks.onResetSettingsClicked,
                enabled = settingsData.value.isResetSettingsEnabled,
            )
            LitresSpacer(12.dp)
        }
    }
}

/**
 * Renders the content without the sheet, using seven no-op callbacks. The four positional
 * arguments fill PlayerSettingsData in its declared order.
 */
@Preview
@Composable
fun PlayerSettingsLayoutPreview() {
    PreviewLitresTheme {
        PlayerSettingsLayoutContent(
            callbacks = PlayerSettingsCallbacks({}, {}, {}, {}, {}, {}, {}),
            settingsData = remember { mutableStateOf(PlayerSettingsData(30, 15, false, false)) },
        )
    }
}

/**
 * Stateless: the switch shows isChecked and reports the requested value to onCheckedChange without
 * keeping it, so it only moves after the caller changes isChecked.
 */
@Composable
fun NotificationSettingsView(
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the title and hint all the width left after the spacer and switch, so
        // long text wraps instead of pushing the switch off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier,
                text = stringResource(id = R.string.player_settings_interruption_title),
                color = MaterialTheme.colorScheme.contentPrimary,
                style = LitresTextStyles.bodyL
            )
            LitresSpacer(4.dp)
            Text(
                modifier = Modifier,
                text = stringResource(id = R.string.player_settings_interruption_hint),
                color = MaterialTheme.colorScheme.contentOnSecondary,
                style = LitresTextStyles.capture
            )
        }
        LitresSpacer(16.dp)
        // The checked track uses accentBlueContent at half alpha behind a buttonPrimaryBackground
        // thumb; the unchecked colours come from the gray and on-accent tokens.
        Switch(
            modifier = Modifier,
            checked = isChecked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = MaterialTheme.colorScheme.buttonPrimaryBackground,
                checkedTrackColor = MaterialTheme.colorScheme.accentBlueContent.copy(
                    alpha = 0.5f
                ),
                uncheckedThumbColor = MaterialTheme.colorScheme.contentOnAccent,
                uncheckedTrackColor = MaterialTheme.colorScheme.contentGray4,
            )
        )
    }
}

@Composable
fun PlayerSettingsAppBar(onClick: () -> Unit) {
    // The status-bar inset padding is applied before the 54dp height, so the visible bar keeps
    // its full height below the inset.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.statusBars)
            .height(54.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This zero-size spacer is the first of three children. With SpaceBetween, the title sits
        // in the middle slot with equal gaps on both sides, and the close icon is pinned to the
        // end.
        Spacer(modifier = Modifier)
        Text(
            text = stringResource(id = R.string.player_settings_title),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.subhead
        )
        ClickableIcon(
            imageVector = ImageVector.vectorResource(PlayerSettingsR.drawable.ic_close),
            contentDescription = stringResource(R.string.close_description),
            tint = MaterialTheme.colorScheme.contentPrimary,
            onClick = onClick
        )
    }
}

/**
 * A fixed 100 by 30dp pill. Each button's enabled flag both blocks its clicks and switches its
 * tint from contentPrimary to contentGray4, so the disabled look and behaviour always change
 * together.
 */
@Composable
fun PlusOrMinusView(
    modifier: Modifier,
    plusEnabled: Boolean,
    minusEnabled: Boolean,
    onMinusClick: () -> Unit,
    onPlusClick: () -> Unit
) {
    Row(
        modifier = modifier
            .size(100.dp, 30.dp)
            .background(
                color = MaterialTheme.colorScheme.contentGray5,
                shape = RoundedCornerShape(8.dp)
            ),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ClickableIcon(
            imageVector = ImageVector.vectorResource(PlayerSettingsR.drawable.ic_minus),
            contentDescription = null,
            onClick = onMinusClick,
            enabled = minusEnabled,
            tint = if (minusEnabled) {
                MaterialTheme.colorScheme.contentPrimary
            } else {
                MaterialTheme.colorScheme.contentGray4
            }
        )

        // The separator is decorative only, so it has no content description and no click
        // handling.
        Icon(
            imageVector = ImageVector.vectorResource(PlayerSettingsR.drawable.ic_separator),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.contentGray3.copy(alpha = 0.3f)
        )

        ClickableIcon(
            imageVector = ImageVector.vectorResource(PlayerSettingsR.drawable.ic_plus),
            contentDescription = null,
            onClick = onPlusClick,
            enabled = plusEnabled,
            tint = if (plusEnabled) {
                MaterialTheme.colorScheme.contentPrimary
            } else {
                MaterialTheme.colorScheme.contentGray4
            }
        )
    }
}

/**
 * The forward row comes first and the backward row second. Each row gets its own value from the
 * State and its matching decreased and increased callbacks, so swapping arguments here would
 * cross-wire the two settings.
 */
@Composable
fun SeekSettingsBlockView(
    callbacks: PlayerSettingsCallbacks,
    settingsData: State<PlayerSettingsData>
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Arguments are positional: value, title, then the decrease handler before the increase
        // handler, matching SeekSettingsView's parameter order.
        SeekSettingsView(
            settingsData.value.seekForwardValue,
            stringResource(R.string.player_settings_forward),
            callbacks.onSeekForwardDecreased,
            callbacks.onSeekForwardIncreased,
        )
        LitresSpacer(16.dp)
        SeekSettingsView(
            settingsData.value.seekBackwardValue,
            stringResource(R.string.player_settings_backward),
            callbacks.onSeekBackwardDecreased,
            callbacks.onSeekBackwardIncreased,
        )
    }
}

@Composable
fun SeekSettingsView(
    value: Int,
    title: String,
    onDecreaseClick: () -> Unit,
    onIncreaseClick: () -> Unit
) {
    // The seek value can only be changed while it stays between 5 and 95
    val plusEnabled = value < 95
    val minusEnabled = value > 5

    // heightIn(max = 30.dp) keeps the row no taller than the PlusOrMinusView pill, even if the
    // text style would need more.
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .heightIn(max = 30.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier,
            text = title,
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyL
        )
        // The weighted spacer pushes the counter, the unit label and the buttons to the row's end,
        // whatever the title's length.
        Spacer(
            modifier = Modifier.weight(1f)
        )
        // AnimatedCounter gets only the number; the seconds label is a separate Text after a 2dp
        // gap.
        AnimatedCounter(
            counter = value
        )
        LitresSpacer(2.dp)
        Text(
            modifier = Modifier,
            text = stringResource(id = R.string.player_settings_seconds),
            color = MaterialTheme.colorScheme.contentOnSecondary,
            style = LitresTextStyles.bodyL
        )
        LitresSpacer(16.dp)
        // For example, a value of 95 gives plusEnabled false and minusEnabled true, 5 gives the
        // reverse, and 30 enables both. The row only gates the buttons; the new value itself comes
        // from the caller through onIncreaseClick or onDecreaseClick.
        PlusOrMinusView(
            modifier = Modifier,
            plusEnabled = plusEnabled,
            minusEnabled = minusEnabled,
            onMinusClick = onDecreaseClick,
            onPlusClick = onIncreaseClick
        )
    }
}
