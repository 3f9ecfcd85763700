/*
 * Declares how the home page gets its tab list, which may fail with a NetworkFailure. It also gets
 * one tab's content, which returns Content directly with no failure wrapper.
 */
package ru.calvovel.android.shared.homepage.domain.repository

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.Content
import ru.calvovel.android.shared.homepage.domain.models.HomeTab

interface HomePageRepository {
    suspend fun getTabs(): Either<NetworkFailure, List<HomeTab>>
    suspend fun getContentBlock(tab: HomeTab): Content
    companion object {
        /**
         * Shared key string in the companion, reachable without an instance.
         */
        const val EDITORS_CHOICE_READ_FREE = "editors-choice-read-free"
    }
}
