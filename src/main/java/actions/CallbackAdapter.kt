/*
 * Bundles three callbacks behind one no-argument function. first and second hold different types
 * for each caseIndex and are cast on every call, so a mismatched pair fails with a cast error only
 * when the callback is invoked, not at construction.
 */
package actions

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.image.GlideImageManager
import ru.calvovel.android.commons.image.ImageLoaderBuilder
import ru.calvovel.android.follows.ui.viewmodel.FollowPersonsViewModel
import ru.calvovel.android.shared.author.presentation.DefaultPadding

// Runs one of several small callbacks, picked by caseIndex.
class CallbackAdapter(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?
) : Function0<Any> {
    override fun invoke(): Any =
        when (caseIndex) {
            0 -> {
                val viewModel = first as FollowPersonsViewModel
                val navigator = second as ComposeFeatureNavigator
                // The close event is tracked before the screen is popped from the back stack.
                viewModel.trackFollowsEvent("my_follows_page_persons_close")
                navigator.popBackStackOrClose()
                Unit
            }

            1 -> {
                val imageManager = first as GlideImageManager
                val imageLoader = second as ImageLoaderBuilder
                imageManager.loadImage(imageLoader.imageLoader)
                Unit
            }

            else -> {
                // Every caseIndex other than 0 and 1, negative ones included, lands here and
                // passes the string to the callback unchanged.
                val callback = first as (String) -> Unit
                val url = second as String
                val padding = DefaultPadding
                callback.invoke(url)
                Unit
            }
        }
}
