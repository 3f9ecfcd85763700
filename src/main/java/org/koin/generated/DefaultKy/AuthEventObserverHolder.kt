/*
 * Holds one AuthEventObserver as a plain field that Java callers can read directly.
 */
package org.koin.generated.DefaultKy

public class AuthEventObserverHolder(@JvmField public val authEventObserver: AuthEventObserver)
