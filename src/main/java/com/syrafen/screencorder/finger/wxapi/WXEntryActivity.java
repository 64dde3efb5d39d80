/*
 * Adds nothing to BaseSsoActivity; all behaviour is inherited from that class.
 */
package com.syrafen.screencorder.finger.wxapi;

import com.pridelor.libbase.login.sso.view.BaseSsoActivity;

public class WXEntryActivity extends BaseSsoActivity {

}
