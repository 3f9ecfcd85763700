/*
 * Serves as a composable content lambda shared by two screens, with variant picking the branch and
 * first and second holding that branch's captured values. Variant 0 expects first to be
 * FollowPersonsCallbacks and second a State of FollowPersonsUiState, and passes the state's fields
 * to FollowPersonsLayout. Every other variant expects SequenceData and SequenceCallbacks and draws
 * SequenceAppBar. Each branch skips its body when the composer reports that nothing changed, and
 * wraps the drawing call in a trace start and a matching trace end.
 */
package actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.follows.ui.layout.FollowPersonsLayoutKt;
import ru.calvovel.android.follows.ui.screens.FollowPersonsCallbacks;
import ru.calvovel.android.follows.ui.viewmodel.FollowPersonsUiState;
import ru.calvovel.android.sequence.ui.components.SequenceAppBarKt;
import ru.calvovel.android.sequence.ui.sequence.SequenceCallbacks;
import ru.calvovel.android.sequence.ui.sequence.SequenceUiState;

// Composable content lambda: variant 0 renders the follow persons layout,
// any other variant renders the sequence app bar.
public final class FollowAndSequenceLambda implements Function2 {
/**
 * Selects the branch in invoke; only 0 is special, so 1, 2 or -1 all take the sequence branch.
 */
public final int variant;
/**
 * Captured values are cast in invoke to the types the chosen branch expects, so a mismatch fails
 * with ClassCastException when the lambda runs, not when it is built.
 */
public final Object first;
public final Object second;

public FollowAndSequenceLambda(final int variant, final Object first, final Object second) {
this.variant = variant;
this.first = first;
this.second = second;
}

@Override
public final Object invoke(final Object p1, final Object p2) {
final int variant = this.variant;
switch (variant) {
case 0: {
final Composer composer = (Composer)p1;
final int intValue = (int)p2;
// p2 is the changed mask. When its low two bits equal 2 (p2 = 2, no argument changed), the first
// flag is false and the composer may skip. With p2 = 3 or 0 the flag is true and the body runs.
if (composer.shouldExecute(((intValue & 0x3) != 0x2), intValue & 0x1)) {
if (ComposerKt.isTraceInProgress()) {
ComposerKt.traceEventStart(1740190237, intValue, -1, "ru.calvovel.android.follows.ui.screens.FollowPersonsScreen.<anonymous> (FollowPersonsScreen.kt:46)");
}
final FollowPersonsCallbacks callbacks = (FollowPersonsCallbacks)this.first;
// Each getValue() call reads the current state inside composition, so a new state value recomposes
// this lambda and all eight layout arguments come from the live state.
final State uiState = (State)this.second;
FollowPersonsLayoutKt.FollowPersonsLayout(callbacks,
((FollowPersonsUiState)uiState.getValue()).getPersons(),
((FollowPersonsUiState)uiState.getValue()).isMenuVisible(),
((FollowPersonsUiState)uiState.getValue()).getCurrentPersonInMenu(),
((FollowPersonsUiState)uiState.getValue()).isSortMenuVisible(),
((FollowPersonsUiState)uiState.getValue()).getSelectedFilters(),
((FollowPersonsUiState)uiState.getValue()).isNotFound(),
((FollowPersonsUiState)uiState.getValue()).getSortPersonsType(),
((FollowPersonsUiState)uiState.getValue()).isNeedScrollToFirst(), composer, 0x6);
if (ComposerKt.isTraceInProgress()) {
ComposerKt.traceEventEnd();
}
}
else {
// Skipping leaves the previously emitted layout in place instead of redrawing it.
composer.skipToGroupEnd();
}
return Unit.INSTANCE;
}
default: {
final Composer composer2 = (Composer)p1;
final int intValue2 = (int)p2;
if (composer2.shouldExecute(((intValue2 & 0x3) != 0x2), intValue2 & 0x1)) {
if (ComposerKt.isTraceInProgress()) {
ComposerKt.traceEventStart(-109964747, intValue2, -1, "ru.calvovel.android.sequence.ui.layout.SequenceDataLayout.<anonymous> (SequenceDataLayout.kt:42)");
}

final SequenceUiState.SequenceData sequenceData = (SequenceUiState.SequenceData)this.first;
final SequenceCallbacks callbacks = (SequenceCallbacks)this.second;
// The expanded flag and its setter both come from the captured pair, so the app bar reads state
// from SequenceData and writes changes back through the callbacks.
SequenceAppBarKt.SequenceAppBar(
sequenceData.getSequenceHeaderUiState(),
callbacks,
sequenceData.isAppBarExpanded(),
callbacks.getOnSetIsAppBarExpanded(),
composer2,
0x0);
if (ComposerKt.isTraceInProgress()) {
ComposerKt.traceEventEnd();
}
}
else {
composer2.skipToGroupEnd();
}
return Unit.INSTANCE;
}
}
}
}
