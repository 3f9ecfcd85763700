/*
 * Reads the title, author and cover from an FB3 book, which is a zip archive. extractInfo unzips
 * the document into a folder under the user books directory. It then uses the file filters to find
 * the first fb3 folder, its img folder and its description.xml. Images whose names contain "cover"
 * are copied into an images directory, and description.xml goes to parseMetadata. parseMetadata
 * streams the XML and writes the title and author into the same UserBook that extractInfo returns.
 * Failures are logged, and the book keeps whatever fields were set before the failure.
 */
package ru.calvovel.android.core.helpers.file

import android.net.Uri
import android.text.TextUtils

import androidx.documentfile.provider.DocumentFile

import app.files.filters.DescriptionFileFilter
import app.files.filters.Fb3FileFilter
import app.files.filters.ImgFileFilter

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.models.UserBook
import ru.calvovel.android.logger.Logger

class Fb3InfoExtractor(
    private val fileStorageHelper: FileStorageHelper,
    private val userFileExtractorHelper: UserFileExtractorHelper,
    private val logger: Logger
) : InfoExtractor {
    companion object {
        /**
         * Substring looked for in image file names inside the img folder.
         */
        const val COVER_IMAGE_NAME = "cover"
        const val FB3_DIR = "fb3"
        const val IMG_DIR = "img"
        const val DESCRIPTION_FILE = "description.xml"
        /**
         * Value of a subject element's link attribute that marks it as an author entry.
         */
        const val LINK_VALUE_AUTHOR = "author"
        const val TITLE_TAG = "title"
        const val AUTHOR_FIRST_NAME_TAG = "first-name"
        const val AUTHOR_MIDDLE_NAME_TAG = "middle-name"
        const val AUTHOR_LAST_NAME_TAG = "last-name"
        const val FB3_RELATIONS_TAG = "fb3-relations"
        const val MAIN_TAG = "main"
        const val ADDITIONAL_INFO_TAG = "subject"
        const val LINK_ATTR = "link"
    }

    /**
     * Fills book.author and book.title from description.xml. Each field stays unchanged when its
     * collected text is empty. Parse and IO errors propagate to the caller after the stream is
     * closed.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    private fun parseMetadata(descriptionFile: File, book: UserBook) {
        val bis = BufferedInputStream(FileInputStream(descriptionFile))
        try {
        val xmlPullParserFactory = XmlPullParserFactory.newInstance()
        val parser = xmlPullParserFactory.newPullParser()
        // The encoding reported by FileStorageHelper for the local file URI is passed to the
        // parser.
        parser.setInput(bis, fileStorageHelper.extractEncoding(Uri.fromFile(descriptionFile)))
        parser.require(XmlPullParser.START_DOCUMENT, null, null)
        var currentEventType = parser.eventType
        // readingTitle marks a title outside fb3-relations. readingAuthor marks the inside of
        // fb3-relations, where title tags are ignored, so titles inside it are never collected.
        var readingTitle = false
        var readingAuthor = false
        val authorString = StringBuilder()
        val titleString = StringBuilder()
        while (currentEventType != XmlPullParser.END_DOCUMENT) {
            val currentName = parser.name
            when (currentEventType) {
                XmlPullParser.START_TAG -> {
                    if (currentName == TITLE_TAG && !readingAuthor) {
                        readingTitle = true
                    }
                    // Entering fb3-relations also cancels readingTitle.
                    if (currentName == FB3_RELATIONS_TAG) {
                        readingAuthor = true
                        readingTitle = false
                    }
                    // readingTitle was just set by this same tag, so this runs for every title
                    // start outside fb3-relations. Each further title appends to titleString after
                    // a space.
                    if (currentName == TITLE_TAG && readingTitle) {
                        // isNameNode stays true while inside a child of title other than main, so
                        // subtitle text is skipped.
                        var isNameNode = false
                        // Steps past the title start tag before scanning its children.
                        currentEventType = parser.next()
                        while (!(currentEventType == XmlPullParser.END_TAG && parser.name == TITLE_TAG)) {
                            if (currentEventType == XmlPullParser.START_TAG && parser.name != MAIN_TAG) {
                                isNameNode = true
                            }
                            if (currentEventType == XmlPullParser.END_TAG) {
                                if (parser.name != MAIN_TAG) {
                                    isNameNode = false
                                }
                            }
                            if (currentEventType == XmlPullParser.TEXT) {
                                if (!isNameNode && !parser.isWhitespace) {
                                    if (titleString.isNotEmpty()) {
                                        titleString.append(" ")
                                    }
                                    titleString.append(parser.text)
                                }
                            }
                            currentEventType = parser.next()
                        }
                    }
                    // subject is matched anywhere in the file, inside or outside fb3-relations, as
                    // long as it has link="author".
                    if (currentName == ADDITIONAL_INFO_TAG) {
                        val attrCount = parser.attributeCount
                        for (i in 0 until attrCount) {
                            if (parser.getAttributeName(i) == LINK_ATTR &&
                                parser.getAttributeValue(i) == LINK_VALUE_AUTHOR
                            ) {
                                currentEventType = parser.next()
                                var readingName = false
                                while (!(currentEventType == XmlPullParser.END_TAG && parser.name == ADDITIONAL_INFO_TAG)) {
                                    // Same rule as for FB2 authors: any tag other than the three
                                    // name tags sets readingName and hides its text until its end
                                    // tag.
                                    val isNameNode = !(parser.name == AUTHOR_FIRST_NAME_TAG ||
                                            parser.name == AUTHOR_MIDDLE_NAME_TAG ||
                                            parser.name == AUTHOR_LAST_NAME_TAG)
                                    if (currentEventType == XmlPullParser.START_TAG && isNameNode) {
                                        readingName = true
                                    }
                                    if (currentEventType == XmlPullParser.END_TAG && isNameNode) {
                                        readingName = false
                                    }
                                    if (currentEventType == XmlPullParser.TEXT && !readingName && !parser.isWhitespace) {
                                        if (authorString.isNotEmpty()) {
                                            authorString.append(" ")
                                        }
                                        // Spaces, newlines and tabs inside each piece are removed,
                                        // and pieces are joined with one space, e.g. "Ivan" and
                                        // "Petrov" give "Ivan Petrov".
                                        val text = if (TextUtils.isEmpty(parser.text)) parser.text else parser.text.replace(
                                            " ", ""
                                        ).replace("\n", "").replace("\t", "")
                                        authorString.append(text)
                                    }
                                    currentEventType = parser.next()
                                }
                                // Leaves the attribute loop, because the parser now sits on the
                                // subject end tag and the remaining indices no longer refer to the
                                // subject's attributes.
                                break
                            }
                        }
                    }
                }

                XmlPullParser.END_TAG -> {
                    if (currentName == FB3_RELATIONS_TAG) {
                        readingAuthor = false
                    }
                    if (currentName == TITLE_TAG) {
                        readingTitle = false
                    }
                }
            }
            // After an inner loop, this moves past the end tag it stopped on.
            currentEventType = parser.next()
        }
        // Only newlines are removed here, so tabs in the collected text remain.
        val author = authorString.toString().replace("\n", "")
        val title = titleString.toString().replace("\n", "")
        // The defaults from UserBook(documentFile, type) are kept when nothing was found.
        if (!TextUtils.isEmpty(author)) {
            book.author = author
        }
        if (!TextUtils.isEmpty(title)) {
            book.title = title
        }
        } finally {
            // Closes the stream even when parsing throws.
            bis.close()
        }
    }

    override fun extractInfo(documentFile: DocumentFile, type: String): UserBook {
        // Created first so every return, including after an exception, hands back at least the
        // file and type.
        val book = UserBook(documentFile, type)

        try {
            if (!type.endsWith(".fb3")) {
                return book
            }
            // unzip file to temp dir
            val tempPath = userFileExtractorHelper.getUserBooksDir()!!.path
            val fileFb3Unzip =
                CoreDependencyStorage.coreDependency.context.contentResolver.openInputStream(documentFile.uri)
                    ?: return book
            // The archive goes into a folder named after the document under the user books
            // directory; an existing folder is reused.
            val fb3TempDir = File(tempPath + File.separator + documentFile.name)
            if (!fb3TempDir.exists()) {
                fb3TempDir.mkdir()
            }
            // use closes the content stream after unzip, whether or not unzip throws.
            fileFb3Unzip.use { userFileExtractorHelper.unzip(it, fb3TempDir) }
            // get description.xml from fb3
            var tempBookDir: File? = null
            var imageDir: File? = null
            var descriptionFile: File? = null
            // Only the first match of each filter is used: the first fb3 folder, then the first
            // img folder and the first description file inside it.
            var filesArray = fb3TempDir.listFiles(Fb3FileFilter())
            if (!filesArray.isNullOrEmpty()) {
                tempBookDir = filesArray[0]
                filesArray = tempBookDir.listFiles(ImgFileFilter())
                if (!filesArray.isNullOrEmpty()) {
                    imageDir = filesArray[0]
                }
                filesArray = tempBookDir.listFiles(DescriptionFileFilter())
                if (!filesArray.isNullOrEmpty()) {
                    descriptionFile = filesArray[0]
                } else logger.e("there is no file /description.xml")
            } else logger.e("there is no directory /fb3")

            // get cover
            if (imageDir != null) {
                val imgFileArray = imageDir.listFiles()
                if (imgFileArray != null) {
                    // Every image whose name contains "cover" is handled, so with several matches
                    // imagePath ends on the last one in listFiles order.
                    for (imageFile in imgFileArray) {
                        if (imageFile.name.contains(COVER_IMAGE_NAME)) {
                            // Without a user books directory, the path inside the extracted
                            // archive is used instead of a copy.
                            val userBooksDir = userFileExtractorHelper.getUserBooksDir()
                            if (userBooksDir != null) {
                                val userBookImagesDir =
                                    File(userBooksDir.path + File.separator + "images")
                                if (userBookImagesDir.exists()) {
                                    userBookImagesDir.mkdirs()
                                }
                                // The copy is named by concatenation with no separator: "book.fb3"
                                // and "cover.jpg" give "book.fb3cover.jpg".
                                val resultFile =
                                    File(userBookImagesDir.path + File.separator + documentFile.name + imageFile.name)
                                // copyTo without overwrite throws when the target exists, hence
                                // the delete first.
                                if (resultFile.exists()) {
                                    resultFile.delete()
                                }
                                imageFile.copyTo(resultFile)
                                book.imagePath = resultFile.path
                            } else book.imagePath = imageFile.path
                        }
                    }
                }
            }
            // get title and author
            if (descriptionFile != null) {
                // Runs after the cover step, so a parse failure still leaves imagePath set on the
                // returned book.
                parseMetadata(descriptionFile, book)
            }
        } catch (e: Exception) {
            // Logged only; the book is returned with the fields set so far.
            logger.e(e, "error")
        }
        return book
    }
}
