/*
 * Keeps named dependency scopes, and chains that link scopes together, in maps shared by every
 * container instance through the companion object, and routes registration, replacement, deletion
 * and lookup calls to the right scope. A scope must be created with initialize before anything can
 * be added to it; adding to a scope that doesn't exist throws SimplyDINotFoundException. Lookups
 * try the named scope first. Depending on the method, they then try scopes chained with it, and
 * for getByClassAnyway also every scope marked searchable. Writes to the maps run inside
 * synchronized blocks on the instance; most reads take no lock.
 */
package su.vi.simply.di.core

import kotlin.concurrent.thread
import kotlin.reflect.KClass
import kotlin.time.TimeSource
import su.vi.simply.di.core.error.SimplyDINotFoundException
import su.vi.simply.di.core.lazy.SimplyDILazyWrapper
import su.vi.simply.di.core.utils.SimplyLogLevel
import su.vi.simply.di.core.utils.toSimplyDILogger

/**
 * Its scopeName and isSearchInScope properties are only stored; each operation takes its scope
 * name as an argument, and initialize passes its own isSearchInScope argument to the new scope.
 */
class SimplyDIContainer(
    val scopeName: String,
    val isSearchInScope: Boolean
) {

    /**
     * Starts as SimplyDILoggerEmpty and is replaced on every call to initialize, even when that
     * call creates no scope, so the last initialize call decides the logging level for all later
     * calls on this instance.
     */
    private var logger: SimplyDILogger = SimplyDILoggerEmpty()

    companion object {
        // Scope name to scope. Because it lives in the companion object, every SimplyDIContainer
        // instance sees the same map. It is a mutableMapOf, so iteration follows insertion order.
        private val mapContainers = mutableMapOf<String, SimplyDIScope>()
        // Scope name to every chain that contains it, each chain being the full list of names
        // passed to addChainScopes. For example, addChainScopes(["a", "b"]) gives chains["a"] =
        // [["a", "b"]] and chains["b"] = [["a", "b"]].
        private val chains = mutableMapOf<String, MutableList<List<String>>>()

        // The lazy delegate builds this instance on first access, and only once, using the default
        // synchronized mode.
        val instance: SimplyDIContainer by lazy {
            SimplyDIContainer(
                scopeName = MAIN_CONTAINER,
                isSearchInScope = true
            )
        }

        // Looks the dependency up in every other scope chained with the given one.
        private fun findInChains(
            scopeName: String,
            kClass: KClass<*>
        ): Any? {
            // The return inside the inline forEach exits findInChains itself, so the first
            // non-null hit wins, following chain order and then name order. The scope's own name
            // is skipped because callers have already searched it.
            chains[scopeName]?.forEach { listOfScopes ->
                listOfScopes.forEach { anotherScopeName ->
                    if(anotherScopeName != scopeName){
                        // A chained name with no initialized scope is passed over silently rather
                        // than throwing.
                        mapContainers[anotherScopeName]?.getNullableDependency(
                            clazz = kClass
                        )?.let { dep -> return dep }
                    }
                }
            }

            // Reached when the scope has no chains or no other chained scope holds the class.
            return null
        }
    }

    /**
     * The same list object is appended under each of its names. Calling this twice with the same
     * list records the chain twice, and a name repeated in the list gets the chain appended once
     * per repeat.
     */
    internal fun addChainScopes(listOfScopes: List<String>){
        synchronized(this){
            val scopesAsString = listOfScopes.joinToString(
                separator = "\", \"",
                prefix = "\"",
                postfix = "\""
            )

            logger.d(
                tag = "SIMPLY DI CONTAINER",
                message = "Created a chain with scopes - $scopesAsString"
            )

            // apply runs on the possibly-null existing list, so the first chain for a name creates
            // a new list and writes it back to the map.
            listOfScopes.forEach { anyScopeName ->
                chains[anyScopeName].apply {
                    val result = this ?: mutableListOf()
                    result.add(
                        element = listOfScopes
                    )

                    chains[anyScopeName] = result
                }
            }
        }
    }

    /**
     * Matches chains by list equality, so the names must be in the same order as when they were
     * added: ["b", "a"] does not remove ["a", "b"].
     */
    internal fun deleteChainedScopes(listOfScopes: List<String>){
        synchronized(this){
            val scopesAsString = listOfScopes.joinToString(
                separator = "\", \"",
                prefix = "\"",
                postfix = "\""
            )

            logger.d(
                tag = "SIMPLY DI CONTAINER",
                message = "Deleted a chain with scopes - $scopesAsString"
            )

            listOfScopes.forEach { anyScopeName ->
                chains[anyScopeName].apply {
                    // MutableList.remove takes out only the first equal chain, and a name whose
                    // last chain is removed keeps an empty list in the map.
                    this?.remove(listOfScopes)
                }
            }
        }
    }

    /**
     * Three outcomes. A name not yet in the map gets a new scope. MAIN_CONTAINER when it already
     * exists returns silently. Any other existing name only logs an error, so the existing scope
     * and its dependencies stay as they are.
     */
    internal fun initialize(scopeName: String = MAIN_CONTAINER, simplyLogLevel: SimplyLogLevel = SimplyLogLevel.EMPTY, isSearchInScope: Boolean = true){
        synchronized(this) {
            logger = simplyLogLevel.toSimplyDILogger()

            // This passes both absent names and MAIN_CONTAINER. The next line then drops the case
            // where MAIN_CONTAINER already exists, so repeated initialize calls for the main scope
            // never reach the error branch.
            if(!mapContainers.containsKey(scopeName) || scopeName == MAIN_CONTAINER) {
                if(mapContainers.containsKey(scopeName) && scopeName == MAIN_CONTAINER) return

                // The scope receives the isSearchInScope argument given here; getByClassAnyway
                // reads that flag when it searches across scopes.
                mapContainers[scopeName] = SimplyDIScope(isSearchInScope)
                logger.d(
                    tag = "SIMPLY DI CONTAINER",
                    message = "Scope with name - $scopeName has been initialized"
                )
            }else{
                logger.e(
                    tag = "SIMPLY DI CONTAINER",
                    message = "Scope with name - $scopeName has already been initialized"
                )
            }
        }
    }

    /**
     * If the class is already in the scope, this only logs an error and keeps the old entry.
     * Replacing one must go through replaceDependencyNow, which deletes it first.
     */
    internal fun <T : Any> addDependencyNow(
        scopeName: String = MAIN_CONTAINER,
        kClass: KClass<*>,
        factory: () -> T
    ){
        synchronized(this) {
            when {
                // When the scope is missing, this evaluates to null rather than true, so control
                // reaches the else branch, which throws.
                mapContainers[scopeName]?.isDependencyInScope(kClass) == true -> {
                    logger.e(
                        tag = "SIMPLY DI CONTAINER",
                        message = "You try to replace - \"$kClass\" in scope \"$scopeName\"?\nPls try the methods - \"replaceNow\"|\"replaceLater\"."
                    )
                }
                else -> {
                    mapContainers[scopeName]
                        .apply {
                            // The throw makes a missing scope fail here, so the following safe
                            // call always runs on an existing scope.
                            this ?: throw SimplyDINotFoundException("You try to create dependency !!!\"$kClass\"!!! in to scope with name !!!\"$scopeName\"!!! but it's not created.")
                        }
                        ?.createDependencyNow(
                            kClass = kClass,
                            dependencyFactory = factory
                        )

                    logger.d("SIMPLY DI CONTAINER", "Added dependency by now - $kClass")
                }
            }
        }
    }

    /**
     * Same checks and error handling as addDependencyNow, but it hands the factory to the scope's
     * createDependencyLater instead.
     */
    internal fun <T : Any> addDependencyLater(
        scopeName: String = MAIN_CONTAINER,
        kClass: KClass<*>,
        factory: () -> T
    ) {
        synchronized(this) {
             when {
                mapContainers[scopeName]?.isDependencyInScope(kClass) == true -> {
                    logger.e(
                        tag = "SIMPLY DI CONTAINER",
                        message = "You try to replace - \"$kClass\" in scope \"$scopeName\"?\nPls try the methods - \"replaceNow\"|\"replaceLater\"."
                    )
                }
                else -> {
                    mapContainers[scopeName]
                        .apply {
                            this ?: throw SimplyDINotFoundException("You try to create dependency !!!\"$kClass\"!!! in to scope with name !!!\"$scopeName\"!!! but it's not created.")
                        }
                        ?.createDependencyLater(
                            kClass = kClass,
                            dependencyFactory = factory
                        )
                    logger.d("SIMPLY DI CONTAINER", "Added dependency by lazy - $kClass")
                }
            }
        }
    }

    /**
     * A missing scope is only logged at debug level and does not throw, which lets the replace
     * methods run their add step; that step then throws for the missing scope.
     */
    internal fun deleteDependency(
        scopeName: String = MAIN_CONTAINER,
        kClass: KClass<*>,
    ){
        synchronized(this) {
            val currentScope = mapContainers[scopeName]
            if (currentScope != null) {
                currentScope.delete(
                    kClass = kClass
                )
                logger.d(
                    tag = "SIMPLY DI CONTAINER",
                    message = "Deleted dependency - $kClass"
                )
            } else {
                logger.d("SIMPLY DI CONTAINER", "You try to delete dependency in not created scope$kClass")
            }
        }
    }

    /**
     * The delete must come first. Otherwise addDependencyNow would find the old entry, log an
     * error and keep it. The two steps take the lock separately.
     */
    internal fun <T : Any> replaceDependencyNow(
        scopeName: String = MAIN_CONTAINER,
        kClass: KClass<*>,
        factory: () -> T
    ){
        deleteDependency(scopeName, kClass)
        addDependencyNow(scopeName, kClass, factory)
    }

    internal fun <T : Any> replaceDependencyLater(
        scopeName: String = MAIN_CONTAINER,
        kClass: KClass<*>,
        factory: () -> T
    ){
        deleteDependency(scopeName, kClass)
        addDependencyLater(scopeName, kClass, factory)
    }

    /**
     * Search order: the named scope, then scopes chained with it, then throw. The cast to T is
     * unchecked, so a type mismatch surfaces at the caller's use site rather than here.
     */
    internal fun <T> getDependency(
        kClass: KClass<*>,
        scopeName: String = MAIN_CONTAINER,
    ): T {
        logger.d(
            tag = "SIMPLY DI CONTAINER",
            message = "Call dependency with add to container - $kClass"
        )

        when (val currentScope = mapContainers[scopeName]) {
            null -> {
                // Raised only when the scope name has no initialized scope. The listed causes are
                // the message text, not a diagnosis of which one occurred.
                throw SimplyDINotFoundException(
                    "\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\n" +
                            "|||||||||||||||| 1.Scope is not initialized.\n" +
                            "|||||||||||||||| 2.It is with parameter \"isSearchInScope = false\".\n" +
                            "|||||||||||||||| 3.There isn't any dependency.\n" +
                            "|||||||||||||||| 4.You try get a dependency from other scope.\n" +
                            "|||||||||||||||| !!!WARNING scope by default is \"$MAIN_CONTAINER\"!!! ||||||||||||||||"
                )
            }
            else -> {
                currentScope
                    .getNullableDependency(
                        clazz = kClass
                    )?.let { return it as T }
                    ?: findInChains(
                        scopeName = scopeName,
                        kClass = kClass
                    )?.let { return it as T }
                    ?: throw SimplyDINotFoundException(
                        "In the beginning, you need to register such a service - %s, before calling it".format(kClass)
                    )
            }
        }
    }

    /**
     * Looks only in the named scope through its getFactoryDependency, with no chain search. A
     * missing scope and a missing dependency end in the same exception.
     */
    internal fun <T> getFactoryDependency(
        scopeName: String = MAIN_CONTAINER,
        kClass: KClass<*>
    ): T {
        logger.d(
            tag = "SIMPLY DI CONTAINER",
            message = "Call dependency without add to container - $kClass "
        )
        mapContainers[scopeName]?.getFactoryDependency(
            clazz = kClass
        )?.let { return it as T }
        throw SimplyDINotFoundException(
            "\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\n" +
                    "|||||||||||||||| 1.Scope is not initialized.\n" +
                    "|||||||||||||||| 2.It is with parameter \"isSearchInScope = false\".\n" +
                    "|||||||||||||||| 3.There isn't any dependency.\n" +
                    "|||||||||||||||| 4.You try get a dependency from other scope.\n" +
                    "|||||||||||||||| !!!WARNING scope by default is \"$MAIN_CONTAINER\"!!! ||||||||||||||||"
        )
    }

    /**
     * The lookup and any not-found exception happen immediately. Only the cast to T is deferred,
     * inside the lambda handed to the wrapper, which captures the already-found value.
     */
    internal fun <T> getDependencyByLazy(
        scopeName: String = MAIN_CONTAINER,
        kClass: KClass<*>
    ): SimplyDILazyWrapper<T> {
        logger.d(
            tag = "SIMPLY DI CONTAINER",
            message = "Call dependency with add to container - $kClass"
        )

        when (val currentScope = mapContainers[scopeName]) {
            null -> {
                throw SimplyDINotFoundException(
                    "\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\n" +
                            "|||||||||||||||| 1.Scope is not initialized.\n" +
                            "|||||||||||||||| 2.It is with parameter \"isSearchInScope = false\".\n" +
                            "|||||||||||||||| 3.There isn't any dependency.\n" +
                            "|||||||||||||||| 4.You try get a dependency from other scope.\n" +
                            "|||||||||||||||| !!!WARNING scope by default is \"$MAIN_CONTAINER\"!!! ||||||||||||||||"
                )
            }
            else -> {
                val dependency = currentScope
                    .getNullableDependency(
                        clazz = kClass
                    )
                        ?: findInChains(
                            scopeName = scopeName,
                            kClass = kClass
                        )
                        ?: throw SimplyDINotFoundException(
                            "In the beginning, you need to register such a service - %s, before calling it".format(kClass)
                        )
                return SimplyDILazyWrapper<T> { dependency as T }
            }
        }
    }

    /**
     * Unlike the other getters, this returns null when the scope has no match instead of throwing,
     * and it searches only the named scope. A missing scope still throws.
     */
    internal fun <T : Any> getByClass(
        scopeName: String = MAIN_CONTAINER,
        kClass: KClass<*>,
    ): T? {
        logger.d(
            tag = "SIMPLY DI CONTAINER",
            message = "Call dependency without add to container with nullable - $kClass"
        )
        val scope = mapContainers[scopeName]
        if(scope == null) {
            throw SimplyDINotFoundException(
                "\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\n" +
                        "|||||||||||||||| 1.Scope is not initialized.\n" +
                        "|||||||||||||||| 2.It is with parameter \"isSearchInScope = false\".\n" +
                        "|||||||||||||||| 3.There isn't any dependency.\n" +
                        "|||||||||||||||| 4.You try get a dependency from other scope.\n" +
                        "|||||||||||||||| !!!WARNING scope by default is \"$MAIN_CONTAINER\"!!! ||||||||||||||||"
            )
        }else{
            return scope
                .getByClass(
                    clazz = kClass
                )
        }
    }

    /**
     * Four steps in order: the named scope, every searchable scope in insertion order, scopes
     * chained with the named one, then throw. A searchable named scope is asked again in the
     * second step.
     */
    internal fun <T : Any> getByClassAnyway(
        scopeName: String = MAIN_CONTAINER,
        kClass: KClass<*>,
    ): T {
        logger.d(
            tag = "SIMPLY DI CONTAINER",
            message = "Call dependency without add to container with error - $kClass"
        )
        val currentScope = mapContainers[scopeName]
        if(currentScope == null) {
            throw SimplyDINotFoundException(
                "\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\u2207\n" +
                        "|||||||||||||||| 1.Scope is not initialized.\n" +
                        "|||||||||||||||| 2.It is with parameter \"isSearchInScope = false\".\n" +
                        "|||||||||||||||| 3.There isn't any dependency.\n" +
                        "|||||||||||||||| 4.You try get a dependency from other scope.\n" +
                        "|||||||||||||||| !!!WARNING scope by default is \"$MAIN_CONTAINER\"!!! ||||||||||||||||"
            )
        }else{
            currentScope.getByClass<T>(
                clazz = kClass
            )?.let { return it as T }

            // The scope list is copied while the lock is held, and the sequence then runs over
            // that copy instead of over the live map.
            synchronized(this) { mapContainers.values.toList() }
                .asSequence()
                .filter { it.isSearchInScope }
                .mapNotNull { value ->
                    value.getByClass<T>(
                        clazz = kClass
                    )
                }
                .firstOrNull()?.let { return it as T }


            // Reached only when no searchable scope had the class, so a chain can still supply a
            // class held in a scope whose isSearchInScope is false.
            findInChains(
                scopeName = scopeName,
                kClass = kClass
            )?.let { return it as T }

            throw SimplyDINotFoundException(
                String.format(
                    "In the beginning, you need to register such a service - %s, before calling it",
                    kClass
                )
            )
        }
    }

    // Measures on a background thread how long the different lookup strategies take and logs the averages.
    internal fun <T> depBenchmark(kClass: KClass<*>) {
        // Runs on a new thread, so the caller returns at once and the results appear only in the
        // logs at wtf level.
        thread {
            // Totals across all rounds, in microseconds, one for each of the three strategies.
            var mainusuTimer = 0L
            var mainseqTimer = 0L
            var mainsyncTimer = 0L

            // 10 rounds of 100 samples each, 1000 samples per strategy in all.
            val mainTimes = 10
            val times = 100

            repeat(mainTimes){
                // Reset at the start of each round so the per-round logs average only that round's
                // 100 samples.
                var seqTimer2 = 0L
                var usuTimer2 = 0L
                var syncTimer2 = 0L
                repeat(times){
                    val mark = TimeSource.Monotonic.markNow()
                    // Filters the map as a lazy sequence, reading the shared map directly without
                    // the lock.
                    val seq = mapContainers
                        .asSequence()
                        .filter { it.value.isSearchInScope }
                        .mapNotNull { (_, value) ->
                            value.getByClass<Any>(
                                clazz = kClass
                            )
                        }
                        .firstOrNull()
                    // inWholeMicroseconds truncates each sample, so a lookup faster than 1 μs adds
                    // 0.
                    seqTimer2 += mark.elapsedNow().inWholeMicroseconds

                    val usuMark = TimeSource.Monotonic.markNow()
                    // The same search done eagerly: filter and mapNotNull each build a full
                    // collection before firstOrNull.
                    val usu = mapContainers.filter { it.value.isSearchInScope }.mapNotNull { (_, value) ->
                        value.getByClass<Any>(
                            clazz = kClass
                        )
                    }
                        .firstOrNull()
                    usuTimer2 += usuMark.elapsedNow().inWholeMicroseconds
                }

                repeat(times){
                    val mark = TimeSource.Monotonic.markNow()
                    // Times the real lookup path, including its locked snapshot. If the class
                    // can't be found anywhere, this throws, which ends the thread before the final
                    // averages are logged.
                    getByClassAnyway<Any>(
                        kClass = kClass
                    )
                    syncTimer2 += mark.elapsedNow().inWholeMicroseconds
                }

                mainusuTimer += usuTimer2
                mainseqTimer += seqTimer2
                mainsyncTimer += syncTimer2

                // Integer division by 100. A round total of 2550 μs logs 25 μs.
                logger.wtf("SIMPLY DI CONTAINER", "asSequence -  ${seqTimer2 / times} μs")
                logger.wtf("SIMPLY DI CONTAINER", "usualArray -  ${usuTimer2 / times} μs")
                logger.wtf("SIMPLY DI CONTAINER", "syncTimer -  ${syncTimer2 / times} μs")

            }
            // Averages over all 1000 samples. For example, a grand total of 12345 μs logs 12 μs.
            logger.wtf("SIMPLY DI CONTAINER", "Main asSequence -  ${mainseqTimer / (mainTimes*times)} μs")
            logger.wtf("SIMPLY DI CONTAINER", "Main usualArray -  ${mainusuTimer / (mainTimes*times)} μs")
            logger.wtf("SIMPLY DI CONTAINER", "Main syncTimer -  ${mainsyncTimer / (mainTimes*times)} μs")
        }
    }
}
