/*
 * Returns a new StoreImpl on every call, with no caching.
 */
package org.koin.generated.DefaultKy

object NewStoreFactory : () -> StoreImpl {
    override fun invoke(): StoreImpl =
        StoreImpl()
}
