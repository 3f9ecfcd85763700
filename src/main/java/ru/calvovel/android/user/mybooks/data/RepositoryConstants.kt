/*
 * Holds the string keys for initial pages and cache entries used by the My Books data layer, plus
 * the relative API paths for in-progress books and shelf contents.
 */
package ru.calvovel.android.user.mybooks.data

object RepositoryConstants {

    const val PURCHASED_BOOKS_INITIAL_PAGE = "purchased_books_initial_page"
    const val POSTPONED_BOOKS_INITIAL_PAGE = "postponed_books_initial_page"
    const val IN_PROGRESS_INITIAL_PAGE = "in_progress_initial_page"

    const val POSTPONED_BOOKS_CACHE_ID = "postponed_books_cache_id"
    const val IN_PROGRESS_CACHE_ID = "in_progress_cache_id"

    const val READ_AND_LISTEN_URL = "/api/users/me/arts/in-progress"

    /**
     * Inserts folderId into the path, so 42 gives /api/folders/42/arts.
     */
    fun getShelfBookListUrl(folderId: Long): String {
        return "/api/folders/$folderId/arts"
    }
}
