/*
 * Stand-in server routes of the category page: home/agg-class lists the level-one categories
 * (with banner and level-two sub-classes) of the requested type, from data.json's "agg_class".
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class CategoryRoutes {

    static void register(Map<String, ApiServer.Route> routes) {
        routes.put("home/agg-class", new ApiServer.Route() {
            @Override
            public JsonElement answer(Map<String, String> params, JsonObject data) {
                JsonArray result = new JsonArray();
                for (JsonElement category : data.getAsJsonArray("agg_class")) {
                    if (category.getAsJsonObject().get("type").getAsString().equals(params.get("type"))) {
                        result.add(category);
                    }
                }
                return result;
            }
        });
    }
}
