/*
 * Koin factory that wraps the scope's ArtListPaginationFoundationRepository in a new
 * LoadArtListByUrlUseCase; in the CollectionGiftDialog scope this is the scope's single scoped
 * repository instance.
 */
package ru.calvovel.android.ui.bookcard

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase

@Suppress("FunctionName")
class BookCardDiModuleBookCardModuleLambdaInlinedFactoryOfDefaultClosure0x4x2 : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, params: ParametersHolder): Any {
		return LoadArtListByUrlUseCase(
			scope.get<ArtListPaginationFoundationRepository>(null),
		)
	}
}
