/*
 * Acts as a one-argument function whose branch is picked by switchFix. Branch 0 sets the enabled
 * flag on a ComposeBackHandlerCompat target and returns an object built from the start/stop scope
 * and that target. Any other switchFix builds a result from a SystemUiController target and the
 * flag.
 */
package androidx.activity.compose

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope

import com.google.accompanist.systemuicontroller.SystemUiController

import ru.calvovel.android.feature.pdfreader.ui.PdfReaderScreenScreenLaunchedEffectsLambdaInlinedOnDisposeClosure0x0x1

class BackHandlerEffect(private val switchFix: Int, private val enabled: Boolean, private val target: Any) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
       return when (switchFix) {
            0 -> {
                target as ComposeBackHandlerCompat
                p1 as LifecycleStartStopEffectScope
                // The flag is set each time this branch runs, before the returned object exists.
                target.setBackEnabled(enabled)
                BackHandlerBackHandlerLambdaInlinedOnStopOrDisposeClosure3x0x1(p1, target)
            }
            else -> {
                target as SystemUiController
                p1 as DisposableEffectScope
                PdfReaderScreenScreenLaunchedEffectsLambdaInlinedOnDisposeClosure0x0x1(target, enabled)
            }
        }
    }

}
