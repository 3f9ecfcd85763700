package ru.calvovel.android.playerx.ui.player.compose

import androidx.compose.runtime.Immutable

/**
 * Exactly one of these screens is shown at a time; None means no dialog, and the objects carry no
 * data, so equality is by type alone.
 */
sealed class InternalPlayerScreen {
    /** На экране ничего нет */
    @Immutable
    data object None : InternalPlayerScreen()

    /** На экране диалог для создания\редактирования таймера сна */
    @Immutable
    data object SleepTimer : InternalPlayerScreen()

    /** На экране диалог "сохранить скорость по умолчанию" */
    @Immutable
    data object SpeedSaver : InternalPlayerScreen()
}
