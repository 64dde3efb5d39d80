/*
 * Keeps device parameters in one string map, with fluent setters. getParams hands out the live map
 * rather than a copy, so DataSdk.initCountly's removal of "channel" and any caller edits change
 * this object's contents.
 */
package com.pridelor.libbase.data;

import java.util.HashMap;

public class DeviceParams {

  private HashMap<String, String> params = new HashMap<>();

  public DeviceParams setChannel(String channel) {
    params.put("channel", channel);
    return this;
  }

  public String getChannel() {
    return params.get("channel");
  }


  public DeviceParams setImei(String imei) {
    params.put("imei", imei);
    return this;
  }

  public String getImei() {
    return params.get("imei");
  }


  public DeviceParams setOaId(String oaId) {
    params.put("oaId", oaId);
    return this;
  }

  public String getOaId() {
    return params.get("oaId");
  }

  public HashMap<String, String> getParams() {
    return params;
  }
}
