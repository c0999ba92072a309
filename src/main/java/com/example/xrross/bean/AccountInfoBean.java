/*
 * Holds four account strings, payAccount, wechatAccount, bankAccount and bankName, with plain
 * getters and setters. It is Serializable, so an instance can be placed in an Intent extra or a
 * Bundle.
 */
package com.example.xrross.bean;

import java.io.Serializable;

public class AccountInfoBean implements Serializable {
	private String payAccount;
	private String wechatAccount;
	private String bankAccount;
	private String bankName;


	public String getBankAccount() {
		return bankAccount;
	}

	public String getBankName() {
		return bankName;
	}

	public String getPayAccount() {
		return payAccount;
	}

	public String getWechatAccount() {
		return wechatAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setPayAccount(String payAccount) {
		this.payAccount = payAccount;
	}

	public void setWechatAccount(String wechatAccount) {
		this.wechatAccount = wechatAccount;
	}
}
