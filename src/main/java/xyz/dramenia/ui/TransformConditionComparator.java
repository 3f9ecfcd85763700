/*
 * Orders Transform objects by one flag each. The flag is 1 when any scenario has a condition whose
 * source field is null, and 0 otherwise. Both arguments go through the same search, the first
 * inside a labeled block and the second inline. The two flags are then compared, so transforms
 * with flag 0 come first. Transforms with equal flags compare as equal, so a stable sort keeps
 * their original order.
 */
package xyz.dramenia.ui;

import feedback.shared.sdk.api.network.entities.Transform;
import feedback.shared.sdk.api.network.entities.TransformCondition;
import feedback.shared.sdk.api.network.entities.TransformScenario;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class TransformConditionComparator<T> implements Comparator {
    // Transforms that have a condition without a source field are ordered after the others.
    @Override
    public final int compare(Object a, Object b) {
        List<TransformScenario> scenarios = ((Transform) a).getScenarios();
        // This flag stays 0 unless the search over b finds a null source field.
        int secondHasMissingField = 0;
        int firstHasMissingField;
        firstCheck: {
            // An empty scenario list skips the search entirely, and the flag ends as 0.
            if (scenarios == null || !scenarios.isEmpty()) {
                Iterator<TransformScenario> scenarioIterator = scenarios.iterator();
                scenarioLoop: while (scenarioIterator.hasNext()) {
                    List<TransformCondition> conditions = scenarioIterator.next().getConditions();
                    // A scenario with an empty condition list cannot set the flag, so it is
                    // skipped.
                    if (conditions != null && conditions.isEmpty()) {
                        continue;
                    }
                    Iterator<TransformCondition> conditionIterator = conditions.iterator();
                    // Walks the conditions until one has a null source field; running out moves on
                    // to the next scenario.
                    do {
                        if (!conditionIterator.hasNext()) {
                            continue scenarioLoop;
                        }
                    } while (conditionIterator.next().getFrom().getField() != null);
                    // One null field anywhere is enough, and the labeled break leaves both loops
                    // at once.
                    firstHasMissingField = 1;
                    break firstCheck;
                }
            }
            // Reached only when no scenario produced a null field.
            firstHasMissingField = 0;
        }
        Integer first = firstHasMissingField;
        // The same search is repeated for b. No label block is needed because
        // secondHasMissingField is already 0.
        List<TransformScenario> otherScenarios = ((Transform) b).getScenarios();
        if (otherScenarios == null || !otherScenarios.isEmpty()) {
            Iterator<TransformScenario> scenarioIterator = otherScenarios.iterator();
            otherScenarioLoop: while (scenarioIterator.hasNext()) {
                List<TransformCondition> conditions = scenarioIterator.next().getConditions();
                if (conditions != null && conditions.isEmpty()) {
                    continue;
                }
                Iterator<TransformCondition> conditionIterator = conditions.iterator();
                do {
                    if (!conditionIterator.hasNext()) {
                        continue otherScenarioLoop;
                    }
                } while (conditionIterator.next().getFrom().getField() != null);
                // A plain break suffices here, since the condition loop has already ended.
                secondHasMissingField = 1;
                break;
            }
        }
        // Compares the 0/1 flags. For example, a = 1 and b = 0 gives a positive result, so a sorts
        // after b; two equal flags return 0.
        return ComparisonUtils.Values.compareValues(first, secondHasMissingField);
    }
}
