/*
 * Builds the player's two sleep-timer sheets: one for picking and starting a timer, and one for a
 * timer that is already running. The first sheet shows either a scroll picker of minute labels or,
 * when the until-end switch is on, the player's time left. Its start button turns the picked label
 * back into a minute count by substring matching, or sends the until-end request, through
 * LayoutPlayerHostResolverCallback, and then dismisses the sheet. The second sheet shows the
 * elapsed time and offers a +15 minute step; once that step is taken, its stop button is swapped
 * for a plain closing button. Every timer action goes through the callback object, and the only
 * state kept here is the running flag of the second sheet.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.getContentGray1
import ru.calvovel.android.design.compose.color.getContentGray5
import ru.calvovel.android.design.compose.color.getContentOnAccentInverse
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.design.compose.typography.alsSiriusFontFamily
import ru.calvovel.android.playerx.ui.player.compose.LayoutPlayerHostResolverCallback
import ru.calvovel.android.playerx.ui.player.compose.model.PlayerMutableData
import ru.calvovel.android.strings.R

/**
 * Sheet for starting a timer. The caller owns both the picker state and the checked flag, so the
 * picked value and the until-end choice last only as long as the caller keeps them. The modifier
 * parameter is applied only to the picker, not to the outer column.
 */
@Composable
fun DisabledSleepTimerView(
    modifier: Modifier = Modifier,
    onDismissedClicked: () -> Unit,
    layoutPlayerHostResolverCallback: LayoutPlayerHostResolverCallback,
    pickerState: PickerState,
    onCheckedChanged: (Boolean) -> Unit,
    checked: Boolean,
    playerMutableState: State<PlayerMutableData>
) {
    Column(
        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth().height(200.dp),
            contentAlignment = Alignment.Center
        ) {
            // When checked is true the sheet is in until-end mode: the picker is hidden and
            // timeLeft from the player state is shown instead. The value is read through the
            // State, so the box recomposes as that value changes.
            if (checked) {
                Box(
                    modifier = Modifier.size(width = 130.dp, height = 50.dp).background(
                        color = MaterialTheme.colorScheme.getContentPrimary(),
                        shape = RoundedCornerShape(6.dp)
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = playerMutableState.value.timeLeft,
                        color = MaterialTheme.colorScheme.getContentGray5(),
                        textAlign = TextAlign.Center,
                        style = LitresTextStyles.title1
                    )
                }
            } else {
                // Items are rebuilt from TimerData on each recomposition. initialIndex 0 starts
                // the selection at the first entry, and five rows are visible at once.
                SleepTimerPicker(
                    items = generateTimeItems(),
                    state = pickerState,
                    modifier = modifier.width(170.dp),
                    initialIndex = 0,
                    visibleItemsCount = 5,
                    itemModifier = Modifier.padding(vertical = 2.dp, horizontal = 0.dp),
                    textStyle = TextStyle(
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = alsSiriusFontFamily,
                        letterSpacing = 0.06.sp,
                        lineHeight = 27.sp,
                    ),
                    dividerColor = MaterialTheme.colorScheme.getContentGray1(),
                    textColor = MaterialTheme.colorScheme.getContentGray1()
                )
            }
        }
        LitresSpacer(size = 24.dp)
        // The switch reports changes through onCheckedChanged, and this sheet only changes branch
        // after the caller passes a new checked value back in.
        SleepTimerUntilEndView(
            onCheckedChanged = onCheckedChanged,
            checked = checked
        )
        LitresSpacer(size = 24.dp)
        LitresButton(
            modifier = Modifier.padding(
                bottom = 24.dp,
                start = 32.dp,
                end = 32.dp,
                top = 0.dp
            ),
            text = stringResource(R.string.player_sleep_timer_start_button_text),
            onClick = {
                if (!checked) {
                    // The picked label, for example "45 min", is parsed to 45 and passed on as an
                    // Int. A label that matches none of the known numbers gives 0.
                    layoutPlayerHostResolverCallback.onEnabledTimerClicked(
                        convertStringTimeToLong(pickerState.selectedItem).toInt()
                    )
                    // In both branches the callback runs before the dismissal, so the timer
                    // request is issued before the sheet closes.
                    onDismissedClicked.invoke()
                } else {
                    // In until-end mode the picker's selection is ignored entirely.
                    layoutPlayerHostResolverCallback.onEnabledTimerUntilEndChapterClicked()
                    onDismissedClicked.invoke()
                }
            },
        )
    }
}

@Preview
@Composable
fun DisabledSleepTimerViewPreview() {
    PreviewLitresTheme {
        // checked is false here, so the preview renders the picker branch, and the
        // PlayerMutableData below only feeds the hidden time-left box.
        DisabledSleepTimerView(
            modifier = Modifier,
            onDismissedClicked = {},
            layoutPlayerHostResolverCallback = LayoutPlayerHostResolverCallback({}, {}, {}, {}, {}, { _, _ -> }),
            pickerState = remember { PickerState() },
            onCheckedChanged = {},
            checked = false,
            playerMutableState = remember {
                mutableStateOf(
                    PlayerMutableData(
                        progress = 0L,
                        currentTime = "00:00",
                        timeLeft = "00:00",
                        progressInBook = 0L,
                        sleeperTimer = null,
                    )
                )
            }
        )
    }
}

