/*
 * Declares one entry point taking a book's title, authors, hub id, screen and URLs; position
 * defaults to 0 and folderId to null.
 */
package ru.calvovel.android.tiles.di

import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen

interface OpenBookOptionsDialogLauncherProvider {
    fun provideLauncher(
        title: String,
        authors: String,
        hubId: Long,
        position: Int = 0,
        folderId: Long? = null,
        tilesActionScreen: TilesActionScreen,
        url: String?,
        artsListInitialUrl: String?,
    )
}
