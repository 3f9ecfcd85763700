/*
 * Runs one of fifteen zero-argument bodies through a single function class: kinds 0 to 13 each
 * have a branch, and every other value uses the else branch. The bodies include fragment and
 * navigator actions, object factories, a preferences file check, a reflection probe and state
 * reads. Each body returns a different type (Unit, Boolean, Float, Int?, the captured object or a
 * new object), so callers must know which kind they built.
 */
package app.di.dispatch

import app.di.typed
import androidx.activity.ComponentActivity
import androidx.compose.foundation.MergedLambdaFunction1
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.window.layout.SafeWindowLayoutComponentProvider
import androidx.window.reflection.ReflectionUtils
import org.koin.androidx.scope.createActivityScope
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.OneClickLoaderFragment
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.db.room.AppRoomDatabase_Impl
import ru.calvovel.android.core.db.room.bookmark.audio.AudioBookmarkDao_Impl
import ru.calvovel.android.customdebug.xmltocompose.ArtCellClick
import ru.calvovel.android.design.dialog.BasicDialog
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ReaderOrientationLock
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter
import ru.calvovel.android.selvenix.presentation.ui.fragment.SelveNixFragment
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListFragment

/** Zero-argument lambdas sharing one class: [kind] picks the body, [captured] is the value it closes over. */
class LambdaDispatch0(val captured: Any?, val kind: Int) : () -> Any? {
    /**
     * Branch order does not matter because each kind is a distinct constant. A kind outside 0 to
     * 13 casts captured to State<ReaderOrientationLock>.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (captured as OneClickLoaderFragment).createParameters()
            11 -> (captured as ReaderPresenter).topOffsetForPageOutput()
        12 -> (captured as SelveNixFragment).run {
                val screenshotHelper = this.screenshotHelper
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this kind only works while the fragment has an activity.
                val context = requireActivity()
                screenshotHelper.sendImage(context)
            }
        // Returns the captured fragment itself; the cast only checks its type.
        13 -> captured as FilterableBooksListFragment
        10 -> (captured as ComposeFeatureNavigator).run {
                    // The navigator pops or closes first and only then shows the external screen,
                    // so the external screen is not pushed onto the stack being popped.
                    popBackStackOrClose()
                    showExternal(MergedLambdaFunction1(11).typed())
                }
        9 -> (captured as (ArtCellClick) -> Unit).invoke(ArtCellClick.BookOfferConfirmed)
        // Returns null when the dialog has no arguments bundle and -1 when the key is absent.
        8 -> (captured as BasicDialog).arguments?.getInt("TEXT_NEGATIVE_BUTTON", -1)
                4 -> PreferenceDataStoreFactory.run {
                    // The produceFile wrapper of PreferenceDataStoreFactory.create: the file must carry
                    // the preferences extension, and its absolute form is handed on.
                    val file = (captured as () -> java.io.File)()
                    // extension is the text after the last dot: "settings.preferences_pb" passes,
                    // while "settings.pb" yields "pb" and check throws IllegalStateException.
                    check(file.extension == "preferences_pb") {
                        "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                    }
                    // absoluteFile resolves a relative path against the process working directory.
                    file.absoluteFile
                }
                5 -> (captured as SafeWindowLayoutComponentProvider).run {
                    val method = a().getMethod("getSupportedWindowFeatures")
                    // True only when the method is public and returns the named class. getMethod
                    // throws NoSuchMethodException if the method is missing, and loadClass throws
                    // ClassNotFoundException if the class is missing.
                    ReflectionUtils.isPublic(method) &&
                        ReflectionUtils.doesReturn(
                            method,
                            a.loadClass("androidx.window.extensions.layout.SupportedWindowFeatures"),
                        )
                }
                // Creates a Koin scope bound to the captured activity.
                6 -> (captured as ComponentActivity).createActivityScope()
                // Builds a new DAO over the given database on each call.
                7 -> AudioBookmarkDao_Impl(captured as AppRoomDatabase_Impl)
        1 -> (captured as MutableState<LayoutCoordinates?>).run {
                // checkNotNull throws IllegalStateException with this message when the coordinates
                // are still null; otherwise the non-null coordinates are returned.
                checkNotNull(value) { "Required value was null." }
            }
        2 -> (captured as TextFieldSelectionManager).autofill()
        // Converts the Dp threshold to pixels with the captured density, so a density of 2.0
        // doubles the dp value.
        3 -> (captured as Density).run { BottomSheetDefaults.VelocityThreshold.toPx() }
        else -> (captured as State<ReaderOrientationLock>).value == ReaderOrientationLock.LANDSCAPE
    }
}
