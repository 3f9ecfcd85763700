/*
 * Hands Media3 a new EncryptedFileDataSource on every call, so instances share no state.
 */
package ru.calvovel.android.playerx.migration

import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource

@UnstableApi
class EncryptedFileDataSourceFactory : DataSource.Factory {
    override fun createDataSource(): DataSource {
        return EncryptedFileDataSource()
    }
}
