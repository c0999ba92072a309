/*
 * Holds one super-order record with model, quantity, money and account fields and a nested
 * delivery Address, accessed through plain getters and setters. Gson reads and writes the
 * annotated fields under the keys given in @SerializedName. Fields without an annotation, such as
 * amount, putAccounts and putAccountsDay, use their own names as keys.
 */
package com.example.xrross.bean;

import com.google.gson.annotations.SerializedName;

public class AddPurchaseSupperOrderBean {
	//采购商品
	@SerializedName("modelId")
	private int modelid;
	@SerializedName("modelName")
	private String modelname;
	private String name;
	/**
	 * Null until set; it refers to the nested Address declared below, not to the one in
	 * AddSupperOrderModel.
	 */
	private Address address;
	private int amount;
	private double cash;
	private int id;
	private String superOrder;
	private int initiator;
	private int inventory;
	/**
	 * The key begins with an uppercase P and must match the JSON exactly, because Gson keys are
	 * case-sensitive.
	 */
	@SerializedName("PartnerPutAccounts")
	private String partnerputaccounts;
	/**
	 * Unlike partnerputaccounts, which is text, this field is a double and is serialized under its
	 * own name, putAccounts.
	 */
	private double putAccounts;
	private int putAccountsDay;
	/**
	 * The annotated fields keep lowercase Java names while their keys are camelCase; putmoney is
	 * read from putMoney, and totalmoney from totalMoney.
	 */
	@SerializedName("putMoney")
	private double putmoney;
	@SerializedName("salesPrice")
	private double salesprice;
	@SerializedName("totalMoney")
	private double totalmoney;

	public Address getAddress() {
		return address;
	}

	public int getAmount() {
		return amount;
	}

	public double getCash() {
		return cash;
	}

	public int getId() {
		return id;
	}

	public int getInitiator() {
		return initiator;
	}

	public int getInventory() {
		return inventory;
	}

	public int getModelid() {
		return modelid;
	}

	public String getModelname() {
		return modelname;
	}

	public String getName() {
		return name;
	}

	public String getPartnerputaccounts() {
		return partnerputaccounts;
	}

	public double getPutAccounts() {
		return putAccounts;
	}

	public int getPutAccountsDay() {
		return putAccountsDay;
	}

	public double getPutmoney() {
		return putmoney;
	}

	public double getSalesprice() {
		return salesprice;
	}

	public String getSuperOrder() {
		return superOrder;
	}

	public double getTotalmoney() {
		return totalmoney;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setCash(double cash) {
		this.cash = cash;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setInitiator(int initiator) {
		this.initiator = initiator;
	}

	public void setInventory(int inventory) {
		this.inventory = inventory;
	}

	public void setModelid(int modelid) {
		this.modelid = modelid;
	}

	public void setModelname(String modelname) {
		this.modelname = modelname;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPartnerputaccounts(String partnerputaccounts) {
		this.partnerputaccounts = partnerputaccounts;
	}

	public void setPutAccounts(double putAccounts) {
		this.putAccounts = putAccounts;
	}

	public void setPutAccountsDay(int putAccountsDay) {
		this.putAccountsDay = putAccountsDay;
	}

	public void setPutmoney(double putmoney) {
		this.putmoney = putmoney;
	}

	public void setSalesprice(double salesprice) {
		this.salesprice = salesprice;
	}

	public void setSuperOrder(String superOrder) {
		this.superOrder = superOrder;
	}

	public void setTotalmoney(double totalmoney) {
		this.totalmoney = totalmoney;
	}

	/**
	 * Non-static inner class holding address text, consignee and telephone; Java code that creates
	 * one needs an enclosing order instance.
	 */
	public class Address{
		private String address;
		private String consignee;
		private String telephone;

		public String getAddress() {
			return address;
		}

		public String getConsignee() {
			return consignee;
		}

		public String getTelephone() {
			return telephone;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setConsignee(String consignee) {
			this.consignee = consignee;
		}

		public void setTelephone(String telephone) {
			this.telephone = telephone;
		}
	}
}
