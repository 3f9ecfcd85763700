/*
 * Resolves host names for OkHttp on a pooled background thread so that a slow lookup is abandoned
 * after RESOLVE_DNS_TIMEOUT_IN_SECONDS. Each call reads a stored flag, hands it with the host name
 * and this object to LookupTask, and waits for the result. Timeouts, task failures and
 * interruption all surface as UnknownHostException.
 */
package ru.calvovel.android.network.base

import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import okhttp3.Dns
import ru.calvovel.android.core.di.CoreDependencyProvider
import ru.calvovel.android.core.preferences.LTPreferences
import lookup.LookupTask

class DnsWithTimeout(private val coreDependencyProvider : CoreDependencyProvider) : Dns {

    val dns: Dns = Dns.SYSTEM
    private val executor = Executors.newCachedThreadPool()

    override fun lookup(hostname: String): List<InetAddress> {
        // The flag is read on every lookup, so a change takes effect on the next call.
        val useIpv4 = LTPreferences.instance.getBoolean("ru.calvovel.android.ldand_44188", false)

        val future = executor.submit(LookupTask(this, useIpv4, hostname))
        try {
            return future.get(NetworkTimeoutConst.RESOLVE_DNS_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS) as List<InetAddress>
        } catch (e: TimeoutException) {
            // Interrupts the worker so it can stop, since its result will no longer be used.
            future.cancel(true)
            throw UnknownHostException("DNS timeout for $hostname")
        } catch (e: ExecutionException) {
            val cause = e.cause
            // An UnknownHostException from the task is rethrown as is; any other cause is wrapped
            // and kept as its cause.
            throw if (cause is UnknownHostException) cause
            else UnknownHostException("DNS lookup failed for $hostname").apply { initCause(cause) }
        } catch (e: InterruptedException) {
            // Restores the interrupt flag so callers further up can still see it.
            Thread.currentThread().interrupt()
            throw UnknownHostException("DNS lookup interrupted for $hostname")
        }
    }
}
