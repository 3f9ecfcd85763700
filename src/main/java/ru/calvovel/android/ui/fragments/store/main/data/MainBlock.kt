/*
 * Models the store main tab's blocks as a sealed hierarchy, each tagged with a ContentType code in
 * loadType. Blocks backed by data hold a nullable payload: null marks a failed load and an empty
 * list a load with nothing to show. Blocks without a list payload report valid and never an error.
 */
package ru.calvovel.android.ui.fragments.store.main.data

import ru.calvovel.android.models.Banner
import ru.calvovel.android.models.BookMainInfo
import ru.calvovel.android.models.BookSelection
import ru.calvovel.android.models.FourBookOffer
import ru.calvovel.android.models.Genre
import ru.calvovel.android.models.Story

/**
 * The two checks are independent: Stories(emptyList()) is neither valid nor an error, while
 * Stories(null) is invalid and an error.
 */
sealed class MainBlock(val loadType: Int) {
    abstract fun isValid(): Boolean
    abstract fun isError(): Boolean

    class AnyBlock(loadType: Int) : MainBlock(loadType) {
        override fun isValid(): Boolean = true
        override fun isError(): Boolean = false
    }

    /**
     * enabled is a var, so this block's state can change after it is built.
     */
    class LoadMoreGenresBlock(var enabled: Boolean) : MainBlock(ContentType.moreGenres) {
        override fun isValid(): Boolean = true
        override fun isError(): Boolean = false
    }

    class HeaderBanners(val banners: List<Banner>?) : MainBlock(ContentType.banner) {
        override fun isValid(): Boolean = !banners.isNullOrEmpty()

        override fun isError(): Boolean = banners == null
    }

    class Stories(val stories: List<Story>?) : MainBlock(ContentType.stories) {
        override fun isValid(): Boolean = !stories.isNullOrEmpty()

        override fun isError(): Boolean = stories == null
    }

    class BookList(loadType: Int, val books: List<BookMainInfo>?) : MainBlock(loadType) {
        override fun isValid(): Boolean = !books.isNullOrEmpty()

        override fun isError(): Boolean = books == null
    }

    class GenreBookList(val genre: Genre, val books: List<BookMainInfo>?) : MainBlock(ContentType.genreList) {
        override fun isValid(): Boolean = !books.isNullOrEmpty()

        override fun isError(): Boolean = books == null
    }

    /**
     * Stays valid even when fourBookOffer is null, so a missing offer never counts as an error.
     */
    class FourBooksBanner(val fourBookOffer: FourBookOffer?) : MainBlock(ContentType.fourBooksOfferBanner) {
        override fun isError(): Boolean = false

        override fun isValid(): Boolean = true
    }

    class BestInMonthSelection(val selections: List<BookSelection>?) : MainBlock(ContentType.bestInMonthSelection) {
        override fun isValid(): Boolean = !selections.isNullOrEmpty()

        override fun isError(): Boolean = selections == null
    }

    class ThematicSelection(val selections: List<BookSelection>?) : MainBlock(ContentType.thematicSelection) {
        override fun isValid(): Boolean = !selections.isNullOrEmpty()

        override fun isError(): Boolean = selections == null
    }
}
