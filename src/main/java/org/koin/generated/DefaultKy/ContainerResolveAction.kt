/*
 * Builds a PdfDependencies object by resolving MarkerA, PdfRamStorage and CoroutineScopes from a
 * DependencyScope, in that order. Each lookup first takes a cached instance of the type from a
 * store's instances list. Otherwise it runs the factory registered under that class and caches
 * what the factory returns. Any failure in the scope's own store, including an exception thrown by
 * a factory, sends that lookup to the store returned by parentStore. A failure there escapes from
 * invoke, and objects already resolved stay cached.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Resolution happens each time this zero-argument function is invoked, not at construction.
 */
internal class ContainerResolveAction(
  private val container: DependencyScope
): Lambda<PdfDependencies>(0), Function0<PdfDependencies> {
  override fun invoke(): PdfDependencies {
    // Each dependency is looked up in the scope's own store first and, on failure, in the fallback store
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", MarkerA::class, "DI CONTAINER", null, 12)
    // runCatching turns every failure of the first attempt into a Result instead of a throw: a
    // missing factory, a factory exception or a wrong type.
    val markerResult: Result<MarkerA> = runCatching {
      val store: DependencyStore = container.store
      // Matches by runtime type, so the first cached object that is a MarkerA is returned,
      // including an instance of a subtype cached earlier.
      var instance: Any? = store.instances.firstOrNull { it is MarkerA }
      if (instance == null) {
        // A factory runs only on a cache miss. Its result is appended to instances, so a later
        // invoke finds it without calling the factory again.
        instance = (store.factories[MarkerA::class] as Function0<*>?)?.invoke()
          ?: throw DependencyNotFoundException(DependencyStore.notFoundMessage(MarkerA::class.simpleName))
        store.instances.add(instance)
      }
      instance as? MarkerA
        ?: throw DependencyNotFoundException(DependencyStore.notFoundMessage(MarkerA::class.simpleName))
    }
    // Example: if the scope's store has neither a MarkerA instance nor a MarkerA factory, this
    // branch searches the parentStore result instead. If that store also lacks one,
    // DependencyNotFoundException leaves invoke before PdfRamStorage is looked up.
    val marker: MarkerA = if (markerResult.exceptionOrNull() != null) {
      val store: DependencyStore = parentStore(container, container)
      var instance: Any? = store.instances.firstOrNull { it is MarkerA }
      if (instance == null) {
        instance = (store.factories[MarkerA::class] as Function0<*>?)?.invoke()
          ?: throw DependencyNotFoundException(missingDependencyMessage(MarkerA::class.java))
        store.instances.add(instance)
      }
      // Failures in this second store throw with missingDependencyMessage built from the Java
      // class, unlike notFoundMessage in the first attempt, and nothing catches them here.
      instance as? MarkerA
        ?: throw DependencyNotFoundException(missingDependencyMessage(MarkerA::class.java))
    } else {
      markerResult.getOrThrow()
    }

    // Each lookup is preceded by a log call naming the requested class under the DI CONTAINER tag.
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", PdfRamStorage::class, "DI CONTAINER", null, 12)
    val storageResult: Result<PdfRamStorage> = runCatching {
      val store: DependencyStore = container.store
      var instance: Any? = store.instances.firstOrNull { it is PdfRamStorage }
      if (instance == null) {
        instance = (store.factories[PdfRamStorage::class] as Function0<*>?)?.invoke()
          ?: throw DependencyNotFoundException(DependencyStore.notFoundMessage(PdfRamStorage::class.simpleName))
        store.instances.add(instance)
      }
      instance as? PdfRamStorage
        ?: throw DependencyNotFoundException(DependencyStore.notFoundMessage(PdfRamStorage::class.simpleName))
    }
    val pdfRamStorage: PdfRamStorage = if (storageResult.exceptionOrNull() != null) {
      val store: DependencyStore = parentStore(container, container)
      var instance: Any? = store.instances.firstOrNull { it is PdfRamStorage }
      if (instance == null) {
        instance = (store.factories[PdfRamStorage::class] as Function0<*>?)?.invoke()
          ?: throw DependencyNotFoundException(missingDependencyMessage(PdfRamStorage::class.java))
        store.instances.add(instance)
      }
      instance as? PdfRamStorage
        ?: throw DependencyNotFoundException(missingDependencyMessage(PdfRamStorage::class.java))
    } else {
      storageResult.getOrThrow()
    }

    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", CoroutineScopes::class, "DI CONTAINER", null, 12)
    val scopesResult: Result<CoroutineScopes> = runCatching {
      val store: DependencyStore = container.store
      var instance: Any? = store.instances.firstOrNull { it is CoroutineScopes }
      if (instance == null) {
        instance = (store.factories[CoroutineScopes::class] as Function0<*>?)?.invoke()
          ?: throw DependencyNotFoundException(DependencyStore.notFoundMessage(CoroutineScopes::class.simpleName))
        store.instances.add(instance)
      }
      instance as? CoroutineScopes
        ?: throw DependencyNotFoundException(DependencyStore.notFoundMessage(CoroutineScopes::class.simpleName))
    }
    val scopes: CoroutineScopes = if (scopesResult.exceptionOrNull() != null) {
      val store: DependencyStore = parentStore(container, container)
      var instance: Any? = store.instances.firstOrNull { it is CoroutineScopes }
      if (instance == null) {
        instance = (store.factories[CoroutineScopes::class] as Function0<*>?)?.invoke()
          ?: throw DependencyNotFoundException(missingDependencyMessage(CoroutineScopes::class.java))
        store.instances.add(instance)
      }
      instance as? CoroutineScopes
        ?: throw DependencyNotFoundException(missingDependencyMessage(CoroutineScopes::class.java))
    } else {
      scopesResult.getOrThrow()
    }
    // Reached only when all three lookups succeeded, each in one store or the other.
    return PdfDependencies(marker = marker, pdfRamStorage = pdfRamStorage, coroutinesScopes = scopes)
  }
}
