/*
 * Holds product details: brand, model name, time strings, a photo string, an isActive flag and a
 * nested ModelDetailsEntity, with plain getters and setters only. No annotations are present, so a
 * name-based mapper would read keys equal to the field names.
 */
package com.example.xrross.bean;

public class ProductInfoBean {
	private String brand;
	/**
	 * All times are unparsed strings, so comparing them depends on their text format.
	 */
	private String activeTime;
	/**
	 * An int flag that reads 0 both when the value is 0 and when the key is missing.
	 */
	private int isActive;
	private String outTime;
	private String imie;
	private String photo;
	private String createTime;
	private String modelName;
	/**
	 * model and modelName are separate fields, and nothing here keeps modelName in step with the
	 * nested model.
	 */
	private ModelDetailsEntity model;
	public String getActiveTime() {
		return activeTime;
	}
	public String getBrand() {
		return brand;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getImie() {
		return imie;
	}
	public int getIsActive() {
		return isActive;
	}
	public ModelDetailsEntity getModel() {
		return model;
	}
	public String getModelName() {
		return modelName;
	}
	public String getOutTime() {
		return outTime;
	}
	public String getPhoto() {
		return photo;
	}
	public void setActiveTime(String activeTime) {
		this.activeTime = activeTime;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setImie(String imie) {
		this.imie = imie;
	}
	public void setIsActive(int isActive) {
		this.isActive = isActive;
	}
	public void setModel(ModelDetailsEntity model) {
		this.model = model;
	}
	public void setModelName(String modelName) {
		this.modelName = modelName;
	}
	public void setOutTime(String outTime) {
		this.outTime = outTime;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	
}
