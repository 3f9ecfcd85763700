/*
 * Chooses which author screen fragment to build from a feature check: a Compose host fragment for
 * the new UI, or the older AuthorFragment otherwise.
 */
package ru.calvovel.android.ui.fragments.author.navigation

import androidx.fragment.app.Fragment
import ru.calvovel.android.author.domain.IsNewAuthorScreenUiEnabledUseCase
import ru.calvovel.android.commons.compose.ComposeFeatureHostFragment
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.arts.ExtraDataFromDeeplinkArgs
import ru.calvovel.android.core.models.domain.FilterQuery
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.ui.fragments.author.AuthorFragment

class AuthorCardFragmentCreator(private val isNewAuthorScreenUiEnabledUseCase: IsNewAuthorScreenUiEnabledUseCase) {

    fun create(
        authorId: String,
        queries: ArrayList<FilterQuery> = arrayListOf(),
        sourceInternalHistory: SourceInternalHistory? = null
    ): Fragment {

        // The use case is queried on every create call, so each new fragment follows its current
        // value.
        return if (isNewAuthorScreenUiEnabledUseCase()) {
            // Filter queries and source history travel with the Compose screen as deeplink extras.
            ComposeFeatureHostFragment.newInstance(
                screen = ComposeScreen.AuthorScreen(
                    authorId,
                    extraArtQueriesFromDeeplink = ExtraDataFromDeeplinkArgs(
                        queries = queries,
                        sourceInternalHistory = sourceInternalHistory
                    )
                )
            )
        } else {
            // Only authorId is used here, so queries and sourceInternalHistory are ignored. The !!
            // throws if newInstance returns null.
            AuthorFragment.newInstance(authorId)!!
        }
    }
}
