/*
 * Finishes a completed book download inside the LTBookDownloadManager context. It loads the book
 * record, rejects failed or unusable files, renames the downloaded file to its final name, and
 * then unpacks, encrypts or password-protects it according to its format and export mode. Audio
 * books return early, and webtoon chapters go to their own completion path. Handled failures end
 * with notifyDownloadFail, and failures while processing the renamed file also delete the book
 * files first. On success, follow-up closures are launched on downloadScope: one for export
 * downloads, one for regular saves, and one in both cases.
 */
package ru.calvovel.android.downloader.book

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.core.security.exception.CryptoException
import ru.calvovel.android.core.utils.FileUtils
import ru.calvovel.android.downloader.data.DownloadItem
import ru.calvovel.android.downloader.data.DownloadSourceType
import ru.calvovel.android.downloader.data.DownloadTask
import ru.calvovel.android.secrets.EncryptedFileUtils
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the item and its task so the completion work can be passed around as a suspend block
 * taking a CoroutineScope; invoke does not use the scope argument.
 */
internal class LTBookDownloadManagerOnDownloadCompletedClosure(
    private val downloadItem: DownloadItem,
    private val downloadTask: DownloadTask,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(LTBookDownloadManager) {
            // A missing record is logged and then thrown as a NullPointerException, so the caller
            // sees an exception rather than a fail notification.
            val book = bookRepository.getMiniBookFromDatabase(downloadItem.itemId)
                ?: run {
                    logDownloadError(downloadItem.itemId, "After download book is empty in DB")
                    throw NullPointerException("Book is empty in DB")
                }
            // Any non-null result from checkBookError is passed straight on as the failure code,
            // before any file on disk is touched.
            val error = checkBookError(downloadTask.fullPath, downloadTask.mimeType)
            if(error != null){
                notifyDownloadFail(downloadItem, error)
                return
            }
            // Audio and webtoon books skip the renaming, unpacking and encrypting below. Only
            // webtoon chapters get further completion handling here; audio books simply return.
            if (book.isAnyAudio || book.isWebtoonChapter) {
                if (book.isWebtoonChapter) {
                    onDownloadCompletedForWebtoon(
                        book,
                        downloadTask,
                        downloadItem,
                        downloadItems
                    )
                }
                return
            }
            val hubId = book.hubId
            val isForExport = downloadItem.isForExport
            logger.i("logs4support::", "File for book $hubId downloaded. Parsing data")
            //path to zip file
            var path = File(downloadTask.fullPath).absolutePath
            // Collapses every doubled separator before the rename, e.g. /books//123.zip becomes
            // /books/123.zip.
            if (path.contains("//")) {
                path = path.replace("//", "/")
            }
            // we need to change the name of the file
            val newFileName = getCorrectFileNameScenario(book, path)
            val folder = File(path)
            val newFile = File(newFileName)
            // If renameTo fails, only .fb2.zip targets fall back to FileUtils.moveFiles. A failed
            // move ends the download with code 16 and does not delete any book files.
            var renamed = folder.renameTo(newFile)
            if(!renamed && newFileName.endsWith(".fb2.zip")){
                try {
                    FileUtils.moveFiles(folder, newFile, logger)
                    renamed = true
                } catch (ioException: IOException){
                    logger.d(ioException, "Error on renaming file")
                    FirebaseCrashlytics.getInstance().setCustomKey("non_fatal_priority", "error")
                    FirebaseCrashlytics.getInstance().recordException(IOException("Error saving file", ioException))
                    logger.i(
                        "logs4support::", "Book $hubId download failed. Error renaming downloaded file."
                    )
                    notifyDownloadFail(downloadItem, 16)
                    return
                }
            }
            // Success is recorded with the second value of getTotalBookProgressInBytes as a Long,
            // before the rename retry and the processing steps below.
            analyticsTracker.recordSuccess(book.hubId, downloadItem.isForExport, getTotalBookProgressInBytes(hubId).second.toLong())
            logger.d("file " + folder.absolutePath + " renamed " + renamed)
            if (!renamed) {
                logger.d("Rename was fail. " + newFile.absoluteFile + " is Directory " + newFile.isDirectory)
            }
            // A directory already at the target name blocks the rename, so it is deleted
            // recursively and the rename is tried once more; the result of the retry is only
            // logged.
            if (!renamed && newFile.isDirectory && newFile.exists()) {
                val deleted = newFile.deleteRecursively()
                logger.d("Delete directory success = $deleted")
                renamed = folder.renameTo(newFile)
                logger.d("Reply rename. File " + folder.absolutePath + " renamed " + renamed)
            }
            logger.d("zipped file %s", newFileName)
            // file name handed over to the export completion
            val exportFileName = AtomicReference<String?>(newFileName)
            try {
                val zippedBook = newFileName.endsWith(".fb2.zip")
                // .fb3 and .epub files are unpacked like .fb2.zip archives, while every other
                // extension takes the encrypt or PDF branch.
                val fb3Book = newFileName.endsWith(".fb3") || newFileName.endsWith(".epub")
                if (zippedBook || fb3Book) {
                    // Parent directory of the renamed file, e.g. /books/123.fb2.zip gives /books;
                    // unzip writes its output there.
                    val pathToFolder = newFileName.substring(0, newFileName.lastIndexOf(File.separator))
                    //get formated book id. e.g. 22343442
                    val bookId = hubId
                    var outputExtension = ".fb2"
                    if (isForExport) {
                        // For exports, a .fb2.zip name is replaced by its unpacked .fb2 name, e.g.
                        // 123.fb2.zip becomes 123.fb2, while .fb3 and .epub names stay unchanged.
                        exportFileName.set(
                            if (zippedBook) newFileName.removeSuffix(".fb2.zip") + ".fb2" else newFileName
                        )
                    }
                    val isNativeEpub = book.classifier.isNativeEpub()
                    // The EPUB check comes first, so a native EPUB from an EPUB source gets
                    // .epubunzipped whatever its file name. Other .epub and .fb3 files get
                    // .fb3unzipped, and .fb2.zip keeps .fb2.
                    if (downloadItem.sourceType == DownloadSourceType.EPUB && isNativeEpub) {
                        outputExtension = ".epubunzipped"
                    } else if (newFileName.endsWith(".epub") || newFileName.endsWith(".fb3")) {
                        outputExtension = ".fb3unzipped"
                    }
                    // Files under 4500 bytes are treated as a wrong format. Their content, or the
                    // read error, goes to Crashlytics, the book files are removed and the download
                    // fails with code 16.
                    if(newFile.length() < 4500L){
                        try {
                            val fileContent = FileUtils.getStringFromFile(newFile)
                            FirebaseCrashlytics.getInstance().setCustomKey("non_fatal_priority", "error")
                            FirebaseCrashlytics.getInstance()
                                .recordException(
                                    IllegalStateException(String.format(null, "Size of book is less then expected. Could be wrong format for this book. Content of file: %s", fileContent))
                                )
                        } catch (ioException: IOException){
                            FirebaseCrashlytics.getInstance().setCustomKey("non_fatal_priority", "error")
                            FirebaseCrashlytics.getInstance().recordException(
                                IllegalStateException("Size of book is less then expected. Could be wrong format for this book. There was an exception on fetching content of it", ioException))
                        }
                        logger.i("deleteBookFiles: BookDownloadManager: downloadComplete")
                        logger.i("logs4support::", "Downloaded file for $hubId too small. Possibly error. Delete it")
                        deleteBookFiles(hubId, false)
                        notifyDownloadFail(downloadItem, 16)
                        return
                    }
                    logger.i("Downloaded file for book $bookId size is ${newFile.length()}")
                    // Exports of .fb3 or .epub skip unpacking and keep the archive. Exports of
                    // .fb2.zip are unpacked with the encrypt flag !isForExport set to false.
                    if (!isForExport || zippedBook) {
                        // True for .fb3 and .epub and false for .fb2.zip, so only the unzip call
                        // learns which kind of archive it has.
                        val isZipped = newFileName.endsWith(".fb3") || newFileName.endsWith(".epub")
                        //deleting book folder on overwriting to prevent left unused "redundant" book contents
                        FileUtils.deleteFolderContents(File(getDirectoryForFragmentBook(bookId)), newFile);
                        EncryptedFileUtils.unzip(
                            newFile,
                            pathToFolder,
                            bookId.toString(),
                            !isForExport,
                            isZipped,
                            outputExtension,
                            logger
                        )
                        // Once its contents are unpacked into pathToFolder, the archive itself is
                        // removed.
                        newFile.delete()
                    }
                } else {
                    if (!isForExport) {
                        // Non-archive files are protected only for regular downloads. PDFs get a
                        // password; any other file is moved to a _tmp copy and encrypted back
                        // under its original name, and the plain copy is then deleted.
                        if (book.classifier.isPdf()) {
                            setPasswordOnPdf(hubId, newFileName)
                        } else {
                            val tempfile = File(newFileName + "_tmp")
                            newFile.renameTo(tempfile)
                            EncryptedFileUtils.encryptFile(tempfile, newFile, logger)
                            tempfile.delete()
                        }
                    }
                }
            } catch (e: IOException) {
                logger.i("logs4support::",
                    "File parsing error for book $hubId. Deleting downloaded data.")
                logger.e(e, e.message.orEmpty())
                FirebaseCrashlytics.getInstance().setCustomKey("non_fatal_priority", "error")
                FirebaseCrashlytics.getInstance().recordException(IOException("Error saving file", e))
                logger.i("deleteBookFiles: BookDownloadManager: downloadComplete ioException")
                logger.i(
                    "logs4support::", "error on handling book after download. Delete book files."
                )
                deleteBookFiles(hubId, false)
                notifyDownloadFail(downloadItem, 16)
                return
            } catch (e: CryptoException) {
                logger.i("logs4support::",
                    "File parsing error for book $hubId. Deleting downloaded data.")
                logger.e(e, e.message.orEmpty())
                FirebaseCrashlytics.getInstance().setCustomKey("non_fatal_priority", "error")
                FirebaseCrashlytics.getInstance().recordException(IOException("Error saving file", e))
                deleteBookFiles(hubId, false)
                notifyDownloadFail(downloadItem, 16)
                return
            }
            logger.i("logs4support::", "File ${newFile.name} for book $hubId downloaded and moved. Check for other book files.")
            // Only export downloads launch the closure that receives exportFileName. Regular
            // downloads are saved as downloaded first and then launch the closure given the book.
            if (isForExport) {
                downloadScope.launch(block = LTBookDownloadManagerOnDownloadCompletedClosure1x2(book, exportFileName))
            } else {
                val dstFullBookFolder = File(
                    getPathForBook(
                        book,
                        false
                    )
                )
                logger.i("logs4support::",
                    ("No more files to download for book $hubId. " +
                            "Mark book as downloaded. Folder exists ${dstFullBookFolder.exists()}. ")
                )
                // The download counts as a fragment when its filePath contains the hub id followed
                // by -fragment, e.g. 123-fragment for hubId 123.
                val isFragment = downloadTask.filePath.contains("$hubId-fragment")
                saveDownloadedBook(hubId, book.addedString, isFragment, null)
                downloadScope.launch(block = LTBookDownloadManagerOnDownloadCompletedClosure1x1(book))
            }
            // Launched for both export and regular downloads, after the branch-specific closure
            // has been launched.
            downloadScope.launch(block = LTBookDownloadManagerOnDownloadCompletedClosure1x3())
        }
    }
}
