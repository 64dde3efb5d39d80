/*
 * Sixteen int constants 0 to 15, each named after its own value and declared out of order; only
 * the values matter, not the order of declaration.
 */
package unnamed;

public class ItemViewTypes {

  public static final int TYPE_0 = 0;
  public static final int TYPE_2 = 2;
  public static final int TYPE_1 = 1;
  public static final int TYPE_4 = 4;
  public static final int TYPE_3 = 3;
  public static final int TYPE_6 = 6;
  public static final int TYPE_5 = 5;
  public static final int TYPE_8 = 8;
  public static final int TYPE_7 = 7;
  public static final int TYPE_10 = 10;
  public static final int TYPE_9 = 9;
  public static final int TYPE_12 = 12;
  public static final int TYPE_11 = 11;
  public static final int TYPE_14 = 14;
  public static final int TYPE_13 = 13;
  public static final int TYPE_15 = 15;
}
