/*
 * Maps shipment status codes from -1 to 6 onto Chinese display labels. The constant names match
 * SellerOrderStatus, but the labels differ for the same code.
 */
package com.example.xrross.status;

public enum ShipmentStatus {
    STATUS_REJECT("拒收",-1),
    STATUS_AUDIT("待审核",0),
    STATUS_SHIP("待出货",1),
    STATUS_SHIPING("正在出货",2),
    STATUS_SHIP_FINISH("出货完成",3),
    STATUS_COMFIRM("待卖家确认地址信息",4),
    STATUS_RECERIPT("待买家收货",5),
    STATUS_RECERIPT_FINISH("买家收货完成",6),
    ;

    private String label;
    private int code;


    ShipmentStatus(String name, int code) {
        this.label = name;
        this.code = code;
    }

    /**
     * Does a linear search over values() and returns null for any code outside -1 to 6, so callers
     * must handle null.
     */
    public static String getLabelByCode(int code) {
        for (ShipmentStatus statues : ShipmentStatus.values()) {
            if (statues.getCode() == code) {
                return statues.getLabel();
            }
        }
        return null;
    }

    public String getLabel() {
        return label;
    }


    public int getCode() {
        return code;
    }

}
