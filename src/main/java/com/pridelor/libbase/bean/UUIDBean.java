/*
 * Carries a tag and uuid string pair across Android Parcel boundaries. writeToParcel and the
 * Parcel constructor must handle the two fields in the same order.
 */
package com.pridelor.libbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UUIDBean implements Parcelable {
  public String tag;
  public String uuid;

  public UUIDBean() {}

  @Override
  public String toString() {
    return "UUIDBean{" +
      "tag='" + tag + '\'' +
      ", uuid='" + uuid + '\'' +
      '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // tag is written before uuid, and the Parcel constructor reads them back in that order;
    // reordering either side swaps the values.
    dest.writeString(this.tag);
    dest.writeString(this.uuid);
  }

  public UUIDBean(Parcel in) {
    this.tag = in.readString();
    this.uuid = in.readString();
  }

  /**
   * Android uses this creator to rebuild single instances and arrays when unparceling.
   */
  public static final Parcelable.Creator<UUIDBean> CREATOR = new Parcelable.Creator<UUIDBean>() {
    @Override
    public UUIDBean createFromParcel(Parcel source) {
      return new UUIDBean(source);
    }

    @Override
    public UUIDBean[] newArray(int size) {
      return new UUIDBean[size];
    }
  };
}
