/*
 * Single no-argument callback; implementers run their action in onAction.
 */
package com.example.xrross.callback;

/**
 * 通用回调
 */
public interface ActionCallback {
	void onAction();
}
