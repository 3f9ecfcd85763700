/*
 * Internal exception that only wraps a given cause, which may be null.
 */
package ru.calvovel.android.analytics.domain.usecases

internal class SendAnalyticsException(cause: Throwable?) : Exception(cause)
