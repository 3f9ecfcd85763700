/*
 * Wraps a plain Runnable as a scheduler Task carrying its submission time and task-context flag;
 * run delegates to it, and toString formats all three for debugging.
 */
package task.dispatch;

import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.scheduling.Task;
import kotlinx.coroutines.scheduling.TasksKt;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class RunnableTask extends Task {

    @JvmField
    @NotNull
    public final Runnable runnable;

    public RunnableTask(@NotNull Runnable runnable, long submissionTime, boolean taskContext) {
        super(submissionTime, taskContext);
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        this.runnable.run();
    }

    @Override
    @NotNull
    public final String toString() {
        Runnable runnable = this.runnable;
        // A Runnable of class Job gives Task[Job@hexaddress, submissionTime, context text].
        return "Task[" + DebugStringsKt.getClassSimpleName(runnable) + '@' + DebugStringsKt.getHexAddress(runnable) + ", " + this.submissionTime + ", " + TasksKt._access$taskContextString(this.taskContext) + ']';
    }
}
