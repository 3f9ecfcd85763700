/*
 * Adapts several listener interfaces to one target object, casting target to the type each
 * callback needs. b compares the target's Player.Commands with those held by the controller passed
 * in. When they differ, it recomputes the derived command state and the button lists, then
 * notifies listeners about each list that changed. The other callbacks raise device volume, apply
 * a received typeface, react to one fragment result, and pass a success value with a function to
 * HiddenActivity.
 */
package androidx.credentials.playservices

import android.graphics.Typeface
import android.os.Bundle
import android.os.Looper

import androidx.fragment.app.FragmentResultListener
import androidx.media3.common.Player
import androidx.media3.common.c0_2
import androidx.media3.session.CommandButton
import androidx.media3.session.IMediaSession
import androidx.media3.session.a3_2
import androidx.media3.session.y3_2

import com.google.android.gms.tasks.OnSuccessListener
import com.google.common.base.Preconditions
import com.google.common.collect.ImmutableList

import ru.calvovel.android.reader.base.font.Font
import ru.calvovel.android.reader.base.font.FontListener
import ru.calvovel.android.reader.ui.ReaderViewActivity

class ListenerDelegate(val target: Any) : OnSuccessListener<Any>,
    a3_2.c,
    y3_2.a_2,
    FontListener,
    FragmentResultListener {
    override fun a(session: IMediaSession, sequenceNumber: Int) {
        val mediaControllerImplBase = target as a3_2
        val listener = mediaControllerImplBase.c
        // Passes the target's c field and the sequence number to increaseDeviceVolume.
        session.increaseDeviceVolume(listener, sequenceNumber)
    }

    override fun b(controllerImpl: a3_2) {
        val playerCommands = target as Player.Commands
        // Does nothing when the controller is disconnected or the commands equal the stored z, so
        // repeated identical updates raise no events.
        if (controllerImpl.isConnected() && !(controllerImpl.z == playerCommands)) {
            controllerImpl.z = playerCommands
            val availableCommands = controllerImpl.A
            // A is derived from y and the new commands. The old A is kept so the code can tell
            // whether the derived value changed.
            controllerImpl.A = a3_2.w(controllerImpl.y, playerCommands)
            val commandButtons: Boolean = (
                controllerImpl.A == availableCommands
            )
            var mediaButtonPreferencesChanged = false
            var customLayoutChanged = false
            // The button lists are rebuilt only when A changed; otherwise both flags stay false
            // and no event is sent.
            if (!commandButtons) {
                val mediaButtonPreferences: ImmutableList<CommandButton> =
                    controllerImpl.u
                val customLayout: ImmutableList<CommandButton> = controllerImpl.v
                // u must be computed first because T takes the new u as input.
                controllerImpl.u = a3_2.U(
                    controllerImpl.t,
                    controllerImpl.s,
                    controllerImpl.x,
                    controllerImpl.A,
                    controllerImpl.K)
                controllerImpl.v = a3_2.T(
                    controllerImpl.u,
                    controllerImpl.s,
                    controllerImpl.K,
                    controllerImpl.x,
                    controllerImpl.A)
                // Compared by equals against the previous lists, so a rebuilt list with the same
                // contents triggers no listener call.
                mediaButtonPreferencesChanged = (controllerImpl.u != mediaButtonPreferences)
                customLayoutChanged = (controllerImpl.v != customLayout)
                // Sent whenever A changed, even if neither button list did.
                controllerImpl.i.sendEvent(
                    Player.EVENT_AVAILABLE_COMMANDS_CHANGED, c0_2(controllerImpl, 2))
            }
            // When both lists changed, the custom layout is reported before the media button
            // preferences.
            if (customLayoutChanged) {
                val mediaControllerImpl = controllerImpl.D()
                // Listener calls must run on the application looper; checkState throws
                // IllegalStateException otherwise.
                Preconditions.checkState(
                    Looper.myLooper() == mediaControllerImpl.applicationLooper)
                mediaControllerImpl.d.onCustomLayoutChanged(
                    controllerImpl.D(), controllerImpl.v)
            }
            if (mediaButtonPreferencesChanged) {
                val mediaControllerImpl =
                    controllerImpl.D()
                Preconditions.checkState(
                    Looper.myLooper() == mediaControllerImpl.applicationLooper)
                mediaControllerImpl.d.onMediaButtonPreferencesChanged(
                    controllerImpl.D(),
                    controllerImpl.u)
            }
        }
    }

    override fun onFontReceived(typeface: Typeface) {
        val font = target as Font
        font.setTypeface(typeface)
    }
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
    val readerViewActivity = target as ReaderViewActivity
    // Acts only on this request key when the flag is true. getBoolean returns false for an absent
    // key, so any other result is ignored.
    if (requestKey == "GetBookByBelverexDialog.REQUEST_KEY_GET_BOOK_BY_BELVEREX" &&
        bundle.getBoolean("GetBookByBelverexDialog.ARG_BOOK_WAS_TAKEN_BY_BELVEREX")
        ) {
        readerViewActivity.readerPresenter.onGetByBelverexClick()
    }
}

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?){
        // The cast checks only Function1 and not its type arguments. The possibly null result is
        // passed with the function to HiddenActivity's static helper.
        HiddenActivity.`$r8$lambda$XnByCOhdw6M3NUVrPdK9IYFdcaQ`(target as Function1<Any?, Any?>, result)
    }
}
