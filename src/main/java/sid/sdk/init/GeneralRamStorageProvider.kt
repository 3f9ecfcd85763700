/*
 * Supplies the instance registered for IIIIlIIIIIIlIIIIII, reusing a stored one when one exists.
 * Each call fetches the container, logs the request, and searches a registry in two steps. It
 * looks first among instances already created, then among factories keyed by KClass, and adds a
 * factory's result to the instance list. Any exception in that first pass, including its own
 * not-found throw, repeats the search on the registry from llllIl.do__2, whose failure reaches the
 * caller.
 */
package sid.sdk.init

import androidx.compose.foundation.text.selection.MergedLogHelpers
import org.koin.generated.DefaultKy.IIIIIIIIIIIlI
import org.koin.generated.DefaultKy.IIIIIIlI
import org.koin.generated.DefaultKy.IIIIlIIIIIIlIIIIII
import org.koin.generated.DefaultKy.l1llll1ll
import org.koin.generated.DefaultKy.llIllllllllllIlll
import org.koin.generated.DefaultKy.llllIl
import org.koin.generated.DefaultKy.llllll1llIl1lllllll

/**
 * Resolves the dependency from the DI container at runtime,
 * falling back to a second registry lookup if the first one fails.
 */
object GeneralRamStorageProvider : () -> IIIIlIIIIIIlIIIIII {
    override fun invoke(): IIIIlIIIIIIlIIIIII {
        val container = llIllllllllllIlll.do__2()
        MergedLogHelpers.e(
            "Запрошена зависимость с добавлением в контейнер - ",
            IIIIlIIIIIIlIIIIII::class,
            "DI CONTAINER",
            null,
            12
        )
        return runCatching {
            val registry = l1llll1ll.do__2(container)
            (IIIIIIlI.if__2(registry).firstOrNull { it is IIIIlIIIIIIlIIIIII } as? IIIIlIIIIIIlIIIIII)
                ?: IIIIIIlI.do__2(registry)[IIIIlIIIIIIlIIIIII::class]?.invoke()?.also {
                    // Storing the new instance lets the next call return it from the firstOrNull
                    // search instead of invoking the factory again.
                    IIIIIIlI.if__2(registry).add(it)
                } as? IIIIlIIIIIIlIIIIII
                ?: throw IIIIIIIIIIIlI(IIIIIIlI.do__3(IIIIlIIIIIIlIIIIII::class.simpleName))
        }.getOrElse {
            val resultRegistry = llllIl.do__2(container, container)
            (IIIIIIlI.if__2(resultRegistry).firstOrNull { it is IIIIlIIIIIIlIIIIII } as? IIIIlIIIIIIlIIIIII)
                ?: IIIIIIlI.do__2(resultRegistry)[IIIIlIIIIIIlIIIIII::class]?.invoke()?.also {
                    IIIIIIlI.if__2(resultRegistry).add(it)
                } as? IIIIlIIIIIIlIIIIII
                ?: throw IIIIIIIIIIIlI(llllll1llIl1lllllll.do__2(IIIIlIIIIIIlIIIIII::class.java))
        }
    }
}
