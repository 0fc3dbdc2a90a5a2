/*
 * Stand-in for the app's backend: intelligent shelf (display lists, detail, create/update/copy/delete,
 * approval pass/unPass/recall with its log, calibration, shelf catalog, IPs, conversion factors,
 * picture upload with recognition, Excel export).
 */
package backend;

import static backend.Store.d;
import static backend.Store.i;
import static backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.Number;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Serves the intelligent-shelf endpoints by registering handlers on the shared server and reading
 * and changing the JSON arrays kept in its store, with displays filtered by the user's store
 * access through mayUse. A display moves through numbered approval states: drafts and returned or
 * recalled ones (0, 2, 4, 6) can be edited or deleted, submission sets 1, a pass moves 1 to 3 and
 * 3 to 5, a rejection moves 1 to 2 and 3 to 4, and a recall moves 1 or 3 to 6. Each of these moves
 * goes through move, which also appends an approval log row. Detail and Excel export build
 * per-category statistics and a stock comparison from conversion. With the distinguish flag,
 * upload does not read the picture: it returns the shelf's allowed categories, each given an equal
 * share.
 */
class ShelfRoutes {

    private static final List<Integer> EDITABLE = Arrays.asList(0, 2, 4, 6);

    private final BackendServer srv;
    private final Store st;

