/*
 * XML-mapped description of one book file, read entirely from element attributes. The empty
 * constructor lets the serializer create instances, and the full constructor builds one directly.
 */
package litres.android.ui.data.models.catalit;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;

public class BookFile implements Serializable {

    @Attribute(name = "id")
    String id;

    /**
     * Held as a long, so sizes beyond the int range parse.
     */
    @Attribute(name = "size")
    long size;

    @Attribute(name = "filename")
    String fileName;

    /**
     * The only optional attribute here; when it is absent the field stays 0.
     */
    @Attribute(name = "seconds", required = false)
    int seconds;

    @Attribute(name = "mime_type")
    String mimeType;

    @Attribute(name = "file_description")
    String fileDescription;

    public BookFile() {
    }

    public BookFile(final String id, final long size, final String fileName, final int seconds, final String mimeType, final String fileDescription) {
        this.id = id;
        this.size = size;
        this.fileName = fileName;
        this.seconds = seconds;
        this.mimeType = mimeType;
        this.fileDescription = fileDescription;
    }

    public String getId() {
        return id;
    }

    public long getSize() {
        return size;
    }

    public String getFileName() {
        return fileName;
    }

    public int getSeconds() {
        return seconds;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getFileDescription() {
        return fileDescription;
    }
}
