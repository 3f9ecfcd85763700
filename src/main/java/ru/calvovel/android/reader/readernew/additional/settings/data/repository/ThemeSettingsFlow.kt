/*
 * Turns a flow of book styles into a flow of ThemeSettings by collecting the upstream through
 * ThemeSettingsMappingCollector, built from the downstream collector and the mapper.
 */
package ru.calvovel.android.reader.readernew.additional.settings.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.readernew.additional.settings.data.mapper.SettingsMapper
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ThemeSettings

class ThemeSettingsFlow(
    private val upstream: Flow<OReaderBookStyle>,
    private val mapper: SettingsMapper,
) : Flow<ThemeSettings> {
    override suspend fun collect(collector: FlowCollector<ThemeSettings>) {
        // No state is kept between calls; each collect starts its own upstream collection.
        upstream.collect(ThemeSettingsMappingCollector(collector, mapper))
    }
}
