// Stand-in for Aliyun number authentication's CustomInterface: click callback of a view added to the login page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {

    void onClick(Context context);
}
