/*
 * Stand-in server routes of the older home page (今日推荐): its hot search words, its tabs, and the
 * new goods of a tab, newest first, in pages. Data under "today" in data.json.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class TodayRoutes {

    static void register(Map<String, ApiServer.Route> routes) {
        routes.put("today/hot-search", (params, data) -> today(data).get("hot_search"));
        routes.put("today/tabs", (params, data) -> today(data).get("tabs"));
        routes.put("today/new-goods", TodayRoutes::newGoods);
    }

    private static JsonObject today(JsonObject data) {
        return data.getAsJsonObject("today");
    }

    /** Goods of the tab ("tab", 0 = every tab), newest first; "page" (from 1) of "size" (20). */
    private static JsonElement newGoods(Map<String, String> params, JsonObject data) {
        int tab = Integer.parseInt(params.getOrDefault("tab", "0"));
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement item : today(data).getAsJsonArray("goods")) {
            if (tab == 0 || item.getAsJsonObject().get("tab").getAsInt() == tab) {
                goods.add(item.getAsJsonObject());
            }
        }
        Collections.sort(goods, Comparator.comparingLong(
                (JsonObject item) -> item.get("online_time").getAsLong()).reversed());
        JsonArray sorted = new JsonArray();
        goods.forEach(sorted::add);
        return ApiServer.page(sorted, params);
    }
}
