/*
 * Produces a random UUID string with its hyphens stripped, leaving 32 hex characters.
 */
package org.koin.generated.DefaultKy

import java.util.UUID

object RandomStrings {
    fun generateId(): String = UUID.randomUUID()
        .toString()
        .replace("-", "")
}
