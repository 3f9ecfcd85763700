package ru.calvovel.android.performance.domain

import ru.calvovel.android.core.models.book.domain.BookDataOrigin

/**
 * Times how long the book card and its offers take to show, once per origin of the book's data.
 */
interface BookCardPerformanceTracer {
    fun startNewBookCardPerformanceTracing()

    fun stopNewBookCardPerformanceTracing(bookDataOrigin: BookDataOrigin)

    fun stopOffersPerformanceTracing(bookDataOrigin: BookDataOrigin)

    fun removePerformanceTrace()
}
