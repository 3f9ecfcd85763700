/*
 * Holds the current mini art block, starting as None; updateMiniArtBlock replaces it and
 * miniArtBlockFlow exposes it read-only to observers.
 */
package ru.calvovel.android.miniartblock.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.calvovel.android.miniartblock.model.MiniArtBlock
import ru.calvovel.android.miniartblock.repository.MiniArtBlockRepository

class MiniArtBlockRepositoryImpl : MiniArtBlockRepository {
    private val miniArtBlockMutableFlow: MutableStateFlow<MiniArtBlock> =
        MutableStateFlow(MiniArtBlock.None)
    override val miniArtBlockFlow: StateFlow<MiniArtBlock> = miniArtBlockMutableFlow.asStateFlow()
    override fun updateMiniArtBlock(miniArtBlock: MiniArtBlock) {
        // A StateFlow skips emitting when the new value equals the current one, so pushing an
        // equal data class does not notify collectors again.
        miniArtBlockMutableFlow.value = miniArtBlock
    }
}
