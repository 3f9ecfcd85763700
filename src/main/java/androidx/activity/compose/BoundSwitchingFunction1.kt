/*
 * BoundSwitchingFunction1 is a one-argument function object that carries two bound values and a
 * kind number, and each invoke picks one of six behaviours by kind. The behaviours are: pairing a
 * back handler with a DisposableEffect, building a text-field magnifier modifier, running two
 * functions in turn, starting an in-app update flow, copying a cursor column into ContentValues,
 * and opening player analytics. first, second and input are cast to the types that kind expects,
 * so a caller that pairs a kind with the wrong values gets a ClassCastException. The private size
 * callback stores magnifier sizes into a state, and privateValue reads the update manager's fields
 * by reflection.
 */
package androidx.activity.compose

import app.di.typed
import android.content.ContentValues
import android.content.IntentSender
import android.database.Cursor
import androidx.activity.compose.internal.BackHandlerDispatcherCompat
import androidx.activity.compose.internal.BackHandlerCompat
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.PlatformMagnifierFactory
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.foundation.lazy.layout.SaveableRegistryCaseFunction1
import androidx.compose.foundation.magnifier
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.inappupdate.InAppUpdateTypeDomain
import ru.calvovel.android.inappupdate.inappupdate.InAppUpdateManagerGoogleImpl
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.playerx.ui.player.PlayerXControlsViewModel
import ru.calvovel.android.shared.inappupdate.domain.InAppUpdateManager

class BoundSwitchingFunction1(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    /**
     * The when is re-evaluated on every call, and any kind other than 0 to 4, including a negative
     * one, falls through to the analytics branch.
     */
    override fun invoke(input: Any?) = when (kind) {
        0 -> {
            val compat = first as BackHandlerDispatcherCompat
            val handler = second as BackHandlerCompat
            val scope = input as DisposableEffectScope
            // The handler is added right away, and the onDispose registration removes it when the
            // effect leaves composition, so the two always come in pairs.
            compat.addHandler(handler)
            scope.onDispose { compat.removeHandler(handler) }
        }
        1 -> {
            val density = first as Density
            val state = second as MutableState<*>
            val function = input as () -> Offset
            // The source centre comes from the supplied offset function, and size changes are
            // written into state through the density-aware callback below.
            Modifier.magnifier(
                sourceCenter = SaveableRegistryCaseFunction1(function, 1).typed(),
                onSizeChanged = TextFieldMagnifierSizeCallback(1, density, state),
                useTextDefault = true,
                platformMagnifierFactory = PlatformMagnifierFactory.getForCurrentPlatform(),
            )
        }
        2 -> {
            val function = first as (Any?) -> Any?
            val function1 = second as (Any?) -> Any?
            function(input)
            // Both functions get the same input, first then second; their results are dropped and
            // Unit is returned.
            function1(input)
            Unit
        }
        3 -> {
            val impl = first as InAppUpdateManagerGoogleImpl
            // Each privateValue call reads a declared field by name, so renaming that field makes
            // getDeclaredField throw NoSuchFieldException.
            val callback: InAppUpdateManager.Callback = impl.privateValue("callback")
            val logger: Logger = impl.privateValue("logger")
            val domain = second as InAppUpdateTypeDomain
            val info = input as AppUpdateInfo
            try {
                // The flexible-allowed check is made no matter which update type the domain value
                // asks for.
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                ) {
                    val activity: AppCompatActivity? = impl.privateValue<ru.calvovel.android.providers.CurrentActivityProvider>("currentActivityProvider").provide()

                    // If no activity is available, the flow is not started and no failure callback
                    // is made.
                    if (activity != null) {
                        val appUpdateManager: AppUpdateManager = impl.privateValue("appUpdateManager")
                        val installType = when (domain
                        ) {
                            InAppUpdateTypeDomain.SOFT -> AppUpdateType.FLEXIBLE
                            InAppUpdateTypeDomain.HARD -> AppUpdateType.IMMEDIATE
                        }
                        // startUpdateFlowForResult can throw IntentSender.SendIntentException,
                        // which the catch below turns into a logged failure and a callback.
                        appUpdateManager.startUpdateFlowForResult(info, installType, activity, 16301)
                    }
                } else {
                    logger.e("logs4support::", "In-App Update Failed. Update not Available or can't be Flexible")
                    callback.onAppUpdateFailure()
                }
            } catch (e: IntentSender.SendIntentException) {
                logger.e(e, "logs4support::", "In-App Update Failed.")
                callback.onAppUpdateFailure()
            }
            Unit
        }
        4 -> {
            (first as ContentValues).put("status", (second as Cursor).getInt(input as Int))
            Unit
        }
        else -> (first as PlayerXControlsViewModel).openPlayerAnalyticAction(second as SourceInternal, input as DetailedBookDomain)
    }
}

// The text field magnifier's size callback (foundation TextFieldSelectionManager.textFieldMagnifier): the magnifier's
// size in dp is stored in pixels.
private class TextFieldMagnifierSizeCallback(
    @JvmField val kind: Int,
    @JvmField val density: Density,
    @JvmField val state: MutableState<*>,
) : (DpSize) -> Unit {
    /**
     * Each call overwrites the state with the pixel size; for example, at density 2.0 a size of
     * 100.dp by 40.dp is stored as IntSize(200, 80).
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(size: DpSize) {
        (state as MutableState<IntSize>).value = with(density) { IntSize(size.width.roundToPx(), size.height.roundToPx()) }
    }
}

// A private constructor value of the in-app update manager, read by name.
@Suppress("UNCHECKED_CAST")
private fun <T> InAppUpdateManagerGoogleImpl.privateValue(name: String): T =
    InAppUpdateManagerGoogleImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as T
