/*
 * Koin definition that builds a LoadArtListByUrlDataScenario from two dependencies resolved in the
 * calling scope; bookCardModule registers it as a factory in the CollectionGiftDialog scope, so
 * each lookup creates a new scenario.
 */
package ru.calvovel.android.ui.bookcard

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase

@Suppress("FunctionName")
class BookCardDiModuleBookCardModuleLambdaInlinedFactoryOfDefaultClosure0x4x1 : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, params: ParametersHolder): Any {
		return LoadArtListByUrlDataScenario(
			scope.get<GetStringUrlFromArtListUrlDataUseCase>(),
			scope.get<LoadArtListByUrlUseCase>(null),
		)
	}
}
