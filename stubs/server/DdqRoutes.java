/*
 * The flash-sale (咚咚抢) routes of the stand-in server: the day's rounds with the current one
 * marked, a round's goods and the goods of a type, in pages. Data: "ddq" in data.json (round
 * times of the day, goods with their round and type); "ddq"."now" ("HH:mm"), where set, stands
 * for the clock.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.util.Map;

final class DdqRoutes {
    private static final String[] STATUS_TEXT = {"已开抢", "抢购中", "即将开始"};

    static void register(Map<String, ApiServer.Route> routes) {
        routes.put("ddq/rounds", (params, data) -> {
            JsonArray times = data.getAsJsonObject("ddq").getAsJsonArray("rounds");
            int current = currentRound(data);
            JsonArray rounds = new JsonArray();
            for (int i = 0; i < times.size(); i++) {
                int status = Integer.compare(i, current) + 1;
                JsonObject round = new JsonObject();
                round.addProperty("round", times.get(i).getAsString());
                round.addProperty("round_show", times.get(i).getAsString());
                round.addProperty("status", status);
                round.addProperty("status_text", STATUS_TEXT[status]);
                rounds.add(round);
            }
            return rounds;
        });
        routes.put("ddq/goods", (params, data) -> {
            JsonArray times = data.getAsJsonObject("ddq").getAsJsonArray("rounds");
            String round = params.get("round");
            int current = currentRound(data);
            JsonObject answer = ApiServer.page(goodsWhere(data, "round", round), params);
            answer.addProperty("current_round", times.get(current).getAsString());
            answer.addProperty("is_started", LocalTime.parse(round).isAfter(now(data)) ? 0 : 1);
            return answer;
        });
        routes.put("ddq/type-goods", (params, data) -> ApiServer.page(goodsWhere(data, "type", params.get("type")), params));
    }

    private static LocalTime now(JsonObject data) {
        JsonElement now = data.getAsJsonObject("ddq").get("now");
        return now == null ? LocalTime.now() : LocalTime.parse(now.getAsString());
    }

    /** The last round that has begun (the first round begins at 00:00). */
    static int currentRound(JsonObject data) {
        JsonArray times = data.getAsJsonObject("ddq").getAsJsonArray("rounds");
        LocalTime now = now(data);
        int current = 0;
        for (int i = 0; i < times.size(); i++) {
            if (!LocalTime.parse(times.get(i).getAsString()).isAfter(now)) {
                current = i;
            }
        }
        return current;
    }

    private static JsonArray goodsWhere(JsonObject data, String field, String value) {
        JsonArray result = new JsonArray();
        for (JsonElement goods : data.getAsJsonObject("ddq").getAsJsonArray("goods")) {
            if (goods.getAsJsonObject().get(field).getAsString().equals(value)) {
                result.add(goods);
            }
        }
        return result;
    }
}
