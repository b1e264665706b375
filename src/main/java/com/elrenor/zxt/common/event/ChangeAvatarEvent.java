package com.elrenor.zxt.common.event;

/**
 * 通知更新头像
 *
 */

public class ChangeAvatarEvent {
}
