/*
 * Event object carrying one flag: whether the user is now logged in.
 */
package com.elrenor.zxt.common.event;

/**
 * 接收登录状态事件
 *
 */

public class LoginEvent {

    public boolean isLogin;

    public LoginEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
