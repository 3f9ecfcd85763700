/*
 * Builds PopularTagsViewModel as a Koin definition of shape (Scope, ParametersHolder) ->
 * ViewModel, resolving four tag use cases and an art slider mapper from the scope; call parameters
 * are not used.
 */
package ru.calvovel.android.di.tags

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.genres.domain.tags.ClearArtsCacheUseCase
import ru.calvovel.android.genres.domain.tags.ClearTagsCacheUseCase
import ru.calvovel.android.genres.domain.tags.RequestPopularTagsUseCase
import ru.calvovel.android.genres.domain.tags.RequestTopArtsByTagIdUseCase
import ru.calvovel.android.genres.presentation.tags.popular.PopularTagsViewModel
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper

class TagsModuleTagsModuleLambdaInlinedViewModelOfDefaultClosure0x7x1 :
    Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ViewModel {
        // The use cases are registered with factory in tagsModule, so each view model built here
        // gets fresh instances; ArtSliderItemMapper has no definition in tagsModule and must come
        // from another module in the same container.
        val requestPopularTagsUseCase = scope.get<RequestPopularTagsUseCase>()
        val requestTopArtsByTagIdUseCase = scope.get<RequestTopArtsByTagIdUseCase>()
        val clearTagsCacheUseCase = scope.get<ClearTagsCacheUseCase>()
        val clearArtsCacheUseCase = scope.get<ClearArtsCacheUseCase>()
        val artSliderItemMapper = scope.get<ArtSliderItemMapper>()

        // Local names differ from the constructor's, so the top-arts use case goes to
        // requestTopArtsForTagsUseCase and the cache use cases to clearTagsUseCase and
        // clearArtsUseCase.
        return PopularTagsViewModel(
            requestPopularTagsUseCase = requestPopularTagsUseCase,
            requestTopArtsForTagsUseCase = requestTopArtsByTagIdUseCase,
            clearTagsUseCase = clearTagsCacheUseCase,
            clearArtsUseCase = clearArtsCacheUseCase,
            artSliderItemMapper = artSliderItemMapper,
        )
    }
}
