package ru.calvovel.android.core.models.downloader;

import java.io.Serializable;

/**
 * Описание источника для главы книги, далее источник.
 *
 */
public class ServerChapterSource implements Serializable {

    /**
     * Специальное значение номера главы для обозначения того, что источник является пробной версией.
     */
    public static final int CHAPTER_TRIAL = -1;

    /**
     * Специальное обозначение группы источника для epub.
     */
    public static final int GROUP_EPUB = -2;


    /**
     * Обозначение стандартной группы аудио-книг.
     */
    static final int GROUP_STANDARD_128_KBPS = 3;


    /**
     * Обозначение мобильной группы аудио-книг.
     */
    static final int GROUP_MOBILE_16_KBPS = 4;

    /**
     * Обозначение стандартной группы аудио-книг.
     */
    static final int GROUP_STANDARD_192_KBPS = 5;

    /**
     * Обозначение мобильной группы аудио-книг.
     */
    static final int GROUP_MOBILE_32_KBPS = 6;

    /**
     * Обозначение стандартной группы аудио-книг.
     */
    static final int GROUP_STANDARD_64_KBPS = 7;


    /**
     * Name of the database table that stores chapter sources; the COLUMN_ constants below name its
     * columns.
     */
    public static final String TABLE_NAME = "ServerChapterSources";

    /**
     * Marks a source whose group is not known. It shares the value -1 with CHAPTER_TRIAL, but the
     * two constants apply to different fields: this one to groupId, that one to chapter.
     */
    public static final int GROUP_UNCKNOWN = -1;

    //  Поля таблицы в базе данных.

    public static final String COLUMN_ID = "chapter_source_id";

    public static final String COLUMN_CHAPTER = "chapter";

    public static final String COLUMN_BOOK_ID = "book_id";

    /**
     * "group" is an SQL keyword, so any query that builds SQL text from this column name has to
     * quote it.
     */
    public static final String COLUMN_GROUP = "group";

    public static final String COLUMN_SIZE = "size";

    /**
     * The column name is singular ("second") even though the field and getter are named seconds.
     */
    public static final String COLUMN_SECONDS = "second";

    public static final String COLUMN_PREVIEW_URL = "preview_url";

    public static final String COLUMN_TITLE = "title";

    /**
     * Fixed so that serialized instances stay readable after the class changes; change it only
     * when old serialized data should be rejected.
     */
    private static final long serialVersionUID = -1645132656446128870L;

    private long id;
    private int chapter;
    private int groupId;
    private long bookId;
    private long size;
    private long seconds;

    /**
     * Создает новый объект класса ServerChapterSource.
     */
    public ServerChapterSource() {
        super();
    }

    /**
     * Создает новый объект класса ServerChapterSource.
     *
     * @param id return id {@link #id}
     * @param chapter return chapter {@link #chapter}
     * @param groupId return groupId {@link #groupId}
     * @param bookId return bookId {@link #bookId}
     * @param size return size {@link #size}
     * @param seconds return seconds {@link #seconds}
     */
    public ServerChapterSource(long id, int chapter, int groupId, long bookId, long size, long seconds) {
        // The fields are set only here or through the setters. id and bookId have no setters, so
        // they cannot change after construction.
        super();
        this.id = id;
        this.chapter = chapter;
        this.groupId = groupId;
        this.bookId = bookId;
        this.size = size;
        this.seconds = seconds;

    }


    /**
     * Каждый источник имеет уникальный идентификатор, по которому источник можно найти.
     *
     * @return id
     */
    public long getId() {
        return this.id;
    }

    /**
     * Возвращает номер главы, источником для которой является данный объект. Каждая глава книги в зависимости от
     * доступных групп может иметь как несколько источников, так и один.
     *
     * @return chapter
     */
    public int getChapter() {
        return this.chapter;
    }


    /**
     * Возвращает идентификатор книги, к которой принадлежит глава.
     *
     * @return bookId
     */
    public long getBookId() {
        return this.bookId;
    }

    /**
     * Возвращает размер контента.
     *
     * @return size
     */
    public long getSize() {
        return this.size;
    }

    /**
     * Возвращает продолжительность контента источника в секундах.
     *
     * @return seconds
     */
    public long getSeconds() {
        return this.seconds;
    }


    /**
     * Возвращает группу источника. Группа источника обозначает принадлежность источника к определенному качеству.
     * Разные источники одной книги могут принадлежать одной группе и иметь одинаковые значения {@link #groupId}.
     *
     * @return groupId
     */
    public int getGroupId() {
        return this.groupId;
    }

    @Override
    public String toString() {
        // Leaves out size and seconds, so two sources with the same id, chapter, group and book
        // print the same text.
        return "ServerChapterSource{" + "id='" + id + '\'' + ", chapter=" + chapter + ", groupId='" + groupId + '\''
                + ", " + "bookId='" + bookId + '\'' + '}';
    }

    /**
     * Проверяет, является ли источник пробной версией.
     *
     * @return {@code true} - если источник является пробной версией, {@code false} - если источник не пробный.
     */
    public boolean isTrial() {
        // A trial source is recognised only by its chapter number, so setChapter(CHAPTER_TRIAL)
        // turns any source into a trial.
        return this.chapter == CHAPTER_TRIAL;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setSeconds(long seconds) {
        this.seconds = seconds;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
