/*
 * Opens a book options dialog for the given book through the app navigator. The launcher builds
 * the dialog fragment from its arguments and pushes it; when the navigator provider yields null,
 * nothing is shown.
 */
package bookoptions

import ru.calvovel.android.book.options.presentation.BookOptionsDialogFragment
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.tiles.di.OpenBookOptionsDialogLauncherProvider
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen

class BookOptionsLauncher(
    @JvmField val navigatorProvider: NavigatorProvider
) : OpenBookOptionsDialogLauncherProvider {

    override fun provideLauncher(
        title: String,
        authors: String,
        id: Long,
        position: Int,
        parentId: Long?,
        tilesActionScreen: TilesActionScreen,
        source: String?,
        sourceDetail: String?,
    ) {
        // newInstance takes tilesActionScreen before position and parentId, unlike this method's
        // own parameter order.
        navigatorProvider.provide()?.pushDialogFragment(
            BookOptionsDialogFragment.newInstance(
                title,
                authors,
                id,
                tilesActionScreen,
                position,
                parentId,
                source,
                sourceDetail
            )
        )
    }
}
