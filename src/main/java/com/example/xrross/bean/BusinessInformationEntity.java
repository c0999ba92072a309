/*
 * Serializable holder of pricing and return figures: cost, sales and retail prices, numbered
 * investment and profit-margin values, credit and put-account text each with a day count, and a
 * toCost amount. It has only getters and setters, so no field is derived from another here. Each
 * numeric field is 0 and each String is null until set.
 */
package com.example.xrross.bean;

import java.io.Serializable;

public class BusinessInformationEntity implements Serializable {
	private double   costPrice;
	private long id;
	/**
	 * The One, Two and Three suffixes form parallel sets with the matching profitMargin fields;
	 * nothing in this class links their values.
	 */
	private double investmentOne;
	private double investmentThree;
	private double investmentTwo;
	/**
	 * Paired with onCreditDay, just as putAccounts is paired with putAccountsDay: a text value
	 * plus an int day count.
	 */
	private String onCredit;
	private int onCreditDay;
	private double profitMarginOne;
	private double profitMarginThree;
	private double profitMarginTwo;
	private String putAccounts;
	private int putAccountsDay;
	//零售价
	private double RetailPrice;
	private double salesPrice;
	//到机回本
	private double toCost;
	public double getCostPrice() {
		return costPrice;
	}

	public long getId() {
		return id;
	}

	public double getInvestmentOne() {
		return investmentOne;
	}

	public double getInvestmentThree() {
		return investmentThree;
	}

	public double getInvestmentTwo() {
		return investmentTwo;
	}

	public String getOnCredit() {
		return onCredit;
	}

	public int getOnCreditDay() {
		return onCreditDay;
	}

	public double getProfitMarginOne() {
		return profitMarginOne;
	}

	public double getProfitMarginThree() {
		return profitMarginThree;
	}

	public double getProfitMarginTwo() {
		return profitMarginTwo;
	}

	public String getPutAccounts() {
		return putAccounts;
	}

	public int getPutAccountsDay() {
		return putAccountsDay;
	}

	public double getRetailPrice() {
		return RetailPrice;
	}

	public double getSalesPrice() {
		return salesPrice;
	}

	public double getToCost() {
		return toCost;
	}

	public void setCostPrice(double costPrice) {
		this.costPrice = costPrice;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setInvestmentOne(double investmentOne) {
		this.investmentOne = investmentOne;
	}

	public void setInvestmentThree(double investmentThree) {
		this.investmentThree = investmentThree;
	}

	public void setInvestmentTwo(double investmentTwo) {
		this.investmentTwo = investmentTwo;
	}

	public void setOnCredit(String onCredit) {
		this.onCredit = onCredit;
	}

	public void setOnCreditDay(int onCreditDay) {
		this.onCreditDay = onCreditDay;
	}

	public void setProfitMarginOne(double profitMarginOne) {
		this.profitMarginOne = profitMarginOne;
	}

	public void setProfitMarginThree(double profitMarginThree) {
		this.profitMarginThree = profitMarginThree;
	}

	public void setProfitMarginTwo(double profitMarginTwo) {
		this.profitMarginTwo = profitMarginTwo;
	}

	public void setPutAccounts(String putAccounts) {
		this.putAccounts = putAccounts;
	}

	public void setPutAccountsDay(int putAccountsDay) {
		this.putAccountsDay = putAccountsDay;
	}

	public void setRetailPrice(double retailPrice) {
		// No this. is needed, because the parameter retailPrice differs in case from the field
		// RetailPrice, so the bare field name is unambiguous.
		RetailPrice = retailPrice;
	}

	public void setSalesPrice(double salesPrice) {
		this.salesPrice = salesPrice;
	}

	public void setToCost(double toCost) {
		this.toCost = toCost;
	}
}
