/*
 * Stand-in for the app's backend (base/http/API, UDAPI, DistributeApi): the in-memory state, seeded from
 * one data file (stubs/backend/seed.json) and changed in place by the endpoints; plus served files and sessions.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

class Store {

    /** A logged-in user: token, the user's seed row (selectedStoreCode lives there) and the chosen country. */
    static class Session {
        String token;
        JsonObject user;
        String countryCode = "";
    }

    final JsonObject db;
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    private int seq = 100;

    Store(Path seed) throws IOException {
        db = JsonParser.parseString(Files.readString(seed)).getAsJsonObject();
        // The pictures and files the seed points at are made here, so every URL it answers can be fetched
        Matcher m = Pattern.compile("\\{base}/files/([\\w.-]+)").matcher(db.toString());
        while (m.find()) {
            String name = m.group(1);
            files.put(name, name.endsWith(".png") ? picture(name) : name.getBytes(StandardCharsets.UTF_8));
        }
    }

    static byte[] picture(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.35f, 0.9f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    JsonArray arr(String key) {
        return db.getAsJsonArray(key);
    }

    List<JsonObject> rows(String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(key)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    JsonObject find(String key, String field, String value) {
        for (JsonObject o : rows(key)) {
            if (s(o, field).equals(value)) {
                return o;
            }
        }
        return null;
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String k, int def) {
        String v = s(o, k);
        return v.isEmpty() ? def : (int) Double.parseDouble(v);
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    // ---- areas and stores ----

    JsonObject store(String code) {
        return find("stores", "storeCode", code);
    }

    JsonObject secondArea(JsonObject store) {
        return find("secondAreas", "areaCode", s(store, "secondArea"));
    }

    JsonObject firstArea(JsonObject store) {
        return find("firstAreas", "areaCode", s(secondArea(store), "firstAreaCode"));
    }

    String countryOf(JsonObject store) {
        return s(firstArea(store), "countryCode");
    }

    /** The stores a user may see: scope entries name ALL, a country, a first or second area, or a store. */
    List<JsonObject> storesOf(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject st : rows("stores")) {
            for (JsonElement scope : user.getAsJsonArray("scope")) {
                String c = scope.getAsString();
                if (c.equals("ALL") || c.equals(s(st, "storeCode")) || c.equals(s(st, "secondArea"))
                        || c.equals(s(secondArea(st), "firstAreaCode")) || c.equals(countryOf(st))) {
                    list.add(st);
                    break;
                }
            }
        }
        return list;
    }

    boolean mayUse(JsonObject user, String storeCode) {
        for (JsonObject st : storesOf(user)) {
            if (s(st, "storeCode").equals(storeCode)) {
                return true;
            }
        }
        return false;
    }

    /** A store as the app's StoreInfoBean. */
    JsonObject storeInfo(JsonObject store) {
        JsonObject o = new JsonObject();
        o.addProperty("storeCode", s(store, "storeCode"));
        o.addProperty("storeName", s(store, "storeName"));
        o.addProperty("city", s(store, "city"));
        o.addProperty("province", s(store, "province"));
        o.addProperty("country", s(find("countries", "countryCode", countryOf(store)), "countryName"));
        o.addProperty("firstArea", s(firstArea(store), "areaName"));
        o.addProperty("secondArea", s(secondArea(store), "areaName"));
        o.addProperty("maxFloor", i(store, "maxFloor", 1));
        o.addProperty("sideShelfHeight", d(store, "sideShelfHeight"));
        o.addProperty("spaceBoxNum", i(store, "spaceBoxNum", 0));
        o.addProperty("isDelete", 0);
        o.addProperty("createdDate", s(store, "createdDate"));
        o.addProperty("updatedDate", s(store, "createdDate"));
        return o;
    }

    // ---- categories and goods ----

    /** Category codes from big (index 0) to thin (index 3) for a thin category code. */
    List<String> ctgPath(String thin) {
        List<String> path = new ArrayList<>();
        walk(arr("categories"), thin, path);
        return path;
    }

    private boolean walk(JsonArray nodes, String code, List<String> path) {
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            path.add(s(n, "ctgCode"));
            if (s(n, "ctgCode").equals(code) || walk(n.getAsJsonArray("children"), code, path)) {
                return true;
            }
            path.remove(path.size() - 1);
        }
        return false;
    }

    String ctgName(String code) {
        return findName(arr("categories"), code);
    }

    private String findName(JsonArray nodes, String code) {
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            String name = s(n, "ctgCode").equals(code) ? s(n, "ctgName") : findName(n.getAsJsonArray("children"), code);
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    /**
     * [available, in transit, sold in 30 days, sold in the 30 days before, sold this month] of a goods
     * row in a store; zeros where the store holds none.
     */
    static int[] stock(JsonObject goods, String storeCode) {
        JsonArray a = goods.getAsJsonObject("stock").getAsJsonArray(storeCode);
        int[] k = new int[5];
        for (int x = 0; a != null && x < k.length; x++) {
            k[x] = a.get(x).getAsInt();
        }
        return k;
    }

    /** Display category by code, with its big category name added as bigCategoryName. */
    JsonObject displayCategory(String code) {
        for (JsonObject big : rows("bigCategories")) {
            for (JsonElement e : big.getAsJsonArray("displayCategoryList")) {
                if (s(e.getAsJsonObject(), "displayCode").equals(code)) {
                    JsonObject dc = e.getAsJsonObject().deepCopy();
                    dc.addProperty("bigCategoryName", s(big, "bigCategoryName"));
                    return dc;
                }
            }
        }
        return null;
    }

    String smallCategoryName(String code) {
        for (JsonObject big : rows("bigCategories")) {
            for (JsonElement dc : big.getAsJsonArray("displayCategoryList")) {
                for (JsonElement sc : dc.getAsJsonObject().getAsJsonArray("smallCategoryList")) {
                    if (s(sc.getAsJsonObject(), "smallCategoryCode").equals(code)) {
                        return s(sc.getAsJsonObject(), "smallCategoryName");
                    }
                }
            }
        }
        return "";
    }

    /** One page (1-based pageNum) of rows, with both flags the app's page beans read. */
    static JsonObject page(List<? extends JsonElement> all, int pageNum, int pageSize) {
        JsonArray list = new JsonArray();
        int from = Math.max(0, (pageNum - 1) * pageSize);
        for (int k = from; k < Math.min(all.size(), from + pageSize); k++) {
            list.add(all.get(k));
        }
        boolean last = from + pageSize >= all.size();
        JsonObject p = new JsonObject();
        p.add("list", list);
        p.addProperty("pageNum", pageNum);
        p.addProperty("pageSize", pageSize);
        p.addProperty("total", all.size());
        p.addProperty("isLastPage", last);
        p.addProperty("hasNextPage", !last);
        return p;
    }
}
