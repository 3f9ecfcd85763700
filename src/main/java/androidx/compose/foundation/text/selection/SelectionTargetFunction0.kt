package androidx.compose.foundation.text.selection

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.b
import androidx.compose.material.ripple.AndroidRippleNode
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.unit.Density
import androidx.window.layout.SafeWindowLayoutComponentProvider
import androidx.window.reflection.ReflectionUtils
import externalnav.ExternalDestinationLambda
import java.io.Closeable
import kotlin.jvm.internal.Ref
import okhttp3.internal.closeQuietly
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named
import ru.calvovel.android.R
import ru.calvovel.android.bookcard.presentation.ui.SequenceListFragment
import ru.calvovel.android.bookcard.presentation.ui.recycler.lists.BooksContainerAdapter
import ru.calvovel.android.bookcard.presentation.ui.recycler.shimmer.book.BookShimmersContainerAdapter
import ru.calvovel.android.bookcard.presentation.ui.recycler.subtitle.SubTitleRowAdapter
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.db.room.AppRoomDatabase_Impl
import ru.calvovel.android.core.db.room.book.quote.BookQuoteDao_Impl
import ru.calvovel.android.design.dialog.BasicDialog
import ru.calvovel.android.playerx.ui.player.compose.LayoutPlayerHostResolverCallback
import ru.calvovel.android.playerx.ui.player.compose.invokeDismissClicked
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListFragment

class SelectionTargetFunction0(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val kind = this.kind
        val target = this.target
        // Each kind returns a different type, from Unit to Float, Boolean, Int, a DAO, an adapter
        // or a Koin scope.
        return when (kind) {
            0 -> {
                (target as TextFieldSelectionManager).selectAll()
                Unit
            }
            1 -> {
                val state = target as BackdropScaffoldState
                // Converts the dp value to pixels using the state's density.
                with(state.a()) { b.toPx() }
            }
            2 -> {
                (target as AndroidRippleNode).invalidateDraw()
                Unit
            }
            // Converts the sheet's positional threshold from dp to pixels with the given density.
            3 -> with(target as Density) { BottomSheetDefaults.PositionalThreshold.toPx() }
            4 -> {
                // Checks that DisplayFoldFeature exposes the expected public methods with the expected return types
                val foldFeatureClass = (target as SafeWindowLayoutComponentProvider).a
                    .loadClass("androidx.window.extensions.layout.DisplayFoldFeature")
                // getMethod throws NoSuchMethodException if any method is absent, instead of
                // returning false.
                val getType = foldFeatureClass.getMethod("getType")
                val intClass = Int::class.javaPrimitiveType!!
                val hasProperty = foldFeatureClass.getMethod("hasProperty", intClass)
                val hasProperties = foldFeatureClass.getMethod("hasProperties", IntArray::class.java)
                val utils = ReflectionUtils
                val booleanClass = Boolean::class.javaPrimitiveType!!
                // All three methods must be public and return the expected primitive types for the
                // check to pass.
                utils.isPublic(getType) && utils.doesReturn(getType, intClass) &&
                    utils.isPublic(hasProperty) && utils.doesReturn(hasProperty, booleanClass) &&
                    utils.isPublic(hasProperties) && utils.doesReturn(hasProperties, booleanClass)
            }
            5 -> {
                val ref = target as Ref.ObjectRef<*>
                (ref.element as Closeable).closeQuietly()
                Unit
            }
            6 -> BookQuoteDao_Impl(target as AppRoomDatabase_Impl)
            7 -> {
                val dialog = target as BasicDialog
                // Returns null when the dialog has no arguments and -1 when the key is missing.
                dialog.arguments?.getInt("TEXT_POSITIVE_NEUTRAL_BUTTON", -1)
            }
            8 -> {
                val fragment = target as SequenceListFragment
                // Adapter order here is the registration order in the composite adapter; the view
                // model serves as two adapter roles.
                CompositeAdapter.Builder()
                    .add(BooksContainerAdapter(fragment.imageManager, fragment.viewModel, fragment.viewModel))
                    .add(SubTitleRowAdapter(fragment.viewModel))
                    .add(BookShimmersContainerAdapter())
                    .build()
            }
            9 -> {
                (target as MutableState<Boolean>).value = true
                Unit
            }
            10 -> {
                val navigator = target as ComposeFeatureNavigator
                navigator.popBackStackOrClose()
                navigator.showExternal(ExternalDestinationLambda(4))
                Unit
            }
            11 -> invokeDismissClicked(target as LayoutPlayerHostResolverCallback)
            12 -> {
                val activity = target as AppCompatActivity
                // The dimension is truncated toward zero, e.g. 56.7 px becomes 56.
                activity.resources.getDimension(R.dimen.marginTopReader).toInt()
            }
            else -> {
                val fragment = target as FilterableBooksListFragment
                // Drops a stale scope with the same id before creating a fresh one
                if (fragment.getKoin().getScopeOrNull(fragment.listName) != null) {
                    fragment.getKoin().deleteScope(fragment.listName)
                }
                fragment.getKoin().createScope(fragment.listName, named("homepage_tab_list_scope"))
            }
        }
    }
}
