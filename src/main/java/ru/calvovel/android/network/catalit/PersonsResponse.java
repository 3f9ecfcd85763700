/*
 * Simple XML maps a non-strict catalit-persons root to a list of Person entries, one per inline
 * subject element, and ignores unknown elements.
 */
package ru.calvovel.android.network.catalit;

import ru.calvovel.android.network.response.CatalitResponse;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ru.calvovel.android.models.Person;

@Root(name = "catalit-persons", strict = false)
public class PersonsResponse extends CatalitResponse {
    /**
     * Optional, so a reply without subject elements leaves this null and containsResult false.
     */
    @ElementList(name = "subject", required = false, inline = true)
    private List<Person> mPersons;

    public List<Person> getPersons(){
        return mPersons;
    }

    @Override
    public boolean containsResult() {
        return mPersons != null;
    }
}
