/*
 * Koin definition that wraps the ArtListPaginationFoundationRepository resolved from the given
 * scope in a new LoadArtListByUrlUseCase; Koin throws if no repository is reachable.
 */
package ru.calvovel.android.ui.bookcard

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase

@Suppress("FunctionName")
class BookCardDiModuleBookCardModuleLambdaInlinedFactoryOfDefaultClosure0x5x2 : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, params: ParametersHolder): Any {
		return LoadArtListByUrlUseCase(
			scope.get<ArtListPaginationFoundationRepository>(null),
		)
	}
}
