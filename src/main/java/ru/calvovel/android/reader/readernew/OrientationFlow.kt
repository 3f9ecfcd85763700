/*
 * Flow that, on each collect, collects the wrapped style flow and re-emits every style's
 * orientation setting to the given collector.
 */
package ru.calvovel.android.reader.readernew

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.reader.base.entities.OReaderBookStyle

class OrientationFlow(private val flow: Flow<OReaderBookStyle>) : Flow<Int> {
override suspend fun collect(collector: FlowCollector<Int>) =
flow.collect(OrientationSettingCollector(collector))
}
