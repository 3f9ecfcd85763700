/*
 * Creates a LoadArtListByUrlUseCase around the ArtListPaginationFoundationRepository that the Koin
 * scope resolves.
 */
package ru.calvovel.android.ui.bookcard

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase

class BookCardDiModuleBookCardModuleLambdaInlinedFactoryOfDefaultClosure0x12x2 : Function2<Scope, ParametersHolder, Any?> {
	override fun invoke(scope: Scope, holder: ParametersHolder): Any {
		// The repository is looked up by type alone, with a null qualifier and null parameters. If
		// no definition matches, the lookup throws and nothing is returned.
		return LoadArtListByUrlUseCase(scope.get<ArtListPaginationFoundationRepository>(ArtListPaginationFoundationRepository::class, null, null))
	}
}
