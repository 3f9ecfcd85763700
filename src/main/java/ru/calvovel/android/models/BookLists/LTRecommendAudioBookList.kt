package ru.calvovel.android.models.BookLists

class LTRecommendAudioBookList(cacheId: String?, booksDownloader: LTBooksDownloader?) :
    LTRecommendBookList(cacheId, booksDownloader) {
    /**
     * Full list and main tab use separate cache ids, so their contents are cached apart.
     */
    override val cacheIdForFullList: String
        get() = LTCacheIds.idForRecommendAudioBookListFull()
    override val cacheIdForMainTab: String
        get() {
            return LTCacheIds.idForRecommendAudioBookMainTab()
        }
}
