package xyz.dramenia.ui

import kotlin.jvm.internal.Intrinsics

/**
 * Fails when tag is null; otherwise only colorString is used.
 */
fun NamedTypeFactory(tag: String?, name: String, colorString: String?) : ParsedColorValue {
    // reports a null tag under the given parameter name
    Intrinsics.checkNotNullParameter(tag, name)
    return ParsedColorValue(colorString)
}
