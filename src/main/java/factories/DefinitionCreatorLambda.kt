package factories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.authorization.data.SessionRepositoryImpl

/**
 * Koin definition body that the auth data module registers by index (10): the session repository,
 * built from the preferences and the user-auth observer of the scope.
 */
class DefinitionCreatorLambda(val index: Int) : Function2<Scope, ParametersHolder, SessionRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): SessionRepositoryImpl =
        SessionRepositoryImpl(scope.get(), scope.get())
}
