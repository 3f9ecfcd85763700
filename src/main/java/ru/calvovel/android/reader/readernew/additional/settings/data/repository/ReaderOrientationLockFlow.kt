/*
 * Exposes book styles as ReaderOrientationLock values: each collect subscribes to the upstream and
 * emits SettingsMapper.toOrientation of every style, one for one.
 */
package ru.calvovel.android.reader.readernew.additional.settings.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.readernew.additional.settings.data.mapper.SettingsMapper
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ReaderOrientationLock

class ReaderOrientationLockFlow(
    private val upstream: Flow<OReaderBookStyle>,
    private val mapper: SettingsMapper,
) : Flow<ReaderOrientationLock> {
    override suspend fun collect(collector: FlowCollector<ReaderOrientationLock>) {
        // A fresh collector per call shares no state, so concurrent collectors each run their own
        // upstream collection.
        upstream.collect(ReaderOrientationLockMappingCollector(collector, mapper))
    }
}
