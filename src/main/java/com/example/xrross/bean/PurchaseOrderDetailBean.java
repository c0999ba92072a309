/*
 * Holds one purchase order as Gson reads it from JSON: the ordered model, quantity and stock, the
 * purchaser, leader and supplier, unit price and totals, a delivery contact, status flags and
 * settlement terms. Snake_case keys map through @SerializedName, while id, money, type, status,
 * num, amount, inventory and price bind under their own names. The flags and codes are ints, and
 * an absent key leaves 0, which reads the same as "no" or as status 0. The class has no behaviour
 * beyond its accessors.
 */
package com.example.xrross.bean;

import com.google.gson.annotations.SerializedName;

public class PurchaseOrderDetailBean  {

	/**
	 * No annotation, so this binds the plain "id" key.
	 */
	private int id;//订单id
	/**
	 * money and totalPrices carry the same description (总价) but come from different keys, "money"
	 * and "total_prices". Nothing here keeps them equal.
	 */
	private double money; //总价
	@SerializedName("model_name")
	private String modelName;//商品名称
	@SerializedName("is_del")
	private int isDel;//是否删除，0否 1是
	/**
	 * A missing "type" key leaves 0, which cannot be told apart from a real agent order.
	 */
	private int type;//代理/领导人订单，0代理,1领导人
	/**
	 * Values outside 0 to 2 are stored as given, because no setter or binding checks the range.
	 */
	private int status;//订单状态0待确认1已确认2已拒绝
	@SerializedName("model_id")
	private int modelId;//商品id
	/**
	 * pRNum and num share the same description but bind different keys, "p_r_num" and "num".
	 */
	@SerializedName("p_r_num")
	private String pRNum;        //采购订单编号
	private String num; //采购订单编号
	@SerializedName("purchasing_name")
	private String purchasingName;//采购员名称
	@SerializedName("purchasing_id")
	private int purchasingId;//采购员id
	/**
	 * Nothing here derives totalPrices from price and amount. For example, price 2.5 and amount 4
	 * need not yield 10.0 in totalPrices.
	 */
	private int amount;//数量
	private int inventory;//库存
	 @SerializedName("is_payment")
	private int isPayment;//是否付款，0否1是
	 @SerializedName("is_generate")
	private int isGenerate;//是否创建合同，0否1是
	/**
	 * Both times stay unparsed strings, so update order against create order is not checked.
	 */
	@SerializedName("create_time")
	private String createTime;//创建时间
	@SerializedName("update_time")
	private String updateTime;//更新时间
	@SerializedName("partner_id")
	private int partnerId;//领导人id
	@SerializedName("partner_name")
	private String partnerName;//领导人名称
	private double price ; //单价
	@SerializedName("total_prices")
	private double totalPrices; //总价
	@SerializedName("supplier_id")
	private int supplierId;//供货商id
	@SerializedName("supplier_name")
	private String supplierName;//供货商名称
	/**
	 * These three annotations repeat their field names, so the keys stay fixed if the fields are
	 * renamed.
	 */
	@SerializedName("address")
	private String address;
	@SerializedName("telephone")
	private String telephone;
	@SerializedName("consignee")
	private String consignee;

	/**
	 * Settlement figures. All are doubles except putAccountDay, which is a whole number of days.
	 */
	@SerializedName("model_put_account")
	private double modelPutAccount;
	/**
	 * Gson accepts a quoted number for this double, but a non-numeric string makes parsing throw.
	 */
	@SerializedName("put_accounts")
	private double  putAccounts;
	/**
	 * Being an int, a fractional value such as 30.5 in the payload makes Gson throw instead of
	 * truncating.
	 */
	@SerializedName("put_account_day")//账期天数
	private int putAccountDay;
	@SerializedName("put_money")
	private double putMoney;
	
	public String getAddress() {
		return address;
	}
	public int getAmount() {
		return amount;
	}
	public String getConsignee() {
		return consignee;
	}

	public String getCreateTime() {
		return createTime;
	}

	public int getId() {
		return id;
	}

	public int getInventory() {
		return inventory;
	}

	public int getIsDel() {
		return isDel;
	}
	
	public int getIsGenerate() {
		return isGenerate;
	}
	public int getIsPayment() {
		return isPayment;
	}
	public int getModelId() {
		return modelId;
	}
	public String getModelName() {
		return modelName;
	}
	public double getModelPutAccount() {
		return modelPutAccount;
	}
	public double getMoney() {
		return money;
	}
	public String getNum() {
		return num;
	}
	public int getPartnerId() {
		return partnerId;
	}
	public String getPartnerName() {
		return partnerName;
	}
	public double getPrice() {
		return price;
	}
	public int getPurchasingId() {
		return purchasingId;
	}
	public String getPurchasingName() {
		return purchasingName;
	}
	
	public int getPutAccountDay() {
		return putAccountDay;
	}
	public double getPutAccounts() {
		return putAccounts;
	}


	public double getPutMoney() {
		return putMoney;
	}

	public int getStatus() {
		return status;
	}

	public int getSupplierId() {
		return supplierId;
	}
	public String getSupplierName() {
		return supplierName;
	}
	public String getTelephone() {
		return telephone;
	}
	public double getTotalPrices() {
		return totalPrices;
	}
	public int getType() {
		return type;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	/**
	 * The setters copy values without checks, so negative amounts or prices are stored as given.
	 */
	public void setAddress(String address) {
		this.address = address;
	}
	public void setAmount(int amount) {
		this.amount = amount;
	}
	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setInventory(int inventory) {
		this.inventory = inventory;
	}
	public void setIsDel(int isDel) {
		this.isDel = isDel;
	}
	public void setIsGenerate(int isGenerate) {
		this.isGenerate = isGenerate;
	}
	public void setIsPayment(int isPayment) {
		this.isPayment = isPayment;
	}
	public void setModelId(int modelId) {
		this.modelId = modelId;
	}
	public void setModelName(String modelName) {
		this.modelName = modelName;
	}
	public void setModelPutAccount(double modelPutAccount) {
		this.modelPutAccount = modelPutAccount;
	}
	public void setMoney(double money) {
		this.money = money;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public void setPartnerId(int partnerId) {
		this.partnerId = partnerId;
	}
	public void setPartnerName(String partnerName) {
		this.partnerName = partnerName;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	public void setPurchasingId(int purchasingId) {
		this.purchasingId = purchasingId;
	}
	public void setPurchasingName(String purchasingName) {
		this.purchasingName = purchasingName;
	}
	public void setPutAccountDay(int putAccountDay) {
		this.putAccountDay = putAccountDay;
	}
	public void setPutAccounts(double putAccounts) {
		this.putAccounts = putAccounts;
	}


	public void setPutMoney(double putMoney) {
		this.putMoney = putMoney;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSupplierId(int supplierId) {
		this.supplierId = supplierId;
	}
	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	/**
	 * Setting totalPrices leaves money, price and amount untouched.
	 */
	public void setTotalPrices(double totalPrices) {
		this.totalPrices = totalPrices;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	/**
	 * These accessors keep the field's lowercase first letter (getpRNum / setpRNum), so callers
	 * must use this exact spelling.
	 */
	public String getpRNum() {
		return pRNum;
	}
	public void setpRNum(String pRNum) {
		this.pRNum = pRNum;
	}

}
