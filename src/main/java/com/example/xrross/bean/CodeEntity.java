/*
 * Pairs a captcha string with a telephone string, both plain fields set and read independently
 * with no format check; it is Serializable because both are strings.
 */
package com.example.xrross.bean;

import java.io.Serializable;

public class CodeEntity implements Serializable {
    private String captcha;
    private String telephone;

    public String getCaptcha() {
        return captcha;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
