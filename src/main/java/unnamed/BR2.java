package unnamed;

public class BR2 {
  /**
   * Each value equals the number in its name. The declaration order is not numeric, so rely on the
   * values.
   */
  public static final int CODE_0 = 0;

  public static final int CODE_1 = 1;

  public static final int CODE_2 = 2;

  public static final int CODE_4 = 4;

  public static final int CODE_3 = 3;

  public static final int CODE_6 = 6;

  public static final int CODE_5 = 5;

  public static final int CODE_8 = 8;

  public static final int CODE_7 = 7;

  public static final int CODE_10 = 10;

  public static final int CODE_9 = 9;

  public static final int CODE_12 = 12;

  public static final int CODE_11 = 11;

  public static final int CODE_14 = 14;

  public static final int CODE_13 = 13;

  public static final int CODE_15 = 15;

  // The names the code uses for some of these ids (the same ids as in BR and BR3).
  public static final int self = 0;

  public static final int adapter = 1;

  public static final int presenter = 2;

  public static final int settingItem = 15;

  public static final int viewModel = 15;
}
