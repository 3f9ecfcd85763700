/*
 * Packs many small no-argument callbacks into one class. `kind` picks a branch, and `target` is
 * cast to the type that branch needs, so a target of the wrong type throws ClassCastException.
 * Branches either read a value (a drag offset, a scaffold size), build an object (text field
 * state, a DAO, Koin parameters, a list adapter), or fire a callback and return Unit.
 */
package androidx.compose.material

import androidx.compose.material3.TimePickerState
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldMotionDataProvider
import androidx.compose.material3.toLocalString
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import java.util.ArrayList
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.core.db.room.AppRoomDatabase_Impl
import ru.calvovel.android.core.db.room.playerspeed.PlayerSpeedDao_Impl
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.customdebug.xmltocompose.ArtCellClick
import ru.calvovel.android.ui.adapters.LibrariesRecyclerAdapter
import ru.calvovel.android.ui.fragments.UserLibrariesFragment
import ru.calvovel.android.ui.infoforlogin.presentation.InfoForLoginCallbacks

class TargetSwitchFunction0(val target: Any?, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {

            0 -> {
                val state = target as AnchoredDraggableState<Any>
                val switchValue = Class.forName("androidx.compose.material.SwitchKt")
                // Throws IllegalStateException if the state has no offset yet, which is the case
                // before anchors have been set.
                return (state.requireOffset())
            }

            1 -> {
                val timePickerState = target as TimePickerState
                val timePickerValue = Class.forName("androidx.compose.material3.TimePickerKt")
                // The minute is formatted to at least two digits in the locale's numerals, so 5
                // becomes "05". Each call wraps it in new mutable state.
                return (mutableStateOf(
                    TextFieldValue(
                        timePickerState.minute.toLocalString(2)
                    )
                ))
            }

            2 -> {
                val dataProvider = target as ThreePaneScaffoldMotionDataProvider
                return (dataProvider.scaffoldSize)
            }

            3 -> {
                val database = target as AppRoomDatabase_Impl
                // Each call creates a new DAO bound to this database.
                return (PlayerSpeedDao_Impl(database))
            }

            4 -> {
                val draftChapters = target as ComposeScreen.DraftChapters
                // Koin parameters are read by position in the receiving definition; here there is
                // one, the art id.
                return (parametersOf(draftChapters.artId))
            }

            5 -> {
                val function1 = target as Function1<Any?, Any?>
                function1.invoke(ArtCellClick.Favorite)
                return Unit
            }

            6 -> {
                val book = target as ReaderBook
                // Two positional parameters: the hub id first, then the draft flag.
                return (parametersOf(book.hubId, book.isDraft))
            }

            7 -> {
                val fragment = target as UserLibrariesFragment
                // The adapter starts with an empty list. Logger and navigator come from the
                // fragment's private lazy delegates via reflection, and reading `.value`
                // initializes each one if it has not been created yet.
                return (LibrariesRecyclerAdapter(
                    fragment.activity,
                    ArrayList(),
                    (UserLibrariesFragment::class.java.getDeclaredField("logger\$delegate").apply { isAccessible = true }.get(fragment) as Lazy<ru.calvovel.android.logger.Logger>).value,
                    (UserLibrariesFragment::class.java.getDeclaredField("navigator\$delegate").apply { isAccessible = true }.get(fragment) as Lazy<ru.calvovel.android.core.navigator.AppNavigator>).value
                ))
            }

            8 -> {
                val callbacks = target as InfoForLoginCallbacks
                callbacks.onAttachLibrary.invoke()
                return Unit
            }

            else -> {
                // Any kind outside 0–8 runs the list supplier. SSLPeerUnverifiedException becomes
                // an empty list, and every other exception propagates.
                val env = target as Function0<List<*>>
                return try {
                    env.invoke()
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<Any?>()
                }
            }
        }
    }
}
