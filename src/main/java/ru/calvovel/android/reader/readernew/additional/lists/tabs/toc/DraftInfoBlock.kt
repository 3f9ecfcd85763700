/*
 * Draws a draft's information block: a styled description, then up to four label-value rows built
 * from a DraftInfo, then a link text that opens an about-draft dialog. DraftInfoBlock reads theme
 * colours and strings and gets its rows from buildDraftRows, which makes each one with
 * buildDraftRow. Dates go through formatDate, and any row whose data is missing or fails to parse
 * is left out.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.toc

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import ru.calvovel.android.audio.R
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reader.readernew.additional.lists.domain.model.DraftInfo
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors
import ru.calvovel.android.ui.dialogs.DraftAboutDialog
import ru.calvovel.android.ui.dialogs.LTDialogManager

/**
 * Sample data in the shapes buildDraftRows expects: startDate carries a time for the 'T' pattern,
 * and lastTimeUpdate is date-only. With these values all four rows show, and the pages row reads
 * 120, a space, the special symbols, then 320.
 */
val sampleDraftInfo: DraftInfo = DraftInfo(
    pageCount = 120L,
    pageCountFullDraft = 320L,
    expUpdateFreq = 2,
    startDate = "2024-09-01T10:00:00", // ISO-формат
    lastTimeUpdate = "2025-04-25" // без времени
)

