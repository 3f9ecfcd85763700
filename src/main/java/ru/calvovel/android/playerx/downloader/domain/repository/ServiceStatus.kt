/*
 * Lifecycle stage of the download service, handed to setupServiceStatus.
 */
package ru.calvovel.android.playerx.downloader.domain.repository

enum class ServiceStatus {
    NONE,
    CREATING,
    CREATED,
    DESTROYED
}
