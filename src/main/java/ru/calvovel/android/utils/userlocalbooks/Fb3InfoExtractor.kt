/*
 * Builds a UserBook for an FB3 book, which is handled as a zip archive. The content is unzipped
 * into a folder named after the document under UserFileExtractorHelper.userBooksDir, and the entry
 * ending in fb3 is located. Cover images from its img folder are copied into an images folder, and
 * its description.xml is pulled through an XmlPullParser for the title and author. extractInfo
 * creates the UserBook first, fills imagePath, and then fills title and author through
 * parseTitleAndAuthorInfo, so a failure after the cover step still returns the book with its image
 * path. Every exception is logged, and the partly filled book is returned.
 */
package ru.calvovel.android.utils.userlocalbooks

import android.content.ContentResolver
import android.net.Uri
import android.text.TextUtils

import androidx.documentfile.provider.DocumentFile

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

import ru.calvovel.android.LitresApp

import timber.log.Timber

class Fb3InfoExtractor : InfoExtractor {
    /**
     * A type not ending in .fb3, a null stream, or a missing folder or description all return the
     * UserBook created here without title or author.
     */
    override fun extractInfo(documentFile: DocumentFile, type: String): UserBook {
        val userFile = UserBook(documentFile, type)
        try {
            if (type.endsWith(".fb3")) {
                // The !! throws when the books directory is null, and the catch then returns the
                // unfilled book.
                val userDir = UserFileExtractorHelper.userBooksDir!!
                val path = userDir.path
                val resolver: ContentResolver = LitresApp.getInstance().contentResolver
                val fromFileInputStream = resolver.openInputStream(documentFile.uri)
                fromFileInputStream?.use {
                    // An fb3 book is a zip archive; unpack it next to the user books
                    val unzippedDir = File(path + File.separator + documentFile.name)
                    // An existing folder is reused rather than cleared before unzipping into it.
                    if (!unzippedDir.exists()) unzippedDir.mkdir()
                    UserFileExtractorHelper.unzip(it, unzippedDir)
                    // The order of listFiles is not defined, and the test is a suffix match, not
                    // an exact name. When several entries end with "fb3", whichever comes first is
                    // used, and the same holds for img and description.xml.
                    val fb3dir = unzippedDir.listFiles { file ->
                        file.path.endsWith(FB3_DIR) }

                    if (fb3dir != null && fb3dir.isNotEmpty()) {
                        val fb3directory = fb3dir[0]
                        val imgDir = fb3directory.listFiles { file ->
                            file.path.endsWith(IMG_DIR) }

                        if (imgDir != null && imgDir.isNotEmpty()) {
                            val img = imgDir[0]
                            val images = img.listFiles()
                            if (images != null) {
                                // Every file whose name contains "cover" is copied, so with
                                // several matches imagePath ends as the last one listed.
                                for (imageFile in images) {
                                    val imageFileName = imageFile.name
                                    if (imageFileName.contains(COVER_IMAGE_NAME)) {
                                        val userBooksDir: File? =
                                            UserFileExtractorHelper.userBooksDir
                                        if (userBooksDir != null) {
                                            val imageDirname =
                                                userBooksDir.path + File.separator + "images"
                                            val dirImages = File(imageDirname)
                                            if (dirImages.exists()) dirImages.mkdirs()
                                            val newFileName =
                                                dirImages.path + File.separator +
                                                        documentFile.name + imageFile.name
                                            val newPath = File(newFileName)
                                            // Kotlin's copyTo throws when the target exists unless
                                            // overwrite is set, so any old copy is deleted first.
                                            if (newPath.exists()) newPath.delete()
                                            imageFile.copyTo(newPath)
                                            userFile.imagePath = newPath.path
                                        } else {
                                            userFile.imagePath = imageFile.path
                                        }
                                    }
                                }
                            }
                        }
                        val metaDataFiles = fb3directory.listFiles { file -> file.path.endsWith(
                            DESCRIPTION_FILE
                        ) }

                        if (metaDataFiles != null && metaDataFiles.isNotEmpty()) {
                            val metaFile = metaDataFiles[0]
                            // Parse errors propagate to the catch in extractInfo, where the book
                            // keeps any imagePath already set.
                            parseTitleAndAuthorInfo(metaFile, userFile)
                            return userFile
                        } else Timber.e("there is no file /description.xml")
                    } else Timber.e("there is no directory /fb3")
                }
                return userFile
            }
        } catch (th: Exception) {
            Timber.e(th, "error")
        }
        return userFile
    }

