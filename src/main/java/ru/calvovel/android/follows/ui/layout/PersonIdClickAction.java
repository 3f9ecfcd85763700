/*
 * Binds a person to an id callback, so a no-argument click passes that person's id.
 */
package ru.calvovel.android.follows.ui.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.follows.ui.model.FollowPersonItem;

public final class PersonIdClickAction implements Function0 {
    public final FollowPersonItem.PersonData $person;
    public final Function1<Long, Unit> $onIdClick;

    public PersonIdClickAction(Function1 function1, FollowPersonItem.PersonData personData) {
        this.$onIdClick = function1;
        this.$person = personData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The id is read on each invoke, not at construction, so a null person throws here.
        Long id = this.$person.getId();
        this.$onIdClick.invoke(id);
        return Unit.INSTANCE;
    }
}
