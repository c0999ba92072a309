/*
 * Holds the QQ profile and token values handed to LoginCallback.onSuccess; Gson fills fields by
 * their SerializedName keys, and QqLogin then sets the token fields from the login response.
 */
package com.login.qq;

import com.google.gson.annotations.SerializedName;

public class UserInfo {

    @SerializedName("openid")
    private String openId;
    /**
     * Keys absent from the profile JSON leave these fields null until QqLogin's setters run.
     */
    @SerializedName("accessToken")
    private String accessToken;
    @SerializedName("payToken")
    private String payToken;
    @SerializedName("expiresIn")
    private String expiresIn;
    @SerializedName("pf")
    private String pf;
    @SerializedName("pfkey")
    private String pfKey;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }

    public void setPfKey(String pfKey) {
        this.pfKey = pfKey;
    }
}
