/*
 * XML-mapped title metadata: inline genre, author and reader lists, required book-title and lang
 * elements, an optional date element kept as the year string, and an optional annotation.
 */
package litres.android.ui.data.models.catalit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

public class TitleInfo implements Serializable {

    /**
     * Genre entries are required, unlike the author and reader lists.
     */
    @ElementList(entry = "genre", inline = true)
    ArrayList<String> genres = new ArrayList<>();

    @ElementList(entry = "author", inline = true, required = false)
    ArrayList<Author> authors = new ArrayList<>();

    @ElementList(entry = "reader", inline = true, required = false)
    ArrayList<Reader> readers = new ArrayList<>();

    @Element(name = "book-title")
    String bookTitle;

    @Element(name = "date", required = false)
    String year;

    @Element(name = "lang")
    String language;

    /**
     * Preset to an empty Annotation; with no name given, the field name annotation is used as the
     * element name.
     */
    @Element(required = false)
    Annotation annotation = new Annotation();

    public List<String> getGenres() {
        return genres;
    }

    public List<Author> getAuthors() {
        return authors;
    }

    public List<Reader> getReaders() {
        return readers;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public Annotation getAnnotation() {
        return annotation;
    }

    public String getYear() {
        return year;
    }

    public String getLanguage() {
        return language;
    }
}
