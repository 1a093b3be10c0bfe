/*
 * Talks to the community's endpoints for one case-create action: it reads the action's field
 * descriptions and posts new cases. Both public calls run the shared request helper inside
 * Async.run, so the network work happens off the caller's thread. The helper builds
 * communityUrl/actions/actionName/path, writes a JSON body when one is given, rejects non-2xx
 * replies and parses the reply as JSON. The context is only held so callers can read it back.
 */
package app.support.android.cases.client.internal.feature;

import android.content.Context;

import app.support.android.cases.core.model.CaseField;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sdk.android.service.common.network.error.NetworkException;
import com.sdk.android.service.common.util.async.Async;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * What a case feature works with: the app context and the community's case-create action.
 * Requests run on a background thread.
 */
public class FeatureContext {
    private static final Gson GSON = new Gson();
    private final Context context;
    private final String communityUrl;
    private final String actionName;

    public FeatureContext(Context context, String communityUrl, String actionName) {
        this.context = context;
        this.communityUrl = communityUrl;
        this.actionName = actionName;
    }

    public Context getContext() {
        return context;
    }

    /**
     * @return the action's fields.
     */
    public Async<List<CaseField>> getCaseFields() {
        // The fields endpoint is read without a body, and its JSON array becomes CaseField
        // objects; the TypeToken keeps the List element type, which erasure would otherwise lose.
        return Async.run(() -> GSON.fromJson(request("fields", null),
                new TypeToken<List<CaseField>>() {}.getType()));
    }

    /**
     * @param values the field values by field name.
     * @return the new case's id.
     */
    public Async<String> createCase(Map<String, String> values) {
        // The values map is sent as a JSON object, and the reply must be an object with an id
        // member; any other shape throws inside the Async.
        return Async.run(() -> request("cases", GSON.toJson(values)).getAsJsonObject().get("id").getAsString());
    }

    private JsonElement request(String path, String body) throws IOException, NetworkException {
        HttpURLConnection connection = (HttpURLConnection)
                new URL(communityUrl + "/actions/" + actionName + "/" + path).openConnection();
        // A null body leaves the connection as a GET, while setDoOutput(true) turns it into a
        // POST.
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Integer division keeps only the status class: 201 / 100 is 2 and passes, while 404 / 100
        // is 4 and throws NetworkException.
        if (connection.getResponseCode() / 100 != 2) {
            throw new NetworkException(path + ": HTTP " + connection.getResponseCode());
        }
        try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in);
        }
    }
}
