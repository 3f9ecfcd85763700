package ru.calvovel.android.bookcard.presentation.ui.recycler.draft.chapter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.bookcard.presentation.ui.compose.DraftChapter
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.design.compose.theme.LitresTheme

/**
 * Content of [DraftChapterViewHolder]: the bound draft chapter; nothing until the first bind. A
 * click reports the chapter through [actionInvoker], which hands over the holder's listener.
 */
@Composable
internal fun DraftChapterContent(
    itemState: StateFlow<DraftChapterAdapterItem?>,
    actionInvoker: ((GenericBookItemClickListener) -> Unit) -> Unit,
) {
    LitresTheme {
        val item by itemState.collectAsStateWithLifecycle()
        val chapter = item ?: return@LitresTheme
        DraftChapter(
            title = chapter.title,
            releaseDate = chapter.releaseDate,
            count = chapter.commentsCount,
            isSoon = chapter.isSoonInSales,
            isFree = chapter.isFree,
            isEnabled = chapter.isClickable,
            hasComments = chapter.isDraftCommentsEnabled,
            onCLick = {
                actionInvoker { listener -> listener.onClick(ActionType.OnDraftChapterClick(chapter.id)) }
            },
        )
    }
}
