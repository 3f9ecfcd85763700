/*
 * Exposes book styles as PageTurnSettings: each collect subscribes to the upstream and emits
 * SettingsMapper.toPageTurn of every style, one for one, in upstream order.
 */
package ru.calvovel.android.reader.readernew.additional.settings.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.readernew.additional.settings.data.mapper.SettingsMapper
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.PageTurnSettings

class PageTurnSettingsFlow(
    private val upstream: Flow<OReaderBookStyle>,
    private val mapper: SettingsMapper,
) : Flow<PageTurnSettings> {
    override suspend fun collect(collector: FlowCollector<PageTurnSettings>) {
        // Mapping runs in the collector's coroutine, so an exception from the mapper or downstream
        // ends the upstream collection.
        upstream.collect(PageTurnSettingsMappingCollector(collector, mapper))
    }
}
