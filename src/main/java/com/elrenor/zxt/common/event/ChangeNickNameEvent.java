package com.elrenor.zxt.common.event;

/**
 * 通知更新昵称
 *
 */

public class ChangeNickNameEvent {
}
