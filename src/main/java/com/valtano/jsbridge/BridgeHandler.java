/*
 * Single-method contract that receives a page message along with its reply channel.
 */
package com.valtano.jsbridge;

public interface BridgeHandler{

    /**
     * 处理js传过来的数据
     * data是js传过来的数据，function是java回调给js的方法的包装类
     */
    void handler(String data, CallBackFunction function);

}
