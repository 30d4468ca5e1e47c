package app.store;

import org.json.JSONObject;

/** AudienceGroup2's companion: reads one group of the audience response. */
public final class FallbackExtender {
    public final AudienceGroup2 fromJson(JSONObject json) {
        return new AudienceGroup2(json.optInt("userCount"), json.optString("id"), json.optString("name"));
    }
}
