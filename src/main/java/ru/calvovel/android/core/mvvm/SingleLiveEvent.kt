/*
 * Marker type for the one-shot events carried by BaseViewModel.events.
 */
package ru.calvovel.android.core.mvvm

@Deprecated("Не нужно использовать этот интерфейс. Нужно сделать sealed class для действий на конкретной ViewModel.")
interface SingleLiveEvent
