/*
 * Request body for a page of indirect invites looked up by phone.
 */
package com.elrenor.zxt.model.request;

public class IndirectInviteInput {
    public String phone;
    public String page;
}
