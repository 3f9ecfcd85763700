package sharedlambdas

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.utils.ShortcutHelper

/**
 * Koin single definition of the app module for ShortcutHelper; [index] is the body's number among
 * the module's merged definitions. It hands out the helper's one static instance, so Koin and the
 * Java callers share it.
 */
class ShortcutHelperLambdas(@JvmField val index: Int) : (Scope, ParametersHolder) -> ShortcutHelper {

    override fun invoke(scope: Scope, holder: ParametersHolder): ShortcutHelper = ShortcutHelper.instance
}
