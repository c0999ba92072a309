/*
 * Carries a supplier's id and name, a quantity held as a String, and a list of per-model records.
 * Each Model groups one model's id, name, inventory count and its price, cash, buy and sale
 * values. Every field starts at 0 or null until it is set.
 */
package com.example.xrross.bean;

import java.util.List;

public class AddBusinessMsgBean {
	//供应商id
	private int supplierId;
	//供应商名称
	private String supplierName;
	//采购商品数量
	private String num;

	/**
	 * Null until setModel is called; getModel returns the stored list itself, not a copy.
	 */
	private List<Model> model;

	public List<Model> getModel() {
		return model;
	}

	public String getNum() {
		return num;
	}

	public int getSupplierId() {
		return supplierId;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setModel(List<Model> model) {
		this.model = model;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setSupplierId(int supplierId) {
		this.supplierId = supplierId;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	/**
	 * Non-static inner class, so Java code that creates one needs an enclosing instance, as in
	 * outer.new Model().
	 */
	public class Model{
		private double buy;
		private double cash;
		private double costPrice;
		//库存
		private int inventory;
		private int modelId;
		private String modelName;
		private double retailPrice;
		private double sale;

		public double getBuy() {
			return buy;
		}

		public double getCash() {
			return cash;
		}

		public double getCostPrice() {
			return costPrice;
		}

		public int getInventory() {
			return inventory;
		}

		public int getModelId() {
			return modelId;
		}

		public String getModelName() {
			return modelName;
		}

		public double getRetailPrice() {
			return retailPrice;
		}

		public double getSale() {
			return sale;
		}

		public void setBuy(double buy) {
			this.buy = buy;
		}

		public void setCash(double cash) {
			this.cash = cash;
		}

		public void setCostPrice(double costPrice) {
			this.costPrice = costPrice;
		}

		public void setInventory(int inventory) {
			this.inventory = inventory;
		}

		public void setModelId(int modelId) {
			this.modelId = modelId;
		}

		public void setModelName(String modelName) {
			this.modelName = modelName;
		}

		public void setRetailPrice(double retailPrice) {
			this.retailPrice = retailPrice;
		}

		public void setSale(double sale) {
			this.sale = sale;
		}
	}

}
