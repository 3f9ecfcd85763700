package mappers;

import com.j256.ormlite.dao.RawRowMapper;

import ru.calvovel.android.core.models.Sequence;

/**
 * Maps a row of the book's sequences query (_id, title, reviews_count, arts_count, book_number)
 * to a Sequence.
 */
public class SequenceRowMapper implements RawRowMapper<Sequence> {

    @Override
    public Sequence mapRow(String[] columnNames, String[] resultColumns) {
        Sequence sequence = new Sequence(Long.parseLong(resultColumns[0]), resultColumns[1],
                resultColumns[2] == null ? 0 : Integer.valueOf(resultColumns[2]),
                resultColumns[3] == null ? null : Integer.valueOf(resultColumns[3]),
                null, null, null, null, null);
        sequence.setBookNumber(resultColumns[4] == null ? null : Long.valueOf(resultColumns[4]));
        return sequence;
    }
}
