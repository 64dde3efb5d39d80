/*
 * Keeps a fragment in a static field shared by all instances.
 */
package com.pridelor.libbase.binding;

import androidx.fragment.app.Fragment;

public class FragmentHolder {

  public FragmentHolder(Fragment fragment) {
    // Each construction overwrites the static field, so only the last fragment passed in is held.
    this.fragment = fragment;
  }

  public static Fragment fragment;

}
