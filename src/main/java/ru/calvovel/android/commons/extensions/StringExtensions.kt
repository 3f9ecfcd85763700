package ru.calvovel.android.commons.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.domain.FilterQuery

const val ISO_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
const val DAY_MONTH_NAME_FORMAT = "dd MMMM"
const val DAY_MONTH_NAME_YEAR_FORMAT = "dd MMMM yyyy"
const val DAY_MONTH_YEAR_NAME_FORMAT = "dd MMMM yyyy"
const val YEAR_MONTH_DAY_DATE_FORMAT = "yyyy-MM-dd"
const val YEAR_FORMAT = "yyyy"

/**
 * Convert date from string to the new one with the given pattern.
 *
 * @param outPutPattern (examples: DAY_MONTH_NAME_YEAR_FORMAT, DAY_MONTH_NAME_FORMAT,
 * YEAR_MONTH_DAY_DATE_FORMAT, YEAR_FORMAT)
 * @param inputPattern
 * @param locale
 * @return String
 */
fun String?.formatAsDate(
    outPutPattern: String,
    inputPattern: String? = ISO_DATE_FORMAT,
    locale: Locale? = null
): String {
    if (this == null) return ""
    // Any parse failure, including a malformed input pattern, yields an empty result instead of an
    // exception.
    val date: Date? = runCatching {
        val inputFormatter = SimpleDateFormat(
            inputPattern ?: ISO_DATE_FORMAT,
            locale ?: Locale.getDefault()
        )
        inputFormatter.parse(this)
    }.getOrNull()
    return date?.format(outPutPattern, locale) ?: ""
}

/**
 * Convert date from string with check will result be shown with year (for current year it will be omitted)
 *
 * @param inputPattern
 * @param locale
 * @return String
 */
fun String?.formatAsDateWithCurrentYearCheck(
    inputPattern: String? = ISO_DATE_FORMAT, locale: Locale? = null
): String {
    // A null or unparsable string counts as not in the current year, so the pattern with the year
    // is chosen.
    val outPutPattern = if (isDateInCurrentYear(inputPattern, locale)) {
        DAY_MONTH_NAME_FORMAT
    } else {
        DAY_MONTH_NAME_YEAR_FORMAT
    }
    return runCatching {
        formatAsDate(outPutPattern, inputPattern, locale)
    }.getOrNull() ?: ""
}

/**
 * Check if date belongs to current year
 *
 * @param inputPattern
 * @param locale
 * @return Boolean
 */
fun String?.isDateInCurrentYear(
    inputPattern: String? = ISO_DATE_FORMAT,
    locale: Locale? = null
): Boolean = runCatching {
    // Unlike the other parsers, a null inputPattern is not replaced by ISO_DATE_FORMAT;
    // construction then fails and the result is false.
    val dateFormatter = SimpleDateFormat(inputPattern, locale ?: Locale.getDefault())
    val date = dateFormatter.parse(this)
    date?.let {
        val calendar = Calendar.getInstance()
        calendar.time = it
        calendar.get(Calendar.YEAR) == Calendar.getInstance()
            .get(Calendar.YEAR)
    }
}.getOrNull() ?: false


fun String.differenceInDaysFromCurrentDay(
    inputPattern: String? = ISO_DATE_FORMAT,
    locale: Locale? = null
): Int? = runCatching {
    if (isDateInCurrentYear(inputPattern, locale)) {
        val date = SimpleDateFormat(inputPattern, locale ?: Locale.getDefault()).parse(this)
        date?.let {
            val calendar = Calendar.getInstance()
            calendar.time = it
            // Only the day-of-year difference is taken, so it is computed solely for dates in the
            // current year; past dates give positive values, e.g. day 40 today minus day 35 gives
            // 5.
            Calendar.getInstance().get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR)
        }
    } else {
        null
    }
}.getOrNull()

/**
 * Convert string to date format using inputPattern
 *
 * @param inputPattern (examples: DAY_MONTH_NAME_YEAR_FORMAT, DAY_MONTH_NAME_FORMAT,
 * YEAR_MONTH_DAY_DATE_FORMAT, YEAR_FORMAT)
 * @param locale
 * @return Date
 */
fun String.formatAsDate(
    inputPattern: String? = ISO_DATE_FORMAT,
    locale: Locale? = null,
    timeZone: TimeZone? = null
): Date? {
    return runCatching {
        val pattern = inputPattern ?: ISO_DATE_FORMAT
        val simpleDateFormat = SimpleDateFormat(pattern, locale ?: Locale.getDefault())
        // Without an explicit time zone the parser uses the device default.
        timeZone?.also {
            simpleDateFormat.timeZone = it
        }
        simpleDateFormat.parse(this)
    }.getOrNull()
}

/**
 * Convert Date to String
 *
 * @param outPutPattern
 * @param locale
 * @return String
 */
fun Date?.format(
    outPutPattern: String, locale: Locale? = null, timeZone: TimeZone? = null
): String {
    return this?.let {
        val simpleDateFormat = SimpleDateFormat(outPutPattern, locale ?: Locale.getDefault())
        timeZone?.also {
            simpleDateFormat.timeZone = it
        }
        simpleDateFormat.format(it)
    } ?: ""
}

/**
 * Wraps the url into the matching ArtListUrlData type
 *
 * @param facetsList is list of additional metadata which we should encode into path
 */
fun String.toCommonArtsUrl(facetsList: List<FilterQuery> = emptyList()): ArtListUrlData =
    when {
        // "/facets" is checked first, so a URL containing both markers is treated as a facets URL.
        this.contains("/facets") -> {
            ArtListUrlData.CommonArtsWithFacetsUrl(url = this, facetsList = facetsList)
        }

        this.contains("personal-recommendations") -> {
            ArtListUrlData.RecommendedArtsUrl(url = this)
        }

        else -> {
            ArtListUrlData.CommonArtsUrl(url = this)
        }
    }
