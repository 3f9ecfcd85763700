package ru.calvovel.android.editorial.detail.ui

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.tiles.event.UiEffect

/**
 * Turns a tile UI effect into the screen event the fragment handles; effects this screen has no
 * event for are ignored.
 */
internal class EditorialDetailViewModelHandleUiEffectClosure(
    private val uiEffect: UiEffect,
    private val model: EditorialDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (uiEffect) {
            is UiEffect.OpenBook -> model.shootEvent(EditorialDetailEvent.OpenBook(uiEffect.bookInfo.hubId))
            is UiEffect.OpenAudiobook -> model.shootEvent(
                EditorialDetailEvent.OpenAudiobook(uiEffect.bookInfo, uiEffect.forFragment, uiEffect.openPlayer)
            )
            is UiEffect.PauseAudiobook -> model.shootEvent(EditorialDetailEvent.PauseAudiobook(uiEffect.bookInfo.hubId))
            is UiEffect.ShowToast -> model.shootEvent(EditorialDetailEvent.ShowToast(uiEffect.text))
            is UiEffect.AddBookToArchive -> model.shootEvent(EditorialDetailEvent.AddBookToArchive(uiEffect.bookId))
            is UiEffect.DeleteBook -> model.shootEvent(EditorialDetailEvent.DeleteBook(uiEffect.bookInfo))
            is UiEffect.OpenFakeBook -> model.loadSyncedBookLauncher.launch(
                uiEffect.bookInfo.hubId,
                SourceInternal.EditoralSet
            )
            else -> Unit
        }
    }
}
