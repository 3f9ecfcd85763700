/*
 * Resolves ActivityResultLaunchersProvider directly from the Koin Scope it was given rather than
 * from a component's scope, so the result depends on which scope the caller passes in.
 */
package ru.calvovel.android.ui.activities

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.calvovel.android.core.di.activity.result.ActivityResultLaunchersProvider

class MainActivitySpecialInlinedInjectDefaultClosure16(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ActivityResultLaunchersProvider {
    override fun invoke(): ActivityResultLaunchersProvider =
        scope.get(ActivityResultLaunchersProvider::class, qualifier, parameters)
}
