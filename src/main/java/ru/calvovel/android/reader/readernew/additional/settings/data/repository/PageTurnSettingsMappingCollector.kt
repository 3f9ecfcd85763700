package ru.calvovel.android.reader.readernew.additional.settings.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.readernew.additional.settings.data.mapper.SettingsMapper
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.PageTurnSettings

/**
 * Adapts a FlowCollector of PageTurnSettings to take raw styles, so the upstream flow of
 * OReaderBookStyle can feed it.
 */
class PageTurnSettingsMappingCollector<T>(
    private val collector: FlowCollector<PageTurnSettings>,
    private val mapper: SettingsMapper,
) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    // T at runtime is OReaderBookStyle because the upstream flow is already a flow of that type.
    override suspend fun emit(value: T) {
        // Any value other than OReaderBookStyle fails here with ClassCastException, and a null
        // value fails as well.
        collector.emit(mapper.toPageTurn(value as OReaderBookStyle))
    }
}
