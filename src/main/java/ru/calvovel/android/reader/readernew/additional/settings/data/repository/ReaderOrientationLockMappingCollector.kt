package ru.calvovel.android.reader.readernew.additional.settings.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.readernew.additional.settings.data.mapper.SettingsMapper
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ReaderOrientationLock

/**
 * Adapts a FlowCollector of ReaderOrientationLock to take raw styles, so the upstream flow of
 * OReaderBookStyle can feed it.
 */
class ReaderOrientationLockMappingCollector<T>(
    private val collector: FlowCollector<ReaderOrientationLock>,
    private val mapper: SettingsMapper,
) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    // T at runtime is OReaderBookStyle because the upstream flow is already a flow of that type.
    override suspend fun emit(value: T) {
        // Any value other than OReaderBookStyle fails here with ClassCastException, and a null
        // value fails as well.
        collector.emit(mapper.toOrientation(value as OReaderBookStyle))
    }
}