/**
 * Sheet shown while a timer runs. elapsedTime goes straight to DateUtils.formatElapsedTime, which
 * reads it as seconds, so 90 shows as 01:30 and null shows as zero.
 */
@Composable
fun EnabledSleepTimerView(
    onDismissedClicked: () -> Unit,
    layoutPlayerHostResolverCallback: LayoutPlayerHostResolverCallback,
    elapsedTime: Long?
) {
    // Starts as true and is kept through configuration changes by rememberSaveable. In this code
    // it only ever goes from true to false, when the +15 button is pressed.
    var isTimerRunning by rememberSaveable { mutableStateOf(true) }
    Column(
        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LitresSpacer(size = 24.dp)

        Text(
            text = stringResource(id = R.string.player_sleep_timer_stop_text_counter),
            style = LitresTextStyles.bodyM,
            color = MaterialTheme.colorScheme.getContentPrimary()
        )
        LitresSpacer(size = 4.dp)
        Row(
            modifier = Modifier.padding(end = 80.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Inside the Row, this weighted spacer takes up the free width and pushes the time and
            // the +15 button towards the end. They stop 80 dp short of the edge because of the
            // row's end padding.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = DateUtils.formatElapsedTime(elapsedTime ?: 0L),
                style = LitresTextStyles.title1,
                color = MaterialTheme.colorScheme.getContentPrimary()
            )
            LitresSpacer(size = 20.dp)
            Box(modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.colorScheme.getContentPrimary())
                .clickable {
                    // The increment is handed to the callback. The flag change that follows swaps
                    // the stop button for the start-labelled one, so after a top-up the sheet can
                    // be closed but not stopped.
                    layoutPlayerHostResolverCallback.onIncrementClicked()
                    isTimerRunning = false
                },
                contentAlignment = Alignment.Center) {
                    // The "15" in this label is fixed text; the amount actually added is whatever
                    // onIncrementClicked applies.
                    Text(
                        text = " + 15 ${stringResource(R.string.player_sleep_timer_min)}",
                        modifier = Modifier
                            .background(LitresColors.Transparent)
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        style = LitresTextStyles.bodyM,
                        color = MaterialTheme.colorScheme.getContentOnAccentInverse()
                    )
            }
        }
        LitresSpacer(size = 24.dp)
        ButtonStopAndStartTimer(
            isTimerRunning,
            onStop = {
                layoutPlayerHostResolverCallback.onDisableTimerClicked()
            },
            onDismiss = onDismissedClicked
        )
    }
}

/**
 * While running, this shows a secondary-styled stop button that disables the timer and then closes
 * the sheet. Otherwise it shows a primary button with the start text that only closes the sheet
 * and leaves the timer as it is.
 */
@Composable
private fun ButtonStopAndStartTimer(
    isTimerRunning: Boolean,
    onStop: () -> Unit,
    onDismiss: () -> Unit
) {
    if (isTimerRunning) {
        LitresButton(
            modifier = Modifier.padding(bottom = 24.dp, start = 32.dp, end = 32.dp),
            type = ButtonType.Secondary,
            text = stringResource(id = R.string.player_sleep_timer_stop_button_text),
            onClick = {
                onStop()
                onDismiss()
            }
        )
    } else {
        LitresButton(
            modifier = Modifier.padding(bottom = 24.dp, start = 32.dp, end = 32.dp),
            text = stringResource(id = R.string.player_sleep_timer_start_button_text),
            onClick = onDismiss
        )
    }
}

@Preview
@Composable
fun EnabledSleepTimerViewPreview() {
    PreviewLitresTheme(false) {
        EnabledSleepTimerView(
            onDismissedClicked = {},
            layoutPlayerHostResolverCallback = LayoutPlayerHostResolverCallback({}, {}, {}, {}, {}, { _, _ -> }),
            elapsedTime = 30_000L
        )
    }
}

// "15" and "45" are checked before "5" because both of them also contain "5".
private fun convertStringTimeToLong(timeInString: String): Long {
    // The whole label, number and localized minute word together, is searched, and the first
    // branch that matches wins. A label containing none of these numbers, such as "20 min", falls
    // through to the else branch and yields 0.
    return when {
        timeInString.contains("15") -> 15L
        timeInString.contains("45") -> 45L
        timeInString.contains("5") -> 5L
        timeInString.contains("10") -> 10L
        timeInString.contains("30") -> 30L
        timeInString.contains("60") -> 60L
        else -> {
            return 0L
        }
    }
}

/**
 * Marked Composable only because it reads the localized minute word through stringResource. Each
 * TimerData entry, in declaration order, becomes its value followed by that word, and these are
 * the exact strings that convertStringTimeToLong later parses.
 */
@Composable
private fun generateTimeItems(): ImmutableList<String> =
    TimerData.entries
        .map { "${it.value} ${stringResource(R.string.player_sleep_timer_min)}" }
        .toImmutableList()
