package dialogs

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dialogmanager.data.datasource.ConditionResolverListHolder
import ru.calvovel.android.dialogmanager.data.ResolveAllCondition
import ru.calvovel.android.logger.Logger

/**
 * Koin definitions of the dialog manager module; [index] selects the body (8: the condition
 * resolver over the registered resolver list).
 */
class ResolveConditionFunction(@JvmField val index: Int) : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        ResolveAllCondition(scope.get<ConditionResolverListHolder>(), scope.get<Logger>())
}
