/*
 * Holds one SecureRandom instance that every caller shares through the static field.
 */
package security;

import java.security.SecureRandom;

import org.jetbrains.annotations.NotNull;

public final class SecureRandomHolder {
    @NotNull
    public static final SecureRandom random = new SecureRandom();
}
