/*
 * Passes the given MiniArtBlock to the repository's updateMiniArtBlock and returns whatever that
 * call returns.
 */
package ru.calvovel.android.miniartblock.usecase

import ru.calvovel.android.miniartblock.model.MiniArtBlock
import ru.calvovel.android.miniartblock.repository.MiniArtBlockRepository

class UpdateMiniArtBlockUseCase(private val repository: MiniArtBlockRepository) {
    operator fun invoke(miniArtBlock: MiniArtBlock) = repository.updateMiniArtBlock(miniArtBlock)
}
