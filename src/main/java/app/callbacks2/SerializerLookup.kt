/*
 * Resolves a kotlinx.serialization serializer for a runtime KType against a SerializersModule,
 * using the library's internal helpers, which the file-level suppression makes callable. It tries
 * the library's serializer cache first, then falls back to generated, contextual or polymorphic
 * serializers. A fallback result is wrapped as nullable when the type is marked nullable. It
 * returns null when nothing matches.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks2

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.findCachedSerializer
import kotlinx.serialization.findParametrizedCachedSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializerOrNull
import kotlinx.serialization.serializersForParameters
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.internal.kclass
import kotlinx.serialization.internal.typeOrThrow

public object SerializerLookup {

  @JvmStatic
  fun findSerializer(module: SerializersModule, type: KType, failOnMissingTypeArgSerializer: Boolean): KSerializer<Any?>? {
    val rootClass: KClass<Any> = type.kclass()
    val isNullable = type.isMarkedNullable

    val typeArguments = type.arguments.map { it.typeOrThrow() }
    val cachedSerializer: KSerializer<Any?>? = if (typeArguments.isEmpty()) {
      // Interfaces with a contextual serializer bypass the cache.
      if (!rootClass.isInterface() || module.getContextual(rootClass) == null) {
        // Cached results already account for isNullable, so a cache hit is returned as is, without
        // the nullable wrapping at the end.
        findCachedSerializer(rootClass, isNullable)
      } else {
        null
      }
    } else if (!module.hasInterfaceContextualSerializers) {
      // The cache is skipped whenever the module has any interface contextual serializer, even one
      // unrelated to this class or its arguments.
      findParametrizedCachedSerializer(rootClass, typeArguments, isNullable).getOrNull()
    } else {
      null
    }
    if (cachedSerializer != null) {
      return cachedSerializer
    }

    // Fall back to generated, contextual or polymorphic serializers.
    val serializer: KSerializer<out Any?>? = if (typeArguments.isEmpty()) {
      (if (rootClass.isInterface()) module.getContextual(rootClass) else null) ?:
      rootClass.serializerOrNull() ?:
      module.getContextual(rootClass) ?:
      if (rootClass.isInterface()) PolymorphicSerializer(rootClass) else null
    } else {
      // A null here means some type argument had no serializer, and the whole lookup then returns
      // null.
      val argSerializers = module.serializersForParameters(typeArguments, failOnMissingTypeArgSerializer) ?: return null
      rootClass.parametrizedSerializerOrNull(argSerializers) { typeArguments[0].classifier } ?:
      module.getContextual(rootClass, argSerializers) ?:
      if (rootClass.isInterface()) PolymorphicSerializer(rootClass) else null
    }
    // Null only when every candidate failed. Non-generic interfaces try contextual first, then
    // generated; for classes the generated serializer wins over a contextual one.
    if (serializer == null) {
      return null
    }
    @Suppress("UNCHECKED_CAST")
    val nonNullSerializer = serializer as KSerializer<Any>
    // Example: for `Foo?`, Foo's serializer is found and wrapped with `.nullable` before the cast
    // to KSerializer<Any?>.
    @Suppress("UNCHECKED_CAST")
    return (if (isNullable) nonNullSerializer.nullable else nonNullSerializer) as KSerializer<Any?>
  }
}