    /**
     * Reads description.xml and writes title and author into userFile only when each is non-empty,
     * so the UserBook's values stay otherwise. The stream is closed in finally even when parsing
     * throws, and the exception still reaches the caller.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    private fun parseTitleAndAuthorInfo(metaFile: File, userFile: UserBook) {
        val inputStream: InputStream = BufferedInputStream(FileInputStream(metaFile))
        try {
        val parser = XmlPullParserFactory.newInstance().newPullParser()
        var eventType: Int
        val authorStringBuilder = StringBuilder()
        val titleStringBuilder = StringBuilder()
        // inRelations is true between the fb3-relations tags. A title start inside them never sets
        // inTitleTag, so titles there are not read.
        var inRelations = false
        var inTitleTag = false
        val uri = Uri.fromFile(metaFile)
        // The encoding passed to setInput comes from the extracted file's own Uri, which is looked
        // up separately from the open stream.
        val encoding = FileStorageHelper.extractEncoding(uri)
        parser.setInput(inputStream, encoding)
        parser.require(XmlPullParser.START_DOCUMENT, null, null)
        eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            val name = parser.name
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    if (TITLE_TAG == name) {
                        if (!inRelations) inTitleTag = true
                    }
                    if (FB3_RELATIONS_TAG == name) {
                        inRelations = true
                        inTitleTag = false
                    }
                    if (TITLE_TAG == name && inTitleTag) {
                        // inMainTag stays set while inside a child of title other than main, so
                        // subtitle text is skipped; the rest is joined with spaces.
                        var inMainTag = false
                        eventType = parser.next()
                        while (eventType != XmlPullParser.END_TAG || TITLE_TAG != parser.name) {
                            if (eventType == XmlPullParser.START_TAG && MAIN_TAG != parser.name) {
                                inMainTag = true
                            }
                            if (eventType == XmlPullParser.END_TAG && MAIN_TAG != parser.name) {
                                inMainTag = false
                            }
                            if (eventType == XmlPullParser.TEXT && !inMainTag && !parser.isWhitespace) {
                                if (titleStringBuilder.isNotEmpty()) {
                                    titleStringBuilder.append(" ")
                                }
                                titleStringBuilder.append(parser.text)
                            }
                            eventType = parser.next()
                        }
                    }
                    if (ADDITIONAL_INFO_TAG == name) {
                        for (i in 0 until parser.attributeCount) {
                            // Only a subject whose link attribute equals "author" is read. Its
                            // text is gathered in the same way as the FB2 author: children other
                            // than first-name, middle-name and last-name are skipped, each text
                            // loses its spaces, newlines and tabs, and pieces join with one space.
                            // Several author subjects therefore merge into one string.
                            if (LINK_ATTR == parser.getAttributeName(i) &&
                                LINK_VALUE_AUTHOR == parser.getAttributeValue(i)
                            ) {
                                var inAuthorTag = false
                                eventType = parser.next()
                                while (eventType != XmlPullParser.END_TAG
                                    || ADDITIONAL_INFO_TAG != parser.name
                                ) {
                                    if (eventType == XmlPullParser.START_TAG
                                        && AUTHOR_FIRST_NAME_TAG != parser.name
                                        && AUTHOR_MIDDLE_NAME_TAG != parser.name
                                        && AUTHOR_LAST_NAME_TAG != parser.name
                                    ) {
                                        inAuthorTag = true
                                    }
                                    if (eventType == XmlPullParser.END_TAG
                                        && AUTHOR_FIRST_NAME_TAG != parser.name
                                        && AUTHOR_MIDDLE_NAME_TAG != parser.name
                                        && AUTHOR_LAST_NAME_TAG != parser.name
                                    ) {
                                        inAuthorTag = false
                                    }
                                    if (eventType == XmlPullParser.TEXT && !inAuthorTag && !parser.isWhitespace) {
                                        if (authorStringBuilder.isNotEmpty()) {
                                            authorStringBuilder.append(" ")
                                        }
                                        var authorName = parser.text
                                        if (!TextUtils.isEmpty(authorName)) {
                                            authorName = authorName.replace(" ", "")
                                            authorName = authorName.replace("\n", "")
                                            authorName = authorName.replace("\t", "")
                                        }
                                        authorStringBuilder.append(authorName)
                                    }
                                    eventType = parser.next()
                                }
                                // After the inner loop the parser sits on the closing subject tag.
                                // Attribute lookups are only valid on a start tag, so the
                                // attribute loop must stop here.
                                break
                            }
                        }
                    }
                }
                XmlPullParser.END_TAG -> {
                    if (FB3_RELATIONS_TAG == name) inRelations = false
                    if (TITLE_TAG == name) inTitleTag = false
                }
            }
            eventType = parser.next()
        }
        // Only newlines are stripped here, so tabs in the title remain.
        val author = authorStringBuilder.toString().replace("\n", "")
        val title = titleStringBuilder.toString().replace("\n", "")

        if(!TextUtils.isEmpty(author))userFile.author = author
        if(!TextUtils.isEmpty(title))userFile.title = title
        } finally {
            inputStream.close()
        }
    }

    companion object {
        const val TITLE_TAG = "title"
        const val ADDITIONAL_INFO_TAG = "subject"
        const val AUTHOR_FIRST_NAME_TAG = "first-name"
        const val AUTHOR_MIDDLE_NAME_TAG = "middle-name"
        const val AUTHOR_LAST_NAME_TAG = "last-name"
        const val MAIN_TAG = "main"
        const val LINK_ATTR = "link"
        const val LINK_VALUE_AUTHOR = "author"
        const val DESCRIPTION_FILE = "description.xml"
        const val FB3_RELATIONS_TAG = "fb3-relations"
        const val FB3_DIR = "fb3"
        const val IMG_DIR = "img"
        const val COVER_IMAGE_NAME = "cover"
    }
}
