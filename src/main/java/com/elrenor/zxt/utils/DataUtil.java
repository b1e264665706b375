/*
 * Builds fixed sample data for the app's home, shop, activity and user-centre screens, so those
 * screens can show content without live data. Each public static method creates new model objects,
 * fills their public fields with hard-coded strings, and returns them. The class keeps no state of
 * its own, but getGuessData writes coordinates into AppConfig, and getStoreData, getShopData and
 * getShopActivityData compute their lat/lang values from AppConfig's coordinates. The paged
 * methods turn their argument into a running index with a page size of 8 and vary some fields by
 * that index, so repeated calls give distinct rows.
 */
package com.elrenor.zxt.utils;

import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.model.home.AdvertiseItem;
import com.elrenor.zxt.model.home.CouponItem;
import com.elrenor.zxt.model.home.HomeGuessLikeItem;
import com.elrenor.zxt.model.home.HomeRecommendItem;
import com.elrenor.zxt.model.home.MessageData;
import com.elrenor.zxt.model.home.UnreadMsgData;
import com.elrenor.zxt.model.home.UpgradeData;
import com.elrenor.zxt.model.product.CouponJian;
import com.elrenor.zxt.model.product.CouponQuan;
import com.elrenor.zxt.model.product.OtherActivityData;
import com.elrenor.zxt.model.product.OtherStoreData;
import com.elrenor.zxt.model.product.ShopActivityData;
import com.elrenor.zxt.model.product.ShopActivityItem;
import com.elrenor.zxt.model.product.ShopDetailData;
import com.elrenor.zxt.model.product.StoreItem;
import com.elrenor.zxt.model.product.UserRemarkItem;
import com.elrenor.zxt.model.usercenter.BankCardData;
import com.elrenor.zxt.model.usercenter.CapitalDetailData;
import com.elrenor.zxt.model.usercenter.InviteData;
import com.elrenor.zxt.model.usercenter.OrderDetail;
import com.elrenor.zxt.model.usercenter.OrderItem;
import com.elrenor.zxt.model.usercenter.UserInfoData;
import com.elrenor.zxt.model.usercenter.WithDrawData;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供Mock测试数据的工具类
 */
public class DataUtil {

    //首页猜你喜欢
    public static List<HomeGuessLikeItem> getGuessData(int page) {
        // Sets AppConfig's shared coordinates as a side effect. Other methods in this class read
        // them back through getLat/getLng, so their lat/lang values depend on these calls having
        // run first.
        AppConfig.setLat(32);
        AppConfig.setLng(118.9);
        List<HomeGuessLikeItem> demoSample = new ArrayList<>();

        // Returns five items with i running from page to page + 4. For example, page 2 gives i =
        // 2..6.
        for (int i = page; i < page + 5; i++) {
            HomeGuessLikeItem item = new HomeGuessLikeItem();
            item.image = "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=2653701654,2604117650&fm=23&gp=0.jpg";
            item.title = "重庆留几手火锅";
            item.description = "重庆留几手火锅重庆留几手火锅重庆留几手火锅";
            item.presentPrice = "78.0";
            item.originPrice = "156.9";
            item.saleNum = "123";
            // Coordinates are offset from AppConfig's values by the index and stored as strings.
            // With page 2, the first item's lat is about 32 + 2 * 0.02 = 32.04 and its lang about
            // 118.9 + 2 * 0.001 = 118.902. The exact text can carry floating-point noise from
            // String.valueOf(double).
            item.lat = String.valueOf(AppConfig.getLat() + i * 0.02);
            item.lang = String.valueOf(AppConfig.getLng() + i * 0.001);

            demoSample.add(item);
        }
        return demoSample;
    }

    /**
     * Three banner entries. Each banner's image address is passed to the AdvertiseItem
     * constructor, and its click-through url is assigned to the field afterwards.
     */
    public static List<AdvertiseItem> getAdvertiseData() {
        List<AdvertiseItem> dataList = new ArrayList<>();
        AdvertiseItem item1 = new AdvertiseItem("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=1666742380,3004141705&fm=23&gp=0.jpg");
        item1.url = "https://www.baidu.com";
        dataList.add(item1);
        AdvertiseItem item2 = new AdvertiseItem("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2164083662,2696227749&fm=23&gp=0.jpg");
        item2.url = "http://news.baidu.com/";
        dataList.add(item2);
        AdvertiseItem item3 = new AdvertiseItem("https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3573632263,2235623076&fm=23&gp=0.jpg");
        item3.url = "http://news.baidu.com/";
        dataList.add(item3);
        return dataList;
    }

