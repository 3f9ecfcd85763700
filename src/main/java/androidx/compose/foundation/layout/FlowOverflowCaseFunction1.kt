/*
 * Runs one of several unrelated actions, chosen by caseId, through a single one-argument function
 * object. Each branch casts the stored captured value and the call argument p0 to the types that
 * branch needs, so a wrong type fails with ClassCastException at invoke time. Any id not listed, 4
 * included, falls to the else branch.
 */
package androidx.compose.foundation.layout

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigationevent.NavigationEventDispatcher
import app.ui.screens.ComposableScreenLambda
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.reader.readernew.navigation.newReaderNavGraph
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.BookFinderQuizViewHolder
import ru.calvovel.android.slider.databinding.StoreMainTabBookListUpdatedBinding

class FlowOverflowCaseFunction1(val captured: Any?, val caseId: Int) : (Any?) -> Any? {
    /**
     * The Unit-returning branches end in an explicit Unit so the function always returns a value.
     */
    override fun invoke(p0: Any?): Any? = when (caseId) {
        // Wraps an OverflowOrThemeCaseFunction2 built from the overflow state and the captured
        // three-argument function into a composable lambda.
        0 -> composableLambdaInstance(1173882609, true, OverflowOrThemeCaseFunction2(0, p0 as FlowLayoutOverflowState, captured as Function3<*, *, *, *>))
        // The safe call means nothing happens when the provider has no action mode.
        1 -> { (captured as AndroidTextContextMenuToolbarProvider).actionModeOf()?.invalidateContentRect() ; Unit }
        // Binds the dispatcher first so that the onDispose callback disposes that same instance
        // when the effect leaves composition.
        2 -> (captured as NavigationEventDispatcher).let { dispatcher -> (p0 as DisposableEffectScope).onDispose { dispatcher.dispose() } }
        // Reports the list passed as p0 as a non-fatal event through the helper's use case.
        3 -> { (captured as DatabaseHelper).sendNonFatalUseCase.value(NonFatal.FailedToGetLegacyUserField(p0 as List<*>)) ; Unit }
        // 4 was the VK ID SDK's own response lambda: it reads a member private to the SDK, the SDK
        // carries its own copy, and nothing here builds it.
        5 -> { (p0 as EntryProviderScope<androidx.navigation3.runtime.NavKey>).newReaderNavGraph(captured as ComposeFeatureNavigator) ; Unit }
        else -> (captured as BookFinderQuizViewHolder).let { holder -> p0 as StoreMainTabBookListUpdatedBinding ; p0.composable.setNestedScrollingEnabled(true) ; p0.composable.setContent(composableLambdaInstance(677421857, true, ComposableScreenLambda(holder, 3)) as @Composable () -> Unit) ; Unit }
    }
}

/** The provider's current action mode (a private field of AndroidTextContextMenuToolbarProvider). */
private fun AndroidTextContextMenuToolbarProvider.actionModeOf(): android.view.ActionMode? =
    AndroidTextContextMenuToolbarProvider::class.java.getDeclaredField("actionMode")
        .apply { isAccessible = true }
        .get(this) as android.view.ActionMode?
