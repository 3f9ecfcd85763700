/*
 * Forwards every item from three event streams to one callback for as long as the owner's
 * lifecycleScope lives. Each source is resolved and cast, then collected in its own coroutine, so
 * events from different sources may interleave.
 */
package sid.sdk.init

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.generated.DefaultKy.IIIIIIIII1IIIIIII
import org.koin.generated.DefaultKy.IIIIIIl1II1IIIIIIII
import org.koin.generated.DefaultKy.IIIIIlIIIlIIIIII
import org.koin.generated.DefaultKy.l1llIl1ll
import org.koin.generated.DefaultKy.lllllI1l1lllllll

internal class SubscribeForEventsLambda(
    private val owner: LifecycleOwner,
    private val function: (Any) -> Unit
) : () -> Unit {
    override fun invoke() {
        val eventStorage = IIIIIlIIIlIIIIII.if__2.value as lllllI1l1lllllll
        // Each invoke launches new collectors, so calling it twice delivers each event twice.
        owner.lifecycleScope.launch {
            eventStorage.data.collect {
                function.invoke(it)
            }
        }

        // If this cast fails, the collector launched above keeps running.
        val eventObserver = IIIIIIl1II1IIIIIIII.do__2().goto_.do__2 as l1llIl1ll
        owner.lifecycleScope.launch {
            eventObserver.events.collect {
                function.invoke(it)
            }
        }

        val authEventObserver = SID.Events.authInitializer.do__2.do__2.do__2 as IIIIIIIII1IIIIIII
        owner.lifecycleScope.launch {
            authEventObserver.events.collect {
                function.invoke(it)
            }
        }
    }
}
