/*
 * Read-only fields of a prepay reply: prepay id, partner id, timestamp, nonce string and
 * signature. All are kept as strings, so they can be passed on exactly as received.
 */
package com.example.xrross.bean;

/**
 * 微信支付下单结果
 */
public class WeChatBean {
    private String prepayid;
    private String partnerid;
    private String timestamp;
    private String noncestr;
    private String sign;

    public String getPrepayid() {
        return prepayid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getSign() {
        return sign;
    }
}
