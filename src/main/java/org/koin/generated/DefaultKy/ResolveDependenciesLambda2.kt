/*
 * Resolves the 21 dependencies of an AuthActionsCoordinator one after another and passes them to
 * its constructor, so the class can be used as a no-argument factory function. Each dependency is
 * resolved in three steps. First its type and a "DI CONTAINER" tag are logged. Then it is looked
 * up, or created and cached, in scope.registry. Only if that step throws anything is the same
 * lookup repeated on the registry from chain(scope, scope). Both registries share one shape: an
 * instances list searched by type and a factories map keyed by class. Objects created here are
 * added to whichever registry produced them, so later calls reuse them.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

/**
 * Builds an [AuthActionsCoordinator]. Each dependency is first looked up in the scope's registry
 * (created from its factory and cached there if needed). If that fails, the lookup is repeated
 * in the registry returned by [chain].
 */
class ResolveDependenciesLambda2(
    val scope: DependencyContainer
) : () -> AuthActionsCoordinator {
    /**
     * Runs the 21 resolutions strictly top to bottom and stops at the first one that fails in both
     * registries. In that case the exception leaves invoke, no coordinator is built, and objects
     * cached by the earlier steps stay in their registries. A new AuthActionsCoordinator is built
     * on every call, even though most of its arguments are reused from the caches.
     */
    override operator fun invoke(): AuthActionsCoordinator {
        // Every block below follows this template; only the class changes. To add a dependency,
        // copy a whole block, change all of its class references, and add the value to the
        // constructor call at the right position.
        val authEventObserverHolder = run {
            // The log call comes before any lookup, so it runs on every invoke, even when the
            // instance is already cached and no factory is called.
            MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", AuthEventObserverHolder::class, "DI CONTAINER")
            // runCatching turns any Throwable into a failed Result. That covers the explicit
            // SidMessageException throws and also any exception thrown inside a factory or inside
            // scope.registry itself. Any of these leads to the fallback registry.
            runCatching {
                // The registry is read anew for each dependency, so a factory run by an earlier
                // block may have added instances here that this lookup then finds.
                val registry = scope.registry
                // find returns the first element that passes the is check. An instance of a
                // subclass therefore satisfies the lookup, and if several matching objects are
                // present, the earliest one added wins. Only an empty result leads to the factory.
                var existing = registry.instances.find { it is AuthEventObserverHolder }
                if (existing == null) {
                    // The factory map is keyed by the exact class object. When no entry is
                    // registered under AuthEventObserverHolder::class, the ?. call yields null and
                    // the elvis throws, which sends control to the fallback.
                    existing = registry.factories[AuthEventObserverHolder::class]?.invoke()
                        ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(AuthEventObserverHolder::class.simpleName))
                    // The new object is added before the type check below. From then on, each
                    // later invoke finds it at the find step and does not call the factory again,
                    // which makes it a per-registry singleton.
                    registry.instances.add(existing)
                }
                // An object that came from find has already passed the is check, so this cast can
                // fail only for an object the factory returned. The throw here, like every throw
                // inside runCatching, goes to getOrElse rather than to the caller.
                existing as? AuthEventObserverHolder ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(AuthEventObserverHolder::class.simpleName))
            }.getOrElse {
                // chain receives the same scope as both arguments. Its result is used exactly like
                // scope.registry: find first, then the factory, then the cache.
                val registry = chain(scope, scope)
                var existing = registry.instances.find { it is AuthEventObserverHolder }
                if (existing == null) {
                    existing = registry.factories[AuthEventObserverHolder::class]?.invoke()
                        ?: throw SidMessageException(simpleNameOf(AuthEventObserverHolder::class.java))
                    registry.instances.add(existing)
                }
                // This throw is outside runCatching, so it ends invoke. None of the later blocks
                // run.
                existing as? AuthEventObserverHolder ?: throw SidMessageException(simpleNameOf(AuthEventObserverHolder::class.java))
            }
        }

        // Resolved only after authEventObserverHolder is cached. A factory in this block that
        // looks up AuthEventObserverHolder in the same registry will find that cached object
        // rather than create a second one.
        val authDependencies = run {
            MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", AuthDependencies::class, "DI CONTAINER")
            runCatching {
                // Same scope.registry object as in the first block. Anything the first block's
                // factory added to it is already visible to this find.
                val registry = scope.registry
                var existing = registry.instances.find { it is AuthDependencies }
                if (existing == null) {
                    existing = registry.factories[AuthDependencies::class]?.invoke()
                        ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(AuthDependencies::class.simpleName))
                    registry.instances.add(existing)
                }
                existing as? AuthDependencies ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(AuthDependencies::class.simpleName))
            }.getOrElse {
                // chain(scope, scope) is called again for every dependency that falls back; its
                // result is not stored between blocks. Up to 21 calls can happen in one invoke.
                val registry = chain(scope, scope)
                var existing = registry.instances.find { it is AuthDependencies }
                if (existing == null) {
                    existing = registry.factories[AuthDependencies::class]?.invoke()
                        ?: throw SidMessageException(simpleNameOf(AuthDependencies::class.java))
                    registry.instances.add(existing)
                }
                existing as? AuthDependencies ?: throw SidMessageException(simpleNameOf(AuthDependencies::class.java))
            }
        }

        val resolvedServiceC = run {
            MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", ResolvedServiceC::class, "DI CONTAINER")
            runCatching {
                val registry = scope.registry
                var existing = registry.instances.find { it is ResolvedServiceC }
                if (existing == null) {
                    // If a factory here throws after it has itself added objects to a registry,
                    // those objects stay cached even though this dependency then goes to the
                    // fallback.
                    existing = registry.factories[ResolvedServiceC::class]?.invoke()
                        ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(ResolvedServiceC::class.simpleName))
                    registry.instances.add(existing)
                }
                existing as? ResolvedServiceC ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(ResolvedServiceC::class.simpleName))
            }.getOrElse {
                // An object found or created through the fallback is cached only in the chain
                // registry, never copied into scope.registry. The next invoke therefore repeats
                // the failing primary attempt for this class before reaching the fallback again.
                val registry = chain(scope, scope)
                var existing = registry.instances.find { it is ResolvedServiceC }
                if (existing == null) {
                    existing = registry.factories[ResolvedServiceC::class]?.invoke()
                        ?: throw SidMessageException(simpleNameOf(ResolvedServiceC::class.java))
                    registry.instances.add(existing)
                }
                existing as? ResolvedServiceC ?: throw SidMessageException(simpleNameOf(ResolvedServiceC::class.java))
            }
        }

        // If a factory run earlier has already placed an AuthDependencies2 in the list, this block
        // reuses that object and never calls its own factory.
        val authDependencies2 = run {
            MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", AuthDependencies2::class, "DI CONTAINER")
            runCatching {
                val registry = scope.registry
                var existing = registry.instances.find { it is AuthDependencies2 }
                // Creation happens here only when no cached object passed the is check. The
                // factory is therefore called at most once per registry, unless an object it
                // returned was later removed from instances.
                if (existing == null) {
                    existing = registry.factories[AuthDependencies2::class]?.invoke()
                        ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(AuthDependencies2::class.simpleName))
                    registry.instances.add(existing)
                }
                existing as? AuthDependencies2 ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(AuthDependencies2::class.simpleName))
            }.getOrElse {
                val registry = chain(scope, scope)
                var existing = registry.instances.find { it is AuthDependencies2 }
                if (existing == null) {
                    existing = registry.factories[AuthDependencies2::class]?.invoke()
                        ?: throw SidMessageException(simpleNameOf(AuthDependencies2::class.java))
                    registry.instances.add(existing)
                }
                existing as? AuthDependencies2 ?: throw SidMessageException(simpleNameOf(AuthDependencies2::class.java))
            }
        }

        // The log happens once per block, not once per registry. A dependency that falls back
        // still produces only this single log line.
        val resolvedServiceE = run {
            MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", ResolvedServiceE::class, "DI CONTAINER")
            runCatching {
                val registry = scope.registry
                var existing = registry.instances.find { it is ResolvedServiceE }
                if (existing == null) {
                    existing = registry.factories[ResolvedServiceE::class]?.invoke()
                        ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(ResolvedServiceE::class.simpleName))
                    registry.instances.add(existing)
                }
                existing as? ResolvedServiceE ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(ResolvedServiceE::class.simpleName))
            }.getOrElse {
                // The registry chosen here depends only on scope. So whether the earlier blocks
                // took the fallback path does not change where this block's fallback looks.
                val registry = chain(scope, scope)
                var existing = registry.instances.find { it is ResolvedServiceE }
                if (existing == null) {
                    existing = registry.factories[ResolvedServiceE::class]?.invoke()
                        ?: throw SidMessageException(simpleNameOf(ResolvedServiceE::class.java))
                    registry.instances.add(existing)
                }
                existing as? ResolvedServiceE ?: throw SidMessageException(simpleNameOf(ResolvedServiceE::class.java))
            }
        }

        // Worked count: on a first invoke with an empty instances list and all 21 factories
        // registered in scope.registry, each block calls its factory once, so there are 21 calls
        // and 21 adds. A second invoke makes 0 factory calls and returns a coordinator built from
        // the same 21 objects.
        val oAuthRedirectValidator = run {
            MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", OAuthRedirectValidator::class, "DI CONTAINER")
            runCatching {
                val registry = scope.registry
                var existing = registry.instances.find { it is OAuthRedirectValidator }
                if (existing == null) {
                    existing = registry.factories[OAuthRedirectValidator::class]?.invoke()
                        ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(OAuthRedirectValidator::class.simpleName))
                    registry.instances.add(existing)
                }
                // The message passed to SidMessageException comes from
                // ServiceRegistry.missingServiceMessage with the class's simple name, which is
                // nullable for anonymous or local classes.
                existing as? OAuthRedirectValidator ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(OAuthRedirectValidator::class.simpleName))
            }.getOrElse {
                val registry = chain(scope, scope)
                var existing = registry.instances.find { it is OAuthRedirectValidator }
                if (existing == null) {
                    existing = registry.factories[OAuthRedirectValidator::class]?.invoke()
                        ?: throw SidMessageException(simpleNameOf(OAuthRedirectValidator::class.java))
                    registry.instances.add(existing)
                }
                existing as? OAuthRedirectValidator ?: throw SidMessageException(simpleNameOf(OAuthRedirectValidator::class.java))
            }
        }

        // An object's position in the instances list reflects when it was resolved, and that order
        // decides which object find returns when two cached objects both pass an is check.
        val ramStorageHolder2 = run {
            MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", RamStorageHolder2::class, "DI CONTAINER")
            runCatching {
                val registry = scope.registry
                var existing = registry.instances.find { it is RamStorageHolder2 }
                if (existing == null) {
                    existing = registry.factories[RamStorageHolder2::class]?.invoke()
                        ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(RamStorageHolder2::class.simpleName))
                    registry.instances.add(existing)
                }
                existing as? RamStorageHolder2 ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(RamStorageHolder2::class.simpleName))
            }.getOrElse {
                // Even when the primary path failed only because a factory threw, the fallback is
                // tried. The original failure is not distinguished from a missing registration.
                val registry = chain(scope, scope)
                var existing = registry.instances.find { it is RamStorageHolder2 }
                if (existing == null) {
                    existing = registry.factories[RamStorageHolder2::class]?.invoke()
                        ?: throw SidMessageException(simpleNameOf(RamStorageHolder2::class.java))
                    registry.instances.add(existing)
                }
                existing as? RamStorageHolder2 ?: throw SidMessageException(simpleNameOf(RamStorageHolder2::class.java))
            }
        }

        // A subclass instance cached earlier satisfies this is check, so a factory registered
        // under AuthConfigHolder::class is skipped whenever such an object is already present.
        val authConfigHolder = run {
            MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", AuthConfigHolder::class, "DI CONTAINER")
            runCatching {
                val registry = scope.registry
                var existing = registry.instances.find { it is AuthConfigHolder }
                if (existing == null) {
                    existing = registry.factories[AuthConfigHolder::class]?.invoke()
                        ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(AuthConfigHolder::class.simpleName))
                    registry.instances.add(existing)
                }
                existing as? AuthConfigHolder ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(AuthConfigHolder::class.simpleName))
            }.getOrElse {
                // The fallback repeats the primary template step for step. Any change to the
                // caching rule has to be made on both paths, or the two registries will behave
                // differently.
                val registry = chain(scope, scope)
                var existing = registry.instances.find { it is AuthConfigHolder }
                if (existing == null) {
                    existing = registry.factories[AuthConfigHolder::class]?.invoke()
                        ?: throw SidMessageException(simpleNameOf(AuthConfigHolder::class.java))
                    registry.instances.add(existing)
                }
                existing as? AuthConfigHolder ?: throw SidMessageException(simpleNameOf(AuthConfigHolder::class.java))
            }
        }

        // The class literal appears five times in each path: in the log, the is check, the factory
        // key, the cast and the messages. They must all name the same class, or the block can
        // cache an object under one type and return another.
        val authFeaturesHolder = run {
            MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", AuthFeaturesHolder::class, "DI CONTAINER")
            runCatching {
                val registry = scope.registry
                var existing = registry.instances.find { it is AuthFeaturesHolder }
                if (existing == null) {
                    existing = registry.factories[AuthFeaturesHolder::class]?.invoke()
                        ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(AuthFeaturesHolder::class.simpleName))
                    registry.instances.add(existing)
                }
                existing as? AuthFeaturesHolder ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(AuthFeaturesHolder::class.simpleName))
            }.getOrElse {
                val registry = chain(scope, scope)
                var existing = registry.instances.find { it is AuthFeaturesHolder }
                if (existing == null) {
                    existing = registry.factories[AuthFeaturesHolder::class]?.invoke()
                        ?: throw SidMessageException(simpleNameOf(AuthFeaturesHolder::class.java))
                    registry.instances.add(existing)
                }
                existing as? AuthFeaturesHolder ?: throw SidMessageException(simpleNameOf(AuthFeaturesHolder::class.java))
            }
        }

        // The requested type is checked with is rather than by exact class. A cached object that
        // is a subtype of FeaturesHolder is reused even if another factory exists for
        // FeaturesHolder::class.
        val featuresHolder = run {
            MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", FeaturesHolder::class, "DI CONTAINER")
            runCatching {
                val registry = scope.registry
                var existing = registry.instances.find { it is FeaturesHolder }
                if (existing == null) {
                    existing = registry.factories[FeaturesHolder::class]?.invoke()
                        ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(FeaturesHolder::class.simpleName))
                    registry.instances.add(existing)
                }
                existing as? FeaturesHolder ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(FeaturesHolder::class.simpleName))
            }.getOrElse {
                // Each fallback evaluates chain again, so a registry object that chain returns
                // differently between calls may hold different cached objects from block to block.
                val registry = chain(scope, scope)
                var existing = registry.instances.find { it is FeaturesHolder }
                if (existing == null) {
                    existing = registry.factories[FeaturesHolder::class]?.invoke()
                        ?: throw SidMessageException(simpleNameOf(FeaturesHolder::class.java))
                    registry.instances.add(existing)
                }
                existing as? FeaturesHolder ?: throw SidMessageException(simpleNameOf(FeaturesHolder::class.java))
            }
        }

        // The "DI CONTAINER" tag and message text are identical in all 21 blocks; only the class
        // argument tells the log lines apart.
        val resolvedServiceK = run {
            MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", ResolvedServiceK::class, "DI CONTAINER")
            runCatching {
                val registry = scope.registry
                var existing = registry.instances.find { it is ResolvedServiceK }
                if (existing == null) {
                    existing = registry.factories[ResolvedServiceK::class]?.invoke()
                        ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(ResolvedServiceK::class.simpleName))
                    registry.instances.add(existing)
                }
                existing as? ResolvedServiceK ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(ResolvedServiceK::class.simpleName))
            }.getOrElse {
                // Objects added to the chain registry here stay there after invoke returns or
                // throws, and other users of that registry can see them.
                val registry = chain(scope, scope)
                var existing = registry.instances.find { it is ResolvedServiceK }
                if (existing == null) {
                    existing = registry.factories[ResolvedServiceK::class]?.invoke()
                        ?: throw SidMessageException(simpleNameOf(ResolvedServiceK::class.java))
                    registry.instances.add(existing)
                }
                existing as? ResolvedServiceK ?: throw SidMessageException(simpleNameOf(ResolvedServiceK::class.java))
            }
        }

        // Like every other block, this one declares a val that is used only at the constructor
        // call; no block reads another block's result.
        val resolvedServiceL = run {
            MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", ResolvedServiceL::class, "DI CONTAINER")
            runCatching {
                val registry = scope.registry
                var existing = registry.instances.find { it is ResolvedServiceL }
                if (existing == null) {
                    existing = registry.factories[ResolvedServiceL::class]?.invoke()
                        ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(ResolvedServiceL::class.simpleName))
                    registry.instances.add(existing)
                }
                existing as? ResolvedServiceL ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(ResolvedServiceL::class.simpleName))
            }.getOrElse {
                // Fallback for ResolvedServiceL; a failure here ends invoke with the simpleNameOf
                // message.
                val registry = chain(scope, scope)
                var existing = registry.instances.find { it is ResolvedServiceL }
                if (existing == null) {
                    existing = registry.factories[ResolvedServiceL::class]?.invoke()
                        ?: throw SidMessageException(simpleNameOf(ResolvedServiceL::class.java))
                    registry.instances.add(existing)
                }
                existing as? ResolvedServiceL ?: throw SidMessageException(simpleNameOf(ResolvedServiceL::class.java))
            }
        }

        // The primary path runs find, then the factory lookup, then the add, in that order. Moving
        // the add after the cast would change which failures leave an object cached.
        val loginUriHandler = run {
            MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", LoginUriHandler::class, "DI CONTAINER")
            runCatching {
                val registry = scope.registry
                var existing = registry.instances.find { it is LoginUriHandler }
                if (existing == null) {
                    existing = registry.factories[LoginUriHandler::class]?.invoke()
                        ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(LoginUriHandler::class.simpleName))
                    registry.instances.add(existing)
                }
                existing as? LoginUriHandler ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(LoginUriHandler::class.simpleName))
            }.getOrElse {
                // A missing factory in both registries, with no cached object, makes this block
                // throw; its lookup uses the exact LoginUriHandler class key.
                val registry = chain(scope, scope)
                var existing = registry.instances.find { it is LoginUriHandler }
                if (existing == null) {
                    existing = registry.factories[LoginUriHandler::class]?.invoke()
                        ?: throw SidMessageException(simpleNameOf(LoginUriHandler::class.java))
                    registry.instances.add(existing)
                }
                existing as? LoginUriHandler ?: throw SidMessageException(simpleNameOf(LoginUriHandler::class.java))
            }
        }

        // Resolution happens in declaration order, not constructor order. Both happen to match
        // here, but a reordered constructor needs only the call at the end changed.
        val sidAuthCheckerHolder = run {
            MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", SidAuthCheckerHolder::class, "DI CONTAINER")
            runCatching {
                val registry = scope.registry
                var existing = registry.instances.find { it is SidAuthCheckerHolder }
                if (existing == null) {
                    existing = registry.factories[SidAuthCheckerHolder::class]?.invoke()
                        ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(SidAuthCheckerHolder::class.simpleName))
                    registry.instances.add(existing)
                }
                existing as? SidAuthCheckerHolder ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(SidAuthCheckerHolder::class.simpleName))
            }.getOrElse {
                // Fallback for SidAuthCheckerHolder, tried only after any throw in the primary
                // path above.
                val registry = chain(scope, scope)
                var existing = registry.instances.find { it is SidAuthCheckerHolder }
                if (existing == null) {
                    existing = registry.factories[SidAuthCheckerHolder::class]?.invoke()
                        ?: throw SidMessageException(simpleNameOf(SidAuthCheckerHolder::class.java))
                    registry.instances.add(existing)
                }
                existing as? SidAuthCheckerHolder ?: throw SidMessageException(simpleNameOf(SidAuthCheckerHolder::class.java))
            }
        }

        // Same template; if a single cached object passes both this is check and the earlier one
        // for another holder type, both parameters receive the same object.
        val sidAuthFeaturesHolder = run {
            MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", SidAuthFeaturesHolder::class, "DI CONTAINER")
            runCatching {
                val registry = scope.registry
                var existing = registry.instances.find { it is SidAuthFeaturesHolder }
                if (existing == null) {
                    existing = registry.factories[SidAuthFeaturesHolder::class]?.invoke()
                        ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(SidAuthFeaturesHolder::class.simpleName))
                    registry.instances.add(existing)
                }
                existing as? SidAuthFeaturesHolder ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(SidAuthFeaturesHolder::class.simpleName))
            }.getOrElse {
                // If the fallback registry is the same object as scope.registry, this path repeats
                // the failed primary lookup and fails again with the alternate message.
                val registry = chain(scope, scope)
                var existing = registry.instances.find { it is SidAuthFeaturesHolder }
                if (existing == null) {
                    existing = registry.factories[SidAuthFeaturesHolder::class]?.invoke()
                        ?: throw SidMessageException(simpleNameOf(SidAuthFeaturesHolder::class.java))
                    registry.instances.add(existing)
                }
                existing as? SidAuthFeaturesHolder ?: throw SidMessageException(simpleNameOf(SidAuthFeaturesHolder::class.java))
            }
        }

        // The block for ResolvedServiceP follows the same path: log, primary lookup with caching,
        // then fallback.
        val resolvedServiceP = run {
            MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", ResolvedServiceP::class, "DI CONTAINER")
            runCatching {
                val registry = scope.registry
                var existing = registry.instances.find { it is ResolvedServiceP }
                if (existing == null) {
                    existing = registry.factories[ResolvedServiceP::class]?.invoke()
                        ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(ResolvedServiceP::class.simpleName))
                    registry.instances.add(existing)
                }
                existing as? ResolvedServiceP ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(ResolvedServiceP::class.simpleName))
            }.getOrElse {
                // Fallback for ResolvedServiceP; its result is cached only in the chain registry.
                val registry = chain(scope, scope)
                var existing = registry.instances.find { it is ResolvedServiceP }
                if (existing == null) {
                    existing = registry.factories[ResolvedServiceP::class]?.invoke()
                        ?: throw SidMessageException(simpleNameOf(ResolvedServiceP::class.java))
                    registry.instances.add(existing)
                }
                existing as? ResolvedServiceP ?: throw SidMessageException(simpleNameOf(ResolvedServiceP::class.java))
            }
        }

        // An exception thrown by this factory in the primary path is not rethrown; control moves
        // to the fallback.
        val resolvedServiceQ = run {
            MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", ResolvedServiceQ::class, "DI CONTAINER")
            runCatching {
                val registry = scope.registry
                var existing = registry.instances.find { it is ResolvedServiceQ }
                if (existing == null) {
                    existing = registry.factories[ResolvedServiceQ::class]?.invoke()
                        ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(ResolvedServiceQ::class.simpleName))
                    registry.instances.add(existing)
                }
                existing as? ResolvedServiceQ ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(ResolvedServiceQ::class.simpleName))
            }.getOrElse {
                // Fallback for ResolvedServiceQ; a miss in both registries ends invoke here.
                val registry = chain(scope, scope)
                var existing = registry.instances.find { it is ResolvedServiceQ }
                if (existing == null) {
                    existing = registry.factories[ResolvedServiceQ::class]?.invoke()
                        ?: throw SidMessageException(simpleNameOf(ResolvedServiceQ::class.java))
                    registry.instances.add(existing)
                }
                existing as? ResolvedServiceQ ?: throw SidMessageException(simpleNameOf(ResolvedServiceQ::class.java))
            }
        }

        // ResolvedPair is looked up as a single registered type like the others; nothing here
        // takes it apart.
        val resolvedPair = run {
            MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", ResolvedPair::class, "DI CONTAINER")
            runCatching {
                val registry = scope.registry
                var existing = registry.instances.find { it is ResolvedPair }
                if (existing == null) {
                    existing = registry.factories[ResolvedPair::class]?.invoke()
                        ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(ResolvedPair::class.simpleName))
                    registry.instances.add(existing)
                }
                existing as? ResolvedPair ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(ResolvedPair::class.simpleName))
            }.getOrElse {
                // Fallback for ResolvedPair, using the same find, factory and add sequence.
                val registry = chain(scope, scope)
                var existing = registry.instances.find { it is ResolvedPair }
                if (existing == null) {
                    existing = registry.factories[ResolvedPair::class]?.invoke()
                        ?: throw SidMessageException(simpleNameOf(ResolvedPair::class.java))
                    registry.instances.add(existing)
                }
                existing as? ResolvedPair ?: throw SidMessageException(simpleNameOf(ResolvedPair::class.java))
            }
        }

        // Same template for ResolvedDependency2; its factory key is ResolvedDependency2::class.
        val resolvedDependency2 = run {
            MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", ResolvedDependency2::class, "DI CONTAINER")
            runCatching {
                val registry = scope.registry
                var existing = registry.instances.find { it is ResolvedDependency2 }
                if (existing == null) {
                    existing = registry.factories[ResolvedDependency2::class]?.invoke()
                        ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(ResolvedDependency2::class.simpleName))
                    registry.instances.add(existing)
                }
                existing as? ResolvedDependency2 ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(ResolvedDependency2::class.simpleName))
            }.getOrElse {
                // Fallback for ResolvedDependency2; the thrown message names the Java simple name
                // of the class.
                val registry = chain(scope, scope)
                var existing = registry.instances.find { it is ResolvedDependency2 }
                if (existing == null) {
                    existing = registry.factories[ResolvedDependency2::class]?.invoke()
                        ?: throw SidMessageException(simpleNameOf(ResolvedDependency2::class.java))
                    registry.instances.add(existing)
                }
                existing as? ResolvedDependency2 ?: throw SidMessageException(simpleNameOf(ResolvedDependency2::class.java))
            }
        }

        // AppTokenScopes is resolved and cached like every other dependency, with no special
        // handling for its content.
        val appTokenScopes = run {
            MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", AppTokenScopes::class, "DI CONTAINER")
            runCatching {
                val registry = scope.registry
                var existing = registry.instances.find { it is AppTokenScopes }
                if (existing == null) {
                    existing = registry.factories[AppTokenScopes::class]?.invoke()
                        ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(AppTokenScopes::class.simpleName))
                    registry.instances.add(existing)
                }
                existing as? AppTokenScopes ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(AppTokenScopes::class.simpleName))
            }.getOrElse {
                // Fallback for AppTokenScopes, reached only after the primary path throws.
                val registry = chain(scope, scope)
                var existing = registry.instances.find { it is AppTokenScopes }
                if (existing == null) {
                    existing = registry.factories[AppTokenScopes::class]?.invoke()
                        ?: throw SidMessageException(simpleNameOf(AppTokenScopes::class.java))
                    registry.instances.add(existing)
                }
                existing as? AppTokenScopes ?: throw SidMessageException(simpleNameOf(AppTokenScopes::class.java))
            }
        }

        // Last dependency. Once this block returns, every argument the constructor needs has been
        // resolved.
        val storageCredentials = run {
            MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", StorageCredentials::class, "DI CONTAINER")
            runCatching {
                val registry = scope.registry
                var existing = registry.instances.find { it is StorageCredentials }
                if (existing == null) {
                    existing = registry.factories[StorageCredentials::class]?.invoke()
                        ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(StorageCredentials::class.simpleName))
                    registry.instances.add(existing)
                }
                existing as? StorageCredentials ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(StorageCredentials::class.simpleName))
            }.getOrElse {
                // Fallback for StorageCredentials; if it throws, the 20 earlier objects stay
                // cached, but no coordinator is returned.
                val registry = chain(scope, scope)
                var existing = registry.instances.find { it is StorageCredentials }
                if (existing == null) {
                    existing = registry.factories[StorageCredentials::class]?.invoke()
                        ?: throw SidMessageException(simpleNameOf(StorageCredentials::class.java))
                    registry.instances.add(existing)
                }
                existing as? StorageCredentials ?: throw SidMessageException(simpleNameOf(StorageCredentials::class.java))
            }
        }

        // The arguments are passed by position, so their order must match the parameter order of
        // AuthActionsCoordinator's constructor. Two adjacent parameters with compatible types
        // could be swapped without a compile error.
        return AuthActionsCoordinator(
            authEventObserverHolder, authDependencies, resolvedServiceC, authDependencies2, resolvedServiceE,
            oAuthRedirectValidator, ramStorageHolder2, authConfigHolder, authFeaturesHolder, featuresHolder,
            resolvedServiceK, resolvedServiceL, loginUriHandler, sidAuthCheckerHolder, sidAuthFeaturesHolder,
            resolvedServiceP, resolvedServiceQ, resolvedPair, resolvedDependency2, appTokenScopes, storageCredentials
        )
    }
}
