package ru.calvovel.android.reader.readernew.contract

import ru.calvovel.android.R

/**
 * The reader's menu commands, each run through the toolbar menu item of [itemId]. OpenSyncAudio
 * has no menu item: the bridge handles it itself.
 */
enum class ReaderMenuAction(val itemId: Int) {
    BackClick(android.R.id.home),
    Search(R.ViewIds.menu_item_search),
    Settings(R.ViewIds.menu_item_settings),
    Lists(R.ViewIds.menu_item_lists),
    Tts(R.ViewIds.menu_item_voice_text),
    ListenClick(R.ViewIds.menu_item_voice_text),
    StopListenClick(R.ViewIds.menu_item_voice_text),
    BookmarkAdd(R.ViewIds.menu_item_bookmark_add),
    AddBookmarkClick(R.ViewIds.menu_item_bookmark_add),
    RemoveBookmarkClick(R.ViewIds.menu_item_bookmark_add),
    OpenSyncAudio(0),
}
