/*
 * Holds one row of a two-level sales tree: a name, a ship string, a status, and activated,
 * unactivated and shipment counts, plus tree state (level, expand flag, uuid and child list).
 * SalesModelViewHolder shows the name, shipmentsSum and the two counts, and it flips the expand
 * flag on taps. SalesClientViewHolder shows the name, the ship string and the two counts.
 * Instances sort by name.
 */
package com.example.xrross.view.treeRecyclerView.model;

import java.util.List;

public class SalesItemData implements Comparable<SalesItemData>{
    /**
     * These values are meant for type; nothing in this class checks that type holds one of them.
     */
    public static final int ITEM_TYPE_PARENT = 0;
    public static final int ITEM_TYPE_CHILD = 1;
    private int type;
    private String name;
    private String ship;
    private int status;
    private int activated;
    private int unactivated;
    private int shipmentsSum;

    private int level = 0;
    private boolean expand;
    private String uuid;
    private List<SalesItemData> children;

    public SalesItemData(){

    }

    /**
     * Leaves status, the counts and expand at their defaults (0 and false) and level at 0. The
     * children list is stored as given, so it may be null.
     */
    public SalesItemData(int itype,String iName,String iShip,String uuid,List<SalesItemData> children){
        this.type = itype;
        this.name = iName;
        this.ship = iShip;
        this.uuid = uuid;
        this.children = children;
    }

    public int getShipmentsSum() {
        return shipmentsSum;
    }

    public void setShipmentsSum(int shipmentsSum) {
        this.shipmentsSum = shipmentsSum;
    }

    public String getShip() {
        return ship;
    }

    public void setShip(String ship) {
        this.ship = ship;
    }

    public int getActivated() {
        return activated;
    }

    public int getUnactivated() {
        return unactivated;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public List<SalesItemData> getChildren() {
        return children;
    }

    public void setChildren(List<SalesItemData> children) {
        this.children = children;
    }
    public void setActivated(int activated) {
        this.activated = activated;
    }

    public void setUnactivated(int unactivated) {
        this.unactivated = unactivated;
    }

    /**
     * Orders items with String.compareTo on their names, which compares UTF-16 code units, so
     * "Zed" sorts before "apple". A null name on either side throws a NullPointerException.
     */
    @Override
    public int compareTo(SalesItemData department) {
        return getName().compareTo(department.getName());
    }
}
