/*
 * Maps a result event to a stored token entity, and an entity to a token model with two empty
 * leading fields.
 */
package org.koin.generated.DefaultKy

public fun ResultEvent.toStorage(): AppTokenEntity {
    return AppTokenEntity(token= token,typeAuth= typeAuth,expiresTime= expiresTime)
}

public fun AppTokenEntity.toDomain(): AppTokenModel {
    return AppTokenModel("", "", token, expiresTime, typeAuth)
}