    ShelfRoutes(BackendServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    void register() {
        srv.on("POST", "/cashelf/app/shelfDisplay/allList", r -> list(r, false));
        srv.on("POST", "/cashelf/app/shelfDisplay/toDoList", r -> list(r, true));
        srv.on("GET", "/cashelf/app/shelfDisplay/getListByStoreCode", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject sd : displays(r, r.q("storeCode"))) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"shelfDisplayId", "title", "actionDate", "storeCode"}) {
                    o.addProperty(k, s(sd, k));
                }
                o.addProperty("approvalStatus", i(sd, "approvalStatus", 0));
                o.addProperty("storeName", s(st.store(s(sd, "storeCode")), "storeName"));
                list.add(o);
            }
            return list;
        });
        srv.on("GET", "/cashelf/app/shelfDisplay/deleteShelfInfo", r -> {
            JsonObject sd = display(r, r.q("shelfDisplayId"));
            if (!EDITABLE.contains(i(sd, "approvalStatus", 0))) {
                throw new BackendServer.Fail("审批中或已通过的展陈不能删除");
            }
            st.arr("shelfDisplays").remove(sd);
            return s(sd, "shelfDisplayId");
        });
        srv.on("GET", "/cashelf/app/approval/recallShelf", r -> {
            JsonObject sd = display(r, r.q("shelfDisplayId"));
            int status = i(sd, "approvalStatus", 0);
            if (status != 1 && status != 3) {
                throw new BackendServer.Fail("当前状态不能撤销");
            }
            move(r, sd, 6, "撤销审批", "");
            return s(sd, "shelfDisplayId");
        });
        srv.on("GET", "/cashelf/app/shelfDisplay/hasFinished", r -> {
            String store = r.storeCode();
            for (JsonObject sd : st.rows("shelfDisplays")) {
                int status = i(sd, "approvalStatus", 0);
                if (s(sd, "storeCode").equals(store) && (status == 1 || status == 3)) {
                    return false;
                }
            }
            return true;
        });
        srv.on("GET", "/cashelf/app/displayAdjustRule/getRule", r -> {
            r.session();
            return st.db.get("adjustRule");
        });
        srv.on("GET", "/cashelf/app/shelfDisplay/newShelfDisplay", r -> newDisplay(r));
        srv.on("GET", "/cashelf/app/shelfDisplay/detail", r -> detail(display(r, r.q("shelfDisplayId"))));
        srv.on("GET", "/cashelf/app/calibration/detail", r -> {
            JsonObject latest = latestApproved(r.storeCode());
            if (latest == null || !st.mayUse(r.user(), r.storeCode())) {
                throw new BackendServer.Fail("该门店暂无审批通过的展陈");
            }
            // the calibration popup reads the date on each shelf
            JsonObject shown = latest.deepCopy();
            for (JsonElement shelf : shown.getAsJsonArray("shelfDetailList")) {
                shelf.getAsJsonObject().addProperty("calibrationDate", s(latest, "calibrationDate"));
            }
            return detail(shown);
        });
        srv.on("POST", "/cashelf/app/shelfDisplay/create", r -> save(r, null));
        srv.on("POST", "/cashelf/app/shelfDisplay/update", r -> save(r, display(r, bean(r).get("shelfDisplayId").getAsString())));
        srv.on("GET", "/cashelf/app/shelfDisplay/copy", r -> {
            JsonObject src = display(r, r.q("shelfDisplayId"));
            JsonObject copy = src.deepCopy();
            copy.addProperty("shelfDisplayId", st.nextId("SD"));
            copy.addProperty("sourceShelfDisplayId", s(src, "shelfDisplayId"));
            copy.addProperty("approvalStatus", 0);
            copy.addProperty("actionDate", Store.now());
            copy.addProperty("createdBy", s(r.user(), "loginName"));
            copy.addProperty("calibrationDate", "");
            st.arr("shelfDisplays").add(copy);
            return s(copy, "shelfDisplayId");
        });
        srv.on("GET", "/cashelf/app/shelfDisplay/conversionFactor", r -> conversion(r.q("storeCode").isEmpty() ? r.storeCode() : r.q("storeCode")));
        srv.on("POST", "/cashelf/app/approval/pass", r -> approve(r, true));
        srv.on("POST", "/cashelf/app/approval/unPass", r -> approve(r, false));
        srv.on("POST", "/cashelf/app/shelfDisplay/downloadExcel", r -> excel(display(r, r.q("shelfDisplayId"))));
        srv.on("GET", "/cashelf/app/shelfDisplay/shelfList", r -> {
            r.session();
            return st.arr("shelves");
        });
        srv.on("GET", "/cashelf/app/shelfDisplay/displayList", r -> {
            List<String> codes = shelfDisplayCodes(r.q("shelfCode"));
            JsonArray list = new JsonArray();
            for (JsonObject big : st.rows("bigCategories")) {
                JsonArray dcs = new JsonArray();
                for (JsonElement dc : big.getAsJsonArray("displayCategoryList")) {
                    if (codes.contains(s(dc.getAsJsonObject(), "displayCode"))) {
                        dcs.add(dc);
                    }
                }
                if (dcs.size() > 0) {
                    JsonObject o = new JsonObject();
                    o.addProperty("bigCategoryName", s(big, "bigCategoryName"));
                    o.add("displayCategoryList", dcs);
                    list.add(o);
                }
            }
            return list;
        });
        srv.on("GET", "/cashelf/app/shelfDisplay/ipList", r -> {
            r.session();
            return st.arr("ips");
        });
        srv.on("GET", "/cashelf/app/shelfDisplay/selectList", r -> {
            r.session();
            JsonArray dcs = new JsonArray();
            for (JsonObject big : st.rows("bigCategories")) {
                dcs.addAll(big.getAsJsonArray("displayCategoryList"));
            }
            JsonObject o = new JsonObject();
            o.add("shelfList", st.arr("shelves"));
            o.add("displayCategoryList", dcs);
            return o;
        });
        srv.on("POST", "/cashelf/app/goodsQuery/getDisplayCodeByShelfCodeAndBarCode", r -> {
            r.session();
            JsonObject g = st.find("goods", "barCode", r.b("barCode"));
            return g != null && shelfDisplayCodes(r.b("shelfCode")).contains(s(g, "displayCode")) ? s(g, "displayCode") : "";
        });
        srv.on("POST", "/cashelf/app/shelfDisplay/uploadPic", r -> upload(r));
    }

    // ---- lists and lookups ----

    /** Displays in the user's stores (one store if given), newest first. */
    private List<JsonObject> displays(BackendServer.Req r, String storeCode) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject sd : st.rows("shelfDisplays")) {
            String code = s(sd, "storeCode");
            if ((storeCode.isEmpty() || storeCode.equals(code)) && st.mayUse(r.user(), code)) {
                list.add(sd);
            }
        }
        list.sort(Comparator.comparing((JsonObject sd) -> s(sd, "actionDate")).reversed());
        return list;
    }

    /** toDoList: what waits for this role; area managers act on drafts and returned ones. */
    private JsonObject list(BackendServer.Req r, boolean todo) {
        int role = i(r.user(), "roleSequence", 10);
        List<Integer> wanted = role == 4 ? EDITABLE : role == 3 ? List.of(3) : role <= 2 ? List.of(1) : List.of(1, 3);
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject sd : displays(r, r.b("storeCode"))) {
            if (!todo || wanted.contains(i(sd, "approvalStatus", 0))) {
                rows.add(sd);
            }
        }
        return Store.page(rows, i(r.body(), "pageNum", 1), i(r.body(), "pageSize", 10));
    }

    private JsonObject display(BackendServer.Req r, String id) {
        JsonObject sd = st.find("shelfDisplays", "shelfDisplayId", id);
        if (sd == null || !st.mayUse(r.user(), s(sd, "storeCode"))) {
            throw new BackendServer.Fail("展陈不存在: " + id);
        }
        return sd;
    }

    private JsonObject latestApproved(String storeCode) {
        JsonObject latest = null;
        for (JsonObject sd : st.rows("shelfDisplays")) {
            if (s(sd, "storeCode").equals(storeCode) && i(sd, "approvalStatus", 0) == 5
                    && (latest == null || s(sd, "actionDate").compareTo(s(latest, "actionDate")) > 0)) {
                latest = sd;
            }
        }
        return latest;
    }

    private List<String> shelfDisplayCodes(String shelfCode) {
        JsonObject shelf = st.find("shelves", "shelfCode", shelfCode);
        if (shelf == null) {
            throw new BackendServer.Fail("货架不存在: " + shelfCode);
        }
        List<String> codes = new ArrayList<>();
        shelf.getAsJsonArray("displayCodes").forEach(e -> codes.add(e.getAsString()));
        return codes;
    }

    // ---- detail ----

    /** A new display of the chosen store from its latest approved one, or a relaunch of a given display in that display's store (which becomes the chosen store, as chooseStore does) and main type. */
    private JsonObject newDisplay(BackendServer.Req r) {
        JsonObject given = r.q("shelfDisplayId").isEmpty() ? null : display(r, r.q("shelfDisplayId"));
        String store = given == null ? r.storeCode() : s(given, "storeCode");
        if (!st.mayUse(r.user(), store)) {
            throw new BackendServer.Fail("请先选择门店");
        }
        r.user().addProperty("selectedStoreCode", store);
        JsonObject src = given == null ? latestApproved(store) : given;
        JsonObject sd = new JsonObject();
        sd.addProperty("title", s(st.store(store), "storeName") + " 展陈调整 " + Store.now().substring(0, 10));
        sd.addProperty("storeCode", store);
        sd.addProperty("approvalStatus", 0);
        sd.addProperty("defaultType", given != null ? i(given, "defaultType", 1) : r.q("type").isEmpty() ? 1 : Integer.parseInt(r.q("type")));
        sd.addProperty("maxFloor", i(st.store(store), "maxFloor", 1));
        sd.addProperty("floorNum", 1);
        for (String k : new String[]{"width", "length", "cabinetShelfNum", "sideShelfNum"}) {
            sd.add(k, src != null && src.has(k) ? src.get(k) : new com.google.gson.JsonPrimitive(0));
        }
        sd.add("shelfDetailList", src == null ? new JsonArray() : src.getAsJsonArray("shelfDetailList").deepCopy());
        if (src != null) {
            sd.addProperty("sourceShelfDisplayId", s(src, "shelfDisplayId"));
        }
        return detail(sd);
    }

    /** ShelfApprovalDetailBean of a display: the display, its log, statistics, store, source and stock comparison. */
    private JsonObject detail(JsonObject sd) {
        JsonObject src = st.find("shelfDisplays", "shelfDisplayId", s(sd, "sourceShelfDisplayId"));
        JsonArray logs = new JsonArray();
        for (JsonObject log : st.rows("approvalLogs")) {
            if (!s(sd, "shelfDisplayId").isEmpty() && s(log, "shelfDisplayId").equals(s(sd, "shelfDisplayId"))) {
                logs.add(log);
            }
        }
        JsonObject o = new JsonObject();
        o.add("shelfDisplay", sd);
        o.add("sourceShelfDisplay", src);
        o.add("store", st.storeInfo(st.store(s(sd, "storeCode"))));
        o.add("approvalLogList", logs);
        o.add("statisticsList", statistics(sd, src));
        o.add("stockCompareList", stockCompare(sd));
        return o;
    }

    /** One row per shelf and display category; updateProportion is the change against the source display. */
    private JsonArray statistics(JsonObject sd, JsonObject src) {
        JsonArray list = new JsonArray();
        for (JsonElement e : sd.getAsJsonArray("shelfDetailList")) {
            JsonObject shelf = e.getAsJsonObject();
            for (JsonElement de : details(shelf)) {
                JsonObject dc = de.getAsJsonObject();
                JsonObject row = new JsonObject();
                for (String k : new String[]{"displayCode", "displayName"}) {
                    row.addProperty(k, s(dc, k));
                }
                for (String k : new String[]{"shelfCode", "shelfName", "ipCode", "ipName"}) {
                    row.addProperty(k, s(shelf, k));
                }
                JsonArray pics = new JsonArray();
                if (!s(shelf, "picUrl").isEmpty()) {
                    pics.add(s(shelf, "picUrl"));
                }
                row.add("picUrlList", pics);
                row.addProperty("quantity", d(dc, "quantity"));
                row.addProperty("proportion", d(dc, "proportion"));
                row.addProperty("updateProportion", d(dc, "proportion") - sourceProportion(src, s(shelf, "shelfCode"), s(dc, "displayCode")));
                list.add(row);
            }
        }
        return list;
    }

    private static JsonArray details(JsonObject shelf) {
        return shelf.has("displayDetailList") && shelf.get("displayDetailList").isJsonArray()
                ? shelf.getAsJsonArray("displayDetailList") : new JsonArray();
    }

    private static double sourceProportion(JsonObject src, String shelfCode, String displayCode) {
        if (src == null) {
            return 0;
        }
        for (JsonElement e : src.getAsJsonArray("shelfDetailList")) {
            if (s(e.getAsJsonObject(), "shelfCode").equals(shelfCode)) {
                for (JsonElement dc : details(e.getAsJsonObject())) {
                    if (s(dc.getAsJsonObject(), "displayCode").equals(displayCode)) {
                        return d(dc.getAsJsonObject(), "proportion");
                    }
                }
            }
        }
        return 0;
    }

    /** Meters of each display category on the shelves (as the app's ShelfConvertHandle sums them) against stock. */
    private JsonArray stockCompare(JsonObject sd) {
        JsonArray list = new JsonArray();
        for (JsonElement me : conversion(s(sd, "storeCode")).getAsJsonArray("meterList")) {
            JsonObject meter = me.getAsJsonObject();
            String code = s(meter, "displayCode");
            double submit = 0;
            int fixed = 0;
            List<String> shelfNames = new ArrayList<>();
            for (JsonElement e : sd.getAsJsonArray("shelfDetailList")) {
                JsonObject shelf = e.getAsJsonObject();
                for (JsonElement dc : details(shelf)) {
                    if (!s(dc.getAsJsonObject(), "displayCode").equals(code)) {
                        continue;
                    }
                    shelfNames.add(s(shelf, "shelfName"));
                    if (i(shelf, "isFixed", 0) == 1) {
                        fixed++;
                    } else {
                        JsonObject cat = st.find("shelves", "shelfCode", s(shelf, "shelfCode"));
                        submit += d(cat, "exchange_zd") * d(dc.getAsJsonObject(), "proportion") * Math.max(d(shelf, "shelfTypeFactor"), 1);
                    }
                }
            }
            double stock = d(meter, "display_cate_stock_meters_zd");
            JsonObject o = new JsonObject();
            o.addProperty("displayCode", code);
            o.addProperty("displayName", s(meter, "displayName"));
            o.addProperty("shelfName", String.join(",", shelfNames));
            o.addProperty("submitMeter", String.format("%.2f", submit));
            o.addProperty("stockMeter", String.format("%.2f", stock));
            o.addProperty("stockQuantity", s(meter, "display_cate_stock_qty"));
            o.addProperty("turnoverDays", s(meter, "turnDays"));
            o.addProperty("fixedAmount", fixed);
            o.addProperty("compareStatus", submit == 0 ? 3 : Math.abs(submit - stock) <= stock * 0.2 ? 0 : submit > stock ? 1 : 2);
            o.addProperty("displayDeleted", 0);
            list.add(o);
        }
        return list;
    }

    /** Stock meters per display category of a store (stock / pieces per meter), factors per shelf, empty categories excluded. */
    private JsonObject conversion(String storeCode) {
        JsonArray meters = new JsonArray();
        JsonArray excluded = new JsonArray();
        for (JsonObject big : st.rows("bigCategories")) {
            for (JsonElement e : big.getAsJsonArray("displayCategoryList")) {
                JsonObject dc = e.getAsJsonObject();
                int qty = 0;
                int sold = 0;
                for (JsonObject g : st.rows("goods")) {
                    if (s(g, "displayCode").equals(s(dc, "displayCode"))) {
                        int[] k = Store.stock(g, storeCode);
                        qty += k[0] + k[1];
                        sold += k[2];
                    }
                }
                JsonObject m = new JsonObject();
                m.addProperty("displayCode", s(dc, "displayCode"));
                m.addProperty("displayName", s(dc, "displayName"));
                m.addProperty("display_cate_stock_qty", String.valueOf(qty));
                m.addProperty("display_cate_stock_meters_zd", String.format("%.2f", qty / d(dc, "qtyPerMeter")));
                m.addProperty("turnDays", sold == 0 ? "-" : String.valueOf(Math.round(qty * 30.0 / sold)));
                meters.add(m);
                if (qty == 0) {
                    JsonObject x = new JsonObject();
                    x.addProperty("display_code", s(dc, "displayCode"));
                    excluded.add(x);
                }
            }
        }
        JsonArray factors = new JsonArray();
        for (JsonObject shelf : st.rows("shelves")) {
            JsonObject f = new JsonObject();
            f.addProperty("shelf_code", s(shelf, "shelfCode"));
            f.addProperty("exchange_zd", s(shelf, "exchange_zd"));
            factors.add(f);
        }
        JsonObject o = new JsonObject();
        o.add("meterList", meters);
        o.add("factorList", factors);
        o.add("excludedList", excluded);
        return o;
    }

    // ---- changes ----

    /** The display in the body: the body itself or its "shelfDisplay" member. */
    private static JsonObject bean(BackendServer.Req r) {
        JsonObject b = r.body();
        return b.has("shelfDisplay") && b.get("shelfDisplay").isJsonObject() ? b.getAsJsonObject("shelfDisplay") : b;
    }

    /** create (old == null) or update; approvalStatus 1 in the body submits it for approval, else it stays a draft. */
    private String save(BackendServer.Req r, JsonObject old) {
        JsonObject in = bean(r).deepCopy();
        boolean submit = i(in, "approvalStatus", 0) == 1;
        int prior = old == null ? 0 : i(old, "approvalStatus", 0);
        JsonObject sd;
        if (old == null) {
            String store = s(in, "storeCode").isEmpty() ? r.storeCode() : s(in, "storeCode");
            if (st.store(store) == null || !st.mayUse(r.user(), store)) {
                throw new BackendServer.Fail("请先选择门店");
            }
            sd = new JsonObject();
            sd.addProperty("shelfDisplayId", st.nextId("SD"));
            sd.addProperty("storeCode", store);
            sd.addProperty("title", s(st.store(store), "storeName") + " 展陈调整 " + Store.now().substring(0, 10));
            sd.addProperty("createdBy", s(r.user(), "loginName"));
            sd.add("shelfDetailList", new JsonArray());
            st.arr("shelfDisplays").add(sd);
        } else {
            if (!EDITABLE.contains(i(old, "approvalStatus", 0))) {
                throw new BackendServer.Fail("审批中或已通过的展陈不能修改");
            }
            sd = old;
        }
        for (String k : in.keySet()) {
            if (!k.equals("shelfDisplayId") && !k.equals("storeCode") && !in.get(k).isJsonNull()) {
                sd.add(k, in.get(k));
            }
        }
        sd.addProperty("approvalStatus", prior);
        sd.addProperty("actionDate", Store.now());
        if (submit) {
            move(r, sd, 1, "提交审批", "");
        }
        return s(sd, "shelfDisplayId");
    }

    /** pass: 1 -> 3 -> 5; unPass: 1 -> 2, 3 -> 4. Level 1 is approved by sequence 1-2, level 3 by 1 or the specialist (3). */
    private String approve(BackendServer.Req r, boolean pass) {
        JsonObject sd = display(r, r.b("shelfDisplayId"));
        int status = i(sd, "approvalStatus", 0);
        int role = i(r.user(), "roleSequence", 10);
        if (status != 1 && status != 3) {
            throw new BackendServer.Fail("当前状态不能审批");
        }
        if (status == 1 ? role > 2 : role != 1 && role != 3) {
            throw new BackendServer.Fail("没有审批权限");
        }
        String comment = "";
        for (String k : new String[]{"comment", "message", "remark", "reason", "opinion"}) {
            comment = comment.isEmpty() ? r.b(k) : comment;
        }
        move(r, sd, pass ? status + 2 : status + 1, pass ? "审批通过" : "审批不通过", comment);
        if (i(sd, "approvalStatus", 0) == 5) {
            sd.addProperty("calibrationDate", Store.now().substring(0, 10));
        }
        return s(sd, "shelfDisplayId");
    }

    /** Sets the status and appends a log row: handled by the user, received by the next one to act. */
    private void move(BackendServer.Req r, JsonObject sd, int status, String message, String comment) {
        sd.addProperty("approvalStatus", status);
        int next = status == 1 ? 1 : status == 3 ? 3 : -1;
        String receiver = "";
        for (JsonObject u : st.rows("users")) {
            boolean creator = next < 0 && s(u, "loginName").equals(s(sd, "createdBy"));
            if (creator || (i(u, "roleSequence", 10) == next && st.mayUse(u, s(sd, "storeCode")))) {
                receiver = s(u, "displayName");
                break;
            }
        }
        String now = Store.now();
        JsonObject log = new JsonObject();
        log.addProperty("logId", st.nextId("L"));
        log.addProperty("shelfDisplayId", s(sd, "shelfDisplayId"));
        log.addProperty("approvalStatus", status);
        log.addProperty("handleBy", s(r.user(), "displayName"));
        log.addProperty("receiveBy", receiver);
        log.addProperty("message", message);
        log.addProperty("comment", comment);
        log.addProperty("createdDate", now);
        log.addProperty("handleDate", now);
        log.addProperty("updatedDate", now);
        log.addProperty("isDelete", 0);
        st.arr("approvalLogs").add(log);
    }

    // ---- files ----

    private JsonObject upload(BackendServer.Req r) {
        r.session();
        String type = r.ex.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw new BackendServer.Fail("需要 multipart 文件");
        }
        byte[][] part = filePart(r.raw, type.substring(at + 9).replace("\"", ""));
        String name = URLDecoder.decode(new String(part[0], StandardCharsets.UTF_8), StandardCharsets.UTF_8);
        String url = srv.saveFile("upload_" + st.nextId("") + "_" + name.replaceAll("[^\\w.-]", "_"), part[1]);
        JsonObject o = new JsonObject();
        o.addProperty("picUrl", url);
        o.addProperty("displayPicUrl", url);
        if ("1".equals(r.q("distinguish"))) {
            // Recognition: the categories the shelf allows, sharing the shelf evenly
            List<String> codes = shelfDisplayCodes(r.q("shelfCode"));
            JsonArray found = new JsonArray();
            for (String code : codes) {
                JsonObject dc = st.displayCategory(code);
                dc.remove("bigCategoryName");
                dc.addProperty("proportion", Math.round(100.0 / codes.size()) / 100.0);
                dc.addProperty("quantity", 1);
                found.add(dc);
            }
            o.add("displayCategoryList", found);
        }
        return o;
    }

    /** The part named "file" of a multipart body: {filename, bytes}. */
    private static byte[][] filePart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String p : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = p.indexOf("\r\n\r\n");
            if (head < 0 || !p.substring(0, head).matches("(?s).*name=\"file\".*")) {
                continue;
            }
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(p.substring(0, head));
            String file = m.find() ? m.group(1) : "file.jpg";
            String data = p.substring(head + 4, p.endsWith("\r\n") ? p.length() - 2 : p.length());
            return new byte[][]{file.getBytes(StandardCharsets.ISO_8859_1), data.getBytes(StandardCharsets.ISO_8859_1)};
        }
        throw new BackendServer.Fail("缺少文件 file");
    }

    private String excel(JsonObject sd) throws IOException {
        JsonArray rows = detail(sd).getAsJsonArray("statisticsList");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        WritableWorkbook book = Workbook.createWorkbook(out);
        try {
            WritableSheet sheet = book.createSheet("展陈统计", 0);
            String[] head = {"货架编码", "货架名称", "展陈品类编码", "展陈品类", "IP", "数量", "占比"};
            for (int c = 0; c < head.length; c++) {
                sheet.addCell(new Label(c, 0, head[c]));
            }
            for (int k = 0; k < rows.size(); k++) {
                JsonObject row = rows.get(k).getAsJsonObject();
                String[] text = {s(row, "shelfCode"), s(row, "shelfName"), s(row, "displayCode"), s(row, "displayName"), s(row, "ipName")};
                for (int c = 0; c < text.length; c++) {
                    sheet.addCell(new Label(c, k + 1, text[c]));
                }
                sheet.addCell(new Number(5, k + 1, d(row, "quantity")));
                sheet.addCell(new Number(6, k + 1, d(row, "proportion")));
            }
            book.write();
            book.close();
        } catch (jxl.write.WriteException e) {
            throw new IOException(e);
        }
        return srv.saveFile("shelfDisplay_" + s(sd, "shelfDisplayId") + "_" + st.nextId("") + ".xls", out.toByteArray());
    }
}
