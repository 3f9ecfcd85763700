/*
 * Exposes book styles as TypographySettings: each collect subscribes to the upstream and emits
 * SettingsMapper.toTypography of every style, one for one.
 */
package ru.calvovel.android.reader.readernew.additional.settings.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.readernew.additional.settings.data.mapper.SettingsMapper
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.TypographySettings

class TypographySettingsFlow(
    private val upstream: Flow<OReaderBookStyle>,
    private val mapper: SettingsMapper,
) : Flow<TypographySettings> {
    override suspend fun collect(collector: FlowCollector<TypographySettings>) {
        // Completion follows the upstream: collect returns when the upstream completes and
        // rethrows any failure from it or the mapper.
        upstream.collect(TypographySettingsMappingCollector(collector, mapper))
    }
}
