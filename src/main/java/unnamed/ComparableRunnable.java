/*
 * Marks a task that can both run and be ordered against T.
 */
package unnamed;

public interface ComparableRunnable<T> extends Comparable<T>, Runnable {

}
