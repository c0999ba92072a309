/*
 * A mutable node of a tree list: each node holds its display fields, an expand flag and a list of
 * child ItemData of the same type, so a whole tree is one root object with nested children.
 */
package com.example.xrross.view.treeRecyclerView.model;

import java.util.List;

/**
 * Client tree row data.
 */
public class ItemData {
    private int type;
    /**
     * Defaults to false until setExpand(true) is called.
     */
    private boolean expand;
    private String name;
    private int id;
    private String uuid;
    private int level;
    private int status;
    /**
     * Null until it is set, so callers walking the tree must handle both null and an empty list.
     */
    private List<ItemData> children;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ItemData> getChildren() {
        return children;
    }

    /**
     * The given list is stored itself, so later changes to it show through getChildren.
     */
    public void setChildren(List<ItemData> children) {
        this.children = children;
    }
}
