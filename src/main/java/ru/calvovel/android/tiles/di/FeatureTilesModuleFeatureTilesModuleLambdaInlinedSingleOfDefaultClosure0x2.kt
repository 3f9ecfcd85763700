package ru.calvovel.android.tiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.tiles.viewholder.mapper.bookReading.BookReadingMapper

/**
 * Koin single for BookReadingMapper, built once per container: each constructor argument is
 * resolved from the scope by type.
 */
internal class FeatureTilesModuleFeatureTilesModuleLambdaInlinedSingleOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> BookReadingMapper {

    override fun invoke(scope: Scope, holder: ParametersHolder): BookReadingMapper =
        BookReadingMapper(scope.get(), scope.get(), scope.get())
}
