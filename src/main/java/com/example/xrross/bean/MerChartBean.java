/*
 * Maps one chart entry from JSON, with level, model and partner data, through explicit
 * @SerializedName keys. Its getType follows the same level-based override as LoginEntity, so the
 * type Gson reads is reported only when level is neither 1 nor 2.
 */
package com.example.xrross.bean;

import com.google.gson.annotations.SerializedName;

public class MerChartBean {
    /**
     * Also drives getType, so a different level can change the reported type without type itself
     * changing.
     */
    @SerializedName("level")
    private int level;
    @SerializedName("modelId")
    private int modelid;
    @SerializedName("modelName")
    private String modelname;
    @SerializedName("partnerId")
    private int partnerid;
    @SerializedName("partnerName")
    private String partnername;
    @SerializedName("type")
    private int type;

    public int getLevel() {
        return level;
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

    public String getPartnername() {
        return partnername;
    }

    // levels 1 and 2 map to fixed types; otherwise the stored type is used
    public int getType() {
        // Example: JSON with level 1 and type 5 gives 3 from getType, while level 3 with type 5
        // gives 5.
        if(level==1){
            return 3;
        }else if(level==2){
            return 6;
        }
        return type;
    }

    public void setLevel(int level) {
        this.level = level;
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

    public void setPartnername(String partnername) {
        this.partnername = partnername;
    }

    public void setType(int type) {
        this.type = type;
    }
}
