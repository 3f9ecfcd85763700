package ru.calvovel.android.core.extentions

/**
 * Object for combine two fields in history
 */
internal object HistoryCombiner {
    /**
     * Shifts the old current value into previous; a null history yields a History whose previous
     * is null.
     */
    fun <T> combine(history: History<T>?, current: T): History<T> =
        History(history?.current, current)
}
