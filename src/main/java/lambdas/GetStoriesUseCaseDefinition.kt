package lambdas

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.stories.domain.GetStoriesUseCase

/**
 * Koin factory definition of the stories module for GetStoriesUseCase; [index] is the body's
 * number among the module's merged definitions. The repository is resolved from the scope.
 */
class GetStoriesUseCaseDefinition(@JvmField val index: Int) : (Scope, ParametersHolder) -> GetStoriesUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetStoriesUseCase = GetStoriesUseCase(scope.get())
}
