package ru.calvovel.android.booklist.ui.holders

/**
 * Actions of a book mini card as analytics name them; analyticsConst is the podcast card event
 * for the action, null where podcast cards report none.
 */
enum class AnalyticsActionMiniCard(val analyticsConst: String?) {
    BUY("Clicked buy action at episode\u00a0mini card"),
    FREE("Clicked free action at episode\u00a0mini card"),
    DOWNLOAD("Clicked download action at episode\u00a0mini card"),
    READ("Clicked listen action at episode\u00a0mini card"),
    ADD_TO_SHELFE("Clicked add to shelves action at episode\u00a0mini card"),
    DELETE_FILE("Clicked delete file action at episode\u00a0mini card"),
    FINISHED_STATE("Clicked to change\u00a0finished state action at episode\u00a0mini card"),
    POSTPONE("Clicked postpone action at episode\u00a0mini card"),
    UNPOSTPONE("Clicked unpostpone action at episode\u00a0mini card"),
    PAUSE("Clicked pause action at episode\u00a0mini card"),
}
