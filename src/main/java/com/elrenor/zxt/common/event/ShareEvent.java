/*
 * Event object carrying one flag telling receivers whether a share succeeded.
 */
package com.elrenor.zxt.common.event;

/**
 * 接收分享事件
 *
 */

public class ShareEvent {

    public boolean success;

    public ShareEvent(boolean success) {
        this.success = success;
    }
}
