/*
 * Integer constants in which each CODE_n equals n for n from 0 to 15, plus two named aliases.
 */
package com.pridelor.libbase.appbase;

public class RequestCodes {

    public final static int CODE_0 = 0;

    public final static int CODE_1 = 1;

    public final static int CODE_2 = 2;
    public final static int CODE_3 = 3;
    public final static int CODE_4 = 4;
    public final static int CODE_5 = 5;
    public final static int CODE_6 = 6;
    public final static int CODE_7 = 7;
    public final static int CODE_8 = 8;
    public final static int CODE_9 = 9;
    public final static int CODE_10 = 10;
    public final static int CODE_11 = 11;
    public final static int CODE_12 = 12;
    public final static int CODE_13 = 13;
    public final static int CODE_14 = 14;
    public final static int CODE_15 = 15;

    // Binding variable ids under the names AboutFragment uses (CODE_1 and CODE_15).
    public final static int ADAPTER = 1;
    /**
     * VIEW_MODEL has the same value as CODE_15, and ADAPTER the same as CODE_1, so either name can
     * be used at a call site.
     */
    public final static int VIEW_MODEL = 15;
}
