package ru.calvovel.android.user.mybooks.presentation.observer

/**
 * Marker for update events such as [UpdateEvent.FullRefresh] and [UpdateEvent.Shelf].
 */
sealed interface Spam