    /**
     * Four recommendation items that differ only in image and, for the second, a longer title. All
     * four share the same present and original price strings.
     */
    public static List<HomeRecommendItem> getRecommendData() {
        List<HomeRecommendItem> dataList = new ArrayList<>();

        HomeRecommendItem item1 = new HomeRecommendItem();
        item1.image = "http://img5.imgtn.bdimg.com/it/u=1204361917,3429196526&fm=23&gp=0.jpg";
        item1.title = "世界上最萌的小宠物";
        item1.presentPrice = "25.6";
        item1.originPrice = "125.9";
        dataList.add(item1);

        HomeRecommendItem item2 = new HomeRecommendItem();
        item2.image = "http://img4.imgtn.bdimg.com/it/u=2054463389,3589622253&fm=23&gp=0.jpg";
        item2.title = "世界上最萌的小宠物世界上最萌的小宠物";
        item2.presentPrice = "25.6";
        item2.originPrice = "125.9";
        dataList.add(item2);

        HomeRecommendItem item3 = new HomeRecommendItem();
        item3.image = "http://img0.imgtn.bdimg.com/it/u=1833354509,3962219525&fm=23&gp=0.jpg";
        item3.title = "世界上最萌的小宠物";
        item3.presentPrice = "25.6";
        item3.originPrice = "125.9";
        dataList.add(item3);

        HomeRecommendItem item4 = new HomeRecommendItem();
        item4.image = "http://img0.imgtn.bdimg.com/it/u=4023377023,272040243&fm=23&gp=0.jpg";
        item4.title = "世界上最萌的小宠物";
        item4.presentPrice = "25.6";
        item4.originPrice = "125.9";
        dataList.add(item4);
        return dataList;
    }

