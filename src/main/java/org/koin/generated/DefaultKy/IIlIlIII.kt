/*
 * Copies a UserInfoSource's id, name and avatar URL into a UserInfoData snapshot.
 */
package org.koin.generated.DefaultKy

public fun UserInfoSource.toSnapshot(): UserInfoData =
    UserInfoData(
        id = id(),
        name = name(),
        avatarUrl = avatarUrl(),
    )
