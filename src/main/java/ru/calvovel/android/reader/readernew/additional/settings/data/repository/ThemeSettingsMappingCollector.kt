package ru.calvovel.android.reader.readernew.additional.settings.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.readernew.additional.settings.data.mapper.SettingsMapper
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ThemeSettings

/**
 * Adapts a FlowCollector of ThemeSettings to take raw styles, so the upstream flow of
 * OReaderBookStyle can feed it.
 */
class ThemeSettingsMappingCollector(
    private val collector: FlowCollector<ThemeSettings>,
    private val mapper: SettingsMapper,
) : FlowCollector<OReaderBookStyle> {
    override suspend fun emit(value: OReaderBookStyle) {
        collector.emit(mapper.toTheme(value))
    }
}
