/*
 * Builds a BookInfoMapperImpl for the module's factory, which also serves lookups of
 * BookInfoMapper. Each of its eighteen named arguments is fetched from the resolving scope, with
 * its type inferred from the matching constructor parameter. Adding a dependency therefore needs a
 * new named argument plus a registered definition for its type.
 */
package ru.calvovel.android.tiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.tiles.viewholder.mapper.BookInfoMapperImpl

class FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, BookInfoMapperImpl> {
    /**
     * Lookup parameters are ignored, so values passed with the request never reach the
     * constructor. One missing definition makes the whole construction fail.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): BookInfoMapperImpl =
        BookInfoMapperImpl(
            resourceProvider = scope.get(),
            appConfigurationProvider = scope.get(),
            bookReadingMapper = scope.get(),
            bookOfferMapper = scope.get(),
            bookLoadingMapper = scope.get(),
            biblioStatusMapper = scope.get(),
            coverMapper = scope.get(),
            ratingMapper = scope.get(),
            artNamingMapper = scope.get(),
            bookTypeMapper = scope.get(),
            podcastMapper = scope.get(),
            tilesActionsCreator = scope.get(),
            subscriptionConfig = scope.get(),
            openButtonStateMapper = scope.get(),
            favoriteSupportProvider = scope.get(),
            artLanguageMapper = scope.get(),
            openAudioFragmentMapper = scope.get(),
            tilesBookTypeToUiModelMapper = scope.get()
        )
}
