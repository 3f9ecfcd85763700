/*
 * Recommended audiobook list that differs from its parent only in the two cache ids it returns,
 * both taken from LTCacheIds.
 */
package ru.calvovel.android.models.BookLists

class LTRecommendAudioBookList(cacheId: String?, booksDownloader: LTBooksDownloader?) :
    LTRecommendBookList(cacheId, booksDownloader) {
    override fun getCacheIdForFullList(): String
        = LTCacheIds.idForRecommendAudioBookListFull()
    override fun getCacheIdForMainTab(): String
        {
            return LTCacheIds.idForRecommendAudioBookMainTab()
        }
}
