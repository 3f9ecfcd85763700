package org.koin.generated.DefaultKy

/* The container's store, its lookup failure and its messages stand under several names in the
 * resolvers; these join them to the one declaration each. */

typealias DependencyRegistry = ServiceRegistry

typealias DependencyStore = ServiceRegistry

typealias DependencyNotFoundException = SidMessageException

typealias MissingDependencyException = SidMessageException

typealias DependencyCompositionIssue = SidMessageException

typealias SIDException = SidMessageException

typealias MessageException = SidMessageException

typealias DependencyErrors = DependencyMessages

typealias MissingDependencyMessages = DependencyMessages

typealias FallbackRegistry = RegistryLookup

typealias ContainerRegistries = RegistryLookup

/** The message of a failed lookup of [type]. */
object DependencyMessages {
    fun notFound(type: Class<*>) = ServiceRegistry.missingServiceMessage(type.simpleName)

    fun notFoundMessage(type: Class<*>) = notFound(type)

    fun messageFor(type: Class<*>) = notFound(type)

    fun of(type: Class<*>) = notFound(type)

    fun forClass(type: Class<*>) = notFound(type)

    fun missingDependency(type: Class<*>) = notFound(type)

    fun missingDependencyMessage(type: Class<*>) = notFound(type)

    fun notRegistered(type: Class<*>) = notFound(type)
}

/**
 * The registry a lookup falls back to when its own container fails: the container is initialized
 * (every provider registered) and its registry searched again.
 */
object RegistryLookup {
    fun fallbackRegistry(container: DependencyContainer, scope: DependencyContainer): ServiceRegistry =
        ResultChain.chain(container, scope)

    fun forContainer(container: DependencyContainer, scope: DependencyContainer) = fallbackRegistry(container, scope)

    fun of(container: DependencyContainer, scope: DependencyContainer) = fallbackRegistry(container, scope)
}

fun fallbackRegistry(container: DependencyContainer, scope: DependencyContainer) =
    RegistryLookup.fallbackRegistry(container, scope)

fun chain(container: DependencyContainer, scope: DependencyContainer) = RegistryLookup.fallbackRegistry(container, scope)

@JvmName("chainFrom")
fun DependencyContainer.chain(scope: DependencyContainer) = RegistryLookup.fallbackRegistry(this, scope)

fun currentContainer(): DependencyContainer = DependencyContainer

fun missingDependencyMessage(type: Class<*>) = DependencyMessages.notFound(type)
