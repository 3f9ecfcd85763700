/*
 * Packs several zero-argument lambdas into one Function0. The action code fixed at construction
 * picks the branch that invoke runs, and target is the single captured value that this branch
 * casts to its own type. If a code is paired with the wrong target, the ClassCastException appears
 * only when invoke is called. Branches 3, 5 and 7 reach private library members through the
 * reflective helpers at the end of the file.
 */
package androidx.compose.foundation.text.input.internal

import android.content.ComponentCallbacks
import androidx.compose.foundation.content.internal.getReceiveContentConfiguration
import androidx.compose.runtime.State
import androidx.navigation.NavDeepLink
import org.koin.android.scope.createScope
import org.koin.android.scope.getScopeOrNull
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.banner.BannersView
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.genres.presentation.subgeners.SubGenresListFragment
import ru.calvovel.android.user.mybooks.presentation.ui.SectionFragment
import ru.calvovel.android.webtoon.presentation.ui.screen.WebtoonScreenState
import ru.calvovel.android.webtoon.presentation.viewmodel.WebtoonViewModel

internal class MultiActionFunction0(
    val target: Any,
    val action: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (action) {
            0 -> (target as TextFieldDecoratorModifierNode).getReceiveContentConfiguration()
            // Runs the captured callback and then returns true, so the caller always gets a
            // Boolean.
            1 -> {
                (target as () -> Unit).invoke()
                true
            }

            // Calls the captured callback with false and returns its Unit result.
            2 -> {
                (target as (Boolean) -> Unit).invoke(false) as Any
            }

            // When the deep link holds no MIME regex string, the safe call yields null instead of
            // a Regex.
            3 -> (target as NavDeepLink).n_2?.toRegex()
            4 -> {
                // The state is read once, so every copied field comes from the same value;
                // PageToJump maps variant for variant, so NeedJump(5) becomes the screen's
                // NeedJump(5).
                val state = (target as State<WebtoonViewModel.UiState>).value
                WebtoonScreenState(
                    chapterId = state.chapterId,
                    webtoonId = state.webtoonId,
                    chapterTitle = state.chapterTitle,
                    pageToJump = when(val pageToJump = state.pageToJump) {
                        is WebtoonViewModel.UiState.PageToJump.NeedJump -> WebtoonScreenState.PageToJump.NeedJump(pageToJump.page)
                        is WebtoonViewModel.UiState.PageToJump.None -> WebtoonScreenState.PageToJump.None
                    },
                    showAlertDialog = state.showAlertDialog,
                    deviceName = state.deviceName,
                    isLoading = state.isLoading,
                    totalPages = state.totalPages,
                )
            }
            5 -> createBannerAdapter(target as BannersView)
            6 -> parametersOf(target as String)
            7 -> parametersOf((target as SubGenresListFragment).getParams())
            // Yields true only for the ReadFree configuration. Every other code, negative ones
            // included, reaches the else branch, which reuses the component's existing Koin scope
            // and creates a new one only when none exists.
            8 -> (target as SectionFragment).moduleDependency.value.appConfiguration == AppConfiguration.ReadFree
            else -> (target as ComponentCallbacks).let { component -> 
                component.getScopeOrNull() ?: component.createScope()
             }
        }
    }
}

/** NavDeepLink's private mimeTypeRegex (source of its mimeTypePattern), by reflection. */
private val NavDeepLink.n_2: String?
    get() = NavDeepLink::class.java.getDeclaredField("mimeTypeRegex").apply { isAccessible = true }.get(this) as String?

/** BannersView's private companion createBannerAdapter (builds the banner list adapter), by reflection. */
private fun createBannerAdapter(bannersView: BannersView): Any? =
    BannersView.Companion::class.java.getDeclaredMethod("createBannerAdapter", BannersView::class.java)
        .apply { isAccessible = true }.invoke(BannersView.Companion, bannersView)

/** SubGenresListFragment's private params (read from its arguments), by reflection. */
private fun SubGenresListFragment.getParams(): Any? =
    SubGenresListFragment::class.java.getDeclaredMethod("getParams").apply { isAccessible = true }.invoke(this)
