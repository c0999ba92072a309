// Stand-in for the QQ SDK's com.tencent.tauth.IUiListener (the QQ SDK is not served on Maven
// Central and signs in through the QQ app): only the members this app calls.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
