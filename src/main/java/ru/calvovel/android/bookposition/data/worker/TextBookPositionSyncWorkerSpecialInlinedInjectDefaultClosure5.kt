package ru.calvovel.android.bookposition.data.worker

import androidx.compose.foundation.text.selection.l_2
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookposition.data.BookPositionMapper

/**
 * Supplies a BookPositionMapper from Koin on each invocation. If no matching definition exists,
 * the failure surfaces at the point where the closure is invoked.
 */
class TextBookPositionSyncWorkerSpecialInlinedInjectDefaultClosure5(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : Function0<BookPositionMapper> {
    override fun invoke(): BookPositionMapper {
        // Chooses the component's scope when it is a KoinScopeComponent, otherwise the one from
        // l_2.e.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            l_2.e(component)
        }

        return scope.get(
            clazz = BookPositionMapper::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
