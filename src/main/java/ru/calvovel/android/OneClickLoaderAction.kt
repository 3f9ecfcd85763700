/*
 * Starts the one-click loader block with the captured arguments in a coroutine tied to the
 * MainActivity lifecycle.
 */
package ru.calvovel.android

import android.content.Context
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.calvovel.android.core.models.purchase.OneClickLoaderArgs
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.ui.activities.MainActivity

internal class OneClickLoaderAction(
    private val navigator: AppNavigatorImpl,
    private val loaderArgs: OneClickLoaderArgs
) : (BaseNavigation, Context) -> Unit {

    /**
     * If the context is not a MainActivity, the as? cast yields null and nothing is launched; the
     * coroutine is cancelled when the activity's lifecycle ends.
     */
    override fun invoke(navigation: BaseNavigation, context: Context) {
        (context as? MainActivity)?.lifecycleScope?.launch {
            navigator.startOneClickLoaderBlock(loaderArgs)
        }
    }
}
