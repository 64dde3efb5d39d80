package unnamed;

import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

@SuppressWarnings("unused")
public abstract class SimpleAsyncTask<Params, Progress, Result> {

	private static final int KEEP_ALIVE_SECONDS = 1;
	private static final String LOG_TAG = "SimpleAsyncTask";
	private static final int MESSAGE_POST_RESULT = 0x1;
	private static final int MESSAGE_POST_PROGRESS = 0x2;
	private static InternalHandler sHandler;

	/**
	 * Pool sizes follow the processor count: with 4 processors, CORE_POOL_SIZE is 5 and
	 * MAXIMUM_POOL_SIZE is 9.
	 */
	private static final int CPU_COUNT = Runtime.getRuntime()
			.availableProcessors();
	private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
	private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;

	private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
		private final AtomicInteger threadNumber = new AtomicInteger(1);

		public Thread newThread(Runnable r) {
			return new Thread(r, "SimpleAsyncTask #"
					+ threadNumber.getAndIncrement()
			);
		}
	};

	public static enum Status {
		PENDING, RUNNING, FINISHED,
	}

	public static enum QueueType {
		FIFO, LIFO,
	}

	/**
	 * Only the LIFO queue reads this bound. The FIFO queue has none.
	 */
	private static int queueCapacity = 128;

	public static int getQueueCapacity() {
		return queueCapacity;
	}


	/**
	 * Orders entries in the priority queue by the wrapped runnable's own comparison first.
	 * Submission order breaks ties, so equal priorities run first-in first-out.
	 */
	public static class PriorityRunnable implements ComparableRunnable<PriorityRunnable> {

		/**
		 * Shared by every PriorityRunnable, so sequence numbers grow with construction order
		 * across all tasks.
		 */
		private static AtomicLong SEQUENCE = new AtomicLong(0);

		@Override
		public int compareTo(PriorityRunnable comparable) {
			int result = runnable.compareTo(comparable.getRunnable());
			if (result == 0) {
				// Never returns 0, so the priority queue never treats two entries as equal.
				return sequenceNumber < comparable.getSequenceNumber() ? -1
						: 1;
			}
			return result;
		}

		private ComparableRunnable runnable;
		private final long sequenceNumber;

		public long getSequenceNumber() {
			return sequenceNumber;
		}

		public ComparableRunnable getRunnable() {
			return runnable;
		}

		private PriorityRunnable(ComparableRunnable runnable) {
			this.runnable = runnable;
			sequenceNumber = SEQUENCE.incrementAndGet();
		}

		@Override
		public void run() {
			runnable.run();
		}
	}

	public static abstract class TaskCallable<Params, Result> implements
			Callable<Result> {
		public Params[] params;

		private TaskCallable() {
		}
	}

	/**
	 * Executor threads take from the head of this deque, so LIFO inserts at the head to run the
	 * newest task first.
	 */
	public static class TaskQueue<T> extends LinkedBlockingDeque<T> {

		private QueueType queueType = QueueType.FIFO;

		private TaskQueue(QueueType queueType) {
			this.queueType = queueType;
		}

		@Override
		public boolean offer(T t) {
			switch (queueType) {
				case LIFO:
					// With the default capacity of 128, queuing a 129th pending task discards the
					// one queued earliest; it never runs and is cancelled, so onCancelled runs.
					offerFirst(t);
					// drop the oldest task once the capacity is exceeded
					if (size() > getQueueCapacity()) {
						T dropped = removeLast();
						if (dropped instanceof Future) {
							((Future<?>) dropped).cancel(false);
						}
					}
					// Offer never fails, so ThreadPoolExecutor never rejects a task here and never
					// starts threads beyond CORE_POOL_SIZE.
					return true;
				default:
					offerLast(t);
					return true;
			}
		}
	}

	private static final ThreadPoolExecutor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE,
			MAXIMUM_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.MILLISECONDS, new TaskQueue(QueueType.FIFO)
	);

	private static final ThreadPoolExecutor THREAD_POOL_LIFO_EXECUTOR = new ThreadPoolExecutor(
			CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_SECONDS,
			TimeUnit.MILLISECONDS, new TaskQueue(QueueType.LIFO)
	);

	/**
	 * A single thread, so tasks run one at a time in queue order. ThreadPoolExecutor hands the
	 * first task directly to a newly started thread, so only later tasks pass through the ordering
	 * queue.
	 */
	private static final ThreadPoolExecutor PRIORITY_EXECUTOR = new ThreadPoolExecutor(1, 1,
			KEEP_ALIVE_SECONDS, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<Runnable>() {
		@Override
		public boolean offer(Runnable runnable) {
			// Every runnable that reaches this queue must be a ComparableRunnable, or the cast
			// throws ClassCastException.
			return super.offer(new PriorityRunnable((ComparableRunnable) runnable));
		}
	}
	);

	/**
	 * Volatile so that a change through setDefaultExecutor is seen by execute calls on other
	 * threads.
	 */
	private static volatile Executor defaultExecutor = THREAD_POOL_EXECUTOR;

	/**
	 * Convenience version of {@link #execute(Params...)} for use with
	 * a simple Runnable object. The runnable is run on the default executor.
	 *
	 * @see #execute(Params...)
	 * @see #executeOnExecutor(java.util.concurrent.Executor, Params...)
	 */
	public static void execute(Runnable runnable) {
		// Runs the bare runnable. No status, cancellation flag or callback is involved.
		defaultExecutor.execute(runnable);
	}

	/**
	 * Kept apart from the future's own state: isCancelled reports any call to cancel, even one
	 * made after completion.
	 */
	private final AtomicBoolean cancelled = new AtomicBoolean();

	/**
	 * Set once call() starts. It tells done() whether call() already posted a result, so exactly
	 * one result message is sent per run.
	 */
	private final AtomicBoolean taskInvoked = new AtomicBoolean();

	private volatile Status status = Status.PENDING;

	private FutureTask<Result> future;

	private final TaskCallable<Params, Result> worker =
			new TaskCallable<Params, Result>() {

				@Override
				public Result call() throws Exception {

					// Set before doInBackground, so a cancel during the run does not make done()
					// post a second, null result.
					taskInvoked.set(true);
					// Lowers the priority of the pool thread itself, and the thread keeps it for
					// later tasks.
					android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
					//noinspection unchecked
					Result result = doInBackground(params);
					// Flushes binder commands queued on this pool thread, so released references
					// are not held while the thread sits idle.
					Binder.flushPendingCommands();
					// The returned value also becomes the future's result for get().
					return postResult(result);
				}
			};

	{
		future = newFuture();
	}

	/**
	 * A FutureTask runs once, so each run, the first and each after reset, gets a new one.
	 */
	private FutureTask<Result> newFuture() {

		// done() runs on whichever thread completes the future: the pool thread after a run, or
		// the thread that called cancel.
		return new FutureTask<Result>(worker) {
			@Override
			public void done() {
				try {
					// After a normal run taskInvoked is already true, so this posts nothing and
					// get() returns without blocking.
					postResultIfNotInvoked(get());
				} catch (InterruptedException e) {
					DebugLog.logException(LOG_TAG, e);
				} catch (ExecutionException e) {
					// An exception from doInBackground surfaces on the completing thread. No
					// result is posted, so neither onPostExecute nor onCancelled runs.
					throw new RuntimeException(
							"An error occurred while executing doInBackground()",
							e.getCause()
					);
				} catch (CancellationException e) {
					// If cancelled before call() started, this posts null so onCancelled still
					// runs once. If call() already started, it posts its own result. A task dropped
					// from the full LIFO queue gets here without cancel(), so the flag is set here.
					cancelled.set(true);
					postResultIfNotInvoked(null);
				}
			}
		};
	}

	/**
	 * Created lazily under the class lock, and always bound to the main looper whichever thread
	 * asks first.
	 */
	private static Handler getHandler() {
		synchronized (SimpleAsyncTask.class) {
			if (sHandler == null) {
				sHandler = new InternalHandler();
			}
			return sHandler;
		}
	}

	/**
	 * Cancel the task
	 *
	 * @param mayInterruptIfRunning <tt>true</tt> if the thread executing this
	 *                              task should be interrupted; otherwise, in-progress tasks are allowed
	 *                              to complete.
	 * @return <tt>false</tt> if the task could not be cancelled, typically
	 * because it has already completed normally;
	 * <tt>true</tt> otherwise
	 */
	public final boolean cancel(boolean mayInterruptIfRunning) {
		// The flag is set before the future is cancelled, so finish, reached through done(),
		// already sees it and chooses onCancelled.
		cancelled.set(true);
		// Returns false once the task has completed, but the flag above stays set. If the result
		// message is still pending, finish then calls onCancelled instead of onPostExecute.
		return future.cancel(mayInterruptIfRunning);
	}

	/**
	 * Runs this task in a worker thread of the default executor.
	 * <p/>
	 * <p>Note: this thread does not process Handler messages. (However,
	 * see {@link android.os.Looper} for the default implementation of a thread
	 * that does.) If it will not exit automatically, this thread must be shut
	 * down via {@link android.os.Looper#quit quitting its Looper}.</p>
	 *
	 * @param params The parameters of the task.
	 * @return This instance of SimpleAsyncTask.
	 * @throws IllegalStateException If {@link #getStatus()} returns either
	 *                               {@link SimpleAsyncTask.Status#RUNNING} or {@link SimpleAsyncTask.Status#FINISHED}.
	 * @see #executeOnExecutor(java.util.concurrent.Executor, Params...)
	 */
	public final SimpleAsyncTask<Params, Progress, Result> execute(
			Params... params
	) {
		return executeOnExecutor(defaultExecutor, params);
	}

	/**
	 * Runs this task in a worker thread.
	 * <p/>
	 * <p>Note: this thread does not process Handler messages. (However,
	 * see {@link android.os.Looper} for the default implementation of a thread
	 * that does.) If it will not exit automatically, this thread must be shut
	 * down via {@link android.os.Looper#quit quitting its Looper}.</p>
	 * <p/>
	 * This method will execute the task on a LIFO type of execution queue
	 * that favors the most recently queued task.
	 *
	 * @param params The parameters of the task.
	 * @return This instance of SimpleAsyncTask.
	 * @throws IllegalStateException If {@link #getStatus()} returns either
	 *                               {@link SimpleAsyncTask.Status#RUNNING} or {@link SimpleAsyncTask.Status#FINISHED}.
	 * @see #execute(Params...)
	 */
	public final SimpleAsyncTask<Params, Progress, Result> executeOnLifo(
			Params... params
	) {
		return executeOnExecutor(THREAD_POOL_LIFO_EXECUTOR, params);
	}

	/**
	 * Runs this task on the single-threaded priority executor,
	 * ordered by the given priority.
	 */
	public final SimpleAsyncTask<Params, Progress, Result> executeWithPriority(QueuePriority queuePriority, Params... params) {
		// Rejected because a null priority would select the plain path in executeInternal.
		if (queuePriority == null) {
			throw new RuntimeException("priority is null!");
		}
		return executeInternal(PRIORITY_EXECUTOR, queuePriority, params);
	}

	/**
	 * Runs this task on the given executor.
	 * <p/>
	 * <p>Note: this thread does not process Handler messages. (However,
	 * see {@link android.os.Looper} for the default implementation of a thread
	 * that does.) If it will not exit automatically, this thread must be shut
	 * down via {@link android.os.Looper#quit quitting its Looper}.</p>
	 *
	 * @param params The parameters of the task.
	 * @return This instance of SimpleAsyncTask.
	 * @throws IllegalStateException If {@link #getStatus()} returns either
	 *                               {@link SimpleAsyncTask.Status#RUNNING} or {@link SimpleAsyncTask.Status#FINISHED}.
	 * @see #execute(Params...)
	 */
	public final SimpleAsyncTask<Params, Progress, Result> executeOnExecutor(
			Executor serialExecutor, Params... params
	) {
		return executeInternal(serialExecutor, null, params);
	}


	private final SimpleAsyncTask<Params, Progress, Result> executeInternal(
			final Executor serialExecutor, QueuePriority queuePriority, Params... params
	) {
		if (status != Status.PENDING) {
			switch (status) {
				case RUNNING:
					throw new IllegalStateException(
							"Cannot execute task:"
									+ " the task is already running."
					);
				case FINISHED:
					throw new IllegalStateException(
							"Cannot execute task:" + " the task has already been executed "
									+ "(a task can be executed only once)"
					);
			}
		}

		// Set before onPreExecute, so a nested execute from inside it throws instead of queuing
		// the task twice.
		status = Status.RUNNING;

		// Runs synchronously on the calling thread, before anything is queued.
		onPreExecute();

		// Must be assigned before the hand-off to the executor, which makes it visible to the
		// worker thread.
		worker.params = params;

		if (queuePriority != null) {
			serialExecutor.execute(new PriorityFutureTask(queuePriority, future));
		} else {
			serialExecutor.execute(future);
		}

		return this;
	}

	/**
	 * Gets the result of the computation
	 *
	 * @return Result of the computation
	 * @throws java.util.concurrent.CancellationException if the computation was cancelled
	 * @throws java.util.concurrent.ExecutionException   if the computation threw an exception
	 * @throws InterruptedException                      if the current thread was interrupted
	 *                                                   while waiting
	 */
	public final Result get() throws InterruptedException, ExecutionException {
		return future.get();
	}

	/**
	 * Gets the result of the computation
	 *
	 * @param timeout Max time to wait for the computation to complete
	 * @param unit    The time unit of the timeout argument
	 * @return Result of the computation
	 * @throws java.util.concurrent.CancellationException if the computation was cancelled
	 * @throws java.util.concurrent.ExecutionException   if the computation threw an exception
	 * @throws java.lang.InterruptedException            if the current thread was interrupted
	 *                                                   while waiting
	 * @throws java.util.concurrent.TimeoutException     if the wait timed out
	 */
	public final Result get(long timeout, TimeUnit unit)
			throws InterruptedException, ExecutionException, TimeoutException {
		return future.get(timeout, unit);
	}

	/**
	 * Returns <tt>true</tt> if {@link #cancel(boolean)} was called on this task.
	 *
	 * @return <tt>true</tt> if task was cancelled
	 */
	public final boolean isCancelled() {
		// Reflects calls to cancel, not whether the future actually ended up cancelled.
		return cancelled.get();
	}

	/**
	 * Returns the current status of this task.
	 *
	 * @return The current status.
	 */
	public final Status getStatus() {
		return status;
	}

	/**
	 * Override this method to set actions you want to take before actual work in
	 * doInBackground().
	 */
	public void onPreExecute() {
		// default implementation intentionally empty
	}

	/**
	 * Override this method to perform a computation on a background thread. The
	 * specified parameters are the parameters passed to {@link #execute}
	 * or to {@link #executeOnExecutor(java.util.concurrent.Executor, Params...)} by the caller of this task. This method can
	 * call {@link #publishProgress} to publish updates on the UI thread.
	 *
	 * @param params The parameters of the task.
	 * @return A result, defined by the subclass of this task.
	 * @see #onPreExecute()
	 */
	public abstract Result doInBackground(Params... params);

	/**
	 * Once the computation is completed this method will be called. Cleanup,
	 * termination signalling and all other actions that need to be taken once
	 * the computation is completed should be done in this method
	 *
	 * @param result Result of the computation
	 */
	public void onPostExecute(Result result) {
		// default implementation intentionally empty
	}

	/**
	 * This callback will be called instead of onPostExecute in case the task
	 * was cancelled (e.g. {@link #cancel(boolean)} was called).
	 * <p/>
	 * This handler's implementation will call the parameterless cancel callback
	 * {@link #onCancelledCleanup()}.
	 *
	 * @param result Result returned by the task after its cancellation.
	 */
	public void onCancelled(Result result) {
		// An override that skips super also skips onCancelledCleanup.
		onCancelledCleanup();
	}

	/**
	 * This is the parameterless version of the cancellation callback.
	 * <p/>
	 * Be sure to override this method in order to ensure that this callback is
	 * called in case of cancellation.
	 */
	public void onCancelledCleanup() {
		// default implementation intentionally empty
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	private void finish(final Result result) {
		if (isCancelled()) {
			onCancelled(result);
		} else {
			onPostExecute(result);
		}
		// Set after the callback, so inside onPostExecute or onCancelled getStatus still returns
		// RUNNING and reset returns false.
		status = Status.FINISHED;
	}

	/**
	 * Reset the task to pending state to enable re-execution.
	 *
	 * @return false when the task is still running, true if it can be executed again
	 */
	public boolean reset() {
		// Allowed from PENDING or FINISHED. Both flags are cleared so the next run starts
		// uncancelled.
		if (Status.RUNNING == status) {
			return false;
		}

		future = newFuture();
		status = Status.PENDING;
		cancelled.set(false);
		taskInvoked.set(false);

		return true;
	}

	/**
	 * Change the default executor that will execute tasks
	 * when used {@link #execute(Params...)} instead of
	 * {@link #executeOnExecutor(java.util.concurrent.Executor, Params...)}.
	 */
	public static void setDefaultExecutor(Executor executor) {
		// Applies process-wide to every later execute call, including the static
		// execute(Runnable).
		defaultExecutor = executor;
	}

	/**
	 * Invoked directly by executing thread in order to post the result to
	 * the UI thread.
	 *
	 * @param result The result of the operation computed by
	 *               {@link SimpleAsyncTask#doInBackground}
	 */
	private Result postResult(Result result) {
		// Called on the pool thread from call(), or from done() on the cancelling thread. Delivery
		// always happens on the main thread.
		@SuppressWarnings("unchecked") Message message = getHandler()
				.obtainMessage(MESSAGE_POST_RESULT, new TaskResult<Result>(this, result)
				);
		message.sendToTarget();
		return result;
	}

	/**
	 * <p>Runs on the UI thread after {@link SimpleAsyncTask#publishProgress}
	 * is invoked.
	 * The specified values are the values passed to {@link SimpleAsyncTask#publishProgress}.</p>
	 * <p/>
	 * <p>The default version does nothing. Be sure to override this method
	 * with your implementation</p>
	 *
	 * @param values The values indicating progress.
	 * @see SimpleAsyncTask#publishProgress
	 */
	public void onProgressUpdate(Progress... values) {
		// default implementation intentionally empty
	}

	@SuppressWarnings("unchecked")
	private void postResultIfNotInvoked(Result result) {
		final boolean wasTaskInvoked = taskInvoked.get();
		// Only a task cancelled before call() began reaches the post.
		if (!wasTaskInvoked) {
			postResult(result);
		}
	}

	/**
	 * Posts the given values to the UI thread, where they are passed to
	 * {@link SimpleAsyncTask#onProgressUpdate}. Nothing is posted once the task is cancelled.
	 *
	 * @param values The values indicating progress.
	 */
	public final void publishProgress(Progress... values) {
		// Checked on the calling thread. A progress message queued before cancel is still
		// delivered.
		if (!isCancelled()) {
			getHandler().obtainMessage(MESSAGE_POST_PROGRESS, new TaskResult<Progress>(this, values)
			).sendToTarget();
		}
	}

	/**
	 * For a result message, data holds exactly one element. For progress, it is the values array
	 * as passed.
	 */
	public static class TaskResult<Data> {
		public final SimpleAsyncTask task;
		public final Data[] data;

		public TaskResult(SimpleAsyncTask task, Data... data) {
			this.task = task;
			this.data = data;
		}
	}

	@SuppressWarnings("unchecked")
	public static class InternalHandler extends Handler {
		public InternalHandler() {
			// Main looper, so finish and onProgressUpdate always run on the main thread.
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			TaskResult result = (TaskResult) msg.obj;
			switch (msg.what) {
				case MESSAGE_POST_RESULT:
					// There is only one result
					result.task.finish(result.data[0]);
					break;
				case MESSAGE_POST_PROGRESS:
					result.task.onProgressUpdate(result.data);
					break;
			}
		}
	}
}
