/*
 * Stand-in for the app's backend: goods query (categories, goods list, scan, goods info, regional data)
 * and stores (countries, store trees and searches, store pages, chooseStore).
 */
package backend;

import static backend.Store.d;
import static backend.Store.i;
import static backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class GoodsRoutes {

    private final BackendServer srv;
    private final Store st;

    GoodsRoutes(BackendServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    void register() {
        srv.on("GET", "/cashelf/app/goodsQuery/getCategory", r -> {
            r.session();
            return st.arr("categories");
        });
        srv.on("POST", "/cashelf/app/goodsQuery/getSkuListByCtg", r -> skuList(r));
        srv.on("POST", "/cashelf/app/goodsQuery/scanBar", r -> goodsDetail(goodsByBar(r.b("secondBarcode")), storeOf(r, r.b("storeCode"))));
        srv.on("POST", "/cashelf/app/goodsQuery/getGoodsInfo", r -> goodInfo(r));
        srv.on("POST", "/cashelf/app/goodsQuery/regionalData", r -> regional(r));
        srv.on("POST", "/cashelf/app/goodsQuery/areaLevelInfo", r -> areaLevel(r));
        srv.on("POST", "/cashelf/app/goodsQuery/getByCountryList", r -> {
            r.session();
            return st.arr("countries");
        });
        srv.on("POST", "/cashelf/app/goodsQuery/getByCountryCode", r -> {
            String code = r.b("CountryCode");
            JsonArray list = new JsonArray();
            for (JsonObject c : st.rows("countries")) {
                if (code.isEmpty() || s(c, "countryCode").equals(code)) {
                    list.add(c);
                }
            }
            r.session().countryCode = code;
            return list;
        });
        srv.on("POST", "/cashelf/app/goodsQuery/getStoreListByParam", r -> storeListByParam(r));
        srv.on("POST", "/cashelf/app/goodsQuery/getStoreList", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject store : st.storesOf(r.user())) {
                list.add(st.storeInfo(store));
            }
            return list;
        });
        srv.on("GET", "/cashelf/app/goodsQuery/getStoreList", r -> flatStores(r, ""));
        srv.on("POST", "/cashelf/app/store/getPage", r -> {
            String key = keyword(r);
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : flatStores(r, key)) {
                rows.add(st.storeInfo(st.store(s(e.getAsJsonObject(), "storeCode"))));
            }
            return Store.page(rows, i(r.body(), "pageNum", 1), i(r.body(), "pageSize", 10));
        });
        srv.on("POST", "/cashelf/app/store/chooseStore/*", r -> {
            JsonObject store = storeOf(r, r.tail);
            r.user().addProperty("selectedStoreCode", s(store, "storeCode"));
            return s(store, "storeCode");
        });
    }

    /** A store the user may see: the given code, else the chosen store. */
    JsonObject storeOf(BackendServer.Req r, String code) {
        String c = code.isEmpty() ? r.storeCode() : code;
        JsonObject store = st.store(c);
        if (store == null || !st.mayUse(r.user(), c)) {
            throw new BackendServer.Fail("门店不存在或无权限: " + c);
        }
        return store;
    }

    private JsonObject goodsByBar(String bar) {
        JsonObject g = st.find("goods", "barCode", bar);
        if (g == null) {
            throw new BackendServer.Fail("未找到该商品: " + bar);
        }
        return g;
    }

    private static String keyword(BackendServer.Req r) {
        for (String k : new String[]{"storeCodeOrName", "keyword", "storeName", "storeCode"}) {
            if (!r.b(k).isEmpty()) {
                return r.b(k);
            }
        }
        return "";
    }

    private JsonArray flatStores(BackendServer.Req r, String key) {
        JsonArray list = new JsonArray();
        for (JsonObject store : st.storesOf(r.user())) {
            if (s(store, "storeCode").contains(key) || s(store, "storeName").toLowerCase().contains(key.toLowerCase())) {
                JsonObject o = new JsonObject();
                o.addProperty("storeCode", s(store, "storeCode"));
                o.addProperty("storeName", s(store, "storeName"));
                list.add(o);
            }
        }
        return list;
    }

    /** Three client shapes share this path: a search body answers a flat list, else the area tree. */
    private JsonArray storeListByParam(BackendServer.Req r) {
        if (!r.body().keySet().isEmpty()) {
            return flatStores(r, keyword(r));
        }
        String country = r.q("countryCode").isEmpty() ? r.session().countryCode : r.q("countryCode");
        Map<String, JsonObject> firsts = new LinkedHashMap<>();
        Map<String, JsonObject> seconds = new LinkedHashMap<>();
        for (JsonObject store : st.storesOf(r.user())) {
            if (!country.isEmpty() && !country.equals(st.countryOf(store))) {
                continue;
            }
            JsonObject fa = st.firstArea(store);
            JsonObject sa = st.secondArea(store);
            JsonObject first = firsts.computeIfAbsent(s(fa, "areaCode"), k -> node(fa, "towAreaList"));
            JsonObject second = seconds.computeIfAbsent(s(sa, "areaCode"), k -> {
                JsonObject n = node(sa, "storeList");
                first.getAsJsonArray("towAreaList").add(n);
                return n;
            });
            JsonObject leaf = new JsonObject();
            leaf.addProperty("storeCode", s(store, "storeCode"));
            leaf.addProperty("storeName", s(store, "storeName"));
            second.getAsJsonArray("storeList").add(leaf);
        }
        JsonArray list = new JsonArray();
        firsts.values().forEach(list::add);
        return list;
    }

    private static JsonObject node(JsonObject area, String listKey) {
        JsonObject n = new JsonObject();
        n.addProperty("firstAreaCode", s(area, "areaCode"));
        n.addProperty("firstAreaName", s(area, "areaName"));
        n.add(listKey, new JsonArray());
        return n;
    }

    // ---- goods ----

    private JsonObject skuList(BackendServer.Req r) {
        String store = storeOf(r, r.b("storeCode")).get("storeCode").getAsString();
        String key = r.b("barCodeOrGoodsName");
        JsonArray ctgs = r.body().has("categorys") ? r.body().getAsJsonArray("categorys") : new JsonArray();
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject g : st.rows("goods")) {
            if (!key.isEmpty() && !s(g, "barCode").contains(key) && !s(g, "name").contains(key)) {
                continue;
            }
            List<String> path = st.ctgPath(s(g, "ctg"));
            boolean match = ctgs.size() == 0;
            for (JsonElement c : ctgs) {
                int level = 4 - i(c.getAsJsonObject(), "categoryType", 4);
                match |= level >= 0 && level < path.size() && path.get(level).equals(s(c.getAsJsonObject(), "categoryCode"));
            }
            if (!match) {
                continue;
            }
            int[] stock = Store.stock(g, store);
            JsonObject o = new JsonObject();
            for (String k : new String[]{"name", "barCode", "code", "tagPrice", "retailPrice"}) {
                o.addProperty(k, s(g, k));
            }
            o.addProperty("tagQuantity", i(g, "tagQuantity", 1));
            o.addProperty("availableInvent", String.valueOf(stock[0]));
            o.addProperty("inTransitInvent", String.valueOf(stock[1]));
            o.addProperty("totalInvent", String.valueOf(stock[0] + stock[1]));
            JsonArray pics = new JsonArray();
            JsonObject pic = new JsonObject();
            pic.addProperty("materialPictureUrl", s(g, "pic"));
            pics.add(pic);
            o.add("picList", pics);
            rows.add(o);
        }
        return Store.page(rows, i(r.body(), "pageNum", 1), i(r.body(), "pageSize", 20));
    }

    private JsonObject goodsDetail(JsonObject g, JsonObject store) {
        String code = s(store, "storeCode");
        JsonObject m = metrics(g, List.of(store));
        JsonObject dc = st.displayCategory(s(g, "displayCode"));
        List<String> path = st.ctgPath(s(g, "ctg"));
        JsonObject o = new JsonObject();
        o.addProperty("goodsCode", s(g, "code"));
        o.addProperty("goodsName", s(g, "name"));
        o.addProperty("barCode", s(g, "barCode"));
        o.addProperty("goodsBarCode", s(g, "barCode"));
        o.addProperty("picUrl", s(g, "pic"));
        o.addProperty("retailPrice", s(g, "retailPrice"));
        o.addProperty("portfolioPrice", s(g, "tagPrice"));
        o.addProperty("displayCode", s(g, "displayCode"));
        o.addProperty("displayName", s(dc, "displayName"));
        o.addProperty("scCode", s(g, "smallCategoryCode"));
        o.addProperty("scName", st.smallCategoryName(s(g, "smallCategoryCode")));
        o.addProperty("bigCatCode", path.isEmpty() ? "" : path.get(0));
        o.addProperty("bigCatName", path.isEmpty() ? "" : st.ctgName(path.get(0)));
        for (String k : new String[]{"childBrandCode", "childBrandName", "lifecycleName"}) {
            o.addProperty(k, s(g, k));
        }
        o.addProperty("storeCode", code);
        o.addProperty("selectStoreCode", code);
        o.addProperty("storeName", s(store, "storeName"));
        for (Map.Entry<String, JsonElement> e : m.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        o.addProperty("stockSaleRate", m.get("stockSaleRatio").getAsString());
        o.addProperty("directPurchaseInvent", "0");
        int rank = 1;
        int sold = Store.stock(g, code)[2];
        for (JsonObject other : st.rows("goods")) {
            rank += Store.stock(other, code)[2] > sold ? 1 : 0;
        }
        o.addProperty("skuSaleRank", rank);
        int all = 0;
        int holding = 0;
        for (JsonObject s : st.rows("stores")) {
            int avail = Store.stock(g, s(s, "storeCode"))[0];
            all += avail;
            holding += avail > 0 ? 1 : 0;
        }
        o.addProperty("warehouseInvent", all);
        o.addProperty("wrhStoreCnt", holding);
        o.add("saleActivityList", g.getAsJsonArray("saleActivityList").deepCopy());
        return o;
    }

    /**
     * Stock and sales of a goods row (and of its small category, "tc") summed over stores; this
     * month's daily averages over each store's sales days so far, 30-day changes against the 30 days before.
     */
    private JsonObject metrics(JsonObject g, List<JsonObject> stores) {
        int[] sum = new int[5];
        int[] tc = new int[5];
        double amt = 0;
        double tcAmt = 0;
        double prevAmt = 0;
        double tcPrevAmt = 0;
        double mtdQty = 0;
        double mtdAmt = 0;
        for (JsonObject store : stores) {
            int days = i(store, "saleDaysMtd", 1);
            for (JsonObject other : st.rows("goods")) {
                if (!s(other, "smallCategoryCode").equals(s(g, "smallCategoryCode"))) {
                    continue;
                }
                int[] k = Store.stock(other, s(store, "storeCode"));
                for (int x = 0; x < 5; x++) {
                    tc[x] += k[x];
                    if (other == g) {
                        sum[x] += k[x];
                    }
                }
                tcAmt += k[2] * d(other, "retailPrice");
                tcPrevAmt += k[3] * d(other, "retailPrice");
                amt += other == g ? k[2] * d(other, "retailPrice") : 0;
                prevAmt += other == g ? k[3] * d(other, "retailPrice") : 0;
                mtdQty += other == g ? (double) k[4] / days : 0;
                mtdAmt += other == g ? k[4] * d(other, "retailPrice") / days : 0;
            }
        }
        JsonObject m = new JsonObject();
        m.addProperty("availableInvent", String.valueOf(sum[0]));
        m.addProperty("inTransitInvent", String.valueOf(sum[1]));
        m.addProperty("totalInvent", String.valueOf(sum[0] + sum[1]));
        m.addProperty("saleQty30d", String.valueOf(sum[2]));
        m.addProperty("saleAmt30d", money(amt));
        m.addProperty("monthSaleQuantity", String.valueOf(sum[2]));
        m.addProperty("monthSaleAmount", money(amt));
        m.addProperty("monthAvgSaleQuantity", String.valueOf(Math.round(sum[2] / 3.0) / 10.0));
        m.addProperty("tcMonthSaleQuantity", String.valueOf(tc[2]));
        m.addProperty("tcMonthSaleAmount", money(tcAmt));
        m.addProperty("turnoverDays", days(sum[0], sum[2]));
        m.addProperty("tcTurnoverDays", days(tc[0], tc[2]));
        m.addProperty("stockSaleRatio", sum[2] == 0 ? "-" : money((double) sum[0] / sum[2]));
        m.addProperty("saleQty7d", String.valueOf(Math.round(sum[2] * 7 / 30.0)));
        m.addProperty("saleAmt7d", money(amt * 7 / 30));
        m.addProperty("tcSaleQty7d", String.valueOf(Math.round(tc[2] * 7 / 30.0)));
        m.addProperty("tcSaleAmt7d", money(tcAmt * 7 / 30));
        m.addProperty("saleAmtMtdRn", money(mtdAmt));
        m.addProperty("saleQtyMtdRn", String.valueOf(Math.round(mtdQty * 10) / 10.0));
        m.addProperty("saleAmt30dMom", change(amt, prevAmt));
        m.addProperty("tcSaleAmt30dMom", change(tcAmt, tcPrevAmt));
        m.addProperty("saleQty30dMom", change(sum[2], sum[3]));
        m.addProperty("tcSaleQty30dMom", change(tc[2], tc[3]));
        return m;
    }

    private static String change(double now, double before) {
        return before == 0 ? "-" : String.format("%.2f%%", (now - before) * 100 / before);
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static String days(int stock, int sold30) {
        return sold30 == 0 ? "-" : String.valueOf(Math.round(stock * 30.0 / sold30));
    }

    private JsonObject goodInfo(BackendServer.Req r) {
        JsonObject g = goodsByBar(r.b("barCode"));
        JsonObject store = storeOf(r, r.b("storeCode"));
        int[] k = Store.stock(g, s(store, "storeCode"));
        JsonObject o = new JsonObject();
        o.addProperty("skuCode", s(g, "code"));
        o.addProperty("skuName", s(g, "name"));
        o.addProperty("barCode", s(g, "barCode"));
        o.addProperty("imgUrl", s(g, "pic"));
        o.addProperty("displayName", s(st.displayCategory(s(g, "displayCode")), "displayName"));
        o.addProperty("smallCategoryName", st.smallCategoryName(s(g, "smallCategoryCode")));
        o.addProperty("storeCode", s(store, "storeCode"));
        o.addProperty("storeName", s(store, "storeName"));
        o.addProperty("currencyCode", "TH".equals(st.countryOf(store)) ? "THB" : "CNY");
        o.addProperty("combAmt", s(g, "retailPrice"));
        o.addProperty("combQty", s(g, "tagQuantity"));
        o.addProperty("storeAvailableCnt", k[0]);
        o.addProperty("storeOnbilCnt", k[1]);
        o.addProperty("storeStockQty", k[0] + k[1]);
        o.addProperty("salesQty", k[2]);
        o.addProperty("rank", goodsDetail(g, store).get("skuSaleRank").getAsInt());
        int[] total = new int[3];
        JsonArray list = new JsonArray();
        for (JsonObject s : st.storesOf(r.user())) {
            int[] t = Store.stock(g, s(s, "storeCode"));
            if (t[0] + t[1] == 0) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("storeCode", s(s, "storeCode"));
            row.addProperty("storeName", s(s, "storeName"));
            row.addProperty("storeAvailableCnt", t[0]);
            row.addProperty("storeOnbilCnt", t[1]);
            row.addProperty("storeStockQty", t[0] + t[1]);
            list.add(row);
            total[0] += t[0];
            total[1] += t[1];
        }
        o.addProperty("warehouseStockQty", goodsDetail(g, store).get("warehouseInvent").getAsInt());
        o.addProperty("storeAvailableCntTotal", total[0]);
        o.addProperty("storeOnbilCntTotal", total[1]);
        o.addProperty("storeStockQtyTotal", total[0] + total[1]);
        o.add("goodsInvDTOList", list);
        return o;
    }

    private JsonObject goodsByCode(String code) {
        JsonObject g = st.find("goods", "code", code);
        if (g == null) {
            throw new BackendServer.Fail("未找到该商品: " + code);
        }
        return g;
    }

    /** Totals over the user's stores in the country of the given store. */
    private JsonObject regional(BackendServer.Req r) {
        JsonObject g = goodsByCode(r.b("skuCode"));
        JsonObject m = metrics(g, countryStores(r));
        JsonObject o = new JsonObject();
        put(o, "turnOverDays", m.get("turnoverDays").getAsString());
        put(o, "saleQty30d", m.get("saleQty30d").getAsString());
        put(o, "saleAmt30d", m.get("saleAmt30d").getAsString());
        put(o, "availInvent", m.get("availableInvent").getAsString());
        put(o, "inTranInvent", m.get("inTransitInvent").getAsString());
        put(o, "directInvent", "0");
        put(o, "totalInvent", m.get("totalInvent").getAsString());
        o.addProperty("subclassTurnOverDaysTotal", m.get("tcTurnoverDays").getAsString());
        o.addProperty("subclassSaleQty30dTotal", m.get("tcMonthSaleQuantity").getAsString());
        o.addProperty("subclassSaleAmt30dTotal", m.get("tcMonthSaleAmount").getAsString());
        for (String k : new String[]{"saleQty7d", "saleAmt7d", "tcSaleQty7d", "tcSaleAmt7d", "saleAmtMtdRn", "saleQtyMtdRn",
                "saleAmt30dMom", "tcSaleAmt30dMom", "saleQty30dMom", "tcSaleQty30dMom"}) {
            o.add(k, m.get(k));
        }
        return o;
    }

    private static void put(JsonObject o, String name, String value) {
        o.addProperty(name + "Total", value);
        if (name.equals("saleAmt30d")) {
            o.addProperty(name + "TotalNum", Double.parseDouble(value));
        } else {
            o.addProperty(name + "TotalNum", value.equals("-") ? 0 : Integer.parseInt(value));
        }
    }

    private List<JsonObject> countryStores(BackendServer.Req r) {
        String country = st.countryOf(storeOf(r, r.b("storeCode")));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : st.storesOf(r.user())) {
            if (st.countryOf(s).equals(country)) {
                list.add(s);
            }
        }
        return list;
    }

    /** Tree: totals, then first areas (level 1, if more than one) or second areas (level 2), then stores (3). */
    private JsonObject areaLevel(BackendServer.Req r) {
        JsonObject g = goodsByCode(r.b("skuCode"));
        List<JsonObject> stores = countryStores(r);
        Map<String, List<JsonObject>> byFirst = new LinkedHashMap<>();
        for (JsonObject s : stores) {
            byFirst.computeIfAbsent(s(st.firstArea(s), "areaCode"), k -> new ArrayList<>()).add(s);
        }
        JsonObject root = areaNode(g, stores, "", "", 0);
        JsonArray children = new JsonArray();
        for (List<JsonObject> group : byFirst.values()) {
            JsonArray seconds = secondAreas(g, group);
            if (byFirst.size() == 1) {
                children = seconds;
            } else {
                JsonObject fa = st.firstArea(group.get(0));
                JsonObject n = areaNode(g, group, s(fa, "areaCode"), s(fa, "areaName"), 1);
                n.add("children", seconds);
                children.add(n);
            }
        }
        root.add("children", children);
        return root;
    }

    private JsonArray secondAreas(JsonObject g, List<JsonObject> stores) {
        Map<String, List<JsonObject>> bySecond = new LinkedHashMap<>();
        for (JsonObject s : stores) {
            bySecond.computeIfAbsent(s(s, "secondArea"), k -> new ArrayList<>()).add(s);
        }
        JsonArray list = new JsonArray();
        for (List<JsonObject> group : bySecond.values()) {
            JsonObject sa = st.secondArea(group.get(0));
            JsonObject n = areaNode(g, group, s(sa, "areaCode"), s(sa, "areaName"), 2);
            JsonArray leaves = new JsonArray();
            for (JsonObject s : group) {
                JsonObject leaf = areaNode(g, List.of(s), s(s, "storeCode"), s(s, "storeName"), 3);
                leaf.add("children", new JsonArray());
                leaves.add(leaf);
            }
            n.add("children", leaves);
            list.add(n);
        }
        return list;
    }

    private JsonObject areaNode(JsonObject g, List<JsonObject> stores, String code, String name, int level) {
        JsonObject n = metrics(g, stores);
        n.addProperty("areaCode", code);
        n.addProperty("areaName", name);
        n.addProperty("level", level);
        return n;
    }
}