@Composable
fun DraftInfoBlock(
    info: DraftInfo,
    @StringRes titleRes: Int = R.string.draft_bookcard_more_about_draft
) {
    val colors = LocalLitresReaderColors.current
    val context = LocalContext.current
    // Despite its name, this is the text of the clickable link shown last in the block.
    val draftPrefix = stringResource(titleRes)
    val draftRightNow = stringResource(R.string.player_draft_right_now)
    val description = stringResource(R.string.draft_bookcard_description)

    val annotatedDescription = buildAnnotatedString {
        // If the description ends with the right-now phrase, the leading text is bold in the
        // primary colour and the phrase is bold in blueContent. Otherwise the whole description is
        // bold in the primary colour.
        if (description.endsWith(draftRightNow)) {
            // dropLast removes exactly the phrase's length from the end, and trim strips any
            // spaces left around the rest, so the single space appended after it is the only gap.
            // For example, "A  B" with phrase "B" becomes "A", " ", "B".
            val textWithoutDraft = description.dropLast(draftRightNow.length).trim()

            withStyle(
                SpanStyle(
                    fontWeight = FontWeight.Bold,
                    color = colors.primary,
                )
            ) {
                append(textWithoutDraft)
            }
            append(" ")
            withStyle(
                SpanStyle(
                    fontWeight = FontWeight.Bold,
                    color = colors.blueContent,
                )
            ) {
                append(draftRightNow)
            }
        } else {
            withStyle(
                SpanStyle(
                    fontWeight = FontWeight.Bold,
                    color = colors.primary,
                )
            ) {
                append(description)
            }
        }
    }

    // buildDraftRows reads string resources, so it runs here during composition, and the rows are
    // rebuilt on every recomposition.
    val draftRows = buildDraftRows(
        info = info,
        secondaryColor = colors.secondary,
        primaryColor = colors.primary
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalDivider(
            modifier = Modifier,
            thickness = 1.dp,
            color = colors.grayLight.copy(alpha = 0.6f)
        )
        // --- Verbal Description ---
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 12.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = annotatedDescription,
                modifier = Modifier
                    .padding(start = 6.dp),
                style = LitresTextStyles.bodyM
            )

            // --- Draft Info Rows ---
            for (row in draftRows) {
                Text(
                    text = row,
                    modifier = Modifier
                        .padding(start = 6.dp),
                    style = LitresTextStyles.bodyM
                )
            }

            // The clickable modifier comes before the padding, so taps on the padded area count
            // too. A tap opens the dialog only when pageCountFullDraft is positive; otherwise it
            // does nothing.
            Text(
                text = draftPrefix,
                modifier = Modifier
                    .clickable {
                        // This is the same test that gates the pages row, so the dialog opens
                        // exactly when that row is shown.
                        if (info.pageCountFullDraft > 0L) {
                            // The "about draft" dialog, as the classic reader's table of contents
                            // shows it (DraftAboutClickListener): text book, start date, frequency.
                            LTDialogManager.getInstance().showDialog(
                                DraftAboutDialog.newBuilder()
                                    .setBookType(1)
                                    .setTextPurchase(info.startDate, context, info.expUpdateFreq)
                                    .build()
                            )
                        }
                    }
                    .padding(start = 6.dp, top = 4.dp),
                color = colors.blueContent,
                style = LitresTextStyles.bodyM,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

// --- Build annotated list of rows
@Composable
private fun buildDraftRows(
    info: DraftInfo,
    secondaryColor: Color,
    primaryColor: Color
): List<AnnotatedString> = buildList {
    // The pages row needs a positive full-draft count. The special symbols are joined directly to
    // the full count, so 120 and 320 give "120 " + symbols + "320".
    if (info.pageCountFullDraft > 0L) {
        val pagesLabel = stringResource(R.string.draft_bookcard_written_pages)
        val specialSymbols = stringResource(R.string.draft_bookcard_written_pages_special_symbols)
        add(
            buildDraftRow(
                labelColor = secondaryColor,
                valueColor = primaryColor,
                label = pagesLabel,
                value = "${info.pageCount} $specialSymbols${info.pageCountFullDraft}"
            )
        )
    }

    if (info.lastTimeUpdate.isNotEmpty()) {
        val updatedLabel = stringResource(R.string.draft_bookcard_last_updated_date)
        // SimpleDateFormat.parse(String) ignores text after the pattern, so a value with a
        // trailing time still parses. A failure comes back empty, and the check below drops the
        // row.
        val updatedValue = formatDate(info.lastTimeUpdate, "yyyy-MM-dd")
        if (updatedValue.isNotEmpty()) {
            add(
                buildDraftRow(
                    labelColor = secondaryColor,
                    valueColor = primaryColor,
                    label = updatedLabel,
                    value = updatedValue
                )
            )
        }
    }

    // Any nonzero frequency, negative included, adds a row. The count both selects the plural form
    // and is passed as its format argument, so 2 picks the form for 2 and inserts 2.
    if (info.expUpdateFreq != 0) {
        val frequencyLabel = stringResource(R.string.draft_bookcard_frequency)
        val frequencyTextFirst = stringResource(R.string.draft_bookcard_frequency_text)
        val frequencyTextSecond = pluralStringResource(
            R.plurals.draft_bookcard_frequency_week,
            info.expUpdateFreq,
            info.expUpdateFreq
        )
        add(
            buildDraftRow(
                labelColor = secondaryColor,
                valueColor = primaryColor,
                label = frequencyLabel,
                value = "$frequencyTextFirst $frequencyTextSecond"
            )
        )
    }

    if (info.startDate.isNotEmpty()) {
        val startLabel = stringResource(R.string.draft_bookcard_beginning_of_writing)
        // The start date must contain the 'T' and a time. A date-only value throws ParseException
        // inside formatDate, comes back empty and leaves this row out.
        val startValue = formatDate(info.startDate, "yyyy-MM-dd'T'HH:mm:ss")
        if (startValue.isNotEmpty()) {
            add(
                buildDraftRow(
                    labelColor = secondaryColor,
                    valueColor = primaryColor,
                    label = startLabel,
                    value = startValue
                )
            )
        }
    }
}

/**
 * Parses input with the given pattern and rewrites it as a two-digit day, full month name and
 * four-digit year, both steps in the default locale. Only ParseException is caught. That
 * exception, like a null parse result, gives an empty string, which callers take to mean no row.
 */
fun formatDate(input: String, format: String): String {
    return try {
        val inputFormat = SimpleDateFormat(format, Locale.getDefault())
        val date = inputFormat.parse(input)
        date?.let {
            val outputFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
            outputFormat.format(it)
        }.orEmpty()
    } catch (e: ParseException) {
        ""
    }
}

/**
 * Gives one line: the label, recoloured only, then a plain space, then the value in bold and
 * valueColor. It reads no composition state, so it can be called outside composition.
 */
fun buildDraftRow(
    labelColor: Color,
    valueColor: Color,
    label: String,
    value: String
): AnnotatedString = buildAnnotatedString {
    withStyle(SpanStyle(color = labelColor)) {
        append(label)
    }
    append(" ")
    withStyle(
        SpanStyle(
            color = valueColor,
            fontWeight = FontWeight.Bold
        )
    ) {
        append(value)
    }
}
