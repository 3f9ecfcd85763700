/*
 * Declares the home page data source: a tab list that can fail with a network error, and the
 * content for one chosen tab.
 */
package ru.calvovel.android.homepage.domain.repository

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.Content
import ru.calvovel.android.shared.homepage.domain.models.HomeTab

interface HomePageRepository {

    suspend fun getTabs(): Either<NetworkFailure, List<HomeTab>>

    /**
     * Unlike getTabs, this result is not wrapped in Either.
     */
    suspend fun getContentBlock(tab: HomeTab): Content

    companion object {
        const val EDITORS_CHOICE_READ_FREE = "editors-choice-read-free"
        const val COLLECTIONS_SCHOOL = "collections-school"
    }
}
