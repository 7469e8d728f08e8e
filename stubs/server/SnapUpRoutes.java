/*
 * Stand-in routes of the snap-up pages (限时抢购): the tabs, and a tab's goods a page at a time.
 * Data: data.json's "snap_up" (tabs, and goods each naming its tab).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class SnapUpRoutes {

    static void register(Map<String, ApiServer.Route> routes) {
        routes.put("snap-up/tabs", (params, data) -> data.getAsJsonObject("snap_up").get("tabs"));
        routes.put("snap-up/goods", SnapUpRoutes::goods);
    }

    /** The goods of tab "tab", page "page" (1-based) of "size" (default 20), and their total. */
    static JsonElement goods(Map<String, String> params, JsonObject data) {
        int tab = Integer.parseInt(params.get("tab"));
        JsonArray all = new JsonArray();
        for (JsonElement goods : data.getAsJsonObject("snap_up").getAsJsonArray("goods")) {
            if (goods.getAsJsonObject().get("tab").getAsInt() == tab) {
                all.add(goods);
            }
        }
        return ApiServer.page(all, params);
    }
}