    /**
     * Five stores with i = 1..5; each name ends with its index and every shopId is "1".
     */
    public static List<StoreItem> getStoreData() {
        List<StoreItem> dataList = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            StoreItem item = new StoreItem();
            item.shopId = "1";
            item.image = "http://img0.imgtn.bdimg.com/it/u=4023377023,272040243&fm=23&gp=0.jpg";
            item.shopName = "重庆留一手火锅" + i;
            item.address = "重庆留一手火锅重庆留一手火锅重庆留一手火锅重庆留一手火锅重庆留一手火锅";
            item.saleNum = "123";
            item.star = "4";
            item.mark = "34";
            item.avgPrice = "98";
            // Both coordinates move by i * 0.01, so store 3 sits about 0.03 above AppConfig's lat
            // and lng. This spreads the markers apart when they are shown by position.
            item.lat = String.valueOf(AppConfig.getLat() + i * 0.01);
            item.lang = String.valueOf(AppConfig.getLng() + i * 0.01);

            // Every store gets its own new CouponJian and CouponQuan instance. Assigning the
            // nested fields before creating the objects would throw a NullPointerException.
            item.jian = new CouponJian();
            item.jian.man = "满50元";
            item.jian.cut = "减10元";

            item.quan = new CouponQuan();
            item.quan.amount = "100元代金券";
            item.quan.man = "满300元可用";

            dataList.add(item);
        }
        return dataList;
    }

    /**
     * Returns an unread-message flag of "0" as a string.
     */
    public static UnreadMsgData getUnReadMsgData() {
        UnreadMsgData data = new UnreadMsgData();
        data.isNew = "0";
        return data;
    }

    /**
     * Builds one shop detail with nested discount, activity, comment and nearby-shop data. Each
     * nested list is created here before anything is added to it.
     */
    public static ShopDetailData getShopData() {
        ShopDetailData data = new ShopDetailData();
        data.shopName = "刘一手火锅";
        data.image = "http://img1.imgtn.bdimg.com/it/u=1048275168,4033611557&fm=11&gp=0.jpg";
        data.imageTotal = "44";
        data.favorite = "1";
        // The shop is placed one unit away from AppConfig's lng and lat. The empty-string
        // concatenation turns the double into text.
        data.lang = "" + (AppConfig.getLng() +1.0);
        data.lat = "" + (AppConfig.getLat() + 1.0);
        data.address = "刘一手火锅刘一手火锅刘一手火锅";
        data.business_hour = "10.31 - 12.12";
        data.phone = "04237097429567854096";
        data.avgPrice = "167";
        data.saleNum = "34";
        data.mark = "156";

        //优惠
        data.jian = new CouponJian();
        data.jian.man = "150";
        data.jian.cut = "50";

        // The coupon quan field is a CouponItem, unlike the CouponQuan used for StoreItem. It also
        // carries an existence flag and start/end dates.
        data.quan = new CouponItem();
        data.quan.quan = "10";
        data.quan.man = "100";
        data.quan.ticketExist = "1";
        data.quan.start = "2016-12-09";
        data.quan.end = "2017-12-13";

        //优惠活动
        data.activityList = new ArrayList<>();
        // Three activities whose titles end in 1..3, each with the same prices and sale count.
        for (int i = 1; i <= 3; i++) {
            ShopActivityItem activity_one = new ShopActivityItem();
            activity_one.image = "http://img0.imgtn.bdimg.com/it/u=1774799096,303939904&fm=21&gp=0.jpg";
            activity_one.title = "刘一手火锅刘一手火锅" + i;
            activity_one.originPrice = "234";
            activity_one.presentPrice = "3243";
            activity_one.activitySaleNum = "124";
            data.activityList.add(activity_one);
        }


        //用户评论
        data.commentList = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            UserRemarkItem remarkItem = new UserRemarkItem();
            remarkItem.portrait = "http://img5.imgtn.bdimg.com/it/u=1421652463,3822136580&fm=21&gp=0.jpg";
            remarkItem.nickName = "阿三" + i;
            // Star values are i + 2, so the three comments carry "3", "4" and "5".
            remarkItem.star = "" + (i + 2);
            remarkItem.time = "2016-12-12";
            remarkItem.content = "刘一手火锅刘一手火锅刘一手火锅刘一手火锅刘一手火锅刘一手火锅刘一手火锅刘一手火锅刘一手火锅刘一手火锅";
            data.commentList.add(remarkItem);
        }

        //附近商店
        data.otherStore = new OtherStoreData();
        // The total is a fixed string, "8", set independently of the list, which receives three
        // entries below. A screen can therefore show a larger count than the rows listed.
        data.otherStore.total = "8";
        data.otherStore.nearShopList = new ArrayList<>();

        for (int i = 1; i <= 3; i++) {
            OtherStoreData.OtherStoreItem item = new OtherStoreData.OtherStoreItem();
            item.image = "http://img0.imgtn.bdimg.com/it/u=1774799096,303939904&fm=21&gp=0.jpg";
            item.shopName = "火锅刘一手" + i;
            item.star = "4";
            item.avgPrice = "35.5";
            item.saleNum = "100";
            item.mark = "23";
            data.lang = "" + (AppConfig.getLng() +1.0);
            data.lat = "" + (AppConfig.getLat() + 1.0);

            data.otherStore.nearShopList.add(item);
        }

        //评论
        data.commentList = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            UserRemarkItem remarkItem = new UserRemarkItem();
            remarkItem.portrait = "http://img5.imgtn.bdimg.com/it/u=1421652463,3822136580&fm=21&gp=0.jpg";
            remarkItem.nickName = "阿三" + i;
            remarkItem.star = "" + (i + 2);
            remarkItem.time = "2016-12-12";
            remarkItem.content = "刘一手火锅刘一手火锅刘一手火锅刘一手火锅刘一手火锅刘一手火锅刘一手火锅刘一手火锅刘一手火锅刘一手火锅";
            data.commentList.add(remarkItem);
        }

        return data;
    }

    public static List<OtherStoreData.OtherStoreItem> getFavoriteStore() {
        List<OtherStoreData.OtherStoreItem> data = new ArrayList<>();
        int size = 8;
        for (int i = 1; i <= size; i++) {
            OtherStoreData.OtherStoreItem item = new OtherStoreData.OtherStoreItem();
            item.image = "http://img0.imgtn.bdimg.com/it/u=1774799096,303939904&fm=21&gp=0.jpg";
            item.shopName = "火锅刘一手" + i;
            item.star = "4";
            item.avgPrice = "35.5";
            item.saleNum = "100";
            item.mark = "23";
            data.add(item);
        }
        return data;
    }

    public static List<InviteData.InviteItem> getInviteData() {
        List<InviteData.InviteItem> data = new ArrayList<>();
        int size = 8;
        for (int i = 1; i <= size; i++) {
            InviteData.InviteItem item = new InviteData.InviteItem();
            item.imgUrl = "http://img0.imgtn.bdimg.com/it/u=1774799096,303939904&fm=21&gp=0.jpg";
            item.name = "张三" + i;
            item.phone = "135111100000";
            item.time = "2016-12-12 09:23";
            item.num = "12";
            data.add(item);
        }
        return data;
    }

    public static List<MessageData.MessageItem> getMessageData() {
        List<MessageData.MessageItem> data = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            MessageData.MessageItem item = new MessageData.MessageItem();
            item.contact = "消息";
            item.message = "订单满50可用订单满50可用订单";
            item.time = "2016-12-12";
            data.add(item);
        }
        return data;
    }

    /**
     * Builds one activity detail: header fields, a two-level package list, remarks, rules, three
     * comments and a list of other activities. As in getShopData, each nested list is created
     * before use.
     */
    public static ShopActivityData getShopActivityData() {
        ShopActivityData data = new ShopActivityData();
        data.shopName = "火锅刘一手活动";
        data.image = "http://img1.imgtn.bdimg.com/it/u=1048275168,4033611557&fm=11&gp=0.jpg";
        data.imageTotal = "44";
        data.collected = "1";
        data.lang = "" + (AppConfig.getLng() +1.0);
        data.lat = "" + (AppConfig.getLat() + 1.0);
        data.address = "刘一手火锅刘一手火锅刘一手火锅";
        data.business_hour = "10.31 - 12.12";
        data.phone = "04237097429567854096";

        data.saleNum = "34";
        data.originPrice = "134.3";
        data.presentPrice = "90";
        data.title = "小肥羊蔬菜拼盘";
        data.description = "蔬菜套餐";
        data.timeValidDesc = "2016.8.7至2016.11.6(周末法定节假日通用)";
        data.timeRange = "11:30-20:30";

        // Two categories, each with two items, give four rows in all. Category titles end in 0 and
        // 1, and within every category the item names end in 0 and 1 again.
        data.taocanList = new ArrayList<>();
        for (int i = 0; i < 2; i ++) {
            ShopActivityData.ActivityDetailData category = new ShopActivityData.ActivityDetailData();
            category.title = "烩面" + i;
            category.contentList = new ArrayList<>();
            for (int j = 0; j < 2; j++) {
                ShopActivityData.ActivityItem item = new ShopActivityData.ActivityItem();
                item.commodity = "镇江锅盖面" + j;
                item.amount = "10";
                item.price = "23.5";
                category.contentList.add(item);
            }
            data.taocanList.add(category);
        }

        data.remarkList = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            ShopActivityData.Remark remark = new ShopActivityData.Remark();
            remark.remark = "周末法定节假日通用周末法定节假日通用";
            data.remarkList.add(remark);
        }

        data.ruleList = new ArrayList<>();
        // Five rules are created; for even i the text is concatenated with itself. Rules 2 and 4
        // therefore come out twice as long as rules 1, 3 and 5.
        for (int i = 1; i <= 5; i++) {
            ShopActivityData.Rule rule = new ShopActivityData.Rule();
            rule.rule = "周末法定节假日通用周末法定节假日通用";
            if (i % 2 == 0) {
                rule.rule = rule.rule + rule.rule;
            }
            data.ruleList.add(rule);
        }

        data.commentVOs = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            UserRemarkItem remarkItem = new UserRemarkItem();
            remarkItem.portrait = "http://img5.imgtn.bdimg.com/it/u=1421652463,3822136580&fm=21&gp=0.jpg";
            remarkItem.nickName = "阿三" + i;
            remarkItem.star = "" + (i + 2);
            remarkItem.time = "2016-12-12";
            remarkItem.content = "刘一手火锅刘一手火锅刘一手火锅刘一手火锅刘一手火锅刘一手火锅刘一手火锅刘一手火锅刘一手火锅刘一手火锅";
            data.commentVOs.add(remarkItem);
        }

        data.otherActivity = new OtherActivityData();
        // The total is "5" while the loop adds three items; the count is not derived from the
        // list.
        data.otherActivity.total = "5";
        data.otherActivity.dataList = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            OtherActivityData.OtherActivityItem item  = new OtherActivityData.OtherActivityItem();
            item.image = "http://img0.imgtn.bdimg.com/it/u=1774799096,303939904&fm=21&gp=0.jpg";
            item.title = "刘一手火锅刘一手火锅" + i;
            item.description = "活动" + i;
            item.originPrice = "234";
            item.presentPrice = "3243";
            item.saleNum = "124";
            item.pid = "1";
            data.otherActivity.dataList.add(item);
        }

        return data;
    }

    /**
     * Twenty image addresses alternating between two pictures. Even indices 0, 2, …, 18 use the
     * first address and odd indices use the second.
     */
    public static List<String> getAlbum() {
        List<String> album = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            if (i % 2 == 0) {
                album.add("http://img2.imgtn.bdimg.com/it/u=2633399468,3409640422&fm=21&gp=0.jpg");
            } else {
                album.add("http://img5.imgtn.bdimg.com/it/u=1327011772,754310899&fm=21&gp=0.jpg");
            }
        }
        return album;
    }

    /**
     * One user profile whose balance and counters are all strings, for example waitPay "2" and
     * waitComment "100".
     */
    public static UserInfoData getUserInfo() {
        UserInfoData data = new UserInfoData();
        data.image = "http://img0.imgtn.bdimg.com/it/u=3494489362,3375652146&fm=21&gp=0.jpg";
        data.nickname = "张三";
        data.balance = "124.5";
        data.ticketNum = "10";
        data.waitPay = "2";
        data.waitUse = "99";
        data.waitComment = "100";
        return data;
    }

    /**
     * Reports an available update with isUpdate "1", and isCompel "0" for a non-forced one. The
     * update notes contain a newline that splits them into two lines.
     */
    public static UpgradeData getUpgradeData() {
        UpgradeData data = new UpgradeData();
        data.isUpdate = "1";
        data.updateInfo = "1. 优化页面\n2. 修复已知问题";
        data.isCompel = "0";
        return data;
    }

    /**
     * Returns page number size of orders, 8 per page, with size counted from 1. The flag value
     * appears only in each order's name.
     */
    public static List<OrderItem> getOrderData(int flag, int size) {
        int page = 8;
        List<OrderItem> data = new ArrayList<>();
        // Page size gives i = (size - 1) * 8 up to size * 8 - 1. For example, size 1 gives i =
        // 0..7 and size 2 gives i = 8..15. Size is expected to be at least 1, because size 0 would
        // make i negative.
        for (int i = (size - 1) * page; i < size * page; i++) {
            OrderItem item = new OrderItem();
            item.orderNum = "3343546546";
            item.imageURL = "https://img6.bdstatic.com/img/image/smallpic/chongwu105.jpeg";
            item.orderName = "恩师国一轩量轩玩车进" + flag + ": " + (i + 1);
            item.buyNumber = "10";
            item.allPrice = "3434";
            // The status cycles through "0".."5" using i % 6. Page 1 yields 0,1,2,3,4,5,0,1 and
            // page 2 starts at 8 % 6 = 2.
            item.orderStatus = String.valueOf(i % 6);
            data.add(item);
        }
        return data;
    }

    /**
     * Eight review items per call, indexed as the comment below describes.
     */
    public static List<UserRemarkItem> getProductRemark(int size) {
        List<UserRemarkItem> data = new ArrayList<>();
        int page = 8;
        // Unlike the other paged methods, size here is 0-based: size 0 gives i = 0..7 and size 1
        // gives i = 8..15, 8 items per call.
        for (int i = size * page; i < (size + 1) * page; i++) {
            UserRemarkItem remarkItem = new UserRemarkItem();
            remarkItem.portrait = "http://img5.imgtn.bdimg.com/it/u=1421652463,3822136580&fm=21&gp=0.jpg";
            remarkItem.nickName = "阿三" + i;
            // Both nickname suffix and star follow i, so stars are not capped. Page 0 gives stars
            // 2..9 and page 1 gives 10..17.
            remarkItem.star = "" + (i + 2);
            remarkItem.time = "2016-12-12";
            remarkItem.content = "刘一手火锅刘一手火锅刘一手火锅刘一手火锅刘一手火锅刘一手火锅刘一手火锅刘一手火锅刘一手火锅刘一手火锅";
            data.add(remarkItem);
        }
        return data;
    }

    /**
     * Returns ten bank cards, all with the same bank and card number; only the name suffix 1..10
     * differs.
     */
    public static BankCardData getBankData() {
        BankCardData data = new BankCardData();
        data.dataList = new ArrayList<>();

        for (int i = 1; i <= 10; i++) {
            BankCardData.BankCardItem item = new BankCardData.BankCardItem();
            item.cardBank = "招商银行";
            item.cardId = "2344 5685 6767 45565";
            item.name = "张三" + i;
            data.dataList.add(item);
        }
        return data;
    }

    /**
     * Withdrawal records, 8 per page, with size counted from 1 as in getOrderData.
     */
    public static List<WithDrawData.WithdrawItem> getWithDrawData(int size) {
        List<WithDrawData.WithdrawItem> data = new ArrayList<>();
        int page = 8;
        for (int i = (size - 1) * page; i < size * page; i++) {
            WithDrawData.WithdrawItem item = new WithDrawData.WithdrawItem();
            item.balance = "3434";
            // The state cycles "0", "1", "2" by i % 3. Page 2 begins at i = 8, so its first state
            // is "2".
            item.state = String.valueOf(i % 3);
            item.date = "2017-01-04";
            String com = "提现成功提成功提现";
            // The text doubles once per row of the page, so its length is the base length times
            // 2^(i % 8): the first row of a page has 1 copy and the last 128.
            for (int k = 0; k < i % page; k++) {
                com = com + com;
            }
            item.comments = com;
            data.add(item);
        }
        return data;
    }

    /**
     * Capital detail rows, 8 per page, using the same 1-based page indexing as getOrderData.
     */
    public static List<CapitalDetailData.CapitalDetailItem> getCapitalDetailData(int size) {
        List<CapitalDetailData.CapitalDetailItem> data = new ArrayList<>();
        int page = 8;
        for (int i = (size - 1) * page; i < size * page; i++) {
            CapitalDetailData.CapitalDetailItem item = new CapitalDetailData.CapitalDetailItem();
            // Rows alternate states by the parity of i. Every page starts at a multiple of 8,
            // which is even, so each page begins with state "1" and then alternates.
            if (i % 2 == 0) {
                item.state = "1";
            } else {
                item.state = "0";
            }
            item.date = "2017.1.12 12:34";
            item.amount = "+323.5";
            data.add(item);
        }
        return data;
    }

    /**
     * Five reviews with nickname suffixes 1..5 and stars 3..7. Unlike the comments in getShopData,
     * each one also carries a store image and a tag string.
     */
    public static List<UserRemarkItem> getRemarkData(int size) {
        List<UserRemarkItem> data = new ArrayList<>();
        for (int i = 1; i <= 5; i ++) {
            UserRemarkItem item = new UserRemarkItem();
            item.portrait = "http://img5.imgtn.bdimg.com/it/u=1421652463,3822136580&fm=21&gp=0.jpg";
            item.nickName = "阿三" + i;
            item.star = "" + (i + 2);
            item.time = "2016-12-12";
            item.content = "刘一手火锅刘一手火锅刘一手火锅刘一手火锅刘一手火锅刘一手火锅刘一手火锅刘一手火锅刘一手火锅刘一手火锅";
            item.storeImage = "https://img6.bdstatic.com/img/image/smallpic/fengjing105.jpg";
            item.tag = "刘一手 火锅";
            data.add(item);
        }
        return data;
    }

    /**
     * A single order detail with a fixed name, image, total price, code, phone and time.
     */
    public static OrderDetail getOrderDetail() {
        OrderDetail detail = new OrderDetail();
        detail.orderName = "刘一手火锅";
        detail.imageURL = "https://img6.bdstatic.com/img/image/smallpic/fengjing105.jpg";
        detail.allPrice = "90.0";
        detail.code = "123456781234";
        detail.phone = "13012345678";
        detail.time = "2016-12-12 12:12";
        return detail;
    }

    /**
     * Eight coupon entries with ticketId "1" to "8", each for the same shop, threshold and amount.
     */
    public static List<CouponItem> getHongbaoList() {
        List<CouponItem> data = new ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            CouponItem item = new CouponItem();
            item.shopName = "刘一手火锅";
            item.man = "100";
            item.quan = "50";
            // The existence flag alternates by the parity of i. Odd ids 1, 3, 5 and 7 get "1" and
            // even ids get "0".
            item.ticketExist = String.valueOf(i % 2);
            item.start = "2016-12-09";
            item.end = "2017-12-13";
            item.ticketId = String.valueOf(i);
            data.add(item);
        }
        return data;
    }

}
