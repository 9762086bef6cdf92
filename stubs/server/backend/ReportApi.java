package backend;

import com.example.android_oa.Bean.Urls;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * The store reports: 营业日报, 销售明细, 营业汇总 and 宴席统计 with their drill-downs, 账龄统计, 急推提成,
 * 个人折扣, 门店业绩, 个人业绩 with its details, and the store and staff rankings. Every answer is
 * computed from the rows of the "report*" keys of the data, filtered by the request's store, dates,
 * staff, type or tab, with the totals summed; a request that matches no row gets []. Values go out as
 * strings (money and rates with two decimals). A dated seed row carries its "date" (yyyy-MM-dd) or
 * "daysAgo": at start that becomes its date counted back from today, so the reports' default days and
 * ranges (yesterday, this month up to yesterday) find such rows.
 * <p>
 * Bills ("reportBills") hold the dishes and the 确权 log; a bill with a "yxlxID" is a banquet. The
 * staff figures of 订桌 and 宴席 are the amounts of the bills a staff member served (by "ryid"); those
 * of cards and gift boxes are the "reportStaffSales" rows of their kind.
 */
final class ReportApi {

    private static final String[] DATED = {"reportDaily", "reportStalls", "reportBills", "reportReceivables",
            "reportStaffSales", "reportCommissions", "reportDiscounts"};

    private ReportApi() {
    }

    static void register(Backend backend) {
        LocalDate today = LocalDate.now();
        for (String table : DATED) {
            for (JsonElement element : backend.table(table)) {
                JsonObject row = element.getAsJsonObject();
                if (row.has("daysAgo")) {
                    row.addProperty("date", today.minusDays(row.get("daysAgo").getAsLong()).toString());
                }
            }
        }

        backend.route(Urls.DailyReport, request -> daily(backend, request.need("storeId"), request.need("date")));

        backend.route(Urls.MarketReport, request -> {
            List<JsonObject> sales = rows(backend, "reportStalls", row -> is(row, "storeId", request.need("storeId"))
                    && between(row, request.need("begineDate"), request.need("endDate")));
            JsonArray reply = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> stall : group(sales, row -> text(row, "hsdkname")).entrySet()) {
                BigDecimal quantity = sum(stall.getValue(), row -> number(row, "sl"));
                BigDecimal amount = sum(stall.getValue(), row -> number(row, "sl").multiply(number(row, "sj")));
                JsonObject item = new JsonObject();
                item.addProperty("hsdkname", stall.getKey());
                item.addProperty("hsdksl", plain(quantity));
                item.addProperty("hsdkdj", money(ratio(amount, quantity, 1)));
                item.addProperty("hsdkje", money(amount));
                reply.add(item);
            }
            return reply;
        });
        backend.route(Urls.MarketDetail, request -> {
            List<JsonObject> sales = rows(backend, "reportStalls", row -> is(row, "storeId", request.need("storeId"))
                    && is(row, "hsdkname", request.need("dkName"))
                    && between(row, request.need("begineDate"), request.need("endDate")));
            JsonArray reply = new JsonArray();
            for (List<JsonObject> dish : group(sales, row -> text(row, "menuName") + "/" + text(row, "menuUnit")).values()) {
                BigDecimal quantity = sum(dish, row -> number(row, "sl"));
                BigDecimal amount = sum(dish, row -> number(row, "sl").multiply(number(row, "sj")));
                JsonObject item = new JsonObject();
                item.addProperty("menuName", text(dish.get(0), "menuName"));
                item.addProperty("menuUnit", text(dish.get(0), "menuUnit"));
                item.addProperty("sl", plain(quantity));
                item.addProperty("sj", money(ratio(amount, quantity, 1)));
                item.addProperty("je", money(amount));
                reply.add(item);
            }
            return reply;
        });

