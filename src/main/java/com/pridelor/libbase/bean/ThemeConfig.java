/*
 * Holds a screen's theme settings as a mutable, serializable value. It carries three color
 * resource ids, a bottom-line color and a dark flag, all set through the constructor and
 * changeable afterwards through setters.
 */
package com.pridelor.libbase.bean;

import java.io.Serializable;

public class ThemeConfig implements Serializable {

  private int backColorResId;

  private int backgroundColorResId;

  /**
   * Unlike the fields beside it, this name has no ResId suffix; the code only stores and returns
   * it as an int.
   */
  private int bottomLineColor;

  private int titleTextColorResId;

  private boolean dark;

  /**
   * The parameter order differs from the field order: bottomLineColor comes last, after dark, so
   * callers must pass the arguments in this order.
   */
  public ThemeConfig(int backColorResId, int backgroundColorResId, int titleTextColorResId, boolean dark, int bottomLineColor) {
    this.backColorResId = backColorResId;
    this.backgroundColorResId = backgroundColorResId;
    this.titleTextColorResId = titleTextColorResId;
    this.dark = dark;
    this.bottomLineColor = bottomLineColor;
  }

  public int getBackColorResId() {
    return backColorResId;
  }

  public int getBackgroundColorResId() {
    return backgroundColorResId;
  }

  public int getBottomLineColor() {
    return bottomLineColor;
  }

  public int getTitleTextColorResId() {
    return titleTextColorResId;
  }

  public boolean isDark() {
    return dark;
  }

  public void setBackColorResId(int backColorResId) {
    this.backColorResId = backColorResId;
  }

  public void setBackgroundColorResId(int backgroundColorResId) {
    this.backgroundColorResId = backgroundColorResId;
  }

  public void setBottomLineColor(int bottomLineColor) {
    this.bottomLineColor = bottomLineColor;
  }

  public void setDark(boolean dark) {
    this.dark = dark;
  }

  public void setTitleTextColorResId(int titleTextColorResId) {
    this.titleTextColorResId = titleTextColorResId;
  }
}
