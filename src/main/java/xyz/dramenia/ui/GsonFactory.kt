/*
 * Dependency-injection factory for Gson: every get() call builds a new Gson whose Joda DateTime
 * values go through DateTimeJsonAdapter, then passes it through a not-null check before returning
 * it.
 */
package xyz.dramenia.ui

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import org.joda.time.DateTime

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
class GsonFactory(
  @JvmField val module: FeatureModule
) : Factory<Gson> {
  override fun get(): Gson {
    val gson = GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeJsonAdapter()).create()
    return Preconditions.checkNotNullFromProvides(gson)
  }
}
