package app.lambdas3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.litreslogger.data.repository.LitresLoggerRepositoryImpl
import ru.calvovel.android.litreslogger.domain.repository.LitresLoggerRepository

/**
 * Koin single definition of the logger module for LitresLoggerRepository; [index] is the body's
 * number among the merged definitions. The implementation's seven dependencies (user, device id,
 * app configuration, device info, logger API, current time, remote config) are resolved by type.
 */
class LoggerRepositoryDefinition(@JvmField val index: Int) : (Scope, ParametersHolder) -> LitresLoggerRepository {

    override fun invoke(scope: Scope, holder: ParametersHolder): LitresLoggerRepository =
        LitresLoggerRepositoryImpl(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
