/*
 * The stand-in server's routes of the 9.9 pages: a page's navigation entries and tabs
 * ("nine/index", by page_id), and the goods of a tab ("nine/goods", by tag, in pages).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

class NineRoutes {

    static void register(Map<String, ApiServer.Route> routes) {
        routes.put("nine/index", new ApiServer.Route() {
            @Override
            public JsonElement answer(Map<String, String> params, JsonObject data) {
                JsonObject pages = data.getAsJsonObject("nine").getAsJsonObject("pages");
                JsonObject page = pages.getAsJsonObject(String.valueOf(params.get("page_id")));
                JsonObject answer = new JsonObject();
                answer.add("navigation", page == null ? new JsonArray() : page.get("navigation"));
                answer.add("tabs", page == null ? new JsonArray() : page.get("tabs"));
                return answer;
            }
        });
        routes.put("nine/goods", new ApiServer.Route() {
            @Override
            public JsonElement answer(Map<String, String> params, JsonObject data) {
                JsonArray matching = new JsonArray();
                for (JsonElement goods : data.getAsJsonObject("nine").getAsJsonArray("goods")) {
                    if (goods.getAsJsonObject().getAsJsonArray("tags").contains(
                            new JsonPrimitive(params.get("tag")))) {
                        matching.add(goods);
                    }
                }
                return ApiServer.page(matching, params);
            }
        });
    }
}
