// Stand-in for the QQ SDK's IUiListener: receives the outcome of a QQ authorization or API call.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
