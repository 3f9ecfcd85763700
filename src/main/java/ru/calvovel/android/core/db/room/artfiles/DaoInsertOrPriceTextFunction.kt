/*
 * One callable serving two unrelated jobs, chosen by kind. For kind 0 it casts target, argument
 * and p0 to the dao, the entity list and the connection, then inserts every entity through the
 * dao's adapter. Any other kind delegates to ReaderScreenDeps.buildBuyPriceText. Arguments of the
 * wrong type for the chosen kind fail with ClassCastException.
 */
package ru.calvovel.android.core.db.room.artfiles

import androidx.appcompat.app.AppCompatActivity
import androidx.sqlite.SQLiteConnection
import ru.calvovel.android.core.models.artfiles.ArtFileEntity
import ru.calvovel.android.reader.readernew.ui.ReaderScreenDeps

@Suppress("KDocMissingDocumentation", "ktlint:standard:function-signature")
class DaoInsertOrPriceTextFunction(private val kind: Int,
    private val target: Any?,
    private val argument: Any?) :
        Function1<Any?, Any?> {
  // kind 0 inserts art files through the dao, any other kind builds the buy price text
  public override operator fun invoke(p0: Any?): Any? {
    return when (kind) {
      0 -> {
        val dao = target as ArtFilesDao_Impl
        val artFiles = argument as List<ArtFileEntity>
        val connection = p0 as SQLiteConnection
        dao.__insertAdapterOfArtFileEntity.insert(connection, artFiles)
        // Returns Unit because the insert yields no value, yet the function must return Any?.
        Unit
      }
      else -> (target as ReaderScreenDeps).buildBuyPriceText(argument as AppCompatActivity, p0 as Float)
    }
  }
}
