// Stand-in for the embedded sign-in SDK's decodeBase64OrEmpty, whose declaration is missing. The SDK hides some
// strings (hosts, schemes) as encoded text; this stand-in decodes nothing and always gives the empty string.
@file:JvmName("DecodeBase64OrEmptyKt")

package org.koin.generated.DefaultKy

/** Decodes nothing: returns "" for any [encoded] text. */
@Suppress("UNUSED_PARAMETER")
fun decodeBase64OrEmpty(encoded: String?): String = ""

/** Decodes nothing: returns "" for any receiver text. */
@JvmName("decodeReceiverBase64OrEmpty")
fun String?.decodeBase64OrEmpty(): String = ""
