/*
 * Describes one model in a purchase: inventory, model id and name, partner id, putAccounts text
 * with its day count, and sales price. The Gson annotations map the lowercase Java fields to
 * camelCase JSON keys; for example, the field modelid is read and written under the key modelId.
 */
package com.example.xrross.bean;

import com.google.gson.annotations.SerializedName;

public class AddPurchaseModelBean {
	/**
	 * Has no annotation, so Gson uses the field name inventory as its key.
	 */
	private int inventory;
	//采购商品
	@SerializedName("modelId")
	private int modelid;
	@SerializedName("modelName")
	private String modelname;
	//采购商
	@SerializedName("partnerId")
	private int partnerid;
	@SerializedName("putAccounts")
	private String putaccounts;

	@SerializedName("putAccountsDay")
	private int putaccountsday;
	/**
	 * Stored as a float, unlike the double sales price in AddPurchaseSupperOrderBean, so it keeps
	 * only about seven significant digits.
	 */
	@SerializedName("salesPrice")
	private float salesprice;

	public int getInventory() {
		return inventory;
	}

	public int getModelid() {
		return modelid;
	}

	public String getModelname() {
		return modelname;
	}

	public int getPartnerid() {
		return partnerid;
	}

	public String getPutaccounts() {
		return putaccounts;
	}

	public int getPutaccountsday() {
		return putaccountsday;
	}

	public float getSalesprice() {
		return salesprice;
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

	public void setPartnerid(int partnerid) {
		this.partnerid = partnerid;
	}

	public void setPutaccounts(String putaccounts) {
		this.putaccounts = putaccounts;
	}

	public void setPutaccountsday(int putaccountsday) {
		this.putaccountsday = putaccountsday;
	}

	public void setSalesprice(float salesprice) {
		this.salesprice = salesprice;
	}
}
