/*
 * Chooses the state of a tile's open-audio-fragment button for one book. A shared check built from
 * the book, the mini-player feature use case and the purchase status runs first and can force
 * None. Otherwise the media id reported as currently playing is compared with the book's hubId to
 * pick Paused or Playing.
 */
package ru.calvovel.android.tiles.viewholder.mapper

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.player.shared.domain.usecase.GetCurrentPlayingMediaIdUseScenario
import ru.calvovel.android.tiles.useCase.IsAudioFragmentInMiniPlayerEnabledUseCase
import ru.calvovel.android.tiles.viewholder.ext.checkIfShouldReturnNoneForAudioFragmentButton
import ru.calvovel.android.tiles.viewholder.mapper.bookReading.BookPurchaseStatus
import ru.calvovel.android.tiles.viewholder.model.OpenAudioFragmentButtonState

class OpenAudioFragmentMapper(
    private val purchaseStatus: BookPurchaseStatus,
    private val getCurrentPlayingMediaIdUseScenario: GetCurrentPlayingMediaIdUseScenario,
    private val isAudioFragmentInMiniPlayerEnabledUseCase: IsAudioFragmentInMiniPlayerEnabledUseCase,
) {
    suspend fun map(
        bookInfo: BookInfoDomain,
    ): OpenAudioFragmentButtonState {
        return if (checkIfShouldReturnNoneForAudioFragmentButton(bookInfo, isAudioFragmentInMiniPlayerEnabledUseCase, purchaseStatus)) {
            OpenAudioFragmentButtonState.None
        } else if (bookInfo.isAnyAudio && getCurrentPlayingMediaIdUseScenario() != bookInfo.hubId) {
            OpenAudioFragmentButtonState.Paused // аудиокнига, которая сейчас не играет в мини-плеере
        } else if (getCurrentPlayingMediaIdUseScenario() == bookInfo.hubId) {
            // переводим в Playing только в том случае, когда мы слушаем ту же самую книгу, что отображена в тайле
            OpenAudioFragmentButtonState.Playing
        } else {
            OpenAudioFragmentButtonState.None
        }
    }
}
