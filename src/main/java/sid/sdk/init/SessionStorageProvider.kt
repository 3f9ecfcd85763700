/*
 * Returns the lIllllllllllllIlll instance from the DI container, using the same two-pass search as
 * GeneralRamStorageProvider. Within a registry, an existing instance of that type wins. Otherwise
 * the factory mapped to its KClass is invoked and its result is kept in the instance list. If the
 * registry from l1llll1ll.do__2 fails, the search falls back to the one built by llllIl.do__2 with
 * the container passed twice.
 */
package sid.sdk.init

import androidx.compose.foundation.text.selection.MergedLogHelpers
import org.koin.generated.DefaultKy.IIIIIIIIIIIlI
import org.koin.generated.DefaultKy.IIIIIIlI
import org.koin.generated.DefaultKy.l1llll1ll
import org.koin.generated.DefaultKy.lIllllllllllllIlll
import org.koin.generated.DefaultKy.llIllllllllllIlll
import org.koin.generated.DefaultKy.llllIl
import org.koin.generated.DefaultKy.llllll1llIl1lllllll

/**
 * Resolves the auth initializer from the DI container at runtime,
 * falling back to a second registry lookup if the first one fails.
 */
object SessionStorageProvider : () -> lIllllllllllllIlll {
    override fun invoke(): lIllllllllllllIlll {
        val container = llIllllllllllIlll.do__2()
        MergedLogHelpers.e(
            "Запрошена зависимость с добавлением в контейнер - ",
            lIllllllllllllIlll::class,
            "DI CONTAINER",
            null,
            12
        )
        return runCatching {
            val registry = l1llll1ll.do__2(container)
            (IIIIIIlI.if__2(registry).firstOrNull { it is lIllllllllllllIlll } as? lIllllllllllllIlll)
                ?: IIIIIIlI.do__2(registry)[lIllllllllllllIlll::class]?.invoke()?.also {
                    IIIIIIlI.if__2(registry).add(it)
                } as? lIllllllllllllIlll
                ?: throw IIIIIIIIIIIlI(IIIIIIlI.do__3(lIllllllllllllIlll::class.simpleName))
        }.getOrElse {
            // Exceptions raised in this fallback are not caught, so the not-found error below,
            // built with llllll1llIl1lllllll.do__2, reaches the caller.
            val resultRegistry = llllIl.do__2(container, container)
            (IIIIIIlI.if__2(resultRegistry).firstOrNull { it is lIllllllllllllIlll } as? lIllllllllllllIlll)
                ?: IIIIIIlI.do__2(resultRegistry)[lIllllllllllllIlll::class]?.invoke()?.also {
                    IIIIIIlI.if__2(resultRegistry).add(it)
                } as? lIllllllllllllIlll
                ?: throw IIIIIIIIIIIlI(llllll1llIl1lllllll.do__2(lIllllllllllllIlll::class.java))
        }
    }
}
