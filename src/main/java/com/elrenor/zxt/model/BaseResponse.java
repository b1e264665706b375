/*
 * Generic envelope that pairs the status fields success, retCode and retInfo with a data payload
 * of type T chosen by the caller.
 */
package com.elrenor.zxt.model;

public class BaseResponse<T> {
    /**
     * success is a String, not a boolean, so callers compare its text.
     */
    public String success;// 请求状态
    public String retCode;
    public String retInfo;
    public T data;

    @Override
    public String toString() {
        return "BaseResponse{" +
                "success=" + success +
                ", retCode='" + retCode + '\'' +
                ", retInfo='" + retInfo + '\'' +
                ", data=" + data +
                '}';
    }
}
