package ru.calvovel.android.ralvifen

/**
 * Keys of the item sets that are pushed through [FastNotifyByParseUtil].
 */
class IDS {
    companion object {
        /** The set of the user's my-books list. */
        val PRODUCTS_LIST: String = "products_list"
    }
}
