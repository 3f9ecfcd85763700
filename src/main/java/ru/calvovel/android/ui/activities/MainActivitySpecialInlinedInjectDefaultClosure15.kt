/*
 * Looks up CaptchaClientHolder in the Koin scope of the given component on each invocation,
 * passing the stored qualifier and parameter factory; with no matching definition, Koin raises an
 * exception instead of returning null.
 */
package ru.calvovel.android.ui.activities

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.data.captcha.CaptchaClientHolder

class MainActivitySpecialInlinedInjectDefaultClosure15(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CaptchaClientHolder {
    override fun invoke(): CaptchaClientHolder =
        callbacks.getKoinScope().get(CaptchaClientHolder::class, qualifier, parameters)
}
