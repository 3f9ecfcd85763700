/*
 * Creates the AdapterItemsConverter for its factory definition by pulling six tile view-holder
 * mappers from the scope.
 */
package ru.calvovel.search.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.tiles.viewholder.mapper.BookInfoMapper
import ru.calvovel.android.tiles.viewholder.mapper.CollectionInfoMapper
import ru.calvovel.android.tiles.viewholder.mapper.PersonInfoMapper
import ru.calvovel.android.tiles.viewholder.mapper.SequenceInfoMapper
import ru.calvovel.android.tiles.viewholder.mapper.genre.GenreInfoMapper
import ru.calvovel.android.tiles.viewholder.mapper.tag.TagInfoMapper
import ru.calvovel.search.ui.AdapterItemsConverter

class FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x13 :
    Function2<Scope, ParametersHolder, AdapterItemsConverter> {
    /**
     * The mappers are passed positionally in the order book, person, genre, sequence, tag,
     * collection. A change to the converter's constructor needs a matching change to this argument
     * list. Every get builds a new converter from whatever instances those six definitions return,
     * and holder is ignored.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): AdapterItemsConverter =
        AdapterItemsConverter(
            scope.get<BookInfoMapper>(),
            scope.get<PersonInfoMapper>(),
            scope.get<GenreInfoMapper>(),
            scope.get<SequenceInfoMapper>(),
            scope.get<TagInfoMapper>(),
            scope.get<CollectionInfoMapper>()
        )
}
