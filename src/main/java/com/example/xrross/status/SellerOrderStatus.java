/*
 * Maps seller order status codes from -1 to 6 onto Chinese display labels, pairing each constant
 * with one label and one integer code.
 */
package com.example.xrross.status;

public enum SellerOrderStatus {
    STATUS_REJECT("卖家拒绝",-1),
    STATUS_AUDIT("内部确认",0),
    STATUS_SHIP("待卖家确认",1),
    STATUS_SHIPING("待发货",2),
    STATUS_SHIP_FINISH("待确认地址",3),
    STATUS_COMFIRM("待收货",4),
    STATUS_RECERIPT("部分收货",5),
    STATUS_RECERIPT_FINISH("已收货",6),
    ;

    private String label;
    private int code;


    SellerOrderStatus(String name, int code) {
            this.label = name;
            this.code = code;
        }

        /**
         * Scans values() in declaration order and returns the label of the first constant with a
         * matching code. For example, 3 gives the STATUS_SHIP_FINISH label, while an unknown code
         * such as 7 returns null.
         */
        public static String getLabelByCode(int code) {
            for (SellerOrderStatus statues : SellerOrderStatus.values()) {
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
