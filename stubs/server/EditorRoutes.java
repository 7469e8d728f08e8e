/*
 * The stand-in server's routes of the 小编说 page: the address of its web page, from data.json's "editor".
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class EditorRoutes {

    static void register(Map<String, ApiServer.Route> routes) {
        routes.put("home/editor-say", new ApiServer.Route() {
            @Override
            public JsonElement answer(Map<String, String> params, JsonObject data) {
                JsonObject answer = new JsonObject();
                answer.add("url", data.getAsJsonObject("editor").get("url"));
                return answer;
            }
        });
    }
}
