/*
 * Collects settings for the SDK's messaging part: the owning Application, an optional message
 * listener, and a blacklist and whitelist of strings. Each list setter replaces its whole set with
 * a new HashSet copy of the given list. Duplicates therefore collapse, and later edits to the
 * caller's list don't reach the builder. The setters are synchronized and return the builder, so
 * calls can be chained.
 */
package com.pridelor.libbase.count.sdk.messaging;

import android.app.Application;

import androidx.annotation.NonNull;

import com.pridelor.libbase.count.sdk.CountContext;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConfigBuilder {
  public Set<String> blacklist = new HashSet<>();
  public Set<String> whitelist = new HashSet<>();

  public Application application;
  public CountContext.MessageListener messageListener;

  public ConfigBuilder(Application application, CountContext.SdkConfig config) {
    this.application = application;
  }

  public synchronized ConfigBuilder setBlacklist(@NonNull List<String> blacklist) {
    this.blacklist = new HashSet<>(blacklist);
    return this;
  }

  public synchronized ConfigBuilder setMessageListener(CountContext.MessageListener listener) {
    this.messageListener = listener;
    return this;
  }

  public synchronized ConfigBuilder setWhitelist(@NonNull List<String> whitelist) {
    this.whitelist = new HashSet<>(whitelist);
    return this;
  }

  public ConfigBuilder(Application application) {
    this.application = application;
  }
}
