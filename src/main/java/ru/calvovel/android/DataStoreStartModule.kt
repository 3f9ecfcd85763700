package ru.calvovel.android

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.RegistryConfiguration
import com.google.crypto.tink.StreamingAead
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.google.crypto.tink.streamingaead.StreamingAeadConfig
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import ru.calvovel.android.datasource.SslCertificatesDataSource
import ru.calvovel.android.datasource.UserDetailsDataStore
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.proto.proto.SslStorePreferences
import ru.calvovel.android.proto.proto.UserPreferences
import ru.calvovel.android.serializer.SslStoreSerializer
import ru.calvovel.android.serializer.UserDetailsDataStoreSerializer

/** The encrypted DataStores that the start already reads: the key, the user details and the domain. */
val dataStoreStartModule: Module = module {
    // Tink primitives must be registered before any keyset is parsed; a keyset that cannot be
    // decrypted or read resets the keyset (data sealed with the old key is lost).
    single<StreamingAead> {
        StreamingAeadConfig.register()
        AeadConfig.register()
        try {
            androidApplication().createStreamingAead()
        } catch (e: GeneralSecurityException) {
            androidApplication().resetKeysetAndCreateAead(e, get())
        } catch (e: IOException) {
            androidApplication().resetKeysetAndCreateAead(e, get())
        }
    }
    // Both DataStores share the DataStore class; only the qualifier tells them apart.
    single<DataStore<UserPreferences>>(named("DataStoreModule.user_details")) {
        DataStoreFactory.create(
            serializer = UserDetailsDataStoreSerializer(get()),
            produceFile = { get<Context>().dataStoreFile("user_details.json") }
        )
    }
    single { UserDetailsDataStore(get(named("DataStoreModule.user_details")), get(), get()) }
    single<DataStore<SslStorePreferences>>(named("DataStoreModule.domain")) {
        DataStoreFactory.create(
            serializer = SslStoreSerializer(get()),
            produceFile = { sslStoreFile() }
        )
    }
    single { SslCertificatesDataSource(get(named("DataStoreModule.domain")), get(), get(), get()) }
}

private const val DATASTORE_KEYSET_NAME = "datastore_keyset"
private const val DATASTORE_KEYSET_PREFS = "datastore_keyset_prefs"
private const val DATASTORE_MASTER_KEY_URI = "android-keystore://datastore_master_key"

/** The streaming AEAD that seals the DataStore files, its keyset kept in shared preferences under the keystore master key. */
fun Application.createStreamingAead(): StreamingAead =
    AndroidKeysetManager.Builder()
        .withSharedPref(this, DATASTORE_KEYSET_NAME, DATASTORE_KEYSET_PREFS)
        .withKeyTemplate(KeyTemplates.get("AES256_GCM_HKDF_4KB"))
        .withMasterKeyUri(DATASTORE_MASTER_KEY_URI)
        .build()
        .keysetHandle
        .getPrimitive(RegistryConfiguration.get(), StreamingAead::class.java)

/** Drops the unreadable keyset and builds a fresh one. */
fun Application.resetKeysetAndCreateAead(e: Exception, logger: Logger): StreamingAead {
    logger.e(e, "DataStore keyset could not be read, it is reset")
    getSharedPreferences(DATASTORE_KEYSET_PREFS, Context.MODE_PRIVATE).edit().remove(DATASTORE_KEYSET_NAME).commit()
    return createStreamingAead()
}

/** The file of the domain (SSL certificates) DataStore. */
fun Scope.sslStoreFile(): File = get<Context>().dataStoreFile("ssl_store.json")
