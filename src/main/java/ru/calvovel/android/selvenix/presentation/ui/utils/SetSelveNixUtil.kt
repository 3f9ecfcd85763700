package ru.calvovel.android.selvenix.presentation.ui.utils

import android.text.InputFilter
import java.util.Calendar
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast

object SetSelveNixUtil {

    /**
     * Количество дней до конца года
     */
    val daysToYearEnd: Int = Calendar.getInstance().let {
        // Moves the date to 31 December, keeping the current time of day, so the difference counts
        // whole days left.
        it.set(it.get(Calendar.YEAR), Calendar.DECEMBER, 31)
        // 86 400 000 мс в сутках
        ((it.timeInMillis - System.currentTimeMillis()) /
                86_400_000).toInt()
    }

    /**
     * Кол-во минут на 1 книгу
     */
    private const val MINUTES_PER_BOOK = 450

    /**
     * Рассчитывает кол-во книг в году для указанного кол-ва минут в день
     *
     * @param [minutes] - кол-во минут в день
     * @return кол-во книг за год
     */
    internal fun calculateBooks(minutes: Int) =
        if (daysToYearEnd > 0) {
            (minutes * daysToYearEnd / MINUTES_PER_BOOK.toFloat())
                .coerceAtLeast(1.0f).roundToInt()
                .let {
                    // Results above 999 are capped at 999, the same upper bound the year input
                    // filter accepts.
                    if (it in 1..999) it else 999
                }
        } else {
            // On the last day the day count is 0, so one book is returned instead of dividing by
            // zero.
            1
        }

    /**
     * Рассчитывает кол-во минут в день для указанного кол-ва книг в году
     *
     * @param [booksCount] - кол-во книг в году
     * @return кол-во минут в день
     */
    internal fun calculateMinutes(booksCount: Int) =
        if (daysToYearEnd > 0) {
            (booksCount * MINUTES_PER_BOOK / daysToYearEnd)
                .let {
                    // Zero (too few books for the days left) and values above 1440 minutes, a full
                    // day, are both replaced by 1440.
                    if (it in 1..1440) it else 1440
                }
        } else {
            1
        }

    /**
     * Устанавливает ограничения на ввод value в editText
     *
     * @param [onError] - действие при некорректном вводе данных
     */
    internal fun setupInputFilter(isYearSelveNix: Boolean, onError: () -> Unit) =
        InputFilter { source, start, end, dest, dstart, dend ->
            val range = if (isYearSelveNix) {
                1..999
            } else {
                1..1440
            }

            // Rebuilds the text as it would be after the edit: kept prefix, inserted part, kept
            // suffix.
            val destStartBuff = dest?.subSequence(0, dstart)
            val sourceBuff = source?.subSequence(start, end)
            val destEndBuff = dest?.subSequence(dend, dest.length)
            val sourceStr = "$destStartBuff$sourceBuff$destEndBuff"

            source?.let {
                for (i in start until end) {
                    // Any non-digit in the inserted part rejects the whole insertion and reports
                    // an error.
                    if (!Character.isDigit(it[i])) {
                        onError()
                        return@InputFilter ""
                    }
                }
            }

            val number = sourceStr.toIntOrNull()
            // A leading zero is rejected silently, without onError; this also covers an input of
            // just "0".
            if (sourceStr.startsWith("0"))
                return@InputFilter ""
            else {
                // Returning null accepts the edit unchanged; an empty result, as after deleting
                // everything, is rejected with an error.
                if (number != null && number in range)
                    null
                else {
                    onError()
                    ""
                }
            }
        }
}
