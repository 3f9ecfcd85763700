package app.di

import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A merged-lambda class (one FunctionN implementation that serves many call sites, such as
 * `j1_2(3)`) or a definition class that implements the plain FunctionN interface, handed to a
 * parameter of a specific function type (a Koin `Definition<T>`, a `(Density) -> Offset`, ...).
 * The object is the same; only its static type becomes the expected function type, which the
 * compiler infers from the call site.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Function<*>.typed(): T = this as T

/**
 * A Koin definition class (`...FactoryOfDefaultClosure0x1()`, which implements the Java-side
 * `Function2<Scope, ParametersHolder, X>`) handed to `single`/`factory`/`scoped`/`viewModel`,
 * where the definition's result type X is inferred from the class itself.
 */
fun <T> kotlin.jvm.functions.Function2<Scope, ParametersHolder, T>.asDefinition(): Definition<T> = typed()

/** The same for a definition class that implements Kotlin's own `Function2<Scope, ParametersHolder, X>`. */
@JvmName("asKotlinDefinition")
fun <T> Function2<Scope, ParametersHolder, T>.asDefinition(): Definition<T> = typed()
