/*
 * Every read gives a fresh lambda that builds a new BlockModel per call.
 */
package org.koin.generated.DefaultKy

val ModelFactory : () -> Any get() = { BlockModel() }
