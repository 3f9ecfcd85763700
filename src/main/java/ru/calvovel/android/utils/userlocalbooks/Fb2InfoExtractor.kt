/*
 * Reads an FB2 book chosen through the storage framework and builds a UserBook with its title,
 * author and cover path. The file is streamed once through an XmlPullParser. A titleFound flag is
 * set while inside title-info, and nested loops gather the author text, the book-title text and
 * the coverpage image link only while it is set. That link picks the binary whose base64 body is
 * decoded into a bitmap and passed to UserFileExtractorHelper.saveBitmap, and the result becomes
 * the cover path. A type not ending in .fb2, a null stream or any exception yields the plain
 * UserBook(documentFile, type).
 */
package ru.calvovel.android.utils.userlocalbooks

import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Base64

import androidx.documentfile.provider.DocumentFile

import java.io.BufferedInputStream

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

import ru.calvovel.android.LitresApp

import timber.log.Timber

class Fb2InfoExtractor: InfoExtractor {
    /**
     * The filled UserBook is returned only when the parse reaches END_DOCUMENT. If openInputStream
     * returns null, the use block is skipped and control falls through to the plain return at the
     * end.
     */
    override fun extractInfo(documentFile: DocumentFile, type: String): UserBook {
        val userFile: UserBook
        try {
            if (type.endsWith(".fb2")) {
                val encoding = FileStorageHelper.extractEncoding(documentFile.uri)
                val contentResolver = LitresApp.getInstance().contentResolver
                val fromFileInputStream = contentResolver.openInputStream(documentFile.uri)
                fromFileInputStream?.use {
                    val inputStream = BufferedInputStream(it)
                    val pullParserFactory = XmlPullParserFactory.newInstance()
                    val parser = pullParserFactory.newPullParser()
                    var eventType: Int
                    val authorStringBuilder = StringBuilder()
                    val titleStringBuilder = StringBuilder()
                    var titleFound = false
                    var inAuthor: Boolean
                    var name: String?
                    var coverImageName = "cover"
                    var coverPath: String? = null

                    parser.setInput(inputStream, encoding)

                    // require throws XmlPullParserException unless the parser is at the document
                    // start, and the catch below turns that into the plain UserBook.
                    parser.require(XmlPullParser.START_DOCUMENT, null, null)
                    eventType = parser.eventType
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        // name is read before the branches run. After an inner loop has moved the
                        // parser, the later checks in the same START_TAG branch still compare
                        // against the tag that opened it, so none of them fires by mistake.
                        name = parser.name
                        when (eventType) {
                            XmlPullParser.START_TAG -> {
                                // titleFound is cleared at the closing title-info tag, so author,
                                // book-title and coverpage elements outside it are ignored. Binary
                                // elements are matched anywhere.
                                if (TITLE_TAG == name) {
                                    titleFound = true
                                }
                                if (AUTHOR_TAG == name && titleFound) {
                                    // Inside an author element, inAuthor turns true at any child
                                    // other than first-name, middle-name or last-name and false at
                                    // that child's closing tag, so the child's text is skipped.
                                    // Each kept text has its spaces, newlines and tabs removed,
                                    // and pieces are joined by one space. For example, first-name
                                    // "Ivan" and last-name "Petrov" give "Ivan Petrov", while a
                                    // first-name of "Anna Maria" becomes "AnnaMaria".
                                    inAuthor = false
                                    eventType = parser.next()
                                    while (eventType != XmlPullParser.END_TAG
                                        || AUTHOR_TAG != parser.name
                                    ) {
                                        if (eventType == XmlPullParser.START_TAG
                                            && AUTHOR_FIRST_NAME_TAG != parser.name
                                            && AUTHOR_MIDDLE_NAME_TAG != parser.name
                                            && AUTHOR_LAST_NAME_TAG != parser.name
                                        ) {
                                            inAuthor = true
                                        }
                                        if (eventType == XmlPullParser.END_TAG
                                            && AUTHOR_FIRST_NAME_TAG != parser.name
                                            && AUTHOR_MIDDLE_NAME_TAG != parser.name
                                            && AUTHOR_LAST_NAME_TAG != parser.name
                                        ) {
                                            inAuthor = false
                                        }
                                        if (eventType == XmlPullParser.TEXT && !inAuthor && !parser.isWhitespace) {
                                            // Every author element appends to the same builder, so
                                            // two authors come out as one space-separated string.
                                            if (authorStringBuilder.isNotEmpty()) {
                                                authorStringBuilder.append(" ")
                                            }
                                            var authorName = parser.text
                                            if(!TextUtils.isEmpty(authorName)){
                                                authorName = authorName.replace(" ", "")
                                                authorName = authorName.replace("\n", "")
                                                authorName = authorName.replace("\t", "")
                                            }

                                            authorStringBuilder.append(authorName)
                                        }
                                        eventType = parser.next()
                                    }
                                }
                                if (BOOK_TITLE_TAG == name && titleFound) {
                                    // The loop starts on the book-title start tag itself and
                                    // gathers every text event, whitespace included, joining the
                                    // pieces with a space. Newlines and tabs are stripped only
                                    // after the whole document is read.
                                    while (eventType != XmlPullParser.END_TAG || BOOK_TITLE_TAG != parser.name) {
                                        if (eventType == XmlPullParser.TEXT) {
                                            if (titleStringBuilder.isNotEmpty()) {
                                                titleStringBuilder.append(" ")
                                            }
                                            titleStringBuilder.append(parser.text)
                                        }
                                        eventType = parser.next()
                                    }
                                }
                                if (COVERPAGE_TAG == name && titleFound) {
                                    while (eventType != XmlPullParser.END_TAG
                                        || COVERPAGE_TAG != parser.name
                                    ) {
                                        if (eventType == XmlPullParser.START_TAG) {
                                            if (IMAGE_TAG == parser.name) {
                                                // Only the l:href attribute of an image inside
                                                // coverpage is read. Its '#' is removed so the rest
                                                // can be matched against binary ids. With several
                                                // images, the last link wins.
                                                for (i in 0 until parser.attributeCount) {
                                                    if (LINK_IMAGE_ATTR == parser.getAttributeName(i)) {
                                                        val coverName = parser.getAttributeValue(i)
                                                        coverImageName = coverName.replace("#", "")
                                                    }
                                                }
                                            }
                                        }
                                        eventType = parser.next()
                                    }
                                }
                                // The cover is a base64 binary whose id matches the coverpage link
                                if (BINARY_TAG == name) {
                                    // Attribute names are mapped to their indexes so the id can be
                                    // found in any attribute order. A repeated name keeps its last
                                    // index.
                                    val attrIndex: MutableMap<String, Int> = HashMap()
                                    for (i in 0 until parser.attributeCount) {
                                        attrIndex[parser.getAttributeName(i)] = i
                                    }

                                    val idIndex = attrIndex[IMAGE_ID_ATTR]
                                    if (idIndex != null) {
                                        val id = parser.getAttributeValue(idIndex)
                                        // Matching uses contains, not equality. With the default
                                        // "cover", any id containing it, such as "cover.jpg", is
                                        // accepted.
                                        if (id != null && id.contains(coverImageName)) {
                                            // The base64 body must be the very next event. After
                                            // it is read, the outer loop's next() moves on. Each
                                            // matching binary overwrites coverPath.
                                            if (parser.next() == XmlPullParser.TEXT) {
                                                val imageData = parser.text
                                                val decoded = Base64.decode(imageData, Base64.DEFAULT)
                                                val bitmap =
                                                    BitmapFactory.decodeByteArray(decoded, 0, decoded.size)
                                                coverPath = UserFileExtractorHelper.saveBitmap(
                                                    bitmap,
                                                    documentFile.name!!
                                                )
                                            } else Timber.e("error type isn't text")
                                        } else Timber.e("error doesn't contains cover")
                                    } else Timber.e("error doesn't contains id attr")
                                }
                            }
                            XmlPullParser.END_TAG -> {
                                if (TITLE_TAG == name) titleFound = false
                            }
                        }
                        eventType = parser.next()
                    }
                    var author = authorStringBuilder.toString()
                    author = author.replace("\n", "")
                    author = author.replace("\t", "")
                    val title = titleStringBuilder.toString().replace("\n", "").replace("\t", "")
                    userFile = UserBook(title, author, coverPath, documentFile, type)
                    return userFile
                }
            } else return UserBook(documentFile, type)
        } catch (t: Exception) {
            Timber.e(t, "error")
            return UserBook(documentFile, type)
        }
        return UserBook(documentFile, type)
    }

    companion object {
        const val AUTHOR_TAG = "author"
        const val BINARY_TAG = "binary"
        const val BOOK_TITLE_TAG = "book-title"
        const val TITLE_TAG = "title-info"
        const val AUTHOR_FIRST_NAME_TAG = "first-name"
        const val AUTHOR_MIDDLE_NAME_TAG = "middle-name"
        const val AUTHOR_LAST_NAME_TAG = "last-name"
        const val LINK_IMAGE_ATTR = "l:href"
        const val IMAGE_TAG = "image"
        const val COVERPAGE_TAG = "coverpage"
        const val IMAGE_ID_ATTR = "id"
    }
}
