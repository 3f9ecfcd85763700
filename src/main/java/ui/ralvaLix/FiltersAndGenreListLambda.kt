/*
 * Packs two different callbacks into one two-argument function object, chosen by the constructor
 * that built it and recorded in kind. The first constructor captures two strings and a facet list,
 * and invoke pushes a filters fragment built from them through the navigator passed as the first
 * argument. The second captures a genre block, its loaded state and its callbacks, and invoke
 * reads its arguments as a composer and change mask and draws the genre list layout. Both paths
 * return Unit, and each reads the three slots back with casts that must match the constructor that
 * filled them.
 */
package ui.ralvaLix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.filters.domain.FacetsList
import ru.calvovel.android.filters.presentation.allfilters.FiltersFragment
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSimpleGenreList
import ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist.SimpleGenreListBlockCallBacks
import ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist.SimpleGenreListLayout
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

class FiltersAndGenreListLambda : Function2<Any?, Any?, Any?> {
    /**
     * Set to 0 by the navigation constructor and 1 by the composable one; invoke sends any value
     * other than 0 to the composable branch.
     */
    val kind : Int
    /**
     * Untyped slots whose meaning depends on kind; in the composable form arg2 holds the callbacks
     * and arg3 the loaded state, the reverse of the constructor's parameter order, and invoke
     * reads them the same way.
     */
    val arg1 : Any?
    val arg2 : Any?
    val arg3 : Any?
    constructor(labelMessageIsFavorite: String, navBarLabelFactory: FacetsList, selectedIds: String) {
        this.kind = 0
        this.arg1 = labelMessageIsFavorite
        this.arg2 = navBarLabelFactory
        this.arg3 = selectedIds
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (this.kind) {
            0 -> {
                val labelMessageIsFavorite = arg1 as String
                val navBarLabelFactory = arg2 as FacetsList
                val selectedIds = arg3 as String
                (p1 as BaseNavigation).pushFragment(FiltersFragment.newInstance(labelMessageIsFavorite, navBarLabelFactory, selectedIds))
                return Unit
            }
            else -> {
                val block = arg1 as ContentBlockSimpleGenreList
                val loadedState = arg3 as BlockLoadedState.SimpleGenreListLoadedState
                val callBacks = arg2 as SimpleGenreListBlockCallBacks
                val composer = p1 as Composer
                val changed = p2 as Int
                // Example: a mask of 2 gives 2 and 3 = 2, so the first argument is false and the
                // composer may skip to the group end and keep the last output; masks of 0, 1 or 3
                // give true and force the layout to run.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            853642259,
                            changed,
                            -1,
                            "ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist.SimpleGenreListLoadedState.<anonymous> (SimpleGenreListBlock.kt:150)"
                        )
                    }
                    invokeComposable(composer) {
                    // Only the title comes from the block; the items come from the loaded state
                    // and both click handlers from the callbacks.
                    SimpleGenreListLayout(
                        block.title,
                        loadedState.items,
                        callBacks.onClick,
                        callBacks.onAllClick,
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    constructor(block : ContentBlockSimpleGenreList, loadedState : BlockLoadedState.SimpleGenreListLoadedState, callBacks : SimpleGenreListBlockCallBacks) {
        this.kind = 1
        this.arg1 = block
        this.arg3 = loadedState
        this.arg2 = callBacks
    }
}

/** Runs [content] on an explicit [composer], the way compiled composable lambdas are called. */
@Suppress("UNCHECKED_CAST")
private fun invokeComposable(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, 0)
}
