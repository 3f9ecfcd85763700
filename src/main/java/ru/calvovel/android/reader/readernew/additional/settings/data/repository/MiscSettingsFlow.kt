/*
 * Exposes book styles as MiscSettings: each collect subscribes to the upstream and emits
 * SettingsMapper.toMisc of every style, one for one.
 */
package ru.calvovel.android.reader.readernew.additional.settings.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.readernew.additional.settings.data.mapper.SettingsMapper
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.MiscSettings

class MiscSettingsFlow(
    private val upstream: Flow<OReaderBookStyle>,
    private val mapper: SettingsMapper,
) : Flow<MiscSettings> {
    override suspend fun collect(collector: FlowCollector<MiscSettings>) {
        // Nothing is cached, so every collector triggers its own upstream collection.
        upstream.collect(MiscSettingsMappingCollector(collector, mapper))
    }
}
