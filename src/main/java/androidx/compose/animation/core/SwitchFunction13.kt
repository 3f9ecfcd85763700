/*
 * Dispatches on the classId fixed at construction to one of thirteen numbered branches or a
 * default, returning a converted value, a derived value or Unit. Each branch casts its single
 * argument to the type it expects, so a mismatched argument throws ClassCastException. Callers
 * must therefore pair each id with the matching input. The default branch and branch 8 register
 * factory definitions for view models in a Koin module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.animation.core

import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.style.TextDirection
import androidx.sqlite.SQLiteStatement
import app.lambdas3.SwitchFunction2 as DefinitionFunction
import okhttp3.tls.internal.der.AlgorithmIdentifier
import okhttp3.tls.internal.der.BitString
import okhttp3.tls.internal.der.Certificate
import okhttp3.tls.internal.der.TbsCertificate
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.follows.ui.model.FollowPersonItem
import ru.calvovel.android.otsiddialog.presentation.OtsidRedirectViewModel
import ru.calvovel.android.user.mybooks.presentation.viewmodel.DeleteAllBooksFilesDialogViewModel

// Runs one of several unrelated single-argument functions, chosen by classId.
class SwitchFunction13(@JvmField val classId: Int) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        return when (classId) {
            0 -> {
                val rect = obj as Rect
                // The Rect edges fill the four vector components in left, top, right, bottom
                // order, so an animation interpolates each edge on its own.
                AnimationVector4D(rect.left, rect.top, rect.right, rect.bottom)
            }
            // The span equals the line's maximum span, so the item fills a whole grid row.
            1 -> GridItemSpan((obj as LazyGridItemSpanScope).maxLineSpan)
            2 -> obj as Long
            3 -> {
                val textFieldPreparedSelection = obj as TextFieldPreparedSelection
                val previousWordOffset = textFieldPreparedSelection.getPreviousWordOffset()
                // With no previous word the branch returns null and yields no edit command.
                if (previousWordOffset != null) {
                    // Deletes from the previous word boundary up to the selection end. For
                    // example, end 10 and offset 6 delete 4 characters before the cursor and none
                    // after.
                    DeleteSurroundingTextCommand(textFieldPreparedSelection.selection.end - previousWordOffset, 0)
                } else {
                    null
                }
            }
            4 -> {
                obj as SemanticsPropertyReceiver?
                Unit
            }
            // Returns the Boolean result of stepping the statement.
            5 -> (obj as SQLiteStatement).step()
            6 -> {
                val list = obj as List<*>
                // The list must hold the TBS certificate, the signature algorithm and the
                // signature bits at indices 0, 1 and 2. A shorter list throws
                // IndexOutOfBoundsException.
                Certificate(list[0] as TbsCertificate, list[1] as AlgorithmIdentifier, list[2] as BitString)
            }
            7 -> {
                val book = obj as BookInfoDomain
                book.isAnyAudio
            }
            8 -> {
                val module = obj as Module
                // Builds a root-scope factory definition with no qualifier and no secondary types,
                // then indexes it in the module under its primary type.
                val factory = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        OtsidRedirectViewModel::class,
                        null,
                        DefinitionFunction(5),
                        Kind.Factory,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory)
                // The branch itself returns Unit, whatever the wrapped definition is.
                Unit
            }
            9 -> TextDirection(obj as Int)
            10 -> {
                obj as FollowPersonItem.PersonData?
                Unit
            }
            11 -> {
                obj as DrawScope
                Unit
            }
            12 -> {
                (obj as Long).toLong()
                Unit
            }
            else -> {
                // Repeats branch 8's registration for another view model class and definition
                // function.
                val module = obj as Module
                val factory = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        DeleteAllBooksFilesDialogViewModel::class,
                        null,
                        DefinitionFunction(16),
                        Kind.Factory,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory)
                Unit
            }
        }
    }
}
