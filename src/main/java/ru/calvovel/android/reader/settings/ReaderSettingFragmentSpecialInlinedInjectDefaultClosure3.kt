/*
 * Resolves a Logger from the given Android component's Koin scope each time it is invoked,
 * forwarding the optional qualifier and parameter supplier unchanged.
 */
package ru.calvovel.android.reader.settings

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.logger.Logger

class ReaderSettingFragmentSpecialInlinedInjectDefaultClosure3(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?) : () -> Any{

    override fun invoke(): Any {
        return component.getKoinScope().get<Logger>(qualifier, function)
    }
}
