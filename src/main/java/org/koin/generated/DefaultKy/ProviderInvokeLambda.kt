/*
 * Returns what AppInfoProvider.getAppName gives for the stored provider.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

class ProviderInvokeLambda(val provider: AppInfoProvider) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? { return AppInfoProvider.getAppName(provider) }
}
