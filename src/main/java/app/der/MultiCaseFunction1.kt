/*
 * Serves as a one-argument callback whose fields are cast by kind when it is invoked. Only the
 * genre case reads the argument, and only the delegate case returns something other than Unit.
 */
package app.der

import androidx.core.view.WindowInsetsControllerCompat

import okhttp3.tls.internal.der.BasicDerAdapter
import okhttp3.tls.internal.der.DerWriter

import ru.calvovel.android.commons.ui.BottomNavigationAndMiniPlayerVisibilityController
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegatesWrapper
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockGenre
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreHolderViewModel
import ru.calvovel.android.webtoon.presentation.ui.WebtoonRouteDelegate
import ru.calvovel.android.webtoon.presentation.ui.WebtoonRouteDisposable

// The kind picks the callback: DER encoding, opening more genres, or registering a webtoon delegate.
class MultiCaseFunction1(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The argument p1 is ignored here: third is the value that the adapter's codec
                // encodes into the writer held in second.
                val adapter = first as BasicDerAdapter<Any?>
                val writer = second as DerWriter
                adapter.codec.encode(writer, third)
                return kotlin.Unit
            }
            // p1 must be a Boolean, because it becomes the last argument of openMoreGenre; any
            // other type throws a ClassCastException.
            1 -> {
                (first as GenreHolderViewModel).openMoreGenre(second as HomeTab, third as ContentBlockGenre, p1 as Boolean)
                return kotlin.Unit
            }
            else -> {
                val wrapper = first as PurchaseNotifyDelegatesWrapper
                val insetsController = second as WindowInsetsControllerCompat
                val visibilityController = third as BottomNavigationAndMiniPlayerVisibilityController
                // Every kind other than 0 and 1 lands here. Each call builds and registers a fresh
                // delegate, then returns a WebtoonRouteDisposable holding that same wrapper and
                // delegate.
                val delegate = WebtoonRouteDelegate(insetsController, visibilityController)
                wrapper.addDelegate(delegate)
                return WebtoonRouteDisposable(wrapper, delegate)
            }
        }
    }
}
