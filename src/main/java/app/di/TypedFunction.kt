package app.di

/**
 * A merged-lambda class (one FunctionN implementation that serves many call sites, such as
 * `j1_2(3)`) or a definition class that implements the plain FunctionN interface, handed to a
 * parameter of a specific function type (a Koin `Definition<T>`, a `(Density) -> Offset`, ...).
 * The object is the same; only its static type becomes the expected function type, which the
 * compiler infers from the call site.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Function<*>.typed(): T = this as T
