/*
 * Stand-in routes of the home page: hot search words, the home tabs, the float view,
 * the picks and a category's goods in the chosen order. Data under "home" in data.json.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class HomeRoutes {

    static void register(Map<String, ApiServer.Route> routes) {
        routes.put("home/hot-search", (params, data) -> ApiServer.page(home(data).getAsJsonArray("hot_search"), params).get("list"));
        routes.put("home/tabs", (params, data) -> {
            List<JsonElement> tabs = list(home(data).getAsJsonArray("tabs"));
            tabs.sort(Comparator.comparingInt(t -> t.getAsJsonObject().get("sort").getAsInt()));
            return array(tabs);
        });
        routes.put("home/float", (params, data) -> {
            JsonObject floatView = home(data).getAsJsonObject("float");
            return floatView.get("on").getAsBoolean() ? floatView : JsonNull.INSTANCE;
        });
        routes.put("home/picks", (params, data) -> {
            List<JsonElement> picks = new ArrayList<>();
            double saving = 0;
            for (JsonElement goods : home(data).getAsJsonArray("goods")) {
                if (goods.getAsJsonObject().get("pick").getAsBoolean()) {
                    picks.add(goods);
                    saving += goods.getAsJsonObject().get("coupon_value").getAsDouble();
                }
            }
            JsonObject answer = ApiServer.page(array(picks), params);
            answer.addProperty("saving", Math.round(saving));
            return answer;
        });
        routes.put("home/category-goods", (params, data) -> {
            List<JsonElement> goods = new ArrayList<>();
            for (JsonElement item : home(data).getAsJsonArray("goods")) {
                if (item.getAsJsonObject().get("cid").getAsString().equals(params.get("cid"))) {
                    goods.add(item);
                }
            }
            String sort = params.getOrDefault("sort", "default");
            if (sort.equals("new")) {
                goods.sort(Comparator.comparingDouble(g -> -number(g, "create_time")));
            } else if (sort.equals("sales")) {
                goods.sort(Comparator.comparingDouble(g -> -number(g, "sell_num")));
            } else if (sort.equals("price")) {
                goods.sort(Comparator.comparingDouble(g -> number(g, "price")));
            }
            return ApiServer.page(array(goods), params);
        });
    }

    private static JsonObject home(JsonObject data) {
        return data.getAsJsonObject("home");
    }

    private static double number(JsonElement goods, String key) {
        return goods.getAsJsonObject().get(key).getAsDouble();
    }

    private static List<JsonElement> list(JsonArray array) {
        List<JsonElement> list = new ArrayList<>();
        array.forEach(list::add);
        return list;
    }

    private static JsonArray array(List<JsonElement> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }
}
