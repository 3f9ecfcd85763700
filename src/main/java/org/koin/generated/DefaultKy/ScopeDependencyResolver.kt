/*
 * Builds a DialogManager by resolving nineteen constructor arguments one after another from a
 * DependencyContainer, each through the same two-stage lookup. For each type, the ServiceRegistry
 * of the scope is searched first for a registered instance and then for a factory keyed by the
 * type's KClass. A newly created object is added to that registry's key collection so later
 * lookups reuse it. Any throwable in this first stage, including the SIDException it raises
 * itself, moves the lookup to a registry returned by ResultChain.chain, where the same search runs
 * and failures propagate. The resolved instances go to DialogManager in resolution order.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

/**
 * Resolves every dependency of [DialogManager] from the scope's registry,
 * falling back to the chained registry when the scope cannot provide it.
 */
public class ScopeDependencyResolver(
  @JvmField public val scope: DependencyContainer,
) : () -> DialogManager {
  /**
   * Resolution is strictly sequential and has side effects. An object created for an earlier
   * argument stays registered even if a later argument fails and invoke throws, so a second call
   * finds it in the key scan instead of running its factory again. Each call returns a new
   * DialogManager, and its arguments are whatever instances the registries already hold or newly
   * create.
   */
  public override fun invoke(): DialogManager {
    // Logs the type about to be resolved under the "DI CONTAINER" tag before any lookup. When an
    // exception escapes, the last such entry names the argument that failed.
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", Dependency01::class, "DI CONTAINER", null, 12)
    // runCatching turns every throwable from this block into a failure. A missing factory, a
    // factory value of the wrong kind, a null product, an object of the wrong type, or an
    // exception thrown by the factory itself all reach getOrElse instead of leaving invoke.
    val scopedInstance_01: Dependency01? = runCatching {
      // Primary stage, working on the registry that the scope itself returns.
      val registry: ServiceRegistry = (scope).getRegistry()
      var existingInNav: Any? = null
      // Linear scan over all registered keys. The first element that is a Dependency01, a subclass
      // instance included, is taken and the loop stops. With two matching objects, the earlier one
      // in iteration order wins. With an empty collection, the loop does nothing and the factory
      // lookup follows.
      for (k in ((registry).getRegisteredKeys())) {
        if (k is Dependency01) {
          existingInNav = k
          break
        } else {}
      }
      // This cast cannot fail, because existingInNav is either still null or the element that
      // passed the is check.
      var resolvedSelf: Dependency01? = (existingInNav) as Dependency01?
      if (resolvedSelf == null) {
        // Reached only when the scan found nothing. The value stored under Dependency01::class
        // must be a function of no arguments. The generic part of the cast is unchecked, so only
        // the Function0 type is verified at runtime, and any other kind of value throws
        // ClassCastException, which runCatching catches.
        val localFactory: Function0<Any?>? = ((registry).getFactories()).get(Dependency01::class)
          as
          Function0<Dependency01>?
        if (localFactory == null) {
          // This message never reaches a caller: runCatching catches the exception, and the
          // fallback below decides the outcome.
          throw SIDException(ServiceRegistry.missingServiceMessage(Dependency01::class.simpleName))
        }
        // The factory runs at most once per invoke in this stage, and anything it throws is also
        // caught by runCatching.
        val created: Any? = (localFactory).invoke()
        // Because of the unchecked cast, a factory can still hand back null, so null is rejected
        // here before anything is registered.
        if (created == null) {
          throw SIDException(ServiceRegistry.missingServiceMessage(Dependency01::class.simpleName))
        }
        ((registry).getRegisteredKeys()).add((created))
        // The created object was added to the key collection just above, before its type is
        // checked. as? maps an object of another type to null, which the next check turns into a
        // failure, while the object itself stays registered.
        resolvedSelf = ((created) as? Dependency01)
      }
      val it: Dependency01? = (resolvedSelf)
      // The elvis throw makes the block's value non-null whenever it completes, so a successful
      // runCatching never yields null.
      it ?: throw SIDException(ServiceRegistry.missingServiceMessage(Dependency01::class.simpleName))
    }.getOrElse {
      // Fallback stage, entered only after the primary stage failed. It is not wrapped in
      // runCatching, so any exception here, the SIDException below included, leaves invoke and no
      // DialogManager is built.
      val localResult01: Dependency01? = run {
        // A fresh registry is obtained from ResultChain.chain, with scope passed in both argument
        // positions, every time a type reaches this stage.
        val registry: ServiceRegistry = ResultChain.chain(scope, scope)
        var existingInNav: Any? = null
        // Same first-match scan as above, now over the chained registry's keys. An object added
        // there by an earlier fallback is found here without running a factory.
        for (k in ((registry).getRegisteredKeys())) {
          if (k is Dependency01) {
            existingInNav = k
            break
          } else {}
        }
        var resolvedSelf: Dependency01? = (existingInNav) as Dependency01?
        if (resolvedSelf == null) {
          val localFactory: Function0<Any?>? = ((registry).getFactories()).get(Dependency01::class)
            as
            Function0<Dependency01>?
          if (localFactory == null) {
            // Unlike in the primary stage, this message is built with ClassNameHelper.simpleNameOf
            // from the Java class. This is the SIDException a caller of invoke receives when
            // Dependency01 is missing from both registries.
            throw SIDException(ClassNameHelper.simpleNameOf(Dependency01::class.java))
          }
          // No guard surrounds this call, so an exception thrown by the chained registry's factory
          // leaves invoke as it is, not wrapped in SIDException.
          val created: Any? = (localFactory).invoke()
          if (created == null) {
            throw SIDException(ClassNameHelper.simpleNameOf(Dependency01::class.java))
          }
          ((registry).getRegisteredKeys()).add((created))
          // The new object was added to the chained registry's key collection, so later fallback
          // scans for Dependency01 find it there.
          resolvedSelf = ((created) as? Dependency01)
        }
        val it: Dependency01? = (resolvedSelf)
        it ?: throw SIDException(ClassNameHelper.simpleNameOf(Dependency01::class.java))
      }
      // Worked case: the scope has neither a Dependency01 key nor a factory, but the chained
      // registry has a factory. The primary stage throws, the fallback creates and registers the
      // object, and this value becomes the result of getOrElse.
      localResult01
    }
    // Declared nullable only for the constructor call at the end, and never reassigned. Both
    // stages either produce a non-null instance or throw, so the !! on it there cannot fail.
    var it: Dependency01? = (scopedInstance_01)
    // Second argument, resolved only after Dependency01 is settled. If that instance sits in the
    // scope's registry, a factory for ElkDataCoordinator that looks Dependency01 up there finds
    // it.
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", ElkDataCoordinator::class, "DI CONTAINER", null, 12)
    // Same two-stage lookup as the first argument. If this one throws out of invoke, the
    // Dependency01 object created above stays registered.
    val scopedInstance_02: ElkDataCoordinator? = runCatching {
      val registry: ServiceRegistry = (scope).getRegistry()
      var existingInNav: Any? = null
      // Looks for an ElkDataCoordinator already among the scope's keys; a hit skips the factory
      // entirely.
      for (k in ((registry).getRegisteredKeys())) {
        if (k is ElkDataCoordinator) {
          existingInNav = k
          break
        } else {}
      }
      var resolvedSelf: ElkDataCoordinator? = (existingInNav) as ElkDataCoordinator?
      if (resolvedSelf == null) {
        val localFactory: Function0<Any?>? =
            ((registry).getFactories()).get(ElkDataCoordinator::class) as
            Function0<ElkDataCoordinator>?
        if (localFactory == null) {
          // Caught by runCatching like every primary-stage error, so only the fallback's message
          // can surface.
          throw SIDException(ServiceRegistry.missingServiceMessage(ElkDataCoordinator::class.simpleName))
        }
        val created: Any? = (localFactory).invoke()
        if (created == null) {
          throw SIDException(ServiceRegistry.missingServiceMessage(ElkDataCoordinator::class.simpleName))
        }
        ((registry).getRegisteredKeys()).add((created))
        resolvedSelf = ((created) as? ElkDataCoordinator)
      }
      val it: ElkDataCoordinator? = (resolvedSelf)
      it ?: throw SIDException(ServiceRegistry.missingServiceMessage(ElkDataCoordinator::class.simpleName))
    }.getOrElse {
      val localResult02: ElkDataCoordinator? = run {
        // Reached, for example, when the scope's factory for ElkDataCoordinator returns null. The
        // primary stage throws SIDException, and the chained registry gets its own scan and
        // factory lookup.
        val registry: ServiceRegistry = ResultChain.chain(scope, scope)
        var existingInNav: Any? = null
        for (k in ((registry).getRegisteredKeys())) {
          if (k is ElkDataCoordinator) {
            existingInNav = k
            break
          } else {}
        }
        var resolvedSelf: ElkDataCoordinator? = (existingInNav) as ElkDataCoordinator?
        if (resolvedSelf == null) {
          val localFactory: Function0<Any?>? = ((registry).getFactories()).get(ElkDataCoordinator::class)
            as
            Function0<ElkDataCoordinator>?
          if (localFactory == null) {
            // Thrown out of invoke when the chained registry has neither a matching key nor a
            // factory for ElkDataCoordinator.
            throw SIDException(ClassNameHelper.simpleNameOf(ElkDataCoordinator::class.java))
          }
          val created: Any? = (localFactory).invoke()
          if (created == null) {
            throw SIDException(ClassNameHelper.simpleNameOf(ElkDataCoordinator::class.java))
          }
          ((registry).getRegisteredKeys()).add((created))
          resolvedSelf = ((created) as? ElkDataCoordinator)
        }
        val it: ElkDataCoordinator? = (resolvedSelf)
        it ?: throw SIDException(ClassNameHelper.simpleNameOf(ElkDataCoordinator::class.java))
      }
      localResult02
    }
    // Non-null here for the same reason as the first argument; it fills the second constructor
    // slot.
    var it_2: ElkDataCoordinator? = (scopedInstance_02)
    // Third argument. From here on, each block repeats the same steps, and only the checked class,
    // the factory key and the class named in errors change.
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", Dependency03::class, "DI CONTAINER", null, 12)
    val scopedInstance_03: Dependency03? = runCatching {
      val registry: ServiceRegistry = (scope).getRegistry()
      var existingInNav: Any? = null
      // An empty or non-matching key collection leads straight to the factory lookup for
      // Dependency03.
      for (k in ((registry).getRegisteredKeys())) {
        if (k is Dependency03) {
          existingInNav = k
          break
        } else {}
      }
      var resolvedSelf: Dependency03? = (existingInNav) as Dependency03?
      if (resolvedSelf == null) {
        val localFactory: Function0<Any?>? = ((registry).getFactories()).get(Dependency03::class)
          as
          Function0<Dependency03>?
        if (localFactory == null) {
          throw SIDException(ServiceRegistry.missingServiceMessage(Dependency03::class.simpleName))
        }
        // The object produced here is registered among the scope's keys, so a later invoke on the
        // same scope returns it from the scan instead of calling this factory again.
        val created: Any? = (localFactory).invoke()
        if (created == null) {
          throw SIDException(ServiceRegistry.missingServiceMessage(Dependency03::class.simpleName))
        }
        ((registry).getRegisteredKeys()).add((created))
        resolvedSelf = ((created) as? Dependency03)
      }
      val it: Dependency03? = (resolvedSelf)
      it ?: throw SIDException(ServiceRegistry.missingServiceMessage(Dependency03::class.simpleName))
    }.getOrElse {
      val localResult03: Dependency03? = run {
        // Fallback for Dependency03, taken after any primary failure, whether it was a missing
        // factory, a null result or an exception from the factory.
        val registry: ServiceRegistry = ResultChain.chain(scope, scope)
        var existingInNav: Any? = null
        for (k in ((registry).getRegisteredKeys())) {
          if (k is Dependency03) {
            existingInNav = k
            break
          } else {}
        }
        var resolvedSelf: Dependency03? = (existingInNav) as Dependency03?
        if (resolvedSelf == null) {
          val localFactory: Function0<Any?>? = ((registry).getFactories()).get(Dependency03::class)
            as
            Function0<Dependency03>?
          if (localFactory == null) {
            throw SIDException(ClassNameHelper.simpleNameOf(Dependency03::class.java))
          }
          // Exceptions from this factory propagate unwrapped, ending invoke with the first two
          // arguments already resolved and registered.
          val created: Any? = (localFactory).invoke()
          if (created == null) {
            throw SIDException(ClassNameHelper.simpleNameOf(Dependency03::class.java))
          }
          ((registry).getRegisteredKeys()).add((created))
          resolvedSelf = ((created) as? Dependency03)
        }
        val it: Dependency03? = (resolvedSelf)
        it ?: throw SIDException(ClassNameHelper.simpleNameOf(Dependency03::class.java))
      }
      localResult03
    }
    // Third constructor slot; not null, as both stages above either return an instance or throw.
    var it_3: Dependency03? = (scopedInstance_03)
    // Fourth argument, ScopedStorage, resolved after the three before it have been found or
    // created.
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", ScopedStorage::class, "DI CONTAINER", null, 12)
    val scopedInstance_04: ScopedStorage? = runCatching {
      val registry: ServiceRegistry = (scope).getRegistry()
      var existingInNav: Any? = null
      // A registered object whose class extends ScopedStorage also matches here and is returned as
      // this argument.
      for (k in ((registry).getRegisteredKeys())) {
        if (k is ScopedStorage) {
          existingInNav = k
          break
        } else {}
      }
      var resolvedSelf: ScopedStorage? = (existingInNav) as ScopedStorage?
      if (resolvedSelf == null) {
        val localFactory: Function0<Any?>? = ((registry).getFactories()).get(ScopedStorage::class)
          as
          Function0<ScopedStorage>?
        if (localFactory == null) {
          // Swallowed by runCatching; a missing ScopedStorage factory in the scope only sends the
          // lookup to the chained registry.
          throw SIDException(ServiceRegistry.missingServiceMessage(ScopedStorage::class.simpleName))
        }
        val created: Any? = (localFactory).invoke()
        if (created == null) {
          throw SIDException(ServiceRegistry.missingServiceMessage(ScopedStorage::class.simpleName))
        }
        ((registry).getRegisteredKeys()).add((created))
        resolvedSelf = ((created) as? ScopedStorage)
      }
      val it: ScopedStorage? = (resolvedSelf)
      it ?: throw SIDException(ServiceRegistry.missingServiceMessage(ScopedStorage::class.simpleName))
    }.getOrElse {
      val localResult04: ScopedStorage? = run {
        // Chained registry for ScopedStorage. It is requested again here, independently of the
        // registries obtained for earlier arguments.
        val registry: ServiceRegistry = ResultChain.chain(scope, scope)
        var existingInNav: Any? = null
        for (k in ((registry).getRegisteredKeys())) {
          if (k is ScopedStorage) {
            existingInNav = k
            break
          } else {}
        }
        var resolvedSelf: ScopedStorage? = (existingInNav) as ScopedStorage?
        if (resolvedSelf == null) {
          val localFactory: Function0<Any?>? = ((registry).getFactories()).get(ScopedStorage::class)
            as
            Function0<ScopedStorage>?
          if (localFactory == null) {
            // Ends invoke when ScopedStorage is found in neither registry. The objects created for
            // the first three arguments remain registered.
            throw SIDException(ClassNameHelper.simpleNameOf(ScopedStorage::class.java))
          }
          val created: Any? = (localFactory).invoke()
          if (created == null) {
            throw SIDException(ClassNameHelper.simpleNameOf(ScopedStorage::class.java))
          }
          ((registry).getRegisteredKeys()).add((created))
          resolvedSelf = ((created) as? ScopedStorage)
        }
        val it: ScopedStorage? = (resolvedSelf)
        it ?: throw SIDException(ClassNameHelper.simpleNameOf(ScopedStorage::class.java))
      }
      localResult04
    }
    // Fourth constructor slot.
    var it_4: ScopedStorage? = (scopedInstance_04)
    // Fifth argument, StorageHolder; its log entry follows only after ScopedStorage has been
    // resolved.
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", StorageHolder::class, "DI CONTAINER", null, 12)
    // runCatching also catches the SIDException thrown just below when the scope holds neither a
    // StorageHolder key nor a factory for it.
    val scopedInstance_05: StorageHolder? = runCatching {
      val registry: ServiceRegistry = (scope).getRegistry()
      var existingInNav: Any? = null
      for (k in ((registry).getRegisteredKeys())) {
        if (k is StorageHolder) {
          existingInNav = k
          break
        } else {}
      }
      var resolvedSelf: StorageHolder? = (existingInNav) as StorageHolder?
      if (resolvedSelf == null) {
        val localFactory: Function0<Any?>? = ((registry).getFactories()).get(StorageHolder::class)
          as
          Function0<StorageHolder>?
        if (localFactory == null) {
          throw SIDException(ServiceRegistry.missingServiceMessage(StorageHolder::class.simpleName))
        }
        // The object is added to the keys only after this factory returns. A factory that itself
        // looked StorageHolder up in this registry would therefore not find the object being
        // built.
        val created: Any? = (localFactory).invoke()
        if (created == null) {
          throw SIDException(ServiceRegistry.missingServiceMessage(StorageHolder::class.simpleName))
        }
        ((registry).getRegisteredKeys()).add((created))
        resolvedSelf = ((created) as? StorageHolder)
      }
      val it: StorageHolder? = (resolvedSelf)
      it ?: throw SIDException(ServiceRegistry.missingServiceMessage(StorageHolder::class.simpleName))
    }.getOrElse {
      val localResult05: StorageHolder? = run {
        // Fallback for StorageHolder through a newly chained registry.
        val registry: ServiceRegistry = ResultChain.chain(scope, scope)
        var existingInNav: Any? = null
        for (k in ((registry).getRegisteredKeys())) {
          if (k is StorageHolder) {
            existingInNav = k
            break
          } else {}
        }
        var resolvedSelf: StorageHolder? = (existingInNav) as StorageHolder?
        if (resolvedSelf == null) {
          val localFactory: Function0<Any?>? = ((registry).getFactories()).get(StorageHolder::class)
            as
            Function0<StorageHolder>?
          if (localFactory == null) {
            // If both registries lack StorageHolder, this exception ends invoke, and the objects
            // for the first four arguments stay registered.
            throw SIDException(ClassNameHelper.simpleNameOf(StorageHolder::class.java))
          }
          val created: Any? = (localFactory).invoke()
          if (created == null) {
            throw SIDException(ClassNameHelper.simpleNameOf(StorageHolder::class.java))
          }
          ((registry).getRegisteredKeys()).add((created))
          resolvedSelf = ((created) as? StorageHolder)
        }
        val it: StorageHolder? = (resolvedSelf)
        it ?: throw SIDException(ClassNameHelper.simpleNameOf(StorageHolder::class.java))
      }
      localResult05
    }
    // Fifth constructor slot.
    var it_5: StorageHolder? = (scopedInstance_05)
    // Sixth argument, UiRamStorageHolder3.
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", UiRamStorageHolder3::class, "DI CONTAINER", null, 12)
    val scopedInstance_06: UiRamStorageHolder3? = runCatching {
      val registry: ServiceRegistry = (scope).getRegistry()
      var existingInNav: Any? = null
      // The is check tests this exact class and its subclasses only, so objects registered for
      // other arguments do not match unless they extend UiRamStorageHolder3.
      for (k in ((registry).getRegisteredKeys())) {
        if (k is UiRamStorageHolder3) {
          existingInNav = k
          break
        } else {}
      }
      var resolvedSelf: UiRamStorageHolder3? = (existingInNav) as UiRamStorageHolder3?
      if (resolvedSelf == null) {
        val localFactory: Function0<Any?>? = ((registry).getFactories()).get(UiRamStorageHolder3::class)
          as
          Function0<UiRamStorageHolder3>?
        if (localFactory == null) {
          // Never seen by a caller; the getOrElse branch replaces it with the fallback's own
          // outcome.
          throw SIDException(ServiceRegistry.missingServiceMessage(UiRamStorageHolder3::class.simpleName))
        }
        val created: Any? = (localFactory).invoke()
        if (created == null) {
          throw SIDException(ServiceRegistry.missingServiceMessage(UiRamStorageHolder3::class.simpleName))
        }
        ((registry).getRegisteredKeys()).add((created))
        resolvedSelf = ((created) as? UiRamStorageHolder3)
      }
      val it: UiRamStorageHolder3? = (resolvedSelf)
      it ?: throw SIDException(ServiceRegistry.missingServiceMessage(UiRamStorageHolder3::class.simpleName))
    }.getOrElse {
      val localResult06: UiRamStorageHolder3? = run {
        // Chained lookup for UiRamStorageHolder3, run only when the scope's registry could not
        // supply one.
        val registry: ServiceRegistry = ResultChain.chain(scope, scope)
        var existingInNav: Any? = null
        for (k in ((registry).getRegisteredKeys())) {
          if (k is UiRamStorageHolder3) {
            existingInNav = k
            break
          } else {}
        }
        var resolvedSelf: UiRamStorageHolder3? = (existingInNav) as UiRamStorageHolder3?
        if (resolvedSelf == null) {
          val localFactory: Function0<Any?>? = ((registry).getFactories()).get(UiRamStorageHolder3::class)
            as
            Function0<UiRamStorageHolder3>?
          if (localFactory == null) {
            throw SIDException(ClassNameHelper.simpleNameOf(UiRamStorageHolder3::class.java))
          }
          // An exception from this factory leaves invoke directly; a null result instead produces
          // the SIDException just below.
          val created: Any? = (localFactory).invoke()
          if (created == null) {
            throw SIDException(ClassNameHelper.simpleNameOf(UiRamStorageHolder3::class.java))
          }
          ((registry).getRegisteredKeys()).add((created))
          resolvedSelf = ((created) as? UiRamStorageHolder3)
        }
        val it: UiRamStorageHolder3? = (resolvedSelf)
        it ?: throw SIDException(ClassNameHelper.simpleNameOf(UiRamStorageHolder3::class.java))
      }
      localResult06
    }
    // Sixth constructor slot.
    var it_6: UiRamStorageHolder3? = (scopedInstance_06)
    // Seventh argument, Dependency07.
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", Dependency07::class, "DI CONTAINER", null, 12)
    // If the scope already holds a Dependency07, this block returns it without touching any
    // factory, and the fallback is skipped.
    val scopedInstance_07: Dependency07? = runCatching {
      val registry: ServiceRegistry = (scope).getRegistry()
      var existingInNav: Any? = null
      for (k in ((registry).getRegisteredKeys())) {
        if (k is Dependency07) {
          existingInNav = k
          break
        } else {}
      }
      var resolvedSelf: Dependency07? = (existingInNav) as Dependency07?
      if (resolvedSelf == null) {
        val localFactory: Function0<Any?>? = ((registry).getFactories()).get(Dependency07::class)
          as
          Function0<Dependency07>?
        if (localFactory == null) {
          // Swallowed by runCatching, as in every primary stage.
          throw SIDException(ServiceRegistry.missingServiceMessage(Dependency07::class.simpleName))
        }
        val created: Any? = (localFactory).invoke()
        if (created == null) {
          throw SIDException(ServiceRegistry.missingServiceMessage(Dependency07::class.simpleName))
        }
        ((registry).getRegisteredKeys()).add((created))
        resolvedSelf = ((created) as? Dependency07)
      }
      val it: Dependency07? = (resolvedSelf)
      it ?: throw SIDException(ServiceRegistry.missingServiceMessage(Dependency07::class.simpleName))
    }.getOrElse {
      val localResult07: Dependency07? = run {
        // Fallback registry for Dependency07.
        val registry: ServiceRegistry = ResultChain.chain(scope, scope)
        var existingInNav: Any? = null
        for (k in ((registry).getRegisteredKeys())) {
          if (k is Dependency07) {
            existingInNav = k
            break
          } else {}
        }
        var resolvedSelf: Dependency07? = (existingInNav) as Dependency07?
        if (resolvedSelf == null) {
          val localFactory: Function0<Any?>? = ((registry).getFactories()).get(Dependency07::class)
            as
            Function0<Dependency07>?
          if (localFactory == null) {
            // Thrown out of invoke when the chained registry has no Dependency07 factory; earlier
            // arguments keep their registered objects.
            throw SIDException(ClassNameHelper.simpleNameOf(Dependency07::class.java))
          }
          val created: Any? = (localFactory).invoke()
          if (created == null) {
            throw SIDException(ClassNameHelper.simpleNameOf(Dependency07::class.java))
          }
          ((registry).getRegisteredKeys()).add((created))
          resolvedSelf = ((created) as? Dependency07)
        }
        val it: Dependency07? = (resolvedSelf)
        it ?: throw SIDException(ClassNameHelper.simpleNameOf(Dependency07::class.java))
      }
      localResult07
    }
    // Seventh constructor slot.
    var it_7: Dependency07? = (scopedInstance_07)
    // Eighth argument, EventObserverHolder.
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", EventObserverHolder::class, "DI CONTAINER", null, 12)
    val scopedInstance_08: EventObserverHolder? = runCatching {
      val registry: ServiceRegistry = (scope).getRegistry()
      var existingInNav: Any? = null
      // First match wins. If two EventObserverHolder objects are registered, the one earlier in
      // the collection's iteration order is used.
      for (k in ((registry).getRegisteredKeys())) {
        if (k is EventObserverHolder) {
          existingInNav = k
          break
        } else {}
      }
      var resolvedSelf: EventObserverHolder? = (existingInNav) as EventObserverHolder?
      if (resolvedSelf == null) {
        val localFactory: Function0<Any?>? = ((registry).getFactories()).get(EventObserverHolder::class)
          as
          Function0<EventObserverHolder>?
        if (localFactory == null) {
          throw SIDException(ServiceRegistry.missingServiceMessage(EventObserverHolder::class.simpleName))
        }
        // The factory runs only when no EventObserverHolder was found among the scope's keys, so
        // repeated invokes on the same scope create at most one through this path.
        val created: Any? = (localFactory).invoke()
        if (created == null) {
          throw SIDException(ServiceRegistry.missingServiceMessage(EventObserverHolder::class.simpleName))
        }
        ((registry).getRegisteredKeys()).add((created))
        resolvedSelf = ((created) as? EventObserverHolder)
      }
      val it: EventObserverHolder? = (resolvedSelf)
      it ?: throw SIDException(ServiceRegistry.missingServiceMessage(EventObserverHolder::class.simpleName))
    }.getOrElse {
      val localResult08: EventObserverHolder? = run {
        // Chained lookup for EventObserverHolder after a primary failure.
        val registry: ServiceRegistry = ResultChain.chain(scope, scope)
        var existingInNav: Any? = null
        for (k in ((registry).getRegisteredKeys())) {
          if (k is EventObserverHolder) {
            existingInNav = k
            break
          } else {}
        }
        var resolvedSelf: EventObserverHolder? = (existingInNav) as EventObserverHolder?
        if (resolvedSelf == null) {
          val localFactory: Function0<Any?>? = ((registry).getFactories()).get(EventObserverHolder::class)
            as
            Function0<EventObserverHolder>?
          if (localFactory == null) {
            // Surfaces to the caller with the simple name of EventObserverHolder when both
            // registries fail.
            throw SIDException(ClassNameHelper.simpleNameOf(EventObserverHolder::class.java))
          }
          val created: Any? = (localFactory).invoke()
          if (created == null) {
            throw SIDException(ClassNameHelper.simpleNameOf(EventObserverHolder::class.java))
          }
          ((registry).getRegisteredKeys()).add((created))
          resolvedSelf = ((created) as? EventObserverHolder)
        }
        val it: EventObserverHolder? = (resolvedSelf)
        it ?: throw SIDException(ClassNameHelper.simpleNameOf(EventObserverHolder::class.java))
      }
      localResult08
    }
    // Eighth constructor slot.
    var it_8: EventObserverHolder? = (scopedInstance_08)
    // Ninth argument, Dependency09.
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", Dependency09::class, "DI CONTAINER", null, 12)
    val scopedInstance_09: Dependency09? = runCatching {
      val registry: ServiceRegistry = (scope).getRegistry()
      var existingInNav: Any? = null
      for (k in ((registry).getRegisteredKeys())) {
        if (k is Dependency09) {
          existingInNav = k
          break
        } else {}
      }
      var resolvedSelf: Dependency09? = (existingInNav) as Dependency09?
      if (resolvedSelf == null) {
        // An unchecked cast: a stored value that is a Function0 passes even if it produces another
        // type. That case is then caught by the as? and null check further down.
        val localFactory: Function0<Any?>? = ((registry).getFactories()).get(Dependency09::class)
          as
          Function0<Dependency09>?
        if (localFactory == null) {
          throw SIDException(ServiceRegistry.missingServiceMessage(Dependency09::class.simpleName))
        }
        val created: Any? = (localFactory).invoke()
        if (created == null) {
          throw SIDException(ServiceRegistry.missingServiceMessage(Dependency09::class.simpleName))
        }
        ((registry).getRegisteredKeys()).add((created))
        // as? yields null for a created object that is not a Dependency09, and the next check
        // turns that into a failure handled by getOrElse.
        resolvedSelf = ((created) as? Dependency09)
      }
      val it: Dependency09? = (resolvedSelf)
      it ?: throw SIDException(ServiceRegistry.missingServiceMessage(Dependency09::class.simpleName))
    }.getOrElse {
      val localResult09: Dependency09? = run {
        // Fallback for Dependency09 through the chained registry.
        val registry: ServiceRegistry = ResultChain.chain(scope, scope)
        var existingInNav: Any? = null
        for (k in ((registry).getRegisteredKeys())) {
          if (k is Dependency09) {
            existingInNav = k
            break
          } else {}
        }
        var resolvedSelf: Dependency09? = (existingInNav) as Dependency09?
        if (resolvedSelf == null) {
          val localFactory: Function0<Any?>? = ((registry).getFactories()).get(Dependency09::class)
            as
            Function0<Dependency09>?
          if (localFactory == null) {
            // Ends invoke when Dependency09 cannot be supplied by the chained registry either.
            throw SIDException(ClassNameHelper.simpleNameOf(Dependency09::class.java))
          }
          val created: Any? = (localFactory).invoke()
          if (created == null) {
            throw SIDException(ClassNameHelper.simpleNameOf(Dependency09::class.java))
          }
          ((registry).getRegisteredKeys()).add((created))
          resolvedSelf = ((created) as? Dependency09)
        }
        val it: Dependency09? = (resolvedSelf)
        it ?: throw SIDException(ClassNameHelper.simpleNameOf(Dependency09::class.java))
      }
      localResult09
    }
    // Ninth constructor slot.
    var it_9: Dependency09? = (scopedInstance_09)
    // Tenth argument, UiRamStorageHolder4.
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", UiRamStorageHolder4::class, "DI CONTAINER", null, 12)
    val scopedInstance_10: UiRamStorageHolder4? = runCatching {
      val registry: ServiceRegistry = (scope).getRegistry()
      var existingInNav: Any? = null
      // Scan of the scope's keys for an existing UiRamStorageHolder4. An empty collection skips
      // directly to the factory.
      for (k in ((registry).getRegisteredKeys())) {
        if (k is UiRamStorageHolder4) {
          existingInNav = k
          break
        } else {}
      }
      var resolvedSelf: UiRamStorageHolder4? = (existingInNav) as UiRamStorageHolder4?
      if (resolvedSelf == null) {
        val localFactory: Function0<Any?>? = ((registry).getFactories()).get(UiRamStorageHolder4::class)
          as
          Function0<UiRamStorageHolder4>?
        if (localFactory == null) {
          // Caught by runCatching, which routes resolution of UiRamStorageHolder4 to the chained
          // registry.
          throw SIDException(ServiceRegistry.missingServiceMessage(UiRamStorageHolder4::class.simpleName))
        }
        val created: Any? = (localFactory).invoke()
        if (created == null) {
          throw SIDException(ServiceRegistry.missingServiceMessage(UiRamStorageHolder4::class.simpleName))
        }
        ((registry).getRegisteredKeys()).add((created))
        resolvedSelf = ((created) as? UiRamStorageHolder4)
      }
      val it: UiRamStorageHolder4? = (resolvedSelf)
      it ?: throw SIDException(ServiceRegistry.missingServiceMessage(UiRamStorageHolder4::class.simpleName))
    }.getOrElse {
      val localResult10: UiRamStorageHolder4? = run {
        // Chained lookup for UiRamStorageHolder4.
        val registry: ServiceRegistry = ResultChain.chain(scope, scope)
        var existingInNav: Any? = null
        for (k in ((registry).getRegisteredKeys())) {
          if (k is UiRamStorageHolder4) {
            existingInNav = k
            break
          } else {}
        }
        var resolvedSelf: UiRamStorageHolder4? = (existingInNav) as UiRamStorageHolder4?
        if (resolvedSelf == null) {
          val localFactory: Function0<Any?>? = ((registry).getFactories()).get(UiRamStorageHolder4::class)
            as
            Function0<UiRamStorageHolder4>?
          if (localFactory == null) {
            throw SIDException(ClassNameHelper.simpleNameOf(UiRamStorageHolder4::class.java))
          }
          // Exceptions from this factory leave invoke unwrapped, with nine arguments already
          // resolved and registered.
          val created: Any? = (localFactory).invoke()
          if (created == null) {
            throw SIDException(ClassNameHelper.simpleNameOf(UiRamStorageHolder4::class.java))
          }
          ((registry).getRegisteredKeys()).add((created))
          resolvedSelf = ((created) as? UiRamStorageHolder4)
        }
        val it: UiRamStorageHolder4? = (resolvedSelf)
        it ?: throw SIDException(ClassNameHelper.simpleNameOf(UiRamStorageHolder4::class.java))
      }
      localResult10
    }
    // Tenth constructor slot.
    var it_10: UiRamStorageHolder4? = (scopedInstance_10)
    // Eleventh argument, Dependency11.
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", Dependency11::class, "DI CONTAINER", null, 12)
    val scopedInstance_11: Dependency11? = runCatching {
      val registry: ServiceRegistry = (scope).getRegistry()
      var existingInNav: Any? = null
      for (k in ((registry).getRegisteredKeys())) {
        if (k is Dependency11) {
          existingInNav = k
          break
        } else {}
      }
      var resolvedSelf: Dependency11? = (existingInNav) as Dependency11?
      if (resolvedSelf == null) {
        // Looked up by Dependency11::class, so a factory registered under a supertype's KClass is
        // not found here.
        val localFactory: Function0<Any?>? = ((registry).getFactories()).get(Dependency11::class)
          as
          Function0<Dependency11>?
        if (localFactory == null) {
          throw SIDException(ServiceRegistry.missingServiceMessage(Dependency11::class.simpleName))
        }
        val created: Any? = (localFactory).invoke()
        if (created == null) {
          throw SIDException(ServiceRegistry.missingServiceMessage(Dependency11::class.simpleName))
        }
        ((registry).getRegisteredKeys()).add((created))
        resolvedSelf = ((created) as? Dependency11)
      }
      val it: Dependency11? = (resolvedSelf)
      // Completing this line means a non-null Dependency11 was found or created in the scope's
      // registry.
      it ?: throw SIDException(ServiceRegistry.missingServiceMessage(Dependency11::class.simpleName))
    }.getOrElse {
      val localResult11: Dependency11? = run {
        // Chained registry for Dependency11, obtained anew for this argument.
        val registry: ServiceRegistry = ResultChain.chain(scope, scope)
        var existingInNav: Any? = null
        for (k in ((registry).getRegisteredKeys())) {
          if (k is Dependency11) {
            existingInNav = k
            break
          } else {}
        }
        var resolvedSelf: Dependency11? = (existingInNav) as Dependency11?
        if (resolvedSelf == null) {
          val localFactory: Function0<Any?>? = ((registry).getFactories()).get(Dependency11::class)
            as
            Function0<Dependency11>?
          if (localFactory == null) {
            // Thrown out of invoke when neither registry supplies Dependency11.
            throw SIDException(ClassNameHelper.simpleNameOf(Dependency11::class.java))
          }
          val created: Any? = (localFactory).invoke()
          if (created == null) {
            throw SIDException(ClassNameHelper.simpleNameOf(Dependency11::class.java))
          }
          ((registry).getRegisteredKeys()).add((created))
          resolvedSelf = ((created) as? Dependency11)
        }
        val it: Dependency11? = (resolvedSelf)
        it ?: throw SIDException(ClassNameHelper.simpleNameOf(Dependency11::class.java))
      }
      localResult11
    }
    // Eleventh constructor slot.
    var it_11: Dependency11? = (scopedInstance_11)
    // Twelfth argument, Dependency12.
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", Dependency12::class, "DI CONTAINER", null, 12)
    val scopedInstance_12: Dependency12? = runCatching {
      val registry: ServiceRegistry = (scope).getRegistry()
      var existingInNav: Any? = null
      // Same first-match scan, now testing for Dependency12.
      for (k in ((registry).getRegisteredKeys())) {
        if (k is Dependency12) {
          existingInNav = k
          break
        } else {}
      }
      var resolvedSelf: Dependency12? = (existingInNav) as Dependency12?
      if (resolvedSelf == null) {
        val localFactory: Function0<Any?>? = ((registry).getFactories()).get(Dependency12::class)
          as
          Function0<Dependency12>?
        if (localFactory == null) {
          // Swallowed by runCatching; only the fallback outcome matters.
          throw SIDException(ServiceRegistry.missingServiceMessage(Dependency12::class.simpleName))
        }
        val created: Any? = (localFactory).invoke()
        if (created == null) {
          throw SIDException(ServiceRegistry.missingServiceMessage(Dependency12::class.simpleName))
        }
        ((registry).getRegisteredKeys()).add((created))
        resolvedSelf = ((created) as? Dependency12)
      }
      val it: Dependency12? = (resolvedSelf)
      it ?: throw SIDException(ServiceRegistry.missingServiceMessage(Dependency12::class.simpleName))
    }.getOrElse {
      val localResult12: Dependency12? = run {
        // Fallback for Dependency12.
        val registry: ServiceRegistry = ResultChain.chain(scope, scope)
        var existingInNav: Any? = null
        for (k in ((registry).getRegisteredKeys())) {
          if (k is Dependency12) {
            existingInNav = k
            break
          } else {}
        }
        var resolvedSelf: Dependency12? = (existingInNav) as Dependency12?
        if (resolvedSelf == null) {
          val localFactory: Function0<Any?>? = ((registry).getFactories()).get(Dependency12::class)
            as
            Function0<Dependency12>?
          if (localFactory == null) {
            throw SIDException(ClassNameHelper.simpleNameOf(Dependency12::class.java))
          }
          val created: Any? = (localFactory).invoke()
          if (created == null) {
            // A null product of the chained factory ends invoke here, and nothing is added to that
            // registry's keys.
            throw SIDException(ClassNameHelper.simpleNameOf(Dependency12::class.java))
          }
          ((registry).getRegisteredKeys()).add((created))
          resolvedSelf = ((created) as? Dependency12)
        }
        val it: Dependency12? = (resolvedSelf)
        it ?: throw SIDException(ClassNameHelper.simpleNameOf(Dependency12::class.java))
      }
      localResult12
    }
    // Twelfth constructor slot.
    var it_12: Dependency12? = (scopedInstance_12)
    // Thirteenth argument, StorageScopeHolder.
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", StorageScopeHolder::class, "DI CONTAINER", null, 12)
    val scopedInstance_13: StorageScopeHolder? = runCatching {
      val registry: ServiceRegistry = (scope).getRegistry()
      var existingInNav: Any? = null
      // A StorageScopeHolder already present in the scope's keys is reused as is, so every
      // DialogManager built from this scope shares it.
      for (k in ((registry).getRegisteredKeys())) {
        if (k is StorageScopeHolder) {
          existingInNav = k
          break
        } else {}
      }
      var resolvedSelf: StorageScopeHolder? = (existingInNav) as StorageScopeHolder?
      if (resolvedSelf == null) {
        val localFactory: Function0<Any?>? = ((registry).getFactories()).get(StorageScopeHolder::class)
          as
          Function0<StorageScopeHolder>?
        if (localFactory == null) {
          throw SIDException(ServiceRegistry.missingServiceMessage(StorageScopeHolder::class.simpleName))
        }
        // Runs only on a scan miss. Its product is registered right after the null check, which
        // makes it the instance later scans return.
        val created: Any? = (localFactory).invoke()
        if (created == null) {
          throw SIDException(ServiceRegistry.missingServiceMessage(StorageScopeHolder::class.simpleName))
        }
        ((registry).getRegisteredKeys()).add((created))
        resolvedSelf = ((created) as? StorageScopeHolder)
      }
      val it: StorageScopeHolder? = (resolvedSelf)
      it ?: throw SIDException(ServiceRegistry.missingServiceMessage(StorageScopeHolder::class.simpleName))
    }.getOrElse {
      val localResult13: StorageScopeHolder? = run {
        // Chained lookup for StorageScopeHolder after any primary failure.
        val registry: ServiceRegistry = ResultChain.chain(scope, scope)
        var existingInNav: Any? = null
        for (k in ((registry).getRegisteredKeys())) {
          if (k is StorageScopeHolder) {
            existingInNav = k
            break
          } else {}
        }
        var resolvedSelf: StorageScopeHolder? = (existingInNav) as StorageScopeHolder?
        if (resolvedSelf == null) {
          val localFactory: Function0<Any?>? = ((registry).getFactories()).get(StorageScopeHolder::class)
            as
            Function0<StorageScopeHolder>?
          if (localFactory == null) {
            // Ends invoke when StorageScopeHolder is found in neither registry; the twelve earlier
            // objects remain registered.
            throw SIDException(ClassNameHelper.simpleNameOf(StorageScopeHolder::class.java))
          }
          val created: Any? = (localFactory).invoke()
          if (created == null) {
            throw SIDException(ClassNameHelper.simpleNameOf(StorageScopeHolder::class.java))
          }
          ((registry).getRegisteredKeys()).add((created))
          resolvedSelf = ((created) as? StorageScopeHolder)
        }
        val it: StorageScopeHolder? = (resolvedSelf)
        it ?: throw SIDException(ClassNameHelper.simpleNameOf(StorageScopeHolder::class.java))
      }
      localResult13
    }
    // Thirteenth constructor slot.
    var it_13: StorageScopeHolder? = (scopedInstance_13)
    // Fourteenth argument, UiRamHolder.
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", UiRamHolder::class, "DI CONTAINER", null, 12)
    val scopedInstance_14: UiRamHolder? = runCatching {
      val registry: ServiceRegistry = (scope).getRegistry()
      var existingInNav: Any? = null
      // The is check matches UiRamHolder and its subclasses only.
      for (k in ((registry).getRegisteredKeys())) {
        if (k is UiRamHolder) {
          existingInNav = k
          break
        } else {}
      }
      var resolvedSelf: UiRamHolder? = (existingInNav) as UiRamHolder?
      if (resolvedSelf == null) {
        val localFactory: Function0<Any?>? = ((registry).getFactories()).get(UiRamHolder::class)
          as
          Function0<UiRamHolder>?
        if (localFactory == null) {
          // Caught by runCatching, leading to the fallback below.
          throw SIDException(ServiceRegistry.missingServiceMessage(UiRamHolder::class.simpleName))
        }
        val created: Any? = (localFactory).invoke()
        if (created == null) {
          throw SIDException(ServiceRegistry.missingServiceMessage(UiRamHolder::class.simpleName))
        }
        ((registry).getRegisteredKeys()).add((created))
        resolvedSelf = ((created) as? UiRamHolder)
      }
      val it: UiRamHolder? = (resolvedSelf)
      it ?: throw SIDException(ServiceRegistry.missingServiceMessage(UiRamHolder::class.simpleName))
    }.getOrElse {
      val localResult14: UiRamHolder? = run {
        // Fallback registry for UiRamHolder.
        val registry: ServiceRegistry = ResultChain.chain(scope, scope)
        var existingInNav: Any? = null
        for (k in ((registry).getRegisteredKeys())) {
          if (k is UiRamHolder) {
            existingInNav = k
            break
          } else {}
        }
        var resolvedSelf: UiRamHolder? = (existingInNav) as UiRamHolder?
        if (resolvedSelf == null) {
          val localFactory: Function0<Any?>? = ((registry).getFactories()).get(UiRamHolder::class)
            as
            Function0<UiRamHolder>?
          if (localFactory == null) {
            // Thrown out of invoke if the chained registry also lacks a UiRamHolder factory.
            throw SIDException(ClassNameHelper.simpleNameOf(UiRamHolder::class.java))
          }
          val created: Any? = (localFactory).invoke()
          if (created == null) {
            throw SIDException(ClassNameHelper.simpleNameOf(UiRamHolder::class.java))
          }
          ((registry).getRegisteredKeys()).add((created))
          resolvedSelf = ((created) as? UiRamHolder)
        }
        val it: UiRamHolder? = (resolvedSelf)
        it ?: throw SIDException(ClassNameHelper.simpleNameOf(UiRamHolder::class.java))
      }
      localResult14
    }
    // Fourteenth constructor slot.
    var it_14: UiRamHolder? = (scopedInstance_14)
    // Fifteenth argument, Dependency15.
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", Dependency15::class, "DI CONTAINER", null, 12)
    val scopedInstance_15: Dependency15? = runCatching {
      val registry: ServiceRegistry = (scope).getRegistry()
      var existingInNav: Any? = null
      for (k in ((registry).getRegisteredKeys())) {
        if (k is Dependency15) {
          existingInNav = k
          break
        } else {}
      }
      var resolvedSelf: Dependency15? = (existingInNav) as Dependency15?
      if (resolvedSelf == null) {
        // Factory lookup for Dependency15, reached only when no registered key matched.
        val localFactory: Function0<Any?>? = ((registry).getFactories()).get(Dependency15::class)
          as
          Function0<Dependency15>?
        if (localFactory == null) {
          throw SIDException(ServiceRegistry.missingServiceMessage(Dependency15::class.simpleName))
        }
        val created: Any? = (localFactory).invoke()
        if (created == null) {
          throw SIDException(ServiceRegistry.missingServiceMessage(Dependency15::class.simpleName))
        }
        ((registry).getRegisteredKeys()).add((created))
        resolvedSelf = ((created) as? Dependency15)
      }
      val it: Dependency15? = (resolvedSelf)
      // Completing this line yields a non-null Dependency15, which becomes the runCatching success
      // value.
      it ?: throw SIDException(ServiceRegistry.missingServiceMessage(Dependency15::class.simpleName))
    }.getOrElse {
      val localResult15: Dependency15? = run {
        // Chained lookup for Dependency15.
        val registry: ServiceRegistry = ResultChain.chain(scope, scope)
        var existingInNav: Any? = null
        for (k in ((registry).getRegisteredKeys())) {
          if (k is Dependency15) {
            existingInNav = k
            break
          } else {}
        }
        var resolvedSelf: Dependency15? = (existingInNav) as Dependency15?
        if (resolvedSelf == null) {
          val localFactory: Function0<Any?>? = ((registry).getFactories()).get(Dependency15::class)
            as
            Function0<Dependency15>?
          if (localFactory == null) {
            throw SIDException(ClassNameHelper.simpleNameOf(Dependency15::class.java))
          }
          // An exception from this factory leaves invoke as it is.
          val created: Any? = (localFactory).invoke()
          if (created == null) {
            throw SIDException(ClassNameHelper.simpleNameOf(Dependency15::class.java))
          }
          ((registry).getRegisteredKeys()).add((created))
          resolvedSelf = ((created) as? Dependency15)
        }
        val it: Dependency15? = (resolvedSelf)
        it ?: throw SIDException(ClassNameHelper.simpleNameOf(Dependency15::class.java))
      }
      localResult15
    }
    // Fifteenth constructor slot.
    var it_15: Dependency15? = (scopedInstance_15)
    // Sixteenth argument, UiRamStorageHolder2.
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", UiRamStorageHolder2::class, "DI CONTAINER", null, 12)
    val scopedInstance_16: UiRamStorageHolder2? = runCatching {
      val registry: ServiceRegistry = (scope).getRegistry()
      var existingInNav: Any? = null
      // The check tests for UiRamStorageHolder2. Objects registered earlier for
      // UiRamStorageHolder3 or UiRamStorageHolder4 match only if their classes extend it.
      for (k in ((registry).getRegisteredKeys())) {
        if (k is UiRamStorageHolder2) {
          existingInNav = k
          break
        } else {}
      }
      var resolvedSelf: UiRamStorageHolder2? = (existingInNav) as UiRamStorageHolder2?
      if (resolvedSelf == null) {
        val localFactory: Function0<Any?>? = ((registry).getFactories()).get(UiRamStorageHolder2::class)
          as
          Function0<UiRamStorageHolder2>?
        if (localFactory == null) {
          // Swallowed by runCatching, like all primary-stage errors.
          throw SIDException(ServiceRegistry.missingServiceMessage(UiRamStorageHolder2::class.simpleName))
        }
        val created: Any? = (localFactory).invoke()
        if (created == null) {
          throw SIDException(ServiceRegistry.missingServiceMessage(UiRamStorageHolder2::class.simpleName))
        }
        ((registry).getRegisteredKeys()).add((created))
        resolvedSelf = ((created) as? UiRamStorageHolder2)
      }
      val it: UiRamStorageHolder2? = (resolvedSelf)
      it ?: throw SIDException(ServiceRegistry.missingServiceMessage(UiRamStorageHolder2::class.simpleName))
    }.getOrElse {
      val localResult16: UiRamStorageHolder2? = run {
        // Fallback for UiRamStorageHolder2.
        val registry: ServiceRegistry = ResultChain.chain(scope, scope)
        var existingInNav: Any? = null
        for (k in ((registry).getRegisteredKeys())) {
          if (k is UiRamStorageHolder2) {
            existingInNav = k
            break
          } else {}
        }
        var resolvedSelf: UiRamStorageHolder2? = (existingInNav) as UiRamStorageHolder2?
        if (resolvedSelf == null) {
          val localFactory: Function0<Any?>? = ((registry).getFactories()).get(UiRamStorageHolder2::class)
            as
            Function0<UiRamStorageHolder2>?
          if (localFactory == null) {
            // Ends invoke when UiRamStorageHolder2 is missing from both registries.
            throw SIDException(ClassNameHelper.simpleNameOf(UiRamStorageHolder2::class.java))
          }
          val created: Any? = (localFactory).invoke()
          if (created == null) {
            throw SIDException(ClassNameHelper.simpleNameOf(UiRamStorageHolder2::class.java))
          }
          ((registry).getRegisteredKeys()).add((created))
          resolvedSelf = ((created) as? UiRamStorageHolder2)
        }
        val it: UiRamStorageHolder2? = (resolvedSelf)
        it ?: throw SIDException(ClassNameHelper.simpleNameOf(UiRamStorageHolder2::class.java))
      }
      localResult16
    }
    // Sixteenth constructor slot.
    var it_16: UiRamStorageHolder2? = (scopedInstance_16)
    // Seventeenth argument, Dependency17.
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", Dependency17::class, "DI CONTAINER", null, 12)
    val scopedInstance_17: Dependency17? = runCatching {
      val registry: ServiceRegistry = (scope).getRegistry()
      var existingInNav: Any? = null
      // First-match scan for Dependency17 over the scope's keys.
      for (k in ((registry).getRegisteredKeys())) {
        if (k is Dependency17) {
          existingInNav = k
          break
        } else {}
      }
      var resolvedSelf: Dependency17? = (existingInNav) as Dependency17?
      if (resolvedSelf == null) {
        val localFactory: Function0<Any?>? = ((registry).getFactories()).get(Dependency17::class)
          as
          Function0<Dependency17>?
        if (localFactory == null) {
          throw SIDException(ServiceRegistry.missingServiceMessage(Dependency17::class.simpleName))
        }
        // Any exception thrown here is caught by runCatching and triggers the chained lookup.
        val created: Any? = (localFactory).invoke()
        if (created == null) {
          throw SIDException(ServiceRegistry.missingServiceMessage(Dependency17::class.simpleName))
        }
        ((registry).getRegisteredKeys()).add((created))
        resolvedSelf = ((created) as? Dependency17)
      }
      val it: Dependency17? = (resolvedSelf)
      it ?: throw SIDException(ServiceRegistry.missingServiceMessage(Dependency17::class.simpleName))
    }.getOrElse {
      val localResult17: Dependency17? = run {
        // Chained registry for Dependency17.
        val registry: ServiceRegistry = ResultChain.chain(scope, scope)
        var existingInNav: Any? = null
        for (k in ((registry).getRegisteredKeys())) {
          if (k is Dependency17) {
            existingInNav = k
            break
          } else {}
        }
        var resolvedSelf: Dependency17? = (existingInNav) as Dependency17?
        if (resolvedSelf == null) {
          val localFactory: Function0<Any?>? = ((registry).getFactories()).get(Dependency17::class)
            as
            Function0<Dependency17>?
          if (localFactory == null) {
            // Thrown out of invoke when no factory for Dependency17 exists in the chained
            // registry.
            throw SIDException(ClassNameHelper.simpleNameOf(Dependency17::class.java))
          }
          val created: Any? = (localFactory).invoke()
          if (created == null) {
            throw SIDException(ClassNameHelper.simpleNameOf(Dependency17::class.java))
          }
          ((registry).getRegisteredKeys()).add((created))
          resolvedSelf = ((created) as? Dependency17)
        }
        val it: Dependency17? = (resolvedSelf)
        it ?: throw SIDException(ClassNameHelper.simpleNameOf(Dependency17::class.java))
      }
      localResult17
    }
    // Seventeenth constructor slot.
    var it_17: Dependency17? = (scopedInstance_17)
    // Eighteenth argument, BlockClient.
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", BlockClient::class, "DI CONTAINER", null, 12)
    val scopedInstance_18: BlockClient? = runCatching {
      val registry: ServiceRegistry = (scope).getRegistry()
      var existingInNav: Any? = null
      // A BlockClient already registered, for example by an earlier invoke, is returned here and
      // no new one is created.
      for (k in ((registry).getRegisteredKeys())) {
        if (k is BlockClient) {
          existingInNav = k
          break
        } else {}
      }
      var resolvedSelf: BlockClient? = (existingInNav) as BlockClient?
      if (resolvedSelf == null) {
        val localFactory: Function0<Any?>? = ((registry).getFactories()).get(BlockClient::class)
          as
          Function0<BlockClient>?
        if (localFactory == null) {
          // Caught by runCatching and replaced by the fallback outcome.
          throw SIDException(ServiceRegistry.missingServiceMessage(BlockClient::class.simpleName))
        }
        val created: Any? = (localFactory).invoke()
        if (created == null) {
          throw SIDException(ServiceRegistry.missingServiceMessage(BlockClient::class.simpleName))
        }
        ((registry).getRegisteredKeys()).add((created))
        resolvedSelf = ((created) as? BlockClient)
      }
      val it: BlockClient? = (resolvedSelf)
      it ?: throw SIDException(ServiceRegistry.missingServiceMessage(BlockClient::class.simpleName))
    }.getOrElse {
      val localResult18: BlockClient? = run {
        // Fallback for BlockClient.
        val registry: ServiceRegistry = ResultChain.chain(scope, scope)
        var existingInNav: Any? = null
        for (k in ((registry).getRegisteredKeys())) {
          if (k is BlockClient) {
            existingInNav = k
            break
          } else {}
        }
        var resolvedSelf: BlockClient? = (existingInNav) as BlockClient?
        if (resolvedSelf == null) {
          val localFactory: Function0<Any?>? = ((registry).getFactories()).get(BlockClient::class)
            as
            Function0<BlockClient>?
          if (localFactory == null) {
            // Ends invoke when BlockClient cannot be supplied; the seventeen objects resolved
            // before it stay registered.
            throw SIDException(ClassNameHelper.simpleNameOf(BlockClient::class.java))
          }
          val created: Any? = (localFactory).invoke()
          if (created == null) {
            throw SIDException(ClassNameHelper.simpleNameOf(BlockClient::class.java))
          }
          ((registry).getRegisteredKeys()).add((created))
          resolvedSelf = ((created) as? BlockClient)
        }
        val it: BlockClient? = (resolvedSelf)
        it ?: throw SIDException(ClassNameHelper.simpleNameOf(BlockClient::class.java))
      }
      localResult18
    }
    // Eighteenth constructor slot.
    var it_18: BlockClient? = (scopedInstance_18)
    // Nineteenth and last argument, UiRamStorageHolder.
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", UiRamStorageHolder::class, "DI CONTAINER", null, 12)
    val scopedInstance_19: UiRamStorageHolder? = runCatching {
      val registry: ServiceRegistry = (scope).getRegistry()
      var existingInNav: Any? = null
      // Any registered object whose class extends UiRamStorageHolder matches here, including one
      // created for an earlier argument, and the first such object in iteration order is taken.
      for (k in ((registry).getRegisteredKeys())) {
        if (k is UiRamStorageHolder) {
          existingInNav = k
          break
        } else {}
      }
      var resolvedSelf: UiRamStorageHolder? = (existingInNav) as UiRamStorageHolder?
      if (resolvedSelf == null) {
        val localFactory: Function0<Any?>? = ((registry).getFactories()).get(UiRamStorageHolder::class)
          as
          Function0<UiRamStorageHolder>?
        if (localFactory == null) {
          // Swallowed by runCatching, sending UiRamStorageHolder to the chained registry.
          throw SIDException(ServiceRegistry.missingServiceMessage(UiRamStorageHolder::class.simpleName))
        }
        val created: Any? = (localFactory).invoke()
        if (created == null) {
          throw SIDException(ServiceRegistry.missingServiceMessage(UiRamStorageHolder::class.simpleName))
        }
        ((registry).getRegisteredKeys()).add((created))
        resolvedSelf = ((created) as? UiRamStorageHolder)
      }
      val it: UiRamStorageHolder? = (resolvedSelf)
      it ?: throw SIDException(ServiceRegistry.missingServiceMessage(UiRamStorageHolder::class.simpleName))
    }.getOrElse {
      val localResult19: UiRamStorageHolder? = run {
        // Chained lookup for UiRamStorageHolder.
        val registry: ServiceRegistry = ResultChain.chain(scope, scope)
        var existingInNav: Any? = null
        for (k in ((registry).getRegisteredKeys())) {
          if (k is UiRamStorageHolder) {
            existingInNav = k
            break
          } else {}
        }
        var resolvedSelf: UiRamStorageHolder? = (existingInNav) as UiRamStorageHolder?
        if (resolvedSelf == null) {
          val localFactory: Function0<Any?>? = ((registry).getFactories()).get(UiRamStorageHolder::class)
            as
            Function0<UiRamStorageHolder>?
          if (localFactory == null) {
            // Thrown out of invoke if UiRamStorageHolder is missing from both registries, after
            // all eighteen earlier arguments have been resolved and registered.
            throw SIDException(ClassNameHelper.simpleNameOf(UiRamStorageHolder::class.java))
          }
          val created: Any? = (localFactory).invoke()
          if (created == null) {
            throw SIDException(ClassNameHelper.simpleNameOf(UiRamStorageHolder::class.java))
          }
          ((registry).getRegisteredKeys()).add((created))
          resolvedSelf = ((created) as? UiRamStorageHolder)
        }
        val it: UiRamStorageHolder? = (resolvedSelf)
        it ?: throw SIDException(ClassNameHelper.simpleNameOf(UiRamStorageHolder::class.java))
      }
      localResult19
    }
    // Last constructor slot; reached only if all nineteen lookups succeeded.
    var it_19: UiRamStorageHolder? = (scopedInstance_19)
    // Arguments are passed in resolution order, it through it_19. Reordering the blocks changes
    // which factories run first and which objects already exist when later factories run, but not
    // the constructor positions, which follow these variables.
    return DialogManager(
      it!!,
      it_2!!,
      it_3!!,
      it_4!!,
      it_5!!,
      it_6!!,
      it_7!!,
      it_8!!,
      it_9!!,
      it_10!!,
      it_11!!,
      it_12!!,
      it_13!!,
      it_14!!,
      it_15!!,
      it_16!!,
      it_17!!,
      it_18!!,
      it_19!!,
    )
  }
}
