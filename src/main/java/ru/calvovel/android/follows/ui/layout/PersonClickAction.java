/*
 * Binds a person to a Function1 so the click can run as a no-argument Function0.
 */
package ru.calvovel.android.follows.ui.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.follows.ui.model.FollowPersonItem;

public final class PersonClickAction implements Function0 {
    public final FollowPersonItem.PersonData $person;
    public final Function1<FollowPersonItem.PersonData, Unit> $onPersonClick;

    public PersonClickAction(Function1 function1, FollowPersonItem.PersonData personData) {
        this.$onPersonClick = function1;
        this.$person = personData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The stored person is passed exactly as given, including null.
        this.$onPersonClick.invoke(this.$person);
        return Unit.INSTANCE;
    }
}
