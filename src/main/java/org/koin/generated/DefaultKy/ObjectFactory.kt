/*
 * Singleton factory that builds a new AuthRouteHolder on every invocation.
 */
package org.koin.generated.DefaultKy

object ObjectFactory : Function0<AuthRouteHolder> {
    override fun invoke(): AuthRouteHolder {
        return AuthRouteHolder()
    }
}
