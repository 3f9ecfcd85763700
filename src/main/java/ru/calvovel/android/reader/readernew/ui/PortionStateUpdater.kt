package ru.calvovel.android.reader.readernew.ui

import androidx.compose.runtime.MutableState
import ru.calvovel.android.reader.base.entities.ReaderOneScreen
import ru.calvovel.android.reader.gesture.reader.ScreenPortion

/**
 * Сохраняет startY в [valueState] и передаёт касание дальше в [pagesHandler].
 */
fun PortionStateUpdater(
    valueState: MutableState<Float>,
    pagesHandler: (ScreenPortion, Float, Float, List<ReaderOneScreen>) -> Unit
): (ScreenPortion, Float, Float, List<ReaderOneScreen>) -> Unit =
    { portion, startX, startY, currentPages ->
        valueState.value = startY
        pagesHandler(portion, startX, startY, currentPages)
    }
