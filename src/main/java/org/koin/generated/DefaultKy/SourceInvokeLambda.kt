/*
 * Function object that returns provider.getStorageTotal() each time it is invoked.
 */
package org.koin.generated.DefaultKy

internal class SourceInvokeLambda(
    private val provider: DeviceInfoProvider2
) : () -> Long {
    override fun invoke(): Long = provider.getStorageTotal()
}
