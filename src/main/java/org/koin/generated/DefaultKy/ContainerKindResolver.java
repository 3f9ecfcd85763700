/*
 * Maps a nullable container string to a ContainerKind: null gives MAIN_SCREEN, and any non-null
 * value, even an empty one, gives OTHER_CONTAINER.
 */
package org.koin.generated.DefaultKy;

public abstract class ContainerKindResolver {
    public static final ContainerKind resolveContainer(String container) {
        if (container == null) {
            return ContainerKind.MAIN_SCREEN;
        }
        return ContainerKind.OTHER_CONTAINER;
    }
}
