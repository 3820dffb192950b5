/*
 * Stand-in for Branch's link service as the Branch Android SDK 5.x calls it (Branch.setAPIUrl and
 * Branch.setCDNBaseUrl pointed at StubServer.httpsUrl() + "/"): session install / open answering with
 * the data of the link the app was opened with (a link made here, found by link_identifier,
 * android_app_link_url or external_intent_uri), close, and the URI skip-list file (no newer list).
 * Links are made by the server for invitations: {user: {...}} or {user: {...}, organization: {...}}.
 */
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

final class BranchApi {

    private BranchApi() {}

    private static final String NO_VALUE = "bnc_no_value";

    /** Makes an invitation link for email (into an organisation when organisationId is set); returns its URL. */
    static String invitation(StubServer s, String email, String organisationId) {
        if (email == null || email.trim().isEmpty()) throw new HttpError(400, "email is mandatory");
        JsonObject user = obj("email", email.trim());
        String uid = UserApi.findByEmail(s, email);
        if (uid != null) {
            user.addProperty("userId", uid);
            user.addProperty("name", str(s.users.get(uid), "name"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("~feature", "invite");
        data.add("user", user);
        if (organisationId != null) {
            JsonObject org = s.organisations.get(organisationId);
            if (org == null) throw new HttpError(404, "no organisation " + organisationId);
            data.add("organization", obj("organizationId", organisationId, "name", str(org, "name"), "logoURL", str(org, "logoURL")));
            s.orgInvitations.computeIfAbsent(organisationId, k -> Collections.synchronizedList(new ArrayList<>()))
                    .add(email.trim().toLowerCase());
        }
        String id = Long.toString(s.newId().hashCode() & 0x7fffffffL, 36) + Long.toString((long) (Math.random() * 1e9), 36);
        String url = s.url() + "/l/" + id;
        s.branchLinks.put(id, obj("id", id, "url", url, "data", data));
        return url;
    }

    /** A link by its id or URL (query and fragment ignored), or null. */
    static JsonObject find(StubServer s, String idOrUrl) {
        if (idOrUrl == null || idOrUrl.isEmpty() || idOrUrl.equals(NO_VALUE)) return null;
        String v = idOrUrl.replaceAll("[?#].*$", "");
        String id = v.substring(v.lastIndexOf('/') + 1);
        return !v.contains("/") || v.endsWith("/l/" + id) ? s.branchLinks.get(id) : null;
    }

    /** POST v1/install and v1/open: a session, with the opened link's data when there is one. */
    static JsonObject open(StubServer s, Req r, boolean install) {
        JsonObject b = r.json();
        String key = str(b, "branch_key");
        if (key == null || !key.startsWith("key_")) throw new HttpError(400, "Invalid or missing app id, Branch key, or secret");
        JsonObject link = null;
        for (String field : new String[]{"link_identifier", "android_app_link_url", "external_intent_uri"}) {
            if (link == null) link = find(s, str(b, field));
        }
        String identity = known(str(b, "identity_id")) ? str(b, "identity_id") : s.newId();
        String device = known(str(b, "device_fingerprint_id")) ? str(b, "device_fingerprint_id") : s.newId();
        JsonObject data = link == null ? new JsonObject() : link.getAsJsonObject("data").deepCopy();
        data.addProperty("+clicked_branch_link", link != null);
        data.addProperty("+is_first_session", install);
        if (link != null) {
            data.addProperty("~id", str(link, "id"));
            data.addProperty("~referring_link", str(link, "url"));
            data.addProperty("+match_guaranteed", true);
            data.addProperty("+click_timestamp", System.currentTimeMillis() / 1000);
        }
        JsonObject out = obj("session_id", s.newId(), "identity_id", identity, "device_fingerprint_id", device,
                "link", "https://" + r.headers.getOrDefault("host", "127.0.0.1") + "/l/?%24identity_id=" + identity,
                "data", GSON.toJson(data));
        if (link != null) out.addProperty("link_click_id", str(link, "id"));
        return out;
    }

    static boolean known(String v) {
        return v != null && !v.isEmpty() && !v.equals(NO_VALUE);
    }

    static void register(StubServer s) {
        s.route("POST", "/v1/install", Auth.NONE, r -> open(s, r, true));
        s.route("POST", "/v1/open", Auth.NONE, r -> open(s, r, false));
        s.route("POST", "/v1/close", Auth.NONE, r -> new JsonObject());
        s.route("GET", "/sdk/{file}", Auth.NONE, r ->
                new Raw(404, "application/json", "{\"message\":\"no newer list\"}".getBytes(StandardCharsets.UTF_8)));
    }
}