        backend.route(Urls.BusRepor, request -> {
            List<JsonObject> bills = rows(backend, "reportBills", row -> is(row, "storeId", request.need("storeId"))
                    && between(row, request.need("begineDate"), request.need("endDate")));
            JsonArray reply = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> day : new TreeMap<>(group(bills, row -> text(row, "date"))).entrySet()) {
                BigDecimal tables = sum(day.getValue(), row -> number(row, "zts"));
                BigDecimal people = sum(day.getValue(), row -> number(row, "peopleNum"));
                BigDecimal amount = sum(day.getValue(), ReportApi::amount);
                JsonObject item = new JsonObject();
                item.addProperty("reportDate", day.getKey());
                item.addProperty("zs", plain(tables));
                item.addProperty("rs", plain(people));
                item.addProperty("je", money(amount));
                item.addProperty("zj", money(ratio(amount, tables, 1)));
                item.addProperty("rj", money(ratio(amount, people, 1)));
                reply.add(item);
            }
            return reply;
        });
        backend.route(Urls.BusReporDetail, request -> {
            String meal = request.need("meal");
            JsonArray reply = new JsonArray();
            for (JsonObject bill : rows(backend, "reportBills", row -> is(row, "storeId", request.need("storeId"))
                    && between(row, request.need("begineDate"), request.need("endDate"))
                    && (meal.equals("全部") || is(row, "meal", meal)))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", text(bill, "id"));
                item.addProperty("sid", text(bill, "storeId"));
                item.addProperty("tableName", text(bill, "tableName"));
                item.addProperty("amount", money(amount(bill)));
                item.addProperty("zj", money(ratio(amount(bill), number(bill, "zts"), 1)));
                item.addProperty("canbName", text(bill, "canbName"));
                item.addProperty("peopleNum", text(bill, "peopleNum"));
                item.addProperty("zts", text(bill, "zts"));
                item.addProperty("payway", text(bill, "payway"));
                item.addProperty("zkAmount", money(number(bill, "yhje")));
                item.addProperty("rj", money(ratio(amount(bill), number(bill, "peopleNum"), 1)));
                reply.add(item);
            }
            return reply;
        });
        backend.route(Urls.BusReporAccountDetail, request ->
                billHeader(backend, bill(backend, request.need("storeId"), request.need("accountId"))));
        backend.route(Urls.BusDishDetail, request -> dishes(bill(backend, request.need("sid"), request.need("orderId"))));
        backend.route(Urls.BusAccountConfirmDetail, request ->
                confirms(bill(backend, request.need("storeId"), request.need("accountId"))));

        backend.route(Urls.FeastReport, request -> {
            String type = request.need("yxlxid");
            List<JsonObject> banquets = rows(backend, "reportBills", row -> row.has("yxlxID")
                    && is(row, "storeId", request.need("storeId"))
                    && between(row, request.need("startDate"), request.need("endDate"))
                    && (type.isEmpty() || is(row, "yxlxID", type)));
            JsonArray reply = new JsonArray();
            for (JsonElement element : backend.table("reportBanquetTypes")) {
                JsonObject banquetType = element.getAsJsonObject();
                List<JsonObject> ofType = filter(banquets, row -> is(row, "yxlxID", text(banquetType, "yxlxID")));
                if (ofType.isEmpty()) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("dl", text(banquetType, "dl"));
                item.addProperty("yxlxName", text(banquetType, "yxlxName"));
                item.addProperty("yxlxID", text(banquetType, "yxlxID"));
                item.addProperty("je", money(sum(ofType, ReportApi::amount)));
                item.addProperty("ds", String.valueOf(ofType.size()));
                item.addProperty("zs", plain(sum(ofType, row -> number(row, "zts"))));
                item.addProperty("rs", plain(sum(ofType, row -> number(row, "peopleNum"))));
                reply.add(item);
            }
            return reply;
        });
        backend.route(Urls.FeastReportDetail1, request -> {
            JsonArray reply = new JsonArray();
            for (JsonObject bill : rows(backend, "reportBills", row -> is(row, "yxlxID", request.need("yxlxid"))
                    && is(row, "storeId", request.need("storeId"))
                    && between(row, request.need("startDate"), request.need("endDate")))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", text(bill, "id"));
                item.addProperty("sid", text(bill, "storeId"));
                item.addProperty("zts", text(bill, "zts"));
                item.addProperty("peopleNum", text(bill, "peopleNum"));
                item.addProperty("reportDate", text(bill, "date"));
                item.addProperty("yxlxName", banquetName(backend, bill));
                item.addProperty("canbName", text(bill, "canbName"));
                item.addProperty("tableName", text(bill, "tableName"));
                item.addProperty("amount", money(amount(bill)));
                item.addProperty("bz", text(bill, "bz"));
                item.addProperty("ydsf", text(bill, "ydsf"));
                item.addProperty("jdr", staffName(backend, bill));
                item.addProperty("payway", text(bill, "payway"));
                reply.add(item);
            }
            return reply;
        });
        backend.route(Urls.FeastReportDetail2, request ->
                billHeader(backend, bill(backend, request.need("storeId"), request.need("accountId"))));
        backend.route(Urls.FeastReportDishDetail, request -> dishes(bill(backend, request.need("sid"), request.need("orderId"))));
        backend.route(Urls.FeastReportConfirmDetail, request ->
                confirms(bill(backend, request.need("storeId"), request.need("accountId"))));

        backend.route(Urls.AgeCountReport, request -> {
            LocalDate date = LocalDate.parse(request.need("date"));
            List<JsonObject> owed = rows(backend, "reportReceivables", row -> is(row, "storeId", request.need("sid"))
                    && !LocalDate.parse(text(row, "date")).isAfter(date));
            JsonArray reply = new JsonArray();
            for (List<JsonObject> debtor : group(owed, row -> text(row, "dbrid") + "/" + text(row, "xydwid")).values()) {
                BigDecimal[] buckets = new BigDecimal[6];
                Arrays.fill(buckets, BigDecimal.ZERO);
                for (JsonObject row : debtor) {
                    int bucket = bucket(ChronoUnit.DAYS.between(LocalDate.parse(text(row, "date")), date));
                    buckets[bucket] = buckets[bucket].add(left(row));
                }
                JsonObject item = new JsonObject();
                item.addProperty("dbrid", text(debtor.get(0), "dbrid"));
                item.addProperty("dbrname", text(debtor.get(0), "dbrname"));
                item.addProperty("xydwid", text(debtor.get(0), "xydwid"));
                item.addProperty("xydwname", text(debtor.get(0), "xydwname"));
                item.addProperty("qkze", money(sum(debtor, ReportApi::left)));
                for (int i = 0; i < buckets.length; i++) {
                    item.addProperty("value" + (i + 1), money(buckets[i]));
                }
                item.addProperty("value7", money(sum(debtor, row -> number(row, "gzje"))));
                item.addProperty("value8", money(sum(debtor, row -> number(row, "shje"))));
                reply.add(item);
            }
            return reply;
        });
        backend.route(Urls.AgeCountReportDetail, request -> {
            LocalDate date = LocalDate.parse(request.need("date"));
            JsonArray reply = new JsonArray();
            for (JsonObject row : rows(backend, "reportReceivables", row -> is(row, "storeId", request.need("sid"))
                    && is(row, "dbrid", request.need("dbrid")) && is(row, "xydwid", request.need("xydwid"))
                    && !LocalDate.parse(text(row, "date")).isAfter(date))) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "tableName", "ydr", "sj", "jdr", "bz"}) {
                    item.addProperty(key, text(row, key));
                }
                item.addProperty("reportDate", text(row, "date"));
                item.addProperty("gzje", money(number(row, "gzje")));
                item.addProperty("shje", money(number(row, "shje")));
                item.addProperty("syje", money(left(row)));
                reply.add(item);
            }
            return reply;
        });

        backend.route(Urls.CommissionReport, request -> {
            List<JsonObject> items = rows(backend, "reportCommissions", row -> is(row, "ryid", request.need("ryid"))
                    && is(row, "storeId", request.need("storeId"))
                    && between(row, request.need("startDate"), request.need("endDate")));
            if (items.isEmpty()) {
                return new JsonArray();
            }
            JsonArray list = new JsonArray();
            for (JsonObject row : items) {
                JsonObject item = new JsonObject();
                item.addProperty("reportDate", text(row, "date"));
                for (String key : new String[]{"id", "cpmc", "zf", "sl", "dw"}) {
                    item.addProperty(key, text(row, key));
                }
                item.addProperty("tc", money(number(row, "tc")));
                list.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("total", money(sum(items, row -> number(row, "tc"))));
            reply.add("commissionTOList", list);
            return reply;
        });

        backend.route(Urls.DiscountReport, request -> discount(backend, request.need("sid"), request.need("ryid"),
                request.need("startDate"), request.need("endDate")));

        String[][] storeTabs = {
                {Urls.ShoparchiveDesk, "table", "jdryj"},
                {Urls.ShoparchiveFeast, "feast", "jdryj"},
                {Urls.ShoparchiveVipCard, "vip", "hykyj"},
                {Urls.ShoparchiveRechargeCard, "recharge", "czkyj"},
                {Urls.ShoparchiveGiftBox, "gift", "lhje"},
                {Urls.ShoparchiveMoonCake, "moon", "ybje"},
                {Urls.ShoparchivzongZi, "zz", "zzje"}};
        for (String[] tab : storeTabs) {
            backend.route(tab[0], request -> staffRanking(backend, tab[1], tab[2],
                    new HashSet<>(List.of(request.need("storeId"))), request.need("startDate"), request.need("endDate"), false));
        }
        String[][] personTabs = {
                {Urls.PersonRankTable, "table", "jdryj"},
                {Urls.PersonRankFeast, "feast", "jdryj"},
                {Urls.PersonRankVip, "vip", "hykyj"},
                {Urls.PersonRankRecharge, "recharge", "czkyj"},
                {Urls.PersonRankMoon, "moon", "ybje"},
                {Urls.PersonRankZZ, "zz", "zzje"},
                {Urls.PersonRankGift, "gift", "lhje"}};
        for (String[] tab : personTabs) {
            backend.route(tab[0], request -> staffRanking(backend, tab[1], tab[2],
                    new HashSet<>(Arrays.asList(request.need("sid").split(","))), request.need("startDate"), request.need("endDate"), true));
        }

        backend.route(Urls.PersonArchive, request -> archive(backend, request.need("storeId"), request.need("employNo"),
                LocalDate.parse(request.need("curDate"))));
        String[][] archiveDetails = {
                {Urls.PersonArchiveOrder, "table"},
                {Urls.PersonArchiveStore, "recharge"},
                {Urls.PersonArchiveVip, "vip"},
                {Urls.PersonArchiveFeast, "feast"}};
        for (String[] detail : archiveDetails) {
            backend.route(detail[0], request -> {
                LocalDate date = LocalDate.parse(request.need("curDate"));
                boolean month = request.need("type").equals("1");
                JsonArray reply = new JsonArray();
                for (JsonObject row : sales(backend, detail[1], request.need("employNo"), Set.of(request.need("storeId")))) {
                    LocalDate day = LocalDate.parse(text(row, "date"));
                    if (month ? inMonthTo(day, date) : day.equals(date)) {
                        reply.add(archiveRow(backend, detail[1], row));
                    }
                }
                return reply;
            });
        }
        backend.route(Urls.PersonArchiveGift, request -> {
            JsonArray reply = new JsonArray();
            for (JsonObject row : rows(backend, "reportStaffSales", row -> is(row, "kind", "gift")
                    && is(row, "ryid", request.need("employNo"))
                    && between(row, request.need("startDate"), request.need("endDate")))) {
                reply.add(archiveRow(backend, "gift", row));
            }
            return reply;
        });

        backend.route(Urls.ReachRateReport, request -> storeRanking(backend, LocalDate.parse(request.need("date")), "reach"));
        backend.route(Urls.RoomReport, request -> storeRanking(backend, LocalDate.parse(request.need("date")), "room"));
        backend.route(Urls.CardReport, request -> storeRanking(backend, LocalDate.parse(request.need("date")), "recharge"));
        backend.route(Urls.AccountDetail, request -> storeRanking(backend, LocalDate.parse(request.need("date")), "vip"));
        backend.route(Urls.GiftReport, request -> storeRanking(backend, LocalDate.parse(request.need("date")), "gift"));
    }

    /**
     * The day's row of the store as it stands, with the month figures summed over the store's rows of
     * that month up to the day: ydys from drys, and each dy figure from its dr figure (a rate "zb" as
     * the month's mean).
     */
    private static Object daily(Backend backend, String storeId, String date) {
        List<JsonObject> days = rows(backend, "reportDaily", row -> is(row, "storeId", storeId));
        List<JsonObject> day = filter(days, row -> is(row, "date", date));
        if (day.isEmpty()) {
            return new JsonArray();
        }
        List<JsonObject> month = filter(days, row -> inMonthTo(LocalDate.parse(text(row, "date")), LocalDate.parse(date)));
        JsonObject reply = new JsonObject();
        for (String section : new String[]{"reachBussTO", "revenueTO", "saleTO", "saleCardTO"}) {
            JsonObject figures = new JsonObject();
            for (Map.Entry<String, JsonElement> figure : day.get(0).getAsJsonObject(section).entrySet()) {
                String key = figure.getKey();
                figures.addProperty(key, figure.getValue().getAsString());
                if (section.startsWith("sale") && key.startsWith("dr")
                        && !(section.equals("saleCardTO") && key.endsWith("zb"))) {
                    BigDecimal total = sum(month, row -> number(row.getAsJsonObject(section), key));
                    figures.addProperty("dy" + key.substring(2), key.endsWith("zb")
                            ? money(ratio(total, BigDecimal.valueOf(month.size()), 1)) : plain(total));
                }
            }
            reply.add(section, figures);
        }
        reply.getAsJsonObject("reachBussTO").addProperty("ydys",
                plain(sum(month, row -> number(row.getAsJsonObject("reachBussTO"), "drys"))));
        return reply;
    }

    private static JsonObject bill(Backend backend, String storeId, String id) {
        List<JsonObject> bills = rows(backend, "reportBills", row -> is(row, "storeId", storeId) && is(row, "id", id));
        return bills.isEmpty() ? null : bills.get(0);
    }

    /** The bill's header as the 账单明细 and 宴席详情 screens show it. */
    private static Object billHeader(Backend backend, JsonObject bill) {
        if (bill == null) {
            return new JsonArray();
        }
        JsonObject reply = new JsonObject();
        for (String key : new String[]{"ydmd", "ydzt", "ydr", "ydrsj", "kbdjdr", "tableName", "bTime", "eTime", "zts",
                "palmMan", "peopleNum", "payway"}) {
            reply.addProperty(key, text(bill, key));
        }
        BigDecimal amount = amount(bill);
        reply.addProperty("jdr", staffName(backend, bill));
        reply.add("storeJc", backend.row("stores", "storeId", text(bill, "storeId")).get("storeJc"));
        reply.addProperty("zjxf", money(ratio(amount, number(bill, "zts"), 1)));
        reply.addProperty("rjxf", money(ratio(amount, number(bill, "peopleNum"), 1)));
        reply.addProperty("yxlxname", banquetName(backend, bill));
        reply.addProperty("menuAmount", money(menuAmount(bill)));
        reply.addProperty("amount", money(amount));
        reply.addProperty("yhje", money(number(bill, "yhje")));
        reply.addProperty("kjje", money(number(bill, "kjje")));
        reply.addProperty("zyysr", money(amount));
        return reply;
    }

    private static JsonArray dishes(JsonObject bill) {
        JsonArray reply = new JsonArray();
        if (bill != null) {
            for (JsonElement element : bill.getAsJsonArray("dishes")) {
                JsonObject dish = element.getAsJsonObject();
                JsonObject item = new JsonObject();
                for (String key : new String[]{"menuId", "menuName", "menuUnit", "quantity"}) {
                    item.addProperty(key, text(dish, key));
                }
                item.addProperty("price", money(number(dish, "price")));
                item.addProperty("amount", money(number(dish, "quantity").multiply(number(dish, "price"))));
                reply.add(item);
            }
        }
        return reply;
    }

    /** The bill's 确权 log; each entry's time is on the bill's day. */
    private static JsonArray confirms(JsonObject bill) {
        JsonArray reply = new JsonArray();
        if (bill != null) {
            for (JsonElement element : bill.getAsJsonArray("confirms")) {
                JsonObject entry = element.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("czsj", text(bill, "date") + " " + text(entry, "time"));
                item.addProperty("czxx", text(entry, "czxx"));
                item.addProperty("czje", money(number(entry, "czje")));
                item.addProperty("czry", text(entry, "czry"));
                item.addProperty("qqry", text(entry, "qqry"));
                reply.add(item);
            }
        }
        return reply;
    }

    private static BigDecimal menuAmount(JsonObject bill) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement element : bill.getAsJsonArray("dishes")) {
            JsonObject dish = element.getAsJsonObject();
            total = total.add(number(dish, "quantity").multiply(number(dish, "price")));
        }
        return total;
    }

    /** What the bill came to: its dishes less 优惠 and 扣减. */
    private static BigDecimal amount(JsonObject bill) {
        return menuAmount(bill).subtract(number(bill, "yhje")).subtract(number(bill, "kjje"));
    }

    private static String banquetName(Backend backend, JsonObject bill) {
        if (!bill.has("yxlxID")) {
            return "";
        }
        return text(backend.row("reportBanquetTypes", "yxlxID", text(bill, "yxlxID")), "yxlxName");
    }

    private static String staffName(Backend backend, JsonObject row) {
        JsonObject staff = backend.row("reportStaff", "ryid", text(row, "ryid"));
        return staff == null ? "" : text(staff, "jdr");
    }

    /** Age buckets of the tabs: under 1.5 months, 1.5-3 months, 3-6 months, 6-12 months, 1-2 years, over 2 years. */
    private static int bucket(long days) {
        long[] limits = {45, 90, 180, 365, 730};
        int bucket = 0;
        while (bucket < limits.length && days >= limits[bucket]) {
            bucket++;
        }
        return bucket;
    }

    /** What is still owed on a receivable. */
    private static BigDecimal left(JsonObject row) {
        return number(row, "gzje").subtract(number(row, "shje"));
    }

    /**
     * The staff member's discounts in the store over the range by kind, against the revenue of the
     * bills the member served there (区消占比: all discounts as a share of that revenue, in %).
     */
    private static Object discount(Backend backend, String storeId, String staffId, String start, String end) {
        List<JsonObject> given = rows(backend, "reportDiscounts", row -> is(row, "storeId", storeId)
                && is(row, "ryid", staffId) && between(row, start, end));
        if (given.isEmpty()) {
            return new JsonArray();
        }
        BigDecimal revenue = sum(filter(rows(backend, "reportBills", row -> is(row, "storeId", storeId)
                && is(row, "ryid", staffId)), row -> between(row, start, end)), ReportApi::amount);
        JsonObject first = new JsonObject();
        first.add("name", backend.row("stores", "storeId", storeId).get("storeName"));
        first.addProperty("total", money(revenue));
        first.addProperty("qxz", money(ratio(sum(given, row -> number(row, "amount")), revenue, 100)));
        first.addProperty("overhead", money(sum(filter(given, row -> is(row, "kind", "overhead")), row -> number(row, "amount"))));
        JsonObject second = new JsonObject();
        for (String kind : new String[]{"headDiscount", "discount", "vip", "send"}) {
            second.addProperty(kind, money(sum(filter(given, row -> is(row, "kind", kind)), row -> number(row, "amount"))));
        }
        List<JsonObject> others = filter(given, row -> is(row, "kind", "other"));
        JsonArray otherList = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> other : group(others, row -> text(row, "name")).entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("name", other.getKey());
            item.addProperty("value", money(sum(other.getValue(), row -> number(row, "amount"))));
            otherList.add(item);
        }
        JsonObject third = new JsonObject();
        third.addProperty("otherDiscount", money(sum(others, row -> number(row, "amount"))));
        third.add("otherList", otherList);
        JsonObject reply = new JsonObject();
        reply.add("first", first);
        reply.add("second", second);
        reply.add("third", third);
        return reply;
    }

    /**
     * The sales of one kind in the given stores (all staff when staffId is null): 订桌 ("table") and
     * 宴席 ("feast") are bills, the other kinds rows of reportStaffSales.
     */
    private static List<JsonObject> sales(Backend backend, String kind, String staffId, Set<String> stores) {
        Predicate<JsonObject> mine = row -> stores.contains(text(row, "storeId")) && (staffId == null || is(row, "ryid", staffId));
        if (kind.equals("table") || kind.equals("feast")) {
            return rows(backend, "reportBills", row -> mine.test(row) && row.has("yxlxID") == kind.equals("feast"));
        }
        return rows(backend, "reportStaffSales", row -> mine.test(row) && is(row, "kind", kind));
    }

    /** 会员卡 counts cards; the other kinds sum their amounts. */
    private static BigDecimal value(String kind, List<JsonObject> sales) {
        if (kind.equals("vip")) {
            return BigDecimal.valueOf(sales.size());
        }
        return sum(sales, row -> row.has("dishes") ? amount(row) : number(row, "amount"));
    }

    private static String show(String kind, BigDecimal value) {
        return kind.equals("vip") ? plain(value) : money(value);
    }

    /** Staff of the stores ranked by their figure of the kind over the range (highest first). */
    private static JsonArray staffRanking(Backend backend, String kind, String key, Set<String> stores,
                                          String start, String end, boolean withStore) {
        List<JsonObject> sales = filter(sales(backend, kind, null, stores), row -> between(row, start, end));
        List<JsonObject> items = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> person : group(sales, row -> text(row, "ryid")).entrySet()) {
            JsonObject staff = backend.row("reportStaff", "ryid", person.getKey());
            BigDecimal value = value(kind, person.getValue());
            JsonObject item = new JsonObject();
            item.addProperty("jdr", text(staff, "jdr"));
            item.addProperty("bmname", text(staff, "bmname"));
            item.addProperty("zwname", text(staff, "zwname"));
            if (withStore) {
                item.add("mdjc", backend.row("stores", "storeId", text(staff, "storeId")).get("storeJc"));
            }
            item.addProperty(key, show(kind, value));
            item.addProperty("value", value);
            items.add(item);
        }
        items.sort((a, b) -> b.get("value").getAsBigDecimal().compareTo(a.get("value").getAsBigDecimal()));
        JsonArray reply = new JsonArray();
        for (JsonObject item : items) {
            item.remove("value");
            reply.add(item);
        }
        return reply;
    }

    /**
     * The staff member's summary in the store for the day: per category the day's and the month's
     * figure, the month's share of the monthly target (业绩%) and of the whole store's month (奖励占比).
     */
    private static Object archive(Backend backend, String storeId, String staffId, LocalDate date) {
        JsonObject staff = backend.row("reportStaff", "ryid", staffId);
        if (staff == null) {
            return new JsonArray();
        }
        String[][] categories = {
                {"table", "dzyj", "ryjje", "yyjje", "dzjlzb"},
                {"feast", "yxyj", "ryxyjje", "yyxyjje", "yxjlzb"},
                {"recharge", "czkyj", "rczk", "yczk", "czkjlzb"},
                {"gift", "lhyj", "rlhje", "ylhje", "lhjlzb"},
                {"vip", "hykyj", "rhyk", "yhyk", "hykjlzb"}};
        JsonObject item = new JsonObject();
        item.addProperty("ygxm", text(staff, "jdr"));
        item.addProperty("zwname", text(staff, "zwname"));
        boolean any = false;
        for (String[] category : categories) {
            String kind = category[0];
            List<JsonObject> storeMonth = filter(sales(backend, kind, null, Set.of(storeId)),
                    row -> inMonthTo(LocalDate.parse(text(row, "date")), date));
            List<JsonObject> month = filter(storeMonth, row -> is(row, "ryid", staffId));
            List<JsonObject> day = filter(month, row -> is(row, "date", date.toString()));
            any |= !month.isEmpty();
            BigDecimal monthValue = value(kind, month);
            item.addProperty(category[1], money(ratio(monthValue, number(staff.getAsJsonObject("targets"), kind), 100)));
            item.addProperty(category[2], show(kind, value(kind, day)));
            item.addProperty(category[3], show(kind, monthValue));
            item.addProperty(category[4], money(ratio(monthValue, value(kind, storeMonth), 100)));
        }
        JsonArray reply = new JsonArray();
        if (any) {
            reply.add(item);
        }
        return reply;
    }

    /** One row of a 个人业绩 detail list. */
    private static JsonObject archiveRow(Backend backend, String kind, JsonObject row) {
        JsonObject item = new JsonObject();
        switch (kind) {
            case "table":
            case "feast":
                item.addProperty("tableName", text(row, "tableName"));
                item.addProperty("reportDate", text(row, "date"));
                item.addProperty("amount", money(amount(row)));
                item.addProperty("yje", money(menuAmount(row)));
                item.addProperty(kind.equals("table") ? "zts" : "lx",
                        kind.equals("table") ? text(row, "zts") : banquetName(backend, row));
                break;
            case "recharge":
            case "vip":
                item.addProperty("jyrq", text(row, "date"));
                item.addProperty("kh", text(row, "kh"));
                item.addProperty("jye", money(number(row, "amount")));
                item.addProperty("tc", money(number(row, "tc")));
                if (kind.equals("vip")) {
                    item.addProperty("jylx", text(row, "jylx"));
                }
                break;
            default:
                item.addProperty("reportDate", text(row, "date"));
                for (String key : new String[]{"menuName", "quantity", "menuUnit", "orderDiscount"}) {
                    item.addProperty(key, text(row, key));
                }
        }
        return item;
    }

    /**
     * The stores ranked on the day (highest first), each against its targets: revenue of the day, the
     * month and the year so far ("reach"); evening private rooms opened on the day and in the month so
     * far ("room"); cards and gift boxes sold in the year so far. A store without rows in the period
     * is left out.
     */
    private static JsonArray storeRanking(Backend backend, LocalDate date, String tab) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : backend.table("reportStoreTargets")) {
            JsonObject target = element.getAsJsonObject();
            String storeId = text(target, "storeId");
            Set<String> store = Set.of(storeId);
            List<JsonObject> bills = rows(backend, "reportBills", row -> is(row, "storeId", storeId));
            JsonObject item = new JsonObject();
            BigDecimal rankBy;
            if (tab.equals("reach")) {
                List<JsonObject> year = filter(bills, row -> inYearTo(LocalDate.parse(text(row, "date")), date));
                if (year.isEmpty()) {
                    continue;
                }
                List<JsonObject> month = filter(year, row -> inMonthTo(LocalDate.parse(text(row, "date")), date));
                List<JsonObject> day = filter(month, row -> is(row, "date", date.toString()));
                rankBy = ratio(sum(day, ReportApi::amount), number(target, "dayRevenue"), 100);
                item.addProperty("drdcl", money(rankBy));
                item.addProperty("dydcl", money(ratio(sum(month, ReportApi::amount), number(target, "monthRevenue"), 100)));
                item.addProperty("dndcl", money(ratio(sum(year, ReportApi::amount), number(target, "yearRevenue"), 100)));
            } else if (tab.equals("room")) {
                List<JsonObject> month = filter(bills, row -> inMonthTo(LocalDate.parse(text(row, "date")), date));
                if (month.isEmpty()) {
                    continue;
                }
                List<JsonObject> rooms = filter(month, row -> is(row, "meal", "晚市") && is(row, "area", "包房"));
                BigDecimal count = number(target, "rooms");
                rankBy = ratio(BigDecimal.valueOf(filter(rooms, row -> is(row, "date", date.toString())).size()), count, 100);
                item.addProperty("rkzl", money(rankBy));
                item.addProperty("ykzl", money(ratio(BigDecimal.valueOf(rooms.size()),
                        count.multiply(BigDecimal.valueOf(date.getDayOfMonth())), 100)));
            } else {
                List<JsonObject> sold = filter(sales(backend, tab, null, store),
                        row -> inYearTo(LocalDate.parse(text(row, "date")), date));
                if (sold.isEmpty()) {
                    continue;
                }
                rankBy = value(tab, sold);
                if (tab.equals("recharge")) {
                    item.addProperty("czje", money(rankBy));
                    item.addProperty("czkdcl", money(ratio(rankBy, number(target, "rechargeTarget"), 100)));
                } else if (tab.equals("vip")) {
                    item.addProperty("hyksl", plain(rankBy));
                    item.addProperty("hykdcl", money(ratio(rankBy, number(target, "vipTarget"), 100)));
                } else {
                    item.addProperty("lhje", money(rankBy));
                }
            }
            item.add("storeName", backend.row("stores", "storeId", storeId).get("storeName"));
            item.addProperty("value", rankBy);
            items.add(item);
        }
        items.sort((a, b) -> b.get("value").getAsBigDecimal().compareTo(a.get("value").getAsBigDecimal()));
        JsonArray reply = new JsonArray();
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i);
            item.remove("value");
            item.addProperty("rank", String.valueOf(i + 1));
            reply.add(item);
        }
        return reply;
    }

    private static List<JsonObject> rows(Backend backend, String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : backend.table(table)) {
            rows.add(element.getAsJsonObject());
        }
        return filter(rows, test);
    }

    private static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> test) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject row : rows) {
            if (test.test(row)) {
                kept.add(row);
            }
        }
        return kept;
    }

    /** The rows by key, keys in the order they first appear. */
    private static Map<String, List<JsonObject>> group(List<JsonObject> rows, Function<JsonObject, String> key) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject row : rows) {
            groups.computeIfAbsent(key.apply(row), k -> new ArrayList<>()).add(row);
        }
        return groups;
    }

    private static BigDecimal sum(List<JsonObject> rows, Function<JsonObject, BigDecimal> value) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject row : rows) {
            total = total.add(value.apply(row));
        }
        return total;
    }

    private static boolean is(JsonObject row, String key, String value) {
        return row.has(key) && row.get(key).getAsString().equals(value);
    }

    /** Whether the row's date lies in the range (both ends included; yyyy-MM-dd compares as text). */
    private static boolean between(JsonObject row, String start, String end) {
        String date = text(row, "date");
        return date.compareTo(start) >= 0 && date.compareTo(end) <= 0;
    }

    private static boolean inMonthTo(LocalDate day, LocalDate date) {
        return day.getYear() == date.getYear() && day.getMonth() == date.getMonth() && !day.isAfter(date);
    }

    private static boolean inYearTo(LocalDate day, LocalDate date) {
        return day.getYear() == date.getYear() && !day.isAfter(date);
    }

    private static String text(JsonObject row, String key) {
        return row.has(key) ? row.get(key).getAsString() : "";
    }

    private static BigDecimal number(JsonObject row, String key) {
        return row.has(key) ? row.get(key).getAsBigDecimal() : BigDecimal.ZERO;
    }

    /** part / whole × scale, 0 when whole is 0. */
    private static BigDecimal ratio(BigDecimal part, BigDecimal whole, int scale) {
        if (whole.signum() == 0) {
            return BigDecimal.ZERO;
        }
        return part.multiply(BigDecimal.valueOf(scale)).divide(whole, 4, RoundingMode.HALF_UP);
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String plain(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }
}
