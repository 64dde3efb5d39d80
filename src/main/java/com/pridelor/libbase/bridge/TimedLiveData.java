/*
 * A MutableLiveData whose values expire. Each accepted setValue that is not itself the timeout
 * schedules a Timer task, which after delayMillis (1000 by default) posts null to mark the value
 * stale. Observers are wrapped in ObserverWrapper, which reads and resets the shared initial,
 * delivered and timeoutFired flags. As a result, a value reaches observers only while it is fresh,
 * and the timeout's null is swallowed instead of delivered. TimedLiveDataBuilder sets the timeout
 * and whether plain nulls pass through.
 */
package com.pridelor.libbase.bridge;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 时效性数据持有类
 */
public class TimedLiveData<T> extends MutableLiveData<T> {
  /**
   * This runs on the timer thread. expire posts rather than sets, so the null is handled on the
   * main thread.
   */
  private static void onTimeout(TimedLiveData timedLiveData) {
    timedLiveData.expire();
  }

  /**
   * 默认为true，setValue 时置为false，第一个收到回调的观察者将其恢复为true
   */
  private boolean initial = true;
  /**
   * 为true时允许分发非超时的null值
   */
  private boolean dispatched;
  /**
   * 数据是否已传递给第一个观察者
   */
  private boolean delivered;
  /**
   * 是否为超时发出的空消息
   */
  private boolean timeoutFired;
  /**
   * 超时时间
   */
  private int delayMillis = 1000;
  /**
   * 时效数据处理任务Task
   */
  private TimerTask timerTask;
  /**
   * 时效超时处理Timer
   */
  private Timer timer = new Timer();

  @SuppressLint("RestrictedApi")
  private SafeIterableMap<Observer<? super T>, ObserverWrapper> observerWrappers = new SafeIterableMap<>();

  public class ObserverWrapper<T> implements Observer<T> {
    private Observer<T> observer;

    public ObserverWrapper(Observer<T> observer) {
      this.observer = observer;
    }

    @Override
    public void onChanged(T t) {
      // The first wrapper to see the timeout's null resets the flags and returns. The reset leaves
      // delivered false, so every later wrapper in the same dispatch, and any observer that
      // attaches afterwards, drops the value too.
      if (timeoutFired) {
        initial = true;
        delivered = false;
        timeoutFired = false;
        return;
      }

      // For a fresh value, the first wrapper to receive it forwards it and sets delivered. That
      // lets the remaining observers in this dispatch take the branch below.
      if (!initial) {
        initial = true;
        delivered = true;
        observer.onChanged(t);
        return;
      } else if (delivered) {
        observer.onChanged(t);
        return;
      }
    }
  }

  public TimedLiveData() {
    super();
  }

  /**
   * Marks the next value as the timeout's own before posting null; postValue later runs the
   * overridden setValue, which uses this flag to skip the re-arm and the wrappers swallow the
   * null.
   */
  private void expire() {
    timeoutFired = true;
    super.postValue(null);
  }

  @SuppressLint("RestrictedApi")
  @Override
  public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
    ObserverWrapper observerWrapper = new ObserverWrapper<>(observer);
    // Wrappers are keyed by the caller's observer so that removeObserver can find the object
    // LiveData actually holds. putIfAbsent keeps the first wrapper stored for an observer.
    observerWrappers.putIfAbsent(observer, observerWrapper);
    super.observe(owner, observerWrapper);
  }

  @SuppressLint("RestrictedApi")
  @Override
  public void observeForever(@NonNull Observer<? super T> observer) {
    ObserverWrapper observerWrapper = new ObserverWrapper<>(observer);
    observerWrappers.putIfAbsent(observer, observerWrapper);
    super.observeForever(observerWrapper);
  }

  @SuppressLint("RestrictedApi")
  @Override
  public void removeObserver(@NonNull final Observer<? super T> observer) {
    // LiveData only knows the wrapper, so the caller's observer is translated through the map. An
    // observer never added here is ignored.
    ObserverWrapper<T> remove = observerWrappers.remove(observer);
    if (remove == null) {
      return;
    }

    super.removeObserver(remove);
  }

  @Override
  public void setValue(T value) {
    // A value set after the timeout fired but before its null arrived is a new value, not the
    // timeout's; the late null is then dropped below.
    if (value != null) {
      timeoutFired = false;
    }
    // 未开启空值分发时，拦截非超时的null值
    if (!dispatched && value == null && !timeoutFired) {
      return;
    }
    // This is captured before dispatch, because the first wrapper's onChanged clears timeoutFired
    // while super.setValue runs.
    boolean expired = timeoutFired;

    // Marks the value as new and undelivered, so the first wrapper forwards it as fresh.
    initial = false;
    delivered = false;
    // 消息传递
    super.setValue(value);
    // The timeout's own null starts no new countdown, so the timer holds no task afterwards.
    if (expired) {
      return;
    }
    // 超时消息处理
    if (timerTask != null) {
      timerTask.cancel();
      timer.purge();
    }

    timerTask = new TimerTask() {
      @Override
      public void run() {
        TimedLiveData.onTimeout(TimedLiveData.this);
      }
    };
    timer.schedule(timerTask, delayMillis);
  }

  /**
   * The builder defaults to a 1000 ms timeout with non-timeout nulls filtered out.
   */
  public static class TimedLiveDataBuilder<T> {
    private boolean dispatched;
    private int delayMillis = 1000;

    /**
     * The fields are copied unchecked. A negative delayMillis reaches Timer.schedule at the next
     * setValue, which throws IllegalArgumentException.
     */
    public TimedLiveData<T> build() {
      TimedLiveData<T> timedLiveData = new TimedLiveData<>();
      timedLiveData.delayMillis = delayMillis;
      timedLiveData.dispatched = dispatched;
      return timedLiveData;
    }

    /**
     * 设置超时时间
     */
    public TimedLiveDataBuilder<T> setDelayMillis(int delayMillis) {
      this.delayMillis = delayMillis;
      return this;
    }
    /**
     * 设置是否分发null值
     */
    public TimedLiveDataBuilder<T> setDispatched(boolean dispatched) {
      this.dispatched = dispatched;
      return this;
    }
  }
}
