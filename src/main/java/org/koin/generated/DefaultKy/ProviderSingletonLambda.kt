/*
 * A stateless function object that returns whatever AppInfo.getAppLabel yields.
 */
package org.koin.generated.DefaultKy

object ProviderSingletonLambda : () -> Any? {
    override fun invoke(): Any? = AppInfo.getAppLabel()
}
