package org.koin.generated.DefaultKy

/**
 * Where an ELK root is shown: the main screen, or any other container.
 */
enum class ContainerKind {
    MAIN_SCREEN,
    OTHER_CONTAINER
}
