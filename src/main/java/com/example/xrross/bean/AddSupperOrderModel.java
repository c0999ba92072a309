/*
 * Pairs a delivery Address, an order id and a name with a list of AddPurchaseModelBean entries and
 * the partner's put-account text. The nested Address implements Serializable, unlike the outer
 * class. It adds id, partnerid and status to the address, consignee and telephone fields.
 */
package com.example.xrross.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AddSupperOrderModel {

	private Address address;
	private int id;
	/**
	 * Each element is one model line; the list is null until setModel is called.
	 */
	private List<AddPurchaseModelBean> model;
	private String name;
	@SerializedName("partnerPutAccount")
	private String partnerPutAccount;

	public Address getAddress() {
		return address;
	}

	public int getId() {
		return id;
	}

	public List<AddPurchaseModelBean> getModel() {
		return model;
	}

	public String getName() {
		return name;
	}

	/**
	 * The accessor is spelled getPartnerputaccount, while the field and JSON key are
	 * partnerPutAccount, so callers must use this spelling.
	 */
	public String getPartnerputaccount() {
		return partnerPutAccount;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setModel(List<AddPurchaseModelBean> model) {
		this.model = model;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPartnerputaccount(String partnerPutAccount) {
		this.partnerPutAccount = partnerPutAccount;
	}

	public class Address implements Serializable{
		private String address;
		private String consignee;
		private int id;
		/**
		 * The annotation applies to partnerid, below the comment, and maps it to the key
		 * partnerId.
		 */
		@SerializedName("partnerId")
		//采购商
		private int partnerid;
		private int status;
		private String telephone;

		public String getAddress() {
			return address;
		}

		public String getConsignee() {
			return consignee;
		}

		public int getId() {
			return id;
		}

		public int getPartnerid() {
			return partnerid;
		}

		public int getStatus() {
			return status;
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

		public void setId(int id) {
			this.id = id;
		}

		public void setPartnerid(int partnerid) {
			this.partnerid = partnerid;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public void setTelephone(String telephone) {
			this.telephone = telephone;
		}
	}
}
