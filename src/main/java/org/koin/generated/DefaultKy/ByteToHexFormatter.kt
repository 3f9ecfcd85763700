/*
 * Formats a byte as two lowercase hex digits: 10 gives 0a and -1 gives ff.
 */
package org.koin.generated.DefaultKy

internal object ByteToHexFormatter : (Byte) -> String {
    override operator fun invoke(value: Byte) = "%02x".format(value)
}
