/*
 * Maps one role entry from JSON, renaming the snake_case keys is_primary, partner_name and
 * partner_id onto camelCase fields.
 */
package com.example.xrross.bean;

import com.google.gson.annotations.SerializedName;

public class RolesBean {
    /**
     * isPrimary stays an int, so the raw number is kept as sent, with no boolean conversion.
     */
    @SerializedName("is_primary")
    private   int isPrimary;
    @SerializedName("partner_name")
    private  String partnerName;
    @SerializedName("partner_id")
    private  int partnerId;
	public int getIsPrimary() {
		return isPrimary;
	}
	public int getPartnerId() {
		return partnerId;
	}
	public String getPartnerName() {
		return partnerName;
	}
	public void setIsPrimary(int isPrimary) {
		this.isPrimary = isPrimary;
	}
	public void setPartnerId(int partnerId) {
		this.partnerId = partnerId;
	}
	public void setPartnerName(String partnerName) {
		this.partnerName = partnerName;
	}
}
