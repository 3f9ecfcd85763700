/*
 * Koin definition that builds a LoadArtListByUrlDataScenario from the scope passed in. The get
 * without arguments and the get with null both look up the default, unqualified definition.
 */
package ru.calvovel.android.ui.bookcard

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase

@Suppress("FunctionName")
class BookCardDiModuleBookCardModuleLambdaInlinedFactoryOfDefaultClosure0x5x1 : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, params: ParametersHolder): Any {
		// Koin throws if either dependency has no reachable definition.
		return LoadArtListByUrlDataScenario(
			scope.get<GetStringUrlFromArtListUrlDataUseCase>(),
			scope.get<LoadArtListByUrlUseCase>(null),
		)
	}
}
