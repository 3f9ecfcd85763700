package ru.calvovel.android.core.db.persisters;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.SerializableType;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import ru.calvovel.android.core.models.downloader.ServerBookSources;
import ru.calvovel.android.core.models.downloader.ServerChapterSource;
import ru.calvovel.android.core.models.player.FileChapterSource;
import ru.calvovel.android.core.models.player.LocalBookSources;

/**
 * Reads the serialized book sources that older versions stored in the Books table. Their blobs name
 * the source classes by the packages they had then; SafeObjectInputStream reads them into the
 * classes that stand now.
 */
public class BookSourcesSerializableType extends SerializableType {

    private static final BookSourcesSerializableType singleton = new BookSourcesSerializableType();

    public static BookSourcesSerializableType getSingleton() {
        return singleton;
    }

    private BookSourcesSerializableType() {
        super(SqlType.SERIALIZABLE, new Class<?>[0]);
    }

    @Override
    public Object sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) throws SQLException {
        byte[] bytes = (byte[]) sqlArg;
        try (ObjectInputStream stream = new SafeObjectInputStream(new ByteArrayInputStream(bytes))) {
            return stream.readObject();
        } catch (Exception e) {
            throw new SQLException("Could not read serialized book sources (len " + bytes.length + ")", e);
        }
    }

    /**
     * A stream that reads a source class stored under an older package as the class of the same
     * name that stands now, when both carry the same serialVersionUID.
     */
    public static class SafeObjectInputStream extends ObjectInputStream {

        private static final Map<String, Class<?>> MOVED_CLASSES = new HashMap<>();

        static {
            MOVED_CLASSES.put("ServerBookSources", ServerBookSources.class);
            MOVED_CLASSES.put("ServerChapterSource", ServerChapterSource.class);
            MOVED_CLASSES.put("LocalBookSources", LocalBookSources.class);
            MOVED_CLASSES.put("FileChapterSource", FileChapterSource.class);
        }

        public SafeObjectInputStream(InputStream in) throws IOException {
            super(in);
        }

        @Override
        protected ObjectStreamClass readClassDescriptor() throws IOException, ClassNotFoundException {
            ObjectStreamClass streamClass = super.readClassDescriptor();
            String name = streamClass.getName();
            Class<?> current = MOVED_CLASSES.get(name.substring(name.lastIndexOf('.') + 1));
            if (current != null && !current.getName().equals(name)) {
                ObjectStreamClass currentClass = ObjectStreamClass.lookup(current);
                if (currentClass != null && currentClass.getSerialVersionUID() == streamClass.getSerialVersionUID()) {
                    return currentClass;
                }
            }
            return streamClass;
        }
    }
}
