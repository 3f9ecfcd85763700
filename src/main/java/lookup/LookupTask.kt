package lookup

import java.net.Inet4Address
import java.net.InetAddress
import java.util.concurrent.Callable
import ru.calvovel.android.network.base.DnsWithTimeout

/**
 * One host lookup that [DnsWithTimeout] runs on its pool: it resolves through the wrapper's
 * delegate resolver and, when IPv4 is asked for, keeps only the IPv4 addresses.
 */
class LookupTask(
    private val dnsWithTimeout: DnsWithTimeout,
    private val useIpv4: Boolean,
    private val hostname: String
) : Callable<List<InetAddress>> {

    override fun call(): List<InetAddress> {
        val addresses = dnsWithTimeout.dns.lookup(hostname)
        return if (useIpv4) addresses.filterIsInstance<Inet4Address>() else addresses
    }
}
