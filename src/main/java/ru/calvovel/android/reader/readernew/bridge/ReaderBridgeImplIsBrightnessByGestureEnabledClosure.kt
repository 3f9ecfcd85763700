/*
 * Returns true only when the style enables brightness gestures and brightness has left its
 * starting value of -1.
 */
package ru.calvovel.android.reader.readernew.bridge

import ru.calvovel.android.reader.base.entities.OReaderBookStyle

internal class ReaderBridgeImplIsBrightnessByGestureEnabledClosure : suspend (OReaderBookStyle?, Int) -> Boolean {
    override suspend fun invoke(
        readerStyle: OReaderBookStyle?,
        minBrightnessLevel: Int
    ): Boolean = readerStyle?.isBrightnessByGesture == true && minBrightnessLevel != -1
}
