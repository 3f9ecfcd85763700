/*
 * Turns a release date string into a localized label for a book card's last draft chapter,
 * combining the chapter index with either a relative phrase or a formatted date. Every date check
 * and format uses the current locale from LTLocaleHelper, and ResourceProvider supplies the
 * strings and plurals.
 */
package ru.calvovel.android.dateformatter.presentation.drafts

import ru.calvovel.android.commons.extensions.differenceInDaysFromCurrentDay
import ru.calvovel.android.commons.extensions.formatAsDateWithCurrentYearCheck
import ru.calvovel.android.commons.extensions.isDateInCurrentYear
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

class ReleaseDateFormatter(private val resourceProvider: ResourceProvider, private val localeHelper: LTLocaleHelper) {

    /**
     * Dates outside the current year skip the day count and go straight to the formatted date.
     */
    fun getFormattedLastReleaseDate(chapterIndex: Int, date: String): String? = if (!date.isDateInCurrentYear(locale = localeHelper.currentLocale)) {
            resourceProvider.getString(
                R.string.book_card_last_draft_chapter_date, chapterIndex,
                date.formatAsDateWithCurrentYearCheck(locale = localeHelper.currentLocale)
            )
        } else {
            // Within the current year the day difference picks the phrase: 0 is today, 1 is
            // yesterday, 2 to 27 uses the days-ago plural with the count (5 gives the five-days
            // form), and 28 to 31 gives one month ago. Anything else, for example 45, falls back
            // to the formatted date.
            date.differenceInDaysFromCurrentDay(locale = localeHelper.currentLocale).let { days ->
                when (days) {
                    0 -> resourceProvider.getString(
                        R.string.book_card_last_draft_chapter_date, chapterIndex,
                        resourceProvider.getString(R.string.today)
                    )

                    1 -> resourceProvider.getString(
                        R.string.book_card_last_draft_chapter_date, chapterIndex,
                        resourceProvider.getString(R.string.news_title_yesterday)
                    )

                    in (2..27) -> resourceProvider.getString(
                        R.string.book_card_last_draft_chapter_date,
                        chapterIndex,
                        resourceProvider.getPlurals(R.plurals.book_card_days_ago, requireNotNull(days), days)
                    )

                    in (28..31) -> resourceProvider.getString(
                        R.string.book_card_last_draft_chapter_date,
                        chapterIndex,
                        resourceProvider.getString(R.string.book_card_month_ago)
                    )

                    else -> resourceProvider.getString(
                        R.string.book_card_last_draft_chapter_date,
                        chapterIndex,
                        date.formatAsDateWithCurrentYearCheck(locale = localeHelper.currentLocale)
                    )
                }
            }
        }
}
