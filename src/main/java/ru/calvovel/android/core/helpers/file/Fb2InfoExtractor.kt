/*
 * Reads the title, author and cover from an FB2 XML book in one streaming pass with an
 * XmlPullParser. extractInfo opens the document through the app's content resolver and walks the
 * parser events. Inside title-info, nested loops read the author, book-title and coverpage
 * elements. These loops share the same parser cursor, so each must stop on its own end tag before
 * the outer loop advances. The cover link found in coverpage picks which binary element is
 * Base64-decoded into a bitmap and saved by UserFileExtractorHelper. A failure is logged and
 * yields a UserBook that carries only the file and type.
 */
package ru.calvovel.android.core.helpers.file

import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Base64

import androidx.documentfile.provider.DocumentFile

import java.io.BufferedInputStream
import java.io.InputStream

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.models.UserBook
import ru.calvovel.android.logger.Logger

class Fb2InfoExtractor(
    private val fileStorageHelper: FileStorageHelper,
    private val userFileExtractorHelper: UserFileExtractorHelper,
    private val logger: Logger
) : InfoExtractor {
    override fun extractInfo(documentFile: DocumentFile, type: String): UserBook {
        // Declared outside the try so the finally block can close the stream; it stays null when
        // the method returns before opening it.
        var fb2Stream: InputStream? = null
        try {
            var imagePath: String? = null
            if (!type.endsWith(".fb2")) {
                return UserBook(documentFile, type)
            }
            // The encoding reported by FileStorageHelper is passed to setInput below.
            val encoding = fileStorageHelper.extractEncoding(documentFile.uri)
            // openInputStream may return null, and in that case the bare UserBook is returned with
            // nothing opened.
            val fileFb2Parse =
                CoreDependencyStorage.coreDependency.context.contentResolver.openInputStream(documentFile.uri)
                    ?: return UserBook(documentFile, type)
            fb2Stream = fileFb2Parse
            val buf = BufferedInputStream(fileFb2Parse)

            val xmlPullParserFactory = XmlPullParserFactory.newInstance()
            val xmlPullParser = xmlPullParserFactory.newPullParser()
            xmlPullParser.setInput(buf, encoding)


            // require throws unless the parser is at START_DOCUMENT, which sends a bad start to
            // the catch block.
            xmlPullParser.require(
                XmlPullParser.START_DOCUMENT,
                null, null
            )
            var currentEventType = xmlPullParser.eventType

            // readingTitle is true only between the start and end of title-info, so author,
            // book-title and coverpage are read only from that block and not from elements with
            // the same names elsewhere in the document.
            var readingTitle = false
            val authorString = StringBuilder()
            val nameString = StringBuilder()
            // Defaults to "cover", so a binary whose id contains "cover" is used even when no
            // coverpage link was seen. The coverpage must come before the binary for its link to
            // take effect.
            var coverImageName = "cover"
            while (currentEventType != XmlPullParser.END_DOCUMENT) {
                // Captured once per outer event; the inner loops move the parser, but the later
                // checks in this iteration still compare against this captured name.
                val currentName = xmlPullParser.name

                when (currentEventType) {
                    XmlPullParser.START_TAG -> {
                        if (currentName == TITLE_TAG) {
                            readingTitle = true
                        }

                        if (currentName == AUTHOR_TAG && readingTitle) {
                            // Steps past the author start tag; the loop then runs until the
                            // matching author end tag.
                            currentEventType = xmlPullParser.next()
                            var readingName = false
                            while (!(currentEventType == XmlPullParser.END_TAG && xmlPullParser.name == AUTHOR_TAG)) {
                                // True for every tag other than first-name, middle-name and
                                // last-name. The start of such a tag (e.g. nickname) sets
                                // readingName and hides its text until its end tag.
                                val isNameNode = !(xmlPullParser.name == AUTHOR_FIRST_NAME_TAG ||
                                        xmlPullParser.name == AUTHOR_MIDDLE_NAME_TAG ||
                                        xmlPullParser.name == AUTHOR_LAST_NAME_TAG)
                                if (currentEventType == XmlPullParser.START_TAG && isNameNode) {
                                    readingName = true
                                }
                                if (currentEventType == XmlPullParser.END_TAG && isNameNode) {
                                    readingName = false
                                }
                                if (currentEventType == XmlPullParser.TEXT && !readingName && !xmlPullParser.isWhitespace) {
                                    if (authorString.isNotEmpty()) {
                                        authorString.append(" ")
                                    }
                                    // Spaces, newlines and tabs are stripped inside each text
                                    // piece, and pieces are joined by one space. First-name "Lev"
                                    // and last-name "Tolstoy" give "Lev Tolstoy", while a
                                    // first-name " Jean Paul " gives "JeanPaul".
                                    val text = if (TextUtils.isEmpty(xmlPullParser.text)) xmlPullParser.text else xmlPullParser.text.replace(
                                        " ",
                                        ""
                                    ).replace("\n", "").replace("\t", "")
                                    authorString.append(text)
                                }
                                currentEventType = xmlPullParser.next()
                            }
                        }

                        if (currentName == BOOK_TITLE_TAG && readingTitle) {
                            // The loop starts on the book-title start tag itself. Every text event
                            // up to its end tag, including text of nested tags, is appended with a
                            // space between pieces.
                            while (!(currentEventType == XmlPullParser.END_TAG && xmlPullParser.name == BOOK_TITLE_TAG)) {
                                if (currentEventType == XmlPullParser.TEXT) {
                                    if (nameString.isNotEmpty()) {
                                        nameString.append(" ")
                                    }
                                    nameString.append(xmlPullParser.text)
                                }
                                currentEventType = xmlPullParser.next()
                            }
                        }
                        if (currentName == COVERPAGE_TAG && readingTitle) {
                            while (!(currentEventType == XmlPullParser.END_TAG && xmlPullParser.name == COVERPAGE_TAG)) {
                                // Every image start tag inside coverpage is checked for l:href, so
                                // with several images the last one wins.
                                if (currentEventType == XmlPullParser.START_TAG && xmlPullParser.name == IMAGE_TAG) {
                                    val attrCount = xmlPullParser.attributeCount
                                    for (i in 0 until attrCount) {
                                        if (xmlPullParser.getAttributeName(i) == LINK_IMAGE_ATTR) {
                                            val imgName =
                                                xmlPullParser.getAttributeValue(i).replace("#", "")
                                            coverImageName = imgName
                                        }
                                    }
                                }

                                currentEventType = xmlPullParser.next()

                            }
                        }
                        if (currentName == BINARY_TAG) {
                            // Attribute names are mapped to their index so the id attribute is
                            // found in any position; a repeated name keeps its last index.
                            val attrIndexMap: MutableMap<String, Int> = HashMap()
                            val attrCount = xmlPullParser.attributeCount
                            for (i in 0 until attrCount) {
                                attrIndexMap[xmlPullParser.getAttributeName(i)] = i
                            }
                            val id = attrIndexMap[IMAGE_ID_ATTR]
                            if (id != null) {
                                val attrValue = xmlPullParser.getAttributeValue(id)
                                // A substring match: with coverImageName "cover.jpg" an id
                                // "cover.jpg" matches, and with the default "cover" any id
                                // containing it does.
                                if (attrValue != null && attrValue.contains(coverImageName)) {
                                    // The Base64 payload is expected as the very next event;
                                    // anything else is only logged.
                                    val nextEventType = xmlPullParser.next()
                                    if (nextEventType == XmlPullParser.TEXT) {
                                        val imageEncoded = xmlPullParser.text
                                        val imageDecoded =
                                            Base64.decode(imageEncoded, Base64.DEFAULT)
                                        val bitmap = BitmapFactory.decodeByteArray(
                                            imageDecoded,
                                            0,
                                            imageDecoded.size
                                        )
                                        // A null bitmap or a null document name throws here, and
                                        // the method then returns the bare UserBook from its last
                                        // line. Each matching binary overwrites imagePath.
                                        imagePath = userFileExtractorHelper.saveBitmap(bitmap!!, documentFile.name!!)
                                    } else logger.e("error type isn't text")
                                } else logger.e("error doesn't contains cover")
                            } else logger.e("error doesn't contains id attr")
                        }
                    }
                    XmlPullParser.END_TAG -> {
                        if (currentName == TITLE_TAG) {
                            // Leaving title-info stops the author, book-title and coverpage
                            // matching.
                            readingTitle = false
                        }
                    }
                }
                currentEventType = xmlPullParser.next()
            }

            // Newlines and tabs are removed from the joined strings; title and author are empty
            // strings when their tags were absent.
            return UserBook(
                nameString.toString().replace("\n", "").replace("\t", ""),
                authorString.toString().replace("\n", "").replace("\t", ""),
                imagePath,
                documentFile,
                type
            )
        } catch (e: Exception) {
            // Exceptions from opening, parsing, decoding or saving land here, and execution falls
            // through to the final return.
            logger.e(e, "error")
        } finally {
            try {
                // Closes the content-resolver stream that buf wraps; a failure to close is only
                // logged.
                fb2Stream?.close()
            } catch (e: Exception) {
                logger.e(e, "error")
            }
        }
        // Reached only after an exception was caught.
        return UserBook(documentFile, type)
    }

    companion object {
        const val TITLE_TAG = "title-info"
        const val COVERPAGE_TAG = "coverpage"
        const val IMAGE_TAG = "image"
        /**
         * Compared as the literal prefixed name "l:href", which the parser reports because the
         * factory here is left without namespace processing.
         */
        const val LINK_IMAGE_ATTR = "l:href"
        const val AUTHOR_TAG = "author"
        const val AUTHOR_FIRST_NAME_TAG = "first-name"
        const val AUTHOR_MIDDLE_NAME_TAG = "middle-name"
        const val AUTHOR_LAST_NAME_TAG = "last-name"
        const val BOOK_TITLE_TAG = "book-title"
        const val BINARY_TAG = "binary"
        const val IMAGE_ID_ATTR = "id"
    }
}
