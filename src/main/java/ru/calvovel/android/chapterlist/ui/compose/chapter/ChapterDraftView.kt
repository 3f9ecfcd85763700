/*
 * Renders an information block for a chapter whose audio is still being recorded. It shows a
 * header line with a microphone icon and two-colored "recording right now" text, then rows for
 * recorded versus expected duration, last update, weekly frequency and start date, and finally a
 * clickable link. ChaptersDraftView reads every value from DraftChapterData and formats durations
 * and frequency through plural resources. Each row goes through DraftInfoView, which draws a gray
 * label and a primary-colored value in one Text. The duration and frequency rows are left out when
 * their data is missing or zero.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import ru.calvovel.android.chapterlist.R
import ru.calvovel.android.chapterlist.ui.compose.chapter.model.DraftChapterData
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R.plurals
import ru.calvovel.android.strings.R.string

/**
 * The caller supplies the link text resource and its click callback, so the same block can show
 * different link wording; every other value comes from draftData.
 */
@Composable
fun ChaptersDraftView(
    draftData: DraftChapterData,
    onLearnMoreAboutDraftClicked: () -> Unit,
    @StringRes linkTextRes: Int
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_draft_microphone),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.accentBlueContent,
                modifier = Modifier.size(24.dp)
            )
            LitresSpacer(size = 4.dp)
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(color = MaterialTheme.colorScheme.contentPrimary)) {
                        append(stringResource(string.player_draft_current_is_recording))
                    }
                    append(" ")
                    withStyle(SpanStyle(color = MaterialTheme.colorScheme.accentBlueContent)) {
                        append(stringResource(string.player_draft_right_now))
                    }
                },
                style = LitresTextStyles.bodyM
            )
        }
        LitresSpacer(size = 10.dp)

        // The duration row appears only when both expected hours and expected minutes are
        // non-null; the recorded values are read here without a null check.
        if (draftData.expectedHours != null && draftData.expectedMin != null) {
            DraftInfoView(
                label = stringResource(id = string.draft_audio_bookcard_recorded_pages),
                value = run {
                    // Shows whole hours when recordedHours is positive and otherwise falls back to
                    // minutes: recordedHours 0 with recordedMin 45 selects the minutes plural with
                    // count 45, while 2 hours selects the hours plural and ignores the minutes.
                    val recordedTime = if (draftData.recordedHours > 0) pluralStringResource(
                        id = plurals.bookcard_draft_total_duration_hours,
                        count = draftData.recordedHours.toInt(),
                        formatArgs = arrayOf(draftData.recordedHours)
                    ) else pluralStringResource(
                        id = plurals.bookcard_draft_total_duration_minutes,
                        count = draftData.recordedMin.toInt(),
                        formatArgs = arrayOf(draftData.recordedMin)
                    )
                    // The same hours-or-minutes choice is made separately for the expected total,
                    // so one side can read in hours while the other reads in minutes.
                    val expectedTime = if (draftData.expectedHours > 0) pluralStringResource(
                        id = plurals.bookcard_draft_total_duration_hours,
                        count = draftData.expectedHours.toInt(),
                        formatArgs = arrayOf(draftData.expectedHours)
                    ) else pluralStringResource(
                        id = plurals.bookcard_draft_total_duration_minutes,
                        count = draftData.expectedMin.toInt(),
                        formatArgs = arrayOf(draftData.expectedMin)
                    )
                    // Recorded time comes first and expected time second, joined by " / ".
                    recordedTime + " / " + expectedTime
                }
            )
        }
        LitresSpacer(size = 4.dp)
        DraftInfoView(
            label = stringResource(id = string.draft_audio_bookcard_last_updated_date),
            value = draftData.lastTimeUpdate
        )
        LitresSpacer(size = 4.dp)
        // A frequency of zero hides this row; any other value is shown.
        if (draftData.frequency != 0) {
            DraftInfoView(
                label = stringResource(id = string.draft_audio_bookcard_frequency),
                value = run {
                    // The fixed frequency text is followed by the weekly plural, which uses the
                    // frequency as both count and format argument, so 3 picks the plural form for
                    // 3.
                    stringResource(id = string.draft_bookcard_frequency_text) + " " + pluralStringResource(
                        id = plurals.draft_bookcard_frequency_week,
                        count = draftData.frequency,
                        formatArgs = arrayOf(draftData.frequency)
                    )
                }

            )
        }
        LitresSpacer(size = 4.dp)
        DraftInfoView(
            label = stringResource(id = string.draft_audio_bookcard_beginning_of_recording),
            value = draftData.dateOfStart
        )
        LitresSpacer(size = 8.dp)

        // Padding comes after clickable, so the 6dp start inset lies inside the touch area and
        // lines the link up with the rows above.
        Text(
            text = stringResource(linkTextRes),
            modifier = Modifier
                .clickable(onClick = onLearnMoreAboutDraftClicked)
                .padding(start = 6.dp),
            color = MaterialTheme.colorScheme.accentBlueContent,
            style = LitresTextStyles.bodyM,
        )
    }
}

/**
 * Draws one label and value pair as a single Text: the label in gray, a space, then the value in
 * the primary color, inset 6dp from the start.
 */
@Composable
private fun DraftInfoView(label: String, value: String) {
    Text(
        text = buildAnnotatedString {
            withStyle(SpanStyle(color = MaterialTheme.colorScheme.contentGray2)) {
                append(label)
            }
            append(" ")
            withStyle(SpanStyle(color = MaterialTheme.colorScheme.contentPrimary)) {
                append(value)
            }
        },
        modifier = Modifier.padding(start = 6.dp),
        style = LitresTextStyles.bodyM
    )
}
