/*
 * Hashes strings with MD5 or SHA-256 via the JDK MessageDigest and returns the digest as lowercase
 * hex; either function returns an empty string when its algorithm is unavailable.
 */
package ru.calvovel.android.hashing.internal

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

// Lowercase hex, two digits per byte
private fun toHex(bs: ByteArray) = buildString(bs.size * 2) {
   bs.forEach {
      // Masking with 0xFF stops sign extension, so byte -1 becomes 255 and gives "ff" rather than
      // "ffffffff". Byte 10 gives "a", which the next line pads to "0a".
      val hexString = Integer.toHexString(it.toInt() and 0xFF)
      if (hexString.length < 2) append("0")
      append(hexString)
   }
}

internal fun md5(input: String): String {
   return try {
      val md = MessageDigest.getInstance("MD5").apply {
         update(input.toByteArray())
      }
      toHex(md.digest())
   } catch (e: NoSuchAlgorithmException) {
      ""
   }
}

internal fun sha256(input: String): String {
   return try {
      toHex(MessageDigest.getInstance("SHA-256").apply {
         reset()
      }.digest(input.toByteArray(StandardCharsets.UTF_8)))
   } catch (e: NoSuchAlgorithmException) {
      ""
   }
}
