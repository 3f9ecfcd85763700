/*
 * Another dispatcher over one captured value, where kind picks one of six bodies. Kind 0 pushes a
 * fragment through the navigator passed as the first argument; the others read the arguments as a
 * composer and change mask. Kinds 3 and 5 and above wrap HolderContentLambda in LitresTheme,
 * passing type 1 for a genre-list holder and type 4 for a draft-releases holder, so the two
 * classes call into each other. The remaining composable kinds build a banner, a bookmarks top bar
 * and a change-plan button, caching their click callbacks in the composer so that recompositions
 * reuse them.
 */
package ui.ralvaLix

import androidx.compose.foundation.text.CapturedKeyedFunction0
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.di.callComposable
import ru.calvovel.android.bookcard.presentation.ui.recycler.draft.releaseprogress.DraftReleasesInfoViewHolder
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresTopAppBar
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.feature.pdfreader.ui.bookmarks.ComposableSingletonsBookmarksScreen
import ru.calvovel.android.shared.homepage.ui.holders.readgoalbanner.SelveNixBannerViewModel
import ru.calvovel.android.shared.homepage.ui.holders.readgoalbanner.compose.SelveNixBannerBlockContent
import ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist.SimpleGenreListViewHolder
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel
import ru.calvovel.android.strings.R

/**
 * content is cast according to kind with no check, so a value of the wrong class fails with a
 * ClassCastException only when invoke runs.
 */
class HomeBlockLambda(val content: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        val kind = this.kind
        val content = this.content
        when (kind) {
            0 -> {
                val fragment = content as Fragment
                (p1 as BaseNavigation).pushFragment(fragment)
            }
            1 -> {
                val viewModel = content as SelveNixBannerViewModel
                val composer = p1 as Composer
                val defaultsInvalid = p2 as Int
                // Example: a mask of 2 gives 2 and 3 = 2, so the composer may skip to the group
                // end; 0, 1 or 3 always run the body. The same rule holds in every composable kind
                // below.
                if (composer.shouldExecute(defaultsInvalid and 3 != 2, defaultsInvalid and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            158954984,
                            defaultsInvalid,
                            -1,
                            "ru.calvovel.android.shared.homepage.ui.holders.readgoalbanner.compose.SelveNixBannerBlock.<anonymous> (SelveNixBannerBlock.kt:66)"
                        )
                    }
                    // changedInstance compares by identity, so a different view model object
                    // rebuilds the callback even if it equals the old one; the first pass always
                    // stores one because the slot still reads Composer.Empty.
                    val changedInstance = composer.changedInstance(viewModel)
                    var remember = composer.rememberedValue()
                    if (changedInstance || remember === Composer.Empty) {
                        remember = { viewModel.navigateToSetterSelveNix() }
                        composer.updateRememberedValue(remember)
                    }
                    callComposable(composer, 0) { SelveNixBannerBlockContent(remember as Function0<Unit>) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                // The close callback is passed in as-is, so whoever builds this object owns what
                // closing does.
                val onCloseClicked = content as Function0<Unit>
                val composer = p1 as Composer
                val defaultsInvalid = p2 as Int
                if (composer.shouldExecute(defaultsInvalid and 3 != 2, defaultsInvalid and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            129262312,
                            defaultsInvalid,
                            -1,
                            "ru.calvovel.android.feature.pdfreader.ui.bookmarks.BookmarkLayout.<anonymous> (BookmarksScreen.kt:102)"
                        )
                    }
                    // The trailing two Ints are the changed and default masks for the listed
                    // arguments; changing an argument's position means both masks must be
                    // recomputed.
                    // This version's top bar always draws both buttons; both close the screen
                    callComposable(composer, 0) {
                    // Arguments are positional and must follow LitresTopAppBar's parameter order;
                    // the title slot calls ComposableSingletonsBookmarksScreen.topAppBarFunction
                    // with the ambient composer, and the background colour is read from
                    // MaterialTheme.colorScheme at composition time.
                    LitresTopAppBar(
                        Modifier.shadow(elevation = 4.dp),
                        onCloseClicked,
                        onCloseClicked,
                        { ComposableSingletonsBookmarksScreen.topAppBarFunction(currentComposer, 0) },
                        MaterialTheme.colorScheme.background,
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val holder = content as SimpleGenreListViewHolder
                val composer = p1 as Composer
                val defaultsInvalid = p2 as Int
                if (composer.shouldExecute(defaultsInvalid and 3 != 2, defaultsInvalid and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -56037780,
                            defaultsInvalid,
                            -1,
                            "ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist.SimpleGenreListViewHolder.<anonymous>.<anonymous> (SimpleGenreListViewHolder.kt:28)"
                        )
                    }
                    callComposable(composer, 0) {
                    // The key given to rememberComposableLambda is the same number that
                    // HolderContentLambda's type 1 branch uses for its trace event, so changing
                    // one without the other makes them disagree.
                    LitresTheme(
                        content = rememberComposableLambda(
                            924069977,
                            true,
                            HolderContentLambda(
                                holder,
                                1
                            )
                        ) as @Composable () -> Unit,
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val plan = content as SubscriptionPlanUiModel
                val composer = p1 as Composer
                val defaultsInvalid = p2 as Int
                if (composer.shouldExecute(defaultsInvalid and 3 != 2, defaultsInvalid and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -281001372,
                            defaultsInvalid,
                            -1,
                            "ru.calvovel.android.subscription.changeplan.presentation.SubscriptionPlansVerticalLayout.<anonymous>.<anonymous>.<anonymous> (ChangeSubscriptionPlanLayout.kt:207)"
                        )
                    }
                    callComposable(composer, 0) {
                    // The label is resolved through stringResource each time this body runs, so it
                    // follows the current resources.
                    val label = stringResource(R.string.change_subscription_plan_change_plan)
                    val buttonType = ButtonType.Primary(false)
                    // A different plan instance rebuilds the click callback, so the stored
                    // callback always captures the plan currently passed in; the same plan object
                    // keeps the remembered one.
                    val changedInstance = composer.changedInstance(plan)
                    var remember = composer.rememberedValue()
                    if (changedInstance || remember === Composer.Empty) {
                        remember = CapturedKeyedFunction0(plan, 6)
                        composer.updateRememberedValue(remember)
                    }
                    LitresButton(
                        buttonType = buttonType,
                        text = label,
                        onButtonClick = remember as Function0<Unit>,
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any kind other than 0 to 4 lands here, negative values included.
                val holder = content as DraftReleasesInfoViewHolder
                val composer = p1 as Composer
                val defaultsInvalid = p2 as Int
                if (composer.shouldExecute(defaultsInvalid and 3 != 2, defaultsInvalid and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            807836434,
                            defaultsInvalid,
                            -1,
                            "ru.calvovel.android.bookcard.presentation.ui.recycler.draft.releaseprogress.DraftReleasesInfoViewHolder.<anonymous> (DraftReleasesInfoViewHolder.kt:22)"
                        )
                    }
                    callComposable(composer, 0) {
                    LitresTheme(
                        content = rememberComposableLambda(
                            1348120261,
                            true,
                            HolderContentLambda(
                                holder,
                                4
                            )
                        ) as @Composable () -> Unit,
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every kind returns Unit, so callers can treat the result as Unit whichever branch ran.
        return Unit
    }
}
