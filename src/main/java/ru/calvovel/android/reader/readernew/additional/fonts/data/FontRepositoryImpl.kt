/*
 * Exposes the reader's font choice as state flows and writes new choices into the book style. Font
 * names come from a string-array resource. The selection flow follows the bridge's book style and
 * clamps its font number into range. A second flow loads the matching typeface, cancelling a stale
 * load when the selection changes, and falls back to a default font. Writes update the current
 * style, trigger a full reader rebuild and record the settings update time.
 */
package ru.calvovel.android.reader.readernew.additional.fonts.data

import android.content.Context
import android.graphics.Typeface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import ru.calvovel.android.reader.base.ReaderPrefUtils
import ru.calvovel.android.reader.base.UpdateUiFlag
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.readernew.additional.fonts.domain.FontRepository
import ru.calvovel.android.reader.readernew.additional.fonts.domain.FontSelection
import ru.calvovel.android.reader.readernew.contract.ReaderBridge

@OptIn(ExperimentalCoroutinesApi::class)
class FontRepositoryImpl(
    private val bridge: ReaderBridge,
    private val context: Context,
    private val typefaceLoader: FontTypefaceLoader,
    scope: CoroutineScope,
) : FontRepository {

    private val _fontNames: List<String> by lazy {
        context.resources.getStringArray(ru.calvovel.android.reader.base.R.array.family_names).toList()
    }

    private fun toSelection(index: Int): FontSelection {
        // Clamps to -1..lastIndex: with 5 names, 9 becomes 4 and -3 becomes -1. With no names
        // lastIndex is -1, so every index becomes -1.
        val normalized = index.coerceIn(-1, _fontNames.lastIndex)
        return FontSelection(index = normalized, names = _fontNames)
    }

    private val selectionFlow: StateFlow<FontSelection> = bridge.bookStyle
        .filterNotNull()
        .map { style -> toSelection(style.typeFaceNum) }
        .distinctUntilChanged()
        .stateIn(scope, SharingStarted.Eagerly, toSelection(bridge.currentBookStyle()?.typeFaceNum ?: 0))

    private val selectedTypefaceFlow: StateFlow<Typeface> = selectionFlow
        .mapLatest { current ->
            val safeIndex = current.index.coerceIn(0, current.names.lastIndex.coerceAtLeast(0))
            val selectedName = current.names
                .getOrNull(safeIndex)
                .orEmpty()
            typefaceLoader.tryLoad(safeIndex, selectedName)
                ?: OReaderBookStyle.getDefaultFont(0).normal
        }
        .stateIn(scope, SharingStarted.Eagerly, OReaderBookStyle.getDefaultFont(0).normal)

    override val selection: StateFlow<FontSelection> = selectionFlow

    override val selectedTypeface: StateFlow<Typeface> = selectedTypefaceFlow

    override suspend fun selectFont(index: Int) {
        // Returns without a rebuild for an out-of-range index, a missing style or an unchanged
        // font.
        if (index < 0 || index >= _fontNames.size) return
        val style = bridge.currentBookStyle() ?: return
        if (style.typeFaceNum == index) return

        val selectedName = _fontNames[index]
        val typeface = typefaceLoader.tryLoad(index, selectedName)
            ?: OReaderBookStyle.getDefaultFont(0).normal

        style.setFont(typeface, index)
        bridge.applyBookSettings(UpdateUiFlag.READER_REBUILD, style)
        ReaderPrefUtils.setSettingsLastUpdateTime(context, System.currentTimeMillis())
    }

    /**
     * Applies and rebuilds even when font 0 is already set.
     */
    override suspend fun resetToDefault() {
        val style = bridge.currentBookStyle() ?: return
        val defaultTypeface = OReaderBookStyle.getDefaultFont(0).normal
        style.setFont(defaultTypeface, 0)
        bridge.applyBookSettings(UpdateUiFlag.READER_REBUILD, style)
        ReaderPrefUtils.setSettingsLastUpdateTime(context, System.currentTimeMillis())
    }
}
