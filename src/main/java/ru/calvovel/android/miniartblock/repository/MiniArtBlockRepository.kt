/*
 * Contract for holding the current mini art block as observable state and replacing it.
 */
package ru.calvovel.android.miniartblock.repository

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.miniartblock.model.MiniArtBlock

interface MiniArtBlockRepository {
    val miniArtBlockFlow: StateFlow<MiniArtBlock>
    fun updateMiniArtBlock(miniArtBlock: MiniArtBlock)
}
