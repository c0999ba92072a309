/*
 * Holds three money amounts, cash, putMoney and totalMoney, as doubles with plain accessors; each
 * one is 0.0 until set.
 */
package com.example.xrross.bean;

public class AmountResultBean {
	private double cash;
//总金额
	private double totalMoney;
	private double putMoney;

	public double getCash() {
		return cash;
	}

	public double getPutMoney() {
		return putMoney;
	}

	public double getTotalMoney() {
		return totalMoney;
	}

	public void setCash(double cash) {
		this.cash = cash;
	}

	public void setPutMoney(double putMoney) {
		this.putMoney = putMoney;
	}

	public void setTotalMoney(double totalMoney) {
		this.totalMoney = totalMoney;
	}
}
