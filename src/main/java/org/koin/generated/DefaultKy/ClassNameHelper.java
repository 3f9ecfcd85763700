/*
 * Builds a missing-service message from the Kotlin simple name of a class and offers it under
 * several method names that all return the same text.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.internal.Reflection;

public abstract class ClassNameHelper {
    /**
     * Despite the name, this returns the full message from ServiceRegistry, not the bare simple
     * name.
     */
    public static String simpleNameOf(Class<?> cls) {
        return ServiceRegistry.missingServiceMessage(Reflection.getOrCreateKotlinClass(cls).getSimpleName());
    }

    // The same message under the other names its callers use.
    public static String notFoundMessage(Class<?> cls) { return simpleNameOf(cls); }
    public static String missingDependencyMessage(Class<?> cls) { return simpleNameOf(cls); }
    public static String describeMissing(Class<?> cls) { return simpleNameOf(cls); }
}
