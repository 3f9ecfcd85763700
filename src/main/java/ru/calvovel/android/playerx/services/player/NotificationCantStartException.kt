/*
 * A marker exception without a message, recorded to Crashlytics when the foreground start fails.
 */
package ru.calvovel.android.playerx.services.player

class NotificationCantStartException : RuntimeException()
