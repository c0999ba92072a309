// Stand-in for WeChat OpenSDK's com.tencent.mm.opensdk.constants.ConstantsAPI (the OpenSDK is
// not served on Maven Central): the command types of the responses this app receives.
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {

    public static final int COMMAND_SENDAUTH = 1;
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
