/*
 * Collector adapter that forwards each book style's orientation setting to a downstream integer
 * collector, one emission per style, without filtering.
 */
package ru.calvovel.android.reader.readernew

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.reader.base.entities.OReaderBookStyle

class OrientationSettingCollector(
private val collector: FlowCollector<Int>,
) : FlowCollector<OReaderBookStyle> {
override suspend fun emit(style: OReaderBookStyle) {
collector.emit(style.orientationSetting)
}
}
