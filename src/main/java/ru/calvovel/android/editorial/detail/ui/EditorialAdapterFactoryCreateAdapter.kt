package ru.calvovel.android.editorial.detail.ui

import android.content.Context
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.editorial.detail.ui.holders.HeaderDetailAdapterDelegate
import ru.calvovel.android.editorial.detail.ui.holders.LoadingAdapterDelegate
import ru.calvovel.android.editorial.detail.ui.holders.MoreBookBtnAdapterDelegate
import ru.calvovel.android.editorjskit.ui.EJAdapter
import ru.calvovel.android.tiles.presentation.TilesAdapterDelegate
import ru.calvovel.android.tiles.viewholder.event.UserEvent

/**
 * The same list as [EditorialAdapterFactory.invoke], with every callback passed in: editor blocks
 * first, then the header, the book tiles, the "more books" button and the loading row.
 */
internal fun EditorialAdapterFactory.createAdapter(
    imageManager: ImageManager,
    onLoadMoreClick: () -> Unit,
    onLinkClick: (String) -> Unit,
    onHeaderLinkClick: (String) -> Unit,
    @Suppress("UNUSED_PARAMETER") context: Context,
    onArtClick: (bookId: Long, isAudio: Boolean) -> Unit,
    onButtonBuyClick: (bookId: Long, isAudio: Boolean) -> Unit,
    userEventCallback: ((UserEvent) -> Unit)?,
): CompositeAdapter =
    EJAdapter.Builder(imageManager, onLinkClick, onArtClick, onButtonBuyClick)
        .add(HeaderDetailAdapterDelegate(onHeaderLinkClick))
        .add(TilesAdapterDelegate(userEventCallback, SourceInternal.EditoralSet))
        .add(MoreBookBtnAdapterDelegate(onLoadMoreClick))
        .add(LoadingAdapterDelegate())
        .build()
