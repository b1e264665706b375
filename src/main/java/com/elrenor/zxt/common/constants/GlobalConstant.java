/*
 * Groups the app's fixed values: password and countdown limits, default city, database name, and
 * nested interfaces of preference keys, intent extra keys, tab indexes and server status codes.
 * Other classes compare these against server strings or use them as storage keys, so changing a
 * value changes what is matched or where data is stored.
 */
package com.elrenor.zxt.common.constants;

/**
 * APP全局变量
 */
public class GlobalConstant {

    /**
     * Password length bounds, 6 and 16.
     */
    public static final int MAX_PASSWORD_LENGTH = 16;
    public static final int MIN_PASSWORD_LENGTH = 6;
    public static final int MAX_COUNT_DOWN = 120;
    public static final int MAX_STAR_COUNT = 5;

    /**
     * Numeric default city; AppConfig reads its defaults from string resources instead.
     */
    public static final int DEFAULT_CITY_CODE = 110100;
    public static final String DEFAULT_CITY_NAME = "";

    public static final String DB_NAME = "city_category.db";
    public static final int CATEGORY_ALL = 1;

    public interface PageConstant {
        int PAGE_LIMIT = 5;
        int FIRST_PAGE = 1;
    }

    /**
     * HttpErrorCode success is "E000" while HttpResultCode success is "0"; they are separate code
     * sets.
     */
    public interface HttpErrorCode {
        String CODE_SUCCESS = "E000";
    }

    public interface HttpResultCode {
        String CODE_SUCCESS = "0";
        String CODE_FAIL = "1";
        String CODE_NOT_LOGIN = "2";
    }

    /**
     * Keys under which AppConfig stores values; renaming one leaves data saved earlier under the
     * old key unread.
     */
    public interface SharedPreferenceConstant {
        String PREFERENCE_NAME = "RushAndroid";
        String PUSH_SWITCH = "push_switch";
        String TOKEN = "token";
        String USER_ID = "user_id";
        String IS_LOGIN = "is_login";
        String SEARCH_HISTORY = "search_history";
        String CITY_HISTORY = "city_history";
        String PROPERTY_CITY_CODE = "city_code";
        String PROPERTY_CITY_NAME = "city_name";
        String AVATAR = "avatar";
        String NICK_NAME = "nick_name";
        String ADDRESS = "address";
        String PHONE_NUMBER = "phone_number";
        String PASSWORD = "password";
        String INVITE_CODE = "invite_code";
        String USER_INFO = "user_info";
        String HAS_PAY_PASSWORD = "has_pay_password";
    }

    public interface IntentConstant {

        String TITLE = "title";
        String PRICE = "price";
        String PRICE_ORIGIN = "price_origin";
        String SHOP_ID = "shop_id";
        String KEYWORD = "keyword";
        String LAT = "lat";
        String LNG = "lng";
        String H5_TITLE = "h_title";
        String POSITION = "position";
        String PASSWORD = "password";
        String STEP = "step";
        String PHONE_NUMBER = "phone_number";
        String COMMODITY_ID = "commodity_id";
        String PRODUCT_ID = "product_id";
        String ORDER_ID = "order_id";
        String OLD_PASSWORD = "old_password";
        String H5_URL = "url";
        String CATEGORY = "category";
        String LIST = "list";
        String COUPON_JIAN = "coupon_jian";
        String BANK_CARD = "bank_card";
        String PRODUCT_TYPE = "product_type";
        String TYPE = "type";
        String PRODUCT_NAME = "product_name";
        String H5_RESET_TITLE = "h5_reset_title";
    }

    public interface MainTabConstant {
        int TAB_HOME = 0;
        int TAB_CATEGORY = 1;
        int TAB_USER = 2;
        String TAB_ITEM = "tab_item";
    }

    public interface FilterType {
        int TYPE_DISTRICT = 1;
        int TYPE_CATEGORY = 2;
        int TYPE_SORT = 3;
    }

    public interface PayType {
        // 选择支付方式
        int PAY_TYPE_WECHAT = 1;
        int PAY_TYPE_ALIPAY = 2;
        int PAY_TYPE_UNION = 3;
    }

    /**
     * Order status codes run 0 to 6, and OrderType reuses 0, 1, 2 and 4 as list filters and adds
     * -1 for all orders, with no filter for 3, 5 or 6.
     */
    public interface OrderStatus {
        int NOT_PAY = 0;
        int NOT_USE = 1;
        int NOT_REMARK = 2;
        int HAS_REFUND = 3;
        int DONE = 4;
        int HAS_CANCELED = 5;
        int FAILED = 6;
    }

    public interface PayTypeUnion {
        /**
         * String codes 1 to 7, where the first three match the int PayType values for the same
         * channels.
         */
        String WECHAT = "1";
        String ALIPAY = "2";
        String UNION = "3";
        String YUE_WECHAT = "4";
        String YUE_ALIPAY = "5";
        String YUE_UNION = "6";
        String YUE = "7";

    }

    public interface ImageRatio {
        /**
         * Both ratios equal 4/3, about 1.333; the second divides a float by an int, which gives
         * the same float result.
         */
        float LIST_ITEM = 4f / 3f;
        float SHOP_DETAIL_IMAGE = 4f / 3;
    }

    public interface OrderType {
        // 订单列表
        int TYPE_ALL = -1;
        int TYPE_NOT_PAY = 0;
        int TYPE_NOT_USE = 1;
        int TYPE_NOT_REMARK = 2;
        int TYPE_DONE = 4;
    }

    public interface WithDrawStatus {
        /**
         * Compared with equals against WithdrawItem.state in WithdrawListAdapter, where unmatched
         * states show no status text.
         */
        String STATUS_UNHANDLE = "0";
        String STATUS_DONE = "1";
        String STATUS_CANCELED = "2";
    }

    public interface ProductType {
        String TYPE_NORMAL = "0";
        String TYPE_ACTIVITY = "1";
    }

    /**
     * CollectAction and CollectResult both use "0" and "1" with opposite roles: "0" requests a
     * collect but means a failed result.
     */
    public interface CollectAction {
        String COLLECT = "0";
        String COLLECT_CANCEL = "1";
    }

    public interface CollectResult {
        String COLLECT_SUCCESS = "1";
        String COLLECT_FAILED = "0";
    }

}
