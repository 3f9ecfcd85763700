/*
 * Exposes the repository's miniArtBlockFlow unchanged, so collectors get its current value, which
 * may be null, and every later update.
 */
package ru.calvovel.android.miniartblock.usecase

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.miniartblock.model.MiniArtBlock
import ru.calvovel.android.miniartblock.repository.MiniArtBlockRepository

class SubscribeMiniArtBlockUseCase(private val repository: MiniArtBlockRepository) {
    operator fun invoke(): StateFlow<MiniArtBlock?> = repository.miniArtBlockFlow
}
