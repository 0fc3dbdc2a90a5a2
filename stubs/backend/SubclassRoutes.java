/*
 * Stand-in for the app's backend: subclass (细类) feedback (categories, feedback list, edit detail,
 * save/commit, feedback pages).
 */
package backend;

import static backend.Store.i;
import static backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class SubclassRoutes {

    private static final String[] LISTS = {"scNeedList", "scUnNeedList", "scUnNeedFutureList"};

    private final BackendServer srv;
    private final Store st;

    SubclassRoutes(BackendServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    void register() {
        srv.on("GET", "/cashelf/app/scFeedback/getAllCategory", r -> {
            r.session();
            return st.arr("bigCategories");
        });
        srv.on("POST", "/cashelf/app/scFeedback/getList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject fb : st.rows("subclassFeedbacks")) {
                String code = s(fb, "storeCode");
                if ((r.b("storeCode").isEmpty() || r.b("storeCode").equals(code)) && st.mayUse(r.user(), code)) {
                    rows.add(fb);
                }
            }
            rows.sort(Comparator.comparing((JsonObject fb) -> s(fb, "actionDate")).reversed());
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject fb : rows) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"scFeedbackId", "title", "storeCode", "actionDate", "beginDate", "endDate", "createdDate", "updatedDate"}) {
                    o.addProperty(k, s(fb, k));
                }
                for (String k : new String[]{"editStatus", "approvalStatus", "isDelete"}) {
                    o.addProperty(k, i(fb, k, 0));
                }
                o.addProperty("storeName", s(st.store(s(fb, "storeCode")), "storeName"));
                o.addProperty("needList", names(fb.getAsJsonArray("scNeedList")));
                o.addProperty("unNeedList", names(fb.getAsJsonArray("scUnNeedList")));
                list.add(o);
            }
            return Store.page(list, i(r.body(), "pageNum", 1), i(r.body(), "pageSize", 20));
        });
        srv.on("GET", "/cashelf/app/scFeedback/editDetail", r -> {
            JsonObject fb = feedback(r, r.q("scFeedbackId"));
            JsonObject o = new JsonObject();
            for (String k : new String[]{"scFeedbackId", "title"}) {
                o.addProperty(k, s(fb, k));
            }
            for (String k : new String[]{"actionType", "needMaxCount", "unNeedMaxCount", "unNeedFutureMaxCount"}) {
                o.addProperty(k, i(fb, k, 0));
            }
            for (String k : LISTS) {
                o.add(k, items(fb.getAsJsonArray(k)));
            }
            return o;
        });
        srv.on("POST", "/cashelf/app/scFeedback/saveAndUpdate", r -> {
            JsonObject fb = feedback(r, r.b("scFeedbackId"));
            int status = i(fb, "editStatus", 0);
            if (status != 0 && status != 2) {
                throw new BackendServer.Fail(status == 1 ? "反馈已过期" : "反馈已上报，不能修改");
            }
            for (String k : LISTS) {
                JsonArray list = new JsonArray();
                JsonArray in = r.body().has(k) ? r.body().getAsJsonArray(k) : new JsonArray();
                for (JsonElement e : in) {
                    list.add(item(fb, s(e.getAsJsonObject(), "smallCategoryCode")));
                }
                fb.add(k, list);
            }
            // actionType 2 commits (reports) the feedback; any other value saves it
            int action = i(r.body(), "actionType", 1);
            fb.addProperty("actionType", action);
            fb.addProperty("editStatus", action == 2 ? 3 : 2);
            fb.addProperty("actionDate", Store.now());
            fb.addProperty("updatedDate", Store.now());
            return s(fb, "scFeedbackId");
        });
        srv.on("POST", "/cashelf/app/scFeedback/feedbackList", r -> {
            JsonObject fb = feedback(r, r.b("scFeedbackId"));
            boolean needed = i(r.body(), "queryType", 1) == 1;
            int pageNum = i(r.body(), "pageNum", 1);
            int pageSize = i(r.body(), "pageSize", 10);
            JsonObject o = new JsonObject();
            for (String k : LISTS) {
                boolean asked = needed == k.equals("scNeedList");
                List<JsonElement> rows = new ArrayList<>();
                items(asked ? fb.getAsJsonArray(k) : new JsonArray()).forEach(rows::add);
                o.add(k, Store.page(rows, pageNum, pageSize));
            }
            return o;
        });
    }

    private JsonObject feedback(BackendServer.Req r, String id) {
        JsonObject fb = st.find("subclassFeedbacks", "scFeedbackId", id);
        if (fb == null || !st.mayUse(r.user(), s(fb, "storeCode"))) {
            throw new BackendServer.Fail("反馈不存在: " + id);
        }
        return fb;
    }

    /** A stored item, or a new one counted from the store's goods of that small category. */
    private JsonObject item(JsonObject fb, String code) {
        for (String k : LISTS) {
            for (JsonElement e : fb.getAsJsonArray(k)) {
                if (s(e.getAsJsonObject(), "smallCategoryCode").equals(code)) {
                    return e.getAsJsonObject();
                }
            }
        }
        int sku = 0;
        int pcs = 0;
        for (JsonObject g : st.rows("goods")) {
            if (s(g, "smallCategoryCode").equals(code)) {
                int[] k = Store.stock(g, s(fb, "storeCode"));
                sku += k[0] > 0 ? 1 : 0;
                pcs += k[0];
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("smallCategoryCode", code);
        o.addProperty("calibrationPcs", String.valueOf(pcs));
        o.addProperty("calibrationSku", String.valueOf(sku));
        o.addProperty("distributionQuantity", "0");
        return o;
    }

    /** Stored items with their small category names. */
    private JsonArray items(JsonArray stored) {
        JsonArray list = new JsonArray();
        for (JsonElement e : stored) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("smallCategoryName", st.smallCategoryName(s(o, "smallCategoryCode")));
            list.add(o);
        }
        return list;
    }

    private String names(JsonArray stored) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : stored) {
            names.add(st.smallCategoryName(s(e.getAsJsonObject(), "smallCategoryCode")));
        }
        return String.join(",", names);
    }
}
