/*
 * Holds the logged-in user's data along with a nested token pair, and can be passed as a
 * Java-serialized object. getType does not always return the stored type: when level is 1 or 2 it
 * overrides it. The nested TokenDtoBean must be Serializable as well, because it is reachable from
 * this object's fields.
 */
package com.example.xrross.bean;

import java.io.Serializable;

public class LoginEntity implements Serializable {

    private int id;
    private int type;
    private String telephone;
    private String name;
    private int isPrimary;
    private int partnerStatus;
    private String partnerName;
    private int partnerId;
    /**
     * Serialized along with this object; if TokenDtoBean were not Serializable, writing a
     * LoginEntity whose tokenDto is non-null would throw NotSerializableException.
     */
    private TokenDtoBean tokenDto;
    private int weChatBinding;
    private int qqbinding;

    public int getId() {
        return id;
    }

    public int getIsPrimary() {
        return isPrimary;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Declared after its getter, which is fine in Java; it holds 0 until it is set, so getType
     * falls back to the stored type.
     */
    private int level;
    // levels 1 and 2 map to fixed types; otherwise the stored type is used
    public int getType() {
        // Example: with level 2 and a stored type of 4, the method returns 6; with level 0, it
        // returns 4. Because of this, setType has no visible effect while level is 1 or 2.
        if(level==1){
            return 3;
        }else if(level==2){
            return 6;
        }
        return type;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getName() {
        return name;
    }


    public int getPartnerStatus() {
        return partnerStatus;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public int getPartnerId() {
        return partnerId;
    }

    public TokenDtoBean getTokenDto() {
        return tokenDto;
    }

    public int getWeChatBinding() {
        return weChatBinding;
    }



    public void setId(int id) {
        this.id = id;
    }

    public void setIsPrimary(int isPrimary) {
        this.isPrimary = isPrimary;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartnerStatus(int partnerStatus) {
        this.partnerStatus = partnerStatus;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public void setTokenDto(TokenDtoBean tokenDto) {
        this.tokenDto = tokenDto;
    }

    public void setWeChatBinding(int weChatBinding) {
        this.weChatBinding = weChatBinding;
    }

    public int getQqbinding() {
        return qqbinding;
    }

    public void setQqbinding(int qqbinding) {
        this.qqbinding = qqbinding;
    }

    /**
     * Carries the token values and a manager id; it is static, so it can be created and serialized
     * without an enclosing LoginEntity.
     */
    public static class TokenDtoBean implements Serializable {
        private String token;
        private String refreshToken;
        private int managerId;

        public String getToken() {
            return token;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public int getManagerId() {
            return managerId;
        }


        public void setToken(String token) {
            this.token = token;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        public void setManagerId(int managerId) {
            this.managerId = managerId;
        }
    }
}
