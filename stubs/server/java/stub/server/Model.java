// Replacement for the app's backend (not the product's code): the records it keeps in memory.
// Gson fills them from backend-seed.json; the server changes them as requests come in.
package stub.server;

import java.util.ArrayList;
import java.util.List;

final class Model {
    private Model() {
    }

    static class Seed {
        Upgrade upgrade;
        List<City> cities = new ArrayList<>();
        List<Category> categories = new ArrayList<>();
        List<Ad> carousel = new ArrayList<>();
        List<Shop> shops = new ArrayList<>();
        List<Act> activities = new ArrayList<>();
        List<Ticket> tickets = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<Remark> remarks = new ArrayList<>();
    }

    static class Upgrade {
        String isUpdate = "0";
        String isCompel = "0";
        String updateInfo = "";
    }

    static class City {
        String id;
        String name;
        List<String> districts = new ArrayList<>();
    }

    static class Category {
        String id;
        String name;
        String parent;
    }

    static class Ad {
        String image;
        String url;
        String title;
    }

    static class Jian {
        String man;
        String cut;
    }

    static class Shop {
        String id, name, cityId, districtId, categoryId, address, phone, businessHour, avgPrice, star, saleNum, lat, lang, image;
        List<String> pics = new ArrayList<>();
        Jian jian;
    }

    static class Item {
        String commodity, amount, price;
    }

    static class Taocan {
        String title;
        List<Item> contentList = new ArrayList<>();
    }

    static class Act {
        String id, shopId, title, description, image, originPrice, presentPrice, firstPrice, saleNum, timeRange, timeValidDesc;
        List<String> pics = new ArrayList<>();
        List<Taocan> taocan = new ArrayList<>();
        List<String> remarks = new ArrayList<>();
        List<String> rules = new ArrayList<>();
    }

    static class Ticket {
        String id, shopId, quan, man, start, end;
    }

    /** A coupon a user has received; orderNum is the order that used it, "" while unused. */
    static class UserTicket {
        String ticketId;
        String orderNum = "";
    }

    static class Card {
        String cardId, name, cardBank, certifId;
    }

    static class Msg {
        String contact, message, time;
        boolean read;
    }

    /** A row of the capital, rebate or withdraw lists. */
    static class Flow {
        String amount, state, name, date, comments;
    }

    static class User {
        String userId, phone, password, payPassword, nickname, image, balance, inviteCode, inviterId, registered;
        List<String> collectedShops = new ArrayList<>();
        List<String> collectedActs = new ArrayList<>();
        List<UserTicket> tickets = new ArrayList<>();
        List<Card> cards = new ArrayList<>();
        List<Msg> messages = new ArrayList<>();
        List<Flow> capital = new ArrayList<>();
        List<Flow> rebates = new ArrayList<>();
        List<Flow> withdraws = new ArrayList<>();
        List<String> feedback = new ArrayList<>();
    }

    /** status: 0 unpaid, 1 paid/unused, 2 consumed/to review, 3 refunded, 4 done, 5 cancelled. */
    static class Order {
        String orderNum, userId, shopId, activityId, buyNumber, allPrice, cut, ticketAmount, ticketId, amount, status, time, payTime, code;
        /** Set by postToPay: the channel and the part of the amount taken from the balance. */
        String payType, balancePart, tradeNo;
    }

    static class Remark {
        String userId, shopId, activityId, orderNum, star, content, time;
    }
}
