package org.koin.generated.DefaultKy

/**
 * Session dependency resolved from the DI container alongside the Context when a [CacheSource] is
 * built.
 */
interface SessionContext
