package ru.calvovel.android.analytics.domain.usecases

/**
 * Wraps a failure from sending analytics so it surfaces with its original cause.
 */
private class SendAnalyticsException(cause: Throwable) : Exception(cause)
