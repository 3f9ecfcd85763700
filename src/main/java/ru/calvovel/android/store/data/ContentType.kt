/*
 * Integer codes for kinds of store content, numbered consecutively from 0 to 36 with no gaps or
 * repeats. Plain Int constants are used instead of an enum, so any Int fits where a code is
 * expected. An Int outside 0..36 matches none of these names.
 */
package ru.calvovel.android.store.data

public object ContentType {
    /**
     * The codes start at 0. A check such as "code == banner" also matches a default-initialized
     * Int field.
     */
    public const val banner: Int = 0
    public const val megafonOffer: Int = 1
    public const val stories: Int = 2
    public const val recommendationBooks: Int = 3
    public const val recommendationAudios: Int = 4
    public const val popularBooks: Int = 5
    public const val popularAudios: Int = 6
    public const val editorsChoose: Int = 7
    public const val editorsAudioChoose: Int = 8
    public const val newBooks: Int = 9
    public const val newAudios: Int = 10
    public const val soonInMarket: Int = 11
    public const val fourBooksOfferBanner: Int = 12
    public const val genreList: Int = 13
    public const val genreAudioList: Int = 14
    public const val moreGenres: Int = 15
    public const val bestInMonthSelection: Int = 16
    public const val thematicSelection: Int = 17
    public const val listenBanner: Int = 18
    public const val recommendationEbooks: Int = 19
    public const val popularEbooks: Int = 20
    public const val newEbooks: Int = 21
    public const val editorsEbooksChoose: Int = 22
    public const val quotesList: Int = 23
    public const val draftBooks: Int = 24
    public const val draftNew: Int = 25
    public const val draftPop: Int = 26
    public const val draftBanner: Int = 27
    public const val placeholderLoading: Int = 28
    public const val upsaleAuthorBooks: Int = 29
    public const val upsalePostponedBooks: Int = 30
    public const val upsaleRelatedBooks: Int = 31
    public const val upsaleMyBooks: Int = 32
    public const val loadMore: Int = 33
    public const val upsellHeader: Int = 34
    public const val upsellNextBook: Int = 35
    /**
     * This is the highest code. A new kind should take 37 so that every value stays distinct,
     * since callers compare raw Ints.
     */
    public const val upsellEmptySpace: Int = 36
}
