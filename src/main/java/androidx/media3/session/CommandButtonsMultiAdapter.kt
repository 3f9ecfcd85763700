/*
 * Wraps one untyped delegate and implements three unrelated callbacks, each of which casts the
 * delegate to the type it needs and forwards the call to it. An instance only works through the
 * callback that matches the object it was built with, and any other callback fails with
 * ClassCastException. The scope callback copies the current replay id into the Sentry scope and
 * records a start screen.
 */
package androidx.media3.session

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture
import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.android.replay.capture.SessionCaptureStrategy
import kotlin.text.StringsKt
import ru.calvovel.android.customdebug.presentation.deeplink.Deeplink
import ru.calvovel.android.customdebug.ui.deeplink.DeeplinkGeneratorFragment

class CommandButtonsMultiAdapter(@JvmField val delegate: Any) : s9_2.f_2,
    ScopeCallback,
    FragmentResultListener {
    override fun b(session: p6_2, controller: MediaSession.ControllerInfo, extra: Int): ListenableFuture<*> = with(delegate as ImmutableList<CommandButton>) {
        session.r(controller, this)
    }
    override fun onFragmentResult(requestKey: String, result: Bundle) = with(delegate as DeeplinkGeneratorFragment) {
        // A missing key or a null parcel leaves the view model untouched.
        result.getParcelable<Deeplink>("DeeplinkTypeOptionsDialogFragment.param")?.let {
            mDeeplinkGeneratorViewModel.onNewDeeplinkChosen(it)
        }
        Unit
    }
    override fun run(scope: IScope) = with(delegate as SessionCaptureStrategy) {
        scope.replayId = currentReplayId
        val screen = scope.screen
        // When the scope has no screen, null is passed instead of calling the string helper.
        setScreenAtStart(if (screen != null) StringsKt.H(screen, '.') else null)
    }
}
