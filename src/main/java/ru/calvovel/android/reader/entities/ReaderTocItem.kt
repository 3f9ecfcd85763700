/*
 * Holds one table-of-contents entry as a Parcelable so it can be passed between Android
 * components, and builds entries from native TOC objects with their titles turned into plain text.
 */
package ru.calvovel.android.reader.entities

import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import ru.calvovel.android.reader.generated.ReaderTocObject

data class ReaderTocItem(var pointer: String, var title: String, var depth: Int, var pageNumber: Int) :
    Parcelable {
  /**
   * Fields are read in the same order writeToParcel writes them; changing one order without the
   * other mixes up the fields.
   */
  constructor(source: Parcel) : this(source.readString()!!, source.readString()!!, source.readInt(), source.readInt())

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(pointer)
    writeString(title)
    writeInt(depth)
    writeInt(pageNumber)
  }

  override fun describeContents() = 0

  companion object {

    fun fromReaderTocObjects(tocObjects: List<ReaderTocObject>): List<ReaderTocItem> {
      return tocObjects.map {
        // TOC titles may contain HTML markup or entities, so they are rendered to plain text here;
        // for example "A &amp; B" becomes "A & B".
        val title = Html.fromHtml(it.title, Html.FROM_HTML_MODE_LEGACY).toString()
        ReaderTocItem(it.pointer, title, it.depth, it.pageNumber)
      }
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ReaderTocItem> = object : Parcelable.Creator<ReaderTocItem> {
      override fun createFromParcel(source: Parcel): ReaderTocItem = ReaderTocItem(source)
      override fun newArray(size: Int): Array<ReaderTocItem?> = arrayOfNulls(size)
    }
  }
}
