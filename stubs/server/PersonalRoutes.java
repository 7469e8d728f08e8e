/*
 * Stand-in server routes of the personal pages and the favorites, by the user's login token: the
 * user's name and savings; the favorites (all, or page by page) with the counts of all and of the expired
 * ones, and their deletion by id; the addresses of the web pages the personal rows open; the
 * newest version for the requesting platform.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

class PersonalRoutes {

    static void register(Map<String, ApiServer.Route> routes) {
        routes.put("personal/user-info", (params, data) -> data.getAsJsonObject("personal_users").get(params.get("token")));
        routes.put("personal/page-url", (params, data) -> {
            JsonObject answer = new JsonObject();
            answer.add("url", data.getAsJsonObject("personal_pages").get(params.get("page")));
            return answer;
        });
        routes.put("personal/collect-list", (params, data) -> {
            JsonArray all = favorites(params, data);
            JsonObject answer = counts(all);
            answer.add("list", params.containsKey("page") ? ApiServer.page(all, params).get("list") : all);
            return answer;
        });
        routes.put("personal/collect-delete", (params, data) -> {
            JsonArray all = favorites(params, data);
            List<String> ids = Arrays.asList(params.get("ids").split(","));
            for (int i = all.size() - 1; i >= 0; i--) {
                if (ids.contains(all.get(i).getAsJsonObject().get("id").getAsString())) {
                    all.remove(i);
                }
            }
            return counts(all);
        });
        routes.put("app/version", (params, data) -> data.getAsJsonObject("app_versions").get(params.get("platform")));
    }

    /** The favorites of the user whose login token the request carries (none for another token). */
    private static JsonArray favorites(Map<String, String> params, JsonObject data) {
        JsonArray favorites = data.getAsJsonObject("personal_favorites").getAsJsonArray(params.get("token"));
        return favorites == null ? new JsonArray() : favorites;
    }

    /** The number of all favorites and of the expired ones ("invalid": 1). */
    private static JsonObject counts(JsonArray all) {
        int invalid = 0;
        for (JsonElement goods : all) {
            invalid += goods.getAsJsonObject().get("invalid").getAsInt();
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", all.size());
        answer.addProperty("invalid_total", invalid);
        return answer;
    }
}
