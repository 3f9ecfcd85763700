/*
 * Supplies the two entries of a bookmark row's dropdown menu: one builds its click handler from
 * onRename, item and menuExpanded, the other from onDelete, item and menuExpanded. The class
 * serves as the menu's column content and is invoked with the scope, composer and change flags.
 * Each click handler is cached in the composition and rebuilt only when one of its captured inputs
 * changes. The whole body is skipped when the composer allows it.
 */
package ru.calvovel.android.chapterlist.ui.compose.bookmark

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState

class BookmarkItemMenuContent(
    val menuExpanded: MutableState<Boolean>,
    val onRename: (BookmarkListItem) -> Unit,
    val item: BookmarkListItem,
    val onDelete: (BookmarkListItem) -> Unit
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // The body runs only when the composer says this content must execute; otherwise
        // skipToGroupEnd keeps what the previous composition emitted.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -668244688, changed, -1,
                    "ru.calvovel.android.chapterlist.ui.compose.bookmark.BookmarkItem.<anonymous>.<anonymous> (BookmarksTabLayout.kt:165)"
                )
            }
            val singletons = `ComposableSingletons$BookmarksTabLayoutKt`.INSTANCE
            val renameText: Function2<Composer, Int, Unit> =
                singletons.`getLambda$1183434592$features_chapterlist_release`()
            // The non-short-circuit or makes every changed() call run, because each call reads and
            // updates its own slot in order.
            val renameDepsChanged = composer.changed(menuExpanded) or composer.changed(onRename) or composer.changed(item)
            var renameClick = composer.rememberedValue()
            // A remembered value equal to the composer's empty marker means nothing has been
            // stored yet, so the handler is built in that case too.
            if (renameDepsChanged || renameClick == Composer.Companion.getEmpty()) {
                renameClick = BookmarkDeleteAction(onRename, item, menuExpanded)
                composer.updateRememberedValue(renameClick)
            }
            AndroidMenu_androidKt.DropdownMenuItem(
                renameText, renameClick as Function0<Unit>, null, null,
                singletons.`getLambda$1280913884$features_chapterlist_release`(), false, null, null, null, composer,
                24582, 492
            )
            val deleteText: Function2<Composer, Int, Unit> =
                singletons.`getLambda$953798921$features_chapterlist_release`()
            val deleteDepsChanged = composer.changed(menuExpanded) or composer.changed(onDelete) or composer.changed(item)
            var deleteClick = composer.rememberedValue()
            // This is the same caching as for rename, but keyed on onDelete instead of onRename.
            if (deleteDepsChanged || deleteClick == Composer.Companion.getEmpty()) {
                deleteClick = BookmarkMenuItemAction(onDelete, item, menuExpanded)
                composer.updateRememberedValue(deleteClick)
            }
            AndroidMenu_androidKt.DropdownMenuItem(
                deleteText, deleteClick as Function0<Unit>, null, null,
                singletons.`getLambda$142118021$features_chapterlist_release`(), false, null, null, null, composer,
                24582, 492
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
