/*
 * Immutable wrapper around one int. OrderFragment builds it from MessageCount.getTotal() and posts
 * it for every MessageCount it receives.
 */
package com.example.xrross.event;

/**
 * EventBus event carrying the order tab's pending-matter total; MainActivity shows its red dot
 * while the count is above 0.
 */
public class OrderMessageEvent {

    private final int messageCount;

    public OrderMessageEvent(int messageCount) {
        this.messageCount = messageCount;
    }

    public int getMessageCount() {
        return messageCount;
    }
}
