package unnamed;

/**
 * A task with a queue priority for the priority executor: a higher priority (earlier in
 * QueuePriority) runs first.
 */
public class PriorityFutureTask implements ComparableRunnable<PriorityFutureTask> {
    private final QueuePriority priority;
    private final Runnable task;

    public PriorityFutureTask(QueuePriority priority, Runnable task) {
        this.priority = priority;
        this.task = task;
    }

    @Override
    public int compareTo(PriorityFutureTask other) {
        return priority.ordinal() - other.priority.ordinal();
    }

    @Override
    public void run() {
        task.run();
    }
}
