/*
 * Converts between SelectionNote and ReaderSelectionNote by serializing one to JSON with Gson and
 * parsing that JSON as the other type, so fields carry over only where their JSON names match.
 */
package ru.calvovel.android.reader.oldreader;

import com.google.gson.Gson;

import java.util.List;

import ru.calvovel.android.core.models.SelectionNote;
import ru.calvovel.android.reader.entities.ReaderSelectionNote;

public class ReaderConvertUtils {

    @kotlin.Deprecated(message = "use ru.calvovel.android.reader.ReaderSelectionNoteMapper instead")
    public static SelectionNote getInversionNote(final ReaderSelectionNote readerNote) {
        final Gson obj = new Gson();
        SelectionNote note = obj.fromJson(obj.toJson(readerNote), SelectionNote.class);
        note.setDeleted(readerNote.isDeleted());
        return note;
    }


    public static void invertObjectsToReader(List<SelectionNote> old, List<ReaderSelectionNote> converted) {
        for (int i = 0; i < old.size(); i++) {
            final Gson obj = new Gson();
            // add(i, ...) inserts before any entries already in converted, keeping old's order.
            converted.add(i, obj.fromJson(obj.toJson(old.get(i)),
                    ReaderSelectionNote.class));
        }
    }

}
