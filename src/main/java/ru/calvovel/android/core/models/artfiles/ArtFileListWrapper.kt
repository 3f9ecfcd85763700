/*
 * Read-only view over a list of file models that answers lookups by file type and chapter index.
 * It also counts audio chapters and hands out a copy of the whole list.
 */
package ru.calvovel.android.core.models.artfiles

class ArtFileListWrapper(private val artFileList: List<ArtFileDomainModel>) {

    /**
     * Keeps only PDF files, then returns the first with a matching index in list order, or null if
     * none matches.
     */
    fun getPdfChapter(chapterIndex: Int): ArtFileDomainModel? =
        artFileList.filter { it.fileType.isPdf() }.find { it.chapterIndex == chapterIndex }


    fun getAudioChapter(chapterIndex: Int): ArtFileDomainModel? =
        artFileList.filter { it.fileType.isAudio() }.find { it.chapterIndex == chapterIndex }

    /**
     * Number of audio files in the list, each one chapter.
     */
    val audioNumChapters: Int
        get() = artFileList.count { it.fileType.isAudio() }


    fun getWebtoonChapterFileByChapterIndex(chapterIndex: Int): ArtFileDomainModel? =
        getWebtoonChapterFiles().find { it.chapterIndex == chapterIndex }

    fun getWebtoonChapterFiles(): List<ArtFileDomainModel> =
        artFileList.filter { it.fileType.isWebtoonChapter() }

    /**
     * Builds a new ArrayList on each read, so changes to the result never reach the wrapped list.
     */
    val allArtFiles: List<ArtFileDomainModel>
        get() = ArrayList(artFileList)

}
