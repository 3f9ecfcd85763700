/*
 * Bundles many unrelated no-argument callbacks into one Function0. Each instance holds one
 * captured value and a case index, and invoke casts the captured value to the type that case
 * expects, then runs that case's action. The cases touch Compose animation and text state, time
 * picker state, Firebase session storage, Room, navigation back stacks, remote config, coroutine
 * scopes, fragment arguments, Koin parameters, analytics history and reader settings. The captured
 * value must match its index, because a mismatch fails with ClassCastException at the cast. Any
 * index not listed, negatives included, falls to the last branch.
 */
package androidx.compose.animation.core

import android.content.Context

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.isPm
import androidx.compose.runtime.State
import androidx.datastore.dataStoreFile
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

import com.google.firebase.sessions.FirebaseSessionsComponent

import org.koin.core.parameter.parametersOf

import ru.calvovel.android.artfiles.data.link.ArtFilesLinkRepositoryImpl
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.db.room.AppRoomDatabase_Impl
import ru.calvovel.android.core.db.room.authorsubscription.AuthorSubscriptionDao_Impl
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.playerx.services.player.PlayerXService
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ReaderOrientationLock
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.reader.readernew.contract.ProgressState
import ru.calvovel.android.selvenix.presentation.ui.fragment.SetSelveNixFragment
import ru.calvovel.android.sequence.ui.tab.ReviewsTabStateHolder
import ru.calvovel.android.subscription.presentation.LitresSubscriptionViewModel

// Shared no-argument lambda; caseIndex selects which captured behaviour runs.
class SwitchFunction0(val capturedValue: Any?, val caseIndex: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val seekableTransitionState = capturedValue as SeekableTransitionState<*>
                // Reads the private transition field by reflection; a null transition gives a
                // total duration of 0.
                val transition = SeekableTransitionState::class.java.getDeclaredField("transition").apply { isAccessible = true }.get(seekableTransitionState) as Transition<*>?
                seekableTransitionState.totalDurationNanos = transition?.totalDurationNanos ?: 0L
                return Unit
            }
            1 -> {
                return (capturedValue as LegacyTextFieldState).layoutResult
            }
            2 -> {
                (capturedValue as TextFieldSelectionManager).copy(false)
                return Unit
            }
            3 -> {
                val invokable = capturedValue as Function0<*>
                invokable.invoke()
                // Runs the captured callback and then returns true, whatever the callback itself
                // returned.
                return true
            }
            4 -> {
                val timePickerState = capturedValue as TimePickerState
                // Moves an AM hour into PM by adding 12, so hour 9 becomes 21; a PM hour is left
                // as it is.
                if (!timePickerState.isPm) {
                    timePickerState.hour = timePickerState.hour + 12
                }
                return Unit
            }
            5 -> {
                val context = capturedValue as Context
                // Builds the data store file under the context's data store directory, passes it
                // to b, and returns that same file.
                val preferenceDataStoreFile = context.dataStoreFile("firebaseSessions/sessionDataStore.data")
                FirebaseSessionsComponent.MainModule.Companion.b(preferenceDataStoreFile)
                return preferenceDataStoreFile
            }
            6 -> {
                val state = capturedValue as State<*>
                // Returns true while the reader controls are not locked; state.value is read at
                // call time, so the current progress state is used.
                return !(state.value as ProgressState).controlsLocked
            }
            7 -> {
                val appRoomDatabase_Impl = capturedValue as AppRoomDatabase_Impl
                // Creates a new DAO instance bound to the given database on every call.
                return AuthorSubscriptionDao_Impl(appRoomDatabase_Impl)
            }
            8 -> {
                // Returns the captured value unchanged.
                return capturedValue
            }
            9 -> {
                val models = capturedValue as Array<NavKey>
                // Copies the key array and spreads it as varargs to build the back stack.
                return NavBackStack(*models.copyOf())
            }
            10 -> {
                // Reads the private remoteConfig field by reflection and returns its boolean for
                // the given flag key.
                return (ArtFilesLinkRepositoryImpl::class.java.getDeclaredField("remoteConfig").apply { isAccessible = true }.get(capturedValue as ArtFilesLinkRepositoryImpl) as ru.calvovel.android.remoteconfig.RemoteConfig).getBoolean("feature_android_audio_rx1811")
            }
            11 -> {
                // Each call builds a new scope: SupervisorJob keeps one child's failure from
                // cancelling the others, and work runs on the provider's io dispatcher.
                return kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + (capturedValue as PlayerXService).coroutineDispatcherProvider.io())
            }
            12 -> {
                val setSelveNixFragment = capturedValue as SetSelveNixFragment
                val arguments = setSelveNixFragment.arguments
                // Returns false when the fragment has no arguments; getBoolean also gives false
                // when the key is absent.
                return arguments?.getBoolean("IS_FIRST_TIME_SET_READ_GOAL") ?: false
            }
            13 -> {
                // Wraps the sequence id as Koin injection parameters.
                return parametersOf((capturedValue as ReviewsTabStateHolder).sequenceId)
            }
            14 -> {
                val litresSubscriptionViewModel = capturedValue as LitresSubscriptionViewModel
                // Builds a two-level history: the subscription landing source comes first and
                // links to the source from the view model params, which ends the chain with null.
                return SourceInternalHistory(SourceInternal.LitresSubscriptionLanding, SourceInternalHistory(litresSubscriptionViewModel.params.analyticsSourceInternal, null))
            }
            15 -> {
                (capturedValue as ComposeFeatureNavigator).show(ComposeScreen.AttachLibrary())
                return Unit
            }
            else -> {
                (capturedValue as Function1<SettingsAction, Unit>).invoke(SettingsAction.SelectOrientation(ReaderOrientationLock.PORTRAIT))
                return Unit
            }
        }
    }
}
