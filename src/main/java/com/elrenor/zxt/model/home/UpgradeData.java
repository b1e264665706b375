package com.elrenor.zxt.model.home;

/**
 * 更新信息
 */
public class UpgradeData {

    public String isUpdate;//是否更新
    /**
     * isCompel is separate from isUpdate; both are strings.
     */
    public String isCompel;//是否强制更新
    public String updateInfo;//更新信息
}
