package com.pridelor.libbase.appbase.ad;

/**
 * Marks an activity that carries the ad tag of the page it was opened from.
 */
public interface ShowAdTagInterface {
}
