/*
 * Builds the styled text block shown on a book card for a draft: each line is a bold title
 * followed by a gray value, appended to a MySpanTextView only when its data is present. The first
 * getInfoAboutDraft handles audio drafts itself, showing recorded against total duration from
 * LegacyTimeOfPages, last update date, an optional link to the chapter list, update frequency in
 * weeks from LegacyGetUpdateFreg, and recording start date. For other books it computes written
 * and expected page counts with LegacyGetNumberOfPages and passes them, with the same dates and
 * frequency, to the second overload, which also picks title colors from the card or reader theme.
 */
package ru.calvovel.android.utils.legacy;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;

import java.text.SimpleDateFormat;

import org.jetbrains.annotations.NotNull;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.audio.R;
import ru.calvovel.android.commons.views.MySpanTextView;
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain;
import ru.calvovel.android.reader.base.entities.OReaderBookStyle;
import ru.calvovel.android.utils.Utils;
import ru.calvovel.android.utils.time.DraftTime;

public class LegacyGetInfoAboutDraft {
    /**
     * Output pattern for both dates: day, full month name, year; one instance is shared by every
     * call.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy");

    @NotNull
    public static String getQuantityText(Context context, @PluralsRes int plurals, int number) {
        // The number both selects the plural form and fills the format argument, so 3 with an
        // hours plural gives the hours text for 3 with "3" inserted.
        return context.getResources().getQuantityString(plurals, number, number);
    }

    /**
     * Для аудио используется отдельная верстка.
     * Данный метод дублирует метод {@link #getInfoAboutDraft(Context, Long, Long, String, int, String, boolean, OReaderBookStyle)}.
     *
     * @param context           context
     * @param bookInfo          book info
     * @param clickableListener listener click
     * @return MySpanTextView
     */
    public static MySpanTextView getInfoAboutDraft(Context context, DetailedBookDomain bookInfo, @Nullable View.OnClickListener clickableListener) {
        // Treated as a number of days: zero hides the frequency line, and other values are
        // converted to weeks below.
        int draftExpUpdateFreq = bookInfo.getDraftExpUpdateFreq();
        if (bookInfo.isAudio()) {
            DraftTime recordedTimeOfPages = LegacyTimeOfPages.getRecordedTimeOfPages(bookInfo);
            DraftTime fullTimeOfPages = LegacyTimeOfPages.getFullTimeOfPages(bookInfo);
            String draftLastUpdatedDate = bookInfo.getAddedString();
            String draftTimeStartWriting = bookInfo.getFirstTimeSale();
            String firstText;
            String secondText;
            String recordedPagesTitle;

            MySpanTextView myTextView = new MySpanTextView();
            // With a null context the view is returned empty.
            if (context != null) {

                // Total empty: both texts blank and the progress line skipped. Total with hours:
                // total in hours, recorded in hours if it has any, else in minutes. Otherwise both
                // are in minutes. Example: total 5 h and recorded 0 h 40 min give a 5-hours total
                // and a 40-minutes recorded text.
                if (!fullTimeOfPages.isNotEmpty()) {
                    firstText = "";
                    secondText = "";
                } else if (fullTimeOfPages.isHourNotEmpty()) {
                    firstText = getQuantityText(context, R.plurals.bookcard_draft_total_duration_hours, fullTimeOfPages.getHour());
                    if (recordedTimeOfPages.isHourNotEmpty()) {
                        secondText = getQuantityText(context, R.plurals.bookcard_draft_total_duration_hours, recordedTimeOfPages.getHour());
                    } else {
                        secondText = getQuantityText(context, R.plurals.bookcard_draft_total_duration_minutes, recordedTimeOfPages.getMinutes());
                    }
                } else {
                    firstText = getQuantityText(context, R.plurals.bookcard_draft_total_duration_minutes, fullTimeOfPages.getMinutes());
                    secondText = getQuantityText(context, R.plurals.bookcard_draft_total_duration_minutes, recordedTimeOfPages.getMinutes());
                }
                //записанно
                if (fullTimeOfPages.isNotEmpty()) {
                    recordedPagesTitle = context.getString(R.string.draft_audio_bookcard_recorded_pages);
                    myTextView.append(recordedPagesTitle, new TextAppearanceSpan(context, ru.calvovel.android.R.style.TitleBlackBoldBookCardDark));
                    myTextView.append(" ");
                    myTextView.append(secondText, new TextAppearanceSpan(context, ru.calvovel.android.R.style.NormalGrayBookCardDark));//получено
                    myTextView.append(" ");
                    myTextView.append(context.getString(R.string.draft_bookcard_written_pages_special_symbols), new TextAppearanceSpan(context, ru.calvovel.android.R.style.NormalGrayBookCardDark));
                    myTextView.append(firstText, new TextAppearanceSpan(context, ru.calvovel.android.R.style.NormalGrayBookCardDark));
                    myTextView.append("\n");
                }

                if (!TextUtils.isEmpty(draftLastUpdatedDate)) {
                    myTextView.append(context.getString(R.string.draft_audio_bookcard_last_updated_date), new TextAppearanceSpan(context, ru.calvovel.android.R.style.TitleBlackBoldBookCardDark));
                    myTextView.append(" ");
                    // The added date is passed without an input pattern, unlike the first-sale
                    // date below, which is given an explicit ISO-style pattern.
                    myTextView.append(Utils.getFormattedDate(draftLastUpdatedDate, dateFormat, null), new TextAppearanceSpan(context, ru.calvovel.android.R.style.NormalGrayBookCardDark));
                    myTextView.append("\n");
                }

                // The chapter-list link is shown only when a listener is given; a click on the
                // span is forwarded to it with the clicked widget.
                if (clickableListener != null) {
                    myTextView.append(context.getString(R.string.book_card_move_to_chapter_items_list), new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            clickableListener.onClick(widget);
                        }
                    });
                    myTextView.append("\n");
                }

                if (draftExpUpdateFreq != 0) {
                    // Days become whole weeks: 14 gives 2, 20 also gives 2, and anything under 7
                    // gives 1.
                    int updateFreg = LegacyGetUpdateFreg.getExpUpdateFreq(draftExpUpdateFreq);
                    myTextView.append(context.getString(R.string.draft_audio_bookcard_frequency), new TextAppearanceSpan(context, ru.calvovel.android.R.style.TitleBlackBoldBookCardDark));
                    myTextView.append(" ");
                    // This text is taken from the application instance rather than from context.
                    myTextView.append(LitresApp.getInstance().getString(R.string.draft_bookcard_frequency_text), new TextAppearanceSpan(context, ru.calvovel.android.R.style.NormalGrayBookCardDark));
                    myTextView.append(" ");
                    Resources resources = context.getResources();
                    myTextView.append(resources.getQuantityString(R.plurals.draft_bookcard_frequency_week, updateFreg, updateFreg), new TextAppearanceSpan(context, ru.calvovel.android.R.style.NormalGrayBookCardDark));
                    myTextView.append("\n");
                }
                if (!TextUtils.isEmpty(draftTimeStartWriting)) {
                    myTextView.append(context.getString(R.string.draft_audio_bookcard_beginning_of_recording), new TextAppearanceSpan(context, ru.calvovel.android.R.style.TitleBlackBoldBookCardDark));
                    myTextView.append(" ");
                    myTextView.append(Utils.getFormattedDate(draftTimeStartWriting, dateFormat, "yyyy-MM-dd'T'HH:mm:ss"), new TextAppearanceSpan(context, ru.calvovel.android.R.style.NormalGrayBookCardDark));
                    myTextView.append("\n");
                }
            }
            return myTextView;
        }
        // The first count uses the full text size; the second asks for the draft's expected
        // characters, falling back to text size. Both are shown in the dark card theme with no
        // reader style.
        long countPages = LegacyGetNumberOfPages.getNumberOfPages(bookInfo, false);
        long countPagesExp = LegacyGetNumberOfPages.getNumberOfPages(bookInfo, true);
        return getInfoAboutDraft(context, countPages, countPagesExp, bookInfo.getAddedString(),
                draftExpUpdateFreq, bookInfo.getFirstTimeSale(), true, null);
    }

    /**
     * Titles use strCurrentTheme and values use mShadesOfWriting; countCharsExp is unboxed for the
     * comparison below, so it must not be null.
     */
    public static MySpanTextView getInfoAboutDraft(Context context, Long countChars, Long countCharsExp, String draftLastUpdatedDate,
                                                   int draftExpUpdateFreq, String draftTimeStartWriting, boolean isDarkNightThemeBookCard,
                                                   @Nullable OReaderBookStyle bookStyle) {
        MySpanTextView myTextView = new MySpanTextView();
        // Title style: a dark card wins, then a dark reader style gives white titles, otherwise
        // the default gray.
        int strCurrentTheme = ru.calvovel.android.R.style.NormalGrayBookCard;

        if (isDarkNightThemeBookCard) {
            strCurrentTheme = ru.calvovel.android.R.style.TitleBlackBoldBookCardDark;
        } else if (bookStyle != null) {
            if (bookStyle.isDarkTheme()) {
                strCurrentTheme = ru.calvovel.android.R.style.NormalWhiteBookCard;
            }
        }

        // The value style depends only on the card flag, not on bookStyle.
        int mShadesOfWriting = isDarkNightThemeBookCard ? ru.calvovel.android.R.style.NormalGrayBookCardDark : ru.calvovel.android.R.style.LightGray;
        // The written line appears only when the expected count is positive and reads as written
        // count, separator, expected count, for example 120 then 300.
        if (countCharsExp > 0) {
            myTextView.append(context.getString(R.string.draft_bookcard_written_pages), new TextAppearanceSpan(context, strCurrentTheme));
            myTextView.append(" ");
            myTextView.append(String.valueOf(countChars), new TextAppearanceSpan(context, mShadesOfWriting));//получено
            myTextView.append(" ");
            myTextView.append(context.getString(R.string.draft_bookcard_written_pages_special_symbols), new TextAppearanceSpan(context, mShadesOfWriting));
            myTextView.append(String.valueOf(countCharsExp), new TextAppearanceSpan(context, mShadesOfWriting));
            myTextView.append("\n");
        }

        if (!TextUtils.isEmpty(draftLastUpdatedDate)) {
            myTextView.append(context.getString(R.string.draft_bookcard_last_updated_date), new TextAppearanceSpan(context, strCurrentTheme));
            myTextView.append(" ");
            myTextView.append(Utils.getFormattedDate(draftLastUpdatedDate, dateFormat, null), new TextAppearanceSpan(context, mShadesOfWriting));
            myTextView.append("\n");
        }
        if (draftExpUpdateFreq != 0) {
            int updateFreg = LegacyGetUpdateFreg.getExpUpdateFreq(draftExpUpdateFreq);
            myTextView.append(context.getString(R.string.draft_bookcard_frequency), new TextAppearanceSpan(context, strCurrentTheme));
            myTextView.append(" ");
            myTextView.append(LitresApp.getInstance().getString(R.string.draft_bookcard_frequency_text), new TextAppearanceSpan(context, mShadesOfWriting));
            myTextView.append(" ");
            Resources resources = context.getResources();
            myTextView.append(resources.getQuantityString(R.plurals.draft_bookcard_frequency_week, updateFreg, updateFreg), new TextAppearanceSpan(context, mShadesOfWriting));
            myTextView.append("\n");
        }
        if (!TextUtils.isEmpty(draftTimeStartWriting)) {
            myTextView.append(context.getString(R.string.draft_bookcard_beginning_of_writing), new TextAppearanceSpan(context, strCurrentTheme));
            myTextView.append(" ");
            myTextView.append(Utils.getFormattedDate(draftTimeStartWriting, dateFormat, "yyyy-MM-dd'T'HH:mm:ss"), new TextAppearanceSpan(context, mShadesOfWriting));
            myTextView.append("\n");
        }
        return myTextView;
    }
}
