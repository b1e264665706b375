/*
 * One page of invite records, with the total, the page and counts of first- and second-level
 * invites, all as strings. Each item holds an invite code prefix, a phone, a name, an avatar URL
 * and a time.
 */
package com.elrenor.zxt.model.usercenter;

import java.util.List;

public class InviteData {
    public String total;
    public String oneContact;   // 一级邀请人数
    public String twoContact;   // 二级邀请人数
    public String page;
    public List<InviteItem> dataList;

    public static class InviteItem {
        public String num;      // 邀请码前四位
        public String phone;    // 邀请人手机号
        public String name;     // 名称
        public String imgUrl;   // 头像url
        public String time;     // 邀请时间
    }
}
