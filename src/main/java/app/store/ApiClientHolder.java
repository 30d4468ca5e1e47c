package app.store;

import org.json.JSONObject;

/** AudienceVisitor's companion: reads one recent visitor of the audience response. */
public final class ApiClientHolder {
    public final AudienceVisitor fromJson(JSONObject json) {
        return new AudienceVisitor(json.optString("source"), json.optInt("visitCount"), json.optString("lastVisitAt"));
    }
}
