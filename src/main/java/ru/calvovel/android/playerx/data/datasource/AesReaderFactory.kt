package ru.calvovel.android.playerx.data.datasource

import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.AesCipherDataSource
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.FileDataSource
import ru.calvovel.android.core.security.AESUtils
import ru.calvovel.android.core.utils.rightOrNull

@UnstableApi
class AesReaderFactory : DataSource.Factory {
    /**
     * Each data source decrypts local files with the key from AESUtils.getSecretPwd(), and uses an
     * empty key when that secret is not available.
     */
    override fun createDataSource(): DataSource = AesCipherDataSource(
        AESUtils.getSecretPwd().rightOrNull()?.let { Util.getUtf8Bytes(it) } ?: ByteArray(0),
        FileDataSource()
    )
}
