/*
 * Single-method callback that passes one int value, named size.
 */
package com.example.xrross.view.treeRecyclerView.listener;

public interface PositionListener {
    void onPositionChanged(int size);
}
