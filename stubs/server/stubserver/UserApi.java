/*
 * Stand-in backend, accounts (UserApiService, ChatNotificationsApiService): register, login,
 * social login, password change and reset, profiles, account settings, recent time zones and
 * locations, user search, reports, logout and account deletion.
 */
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class UserApi {

    private UserApi() {}

    static String findByEmail(StubServer s, String email) {
        if (email == null) return null;
        for (JsonObject u : s.users.values()) {
            if (!Boolean.TRUE.equals(bool(u, "isDeleted")) && email.trim().equalsIgnoreCase(str(u, "email"))) {
                return str(u, "userId");
            }
        }
        return null;
    }

    /** A new account with its personal calendar. */
    static String createUser(StubServer s, String email, String password, String name) {
        if (email == null || email.trim().isEmpty()) throw new HttpError(400, "email is mandatory");
        if (findByEmail(s, email) != null) throw new HttpError(409, "an account with this email exists");
        String id = s.newId();
        JsonObject u = new JsonObject();
        u.addProperty("userId", id);
        u.addProperty("name", name);
        u.addProperty("email", email.trim());
        u.add("imageLink", null);
        u.add("status", null);
        u.add("timezone", null);
        u.addProperty("role", "user");
        u.add("description", null);
        u.addProperty("hasUpdatedProfile", false);
        JsonArray emails = new JsonArray();
        emails.add(obj("email", email.trim(), "isPrimary", true, "isConfirmed", true));
        u.add("emails", emails);
        u.add("settings", obj("fontSize", null, "isTraceLocationEnabled", false));
        u.add("contact", obj("phoneNumber", null, "facebook", null, "linkedIn", null));
        u.add("privacy", obj("email", true, "phoneNumber", false, "linkedIn", true, "facebook", true));
        s.users.put(id, u);
        if (password != null) s.passwords.put(id, password);
        JsonObject personal = obj("name", name == null ? "My calendar" : name, "visibility", "private");
        String calId = str(CalendarApi.create(s, id, personal), "calendarId");
        CalendarApi.linkOf(s, calId, id).addProperty("isPersonal", true);
        return id;
    }

    /** The user as the login calls return it: with a fresh login token. */
    static JsonObject withToken(StubServer s, String userId) {
        JsonObject u = s.users.get(userId).deepCopy();
        u.addProperty("loginToken", s.issueToken(userId));
        return u;
    }

    static JsonObject register(StubServer s, Req r) {
        JsonObject b = r.json();
        if (!Boolean.TRUE.equals(bool(b, "hasAcceptedTerms")) && b.has("hasAcceptedTerms")) {
            throw new HttpError(400, "terms not accepted");
        }
        String password = firstStr(b, "password");
        if (password == null || password.length() < 6) throw new HttpError(400, "password too short");
        String id = createUser(s, firstStr(b, "email"), password, firstStr(b, "fullName", "name"));
        return withToken(s, id);
    }

    static JsonObject login(StubServer s, Req r) {
        JsonObject b = r.json();
        String id = findByEmail(s, firstStr(b, "email"));
        // As the app reads the codes: 401 a deleted account, 404 no account, 403 a wrong password.
        if (id == null) {
            String email = firstStr(b, "email");
            boolean deleted = email != null && s.users.values().stream().anyMatch(u ->
                    Boolean.TRUE.equals(bool(u, "isDeleted")) && email.trim().equalsIgnoreCase(str(u, "email")));
            throw new HttpError(deleted ? 401 : 404, deleted ? "account deleted" : "no account for this e-mail");
        }
        if (!String.valueOf(firstStr(b, "password")).equals(s.passwords.get(id))) {
            throw new HttpError(403, "wrong email or password");
        }
        return withToken(s, id);
    }

    /**
     * Social login: the provider's account is known by (provider, socialId) or, failing that, by
     * email; an unknown one is registered. The provider token itself can't be checked here beyond
     * being present.
     */
    static JsonObject socialLogin(StubServer s, Req r) {
        JsonObject b = r.json();
        String provider = firstStr(b, "socialProvider", "provider");
        String token = firstStr(b, "accessToken", "token", "accessCode");
        if (provider == null || token == null || token.isEmpty()) throw new HttpError(401, "social token missing");
        String socialId = firstStr(b, "socialId", "userId");
        String email = firstStr(b, "email");
        String id = null;
        for (JsonObject u : s.users.values()) {
            if (socialId != null && provider.equals(str(u, "socialProvider")) && socialId.equals(str(u, "socialId"))
                    && !Boolean.TRUE.equals(bool(u, "isDeleted"))) {
                id = str(u, "userId");
            }
        }
        if (id == null) id = findByEmail(s, email);
        if (id == null) {
            if (email == null) email = provider + "-" + (socialId != null ? socialId : token) + "@social.invalid";
            // The provider's profile names the account; with no name sent, the e-mail's first part.
            String name = firstStr(b, "name", "fullName");
            id = createUser(s, email, null, name != null ? name : email.substring(0, email.indexOf('@')));
        }
        JsonObject u = s.users.get(id);
        u.addProperty("socialProvider", provider);
        if (socialId != null) u.addProperty("socialId", socialId);
        return withToken(s, id);
    }

    static JsonObject checkRegistration(StubServer s, Req r) {
        String email = firstStr(r.json(), "email");
        boolean can = email != null && email.contains("@") && findByEmail(s, email) == null;
        return obj("email", email, "canRegister", can);
    }

    static Raw resetPassword(StubServer s, Req r) {
        JsonElement e = r.jsonElement();
        String email = e.isJsonObject() ? firstStr(e.getAsJsonObject(), "email") : e.getAsString();
        if (email == null) email = r.q("email");
        String id = findByEmail(s, email);
        if (id == null) throw new HttpError(404, "no account with this email");
        // The reset mail would carry a link; the server records the request.
        s.users.get(id).addProperty("passwordResetRequestedAt", now());
        return jsonString("a password reset email was sent to " + email);
    }

    static JsonObject changePassword(StubServer s, Req r) {
        JsonObject b = r.json();
        String uid = r.user();
        String old = firstStr(b, "oldPassword");
        String neu = firstStr(b, "newPassword");
        if (s.passwords.containsKey(uid) && !s.passwords.get(uid).equals(old)) throw new HttpError(400, "old password is wrong");
        if (neu == null || neu.length() < 6 || neu.contains(" ")) throw new HttpError(400, "new password not valid");
        s.passwords.put(uid, neu);
        return obj("userId", uid, "passwordChanged", true);
    }

    static JsonObject account(StubServer s, Req r) {
        String uid = mine(r);
        return s.userOr404(uid).deepCopy();
    }

    /** What another user sees: the public fields, contact fields as privacy allows. */
    static JsonObject profile(StubServer s, Req r) {
        r.user();
        JsonObject u = s.users.get(r.p("userId"));
        if (u == null) throw new HttpError(404, "no user");
        if (Boolean.TRUE.equals(bool(u, "isDeleted"))) throw new HttpError(400, "account deleted");
        JsonObject p = new JsonObject();
        for (String k : new String[]{"userId", "name", "imageLink", "description", "status", "timezone", "lastKnownLocation"}) {
            p.add(k, u.get(k));
        }
        JsonObject privacy = u.getAsJsonObject("privacy");
        JsonObject contact = u.has("contact") && u.get("contact").isJsonObject() ? u.getAsJsonObject("contact") : new JsonObject();
        JsonObject shown = new JsonObject();
        for (String k : new String[]{"phoneNumber", "facebook", "linkedIn"}) {
            shown.add(k, privacy == null || !Boolean.FALSE.equals(bool(privacy, k)) ? contact.get(k) : null);
        }
        p.add("contact", shown);
        p.add("email", privacy == null || !Boolean.FALSE.equals(bool(privacy, "email")) ? u.get("email") : null);
        p.addProperty("canCreateChat", !r.userId.equals(str(u, "userId")));
        return p;
    }

    private static final String[] OWN_FIELDS = {"userId", "loginToken", "emails", "role", "socialId", "socialProvider", "isDeleted"};

    /** Updates the own profile with the fields sent (not id, email list, role or social ids). */
    static JsonObject updateProfile(StubServer s, Req r) {
        String uid = mine(r);
        JsonObject u = s.userOr404(uid);
        JsonObject b = r.json();
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (java.util.Arrays.asList(OWN_FIELDS).contains(e.getKey())) continue;
            u.add(e.getKey(), e.getValue());
        }
        u.addProperty("hasUpdatedProfile", true);
        return u.deepCopy();
    }

    /** Account settings: {settings:{...}}, a push token ({token} / {fcmToken}), or profile fields. */
    static JsonObject accountSettings(StubServer s, Req r) {
        String uid = mine(r);
        JsonObject u = s.userOr404(uid);
        JsonObject b = r.json();
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            String k = e.getKey();
            if (k.equals("settings") && e.getValue().isJsonObject()) {
                JsonObject settings = u.has("settings") && u.get("settings").isJsonObject() ? u.getAsJsonObject("settings") : new JsonObject();
                e.getValue().getAsJsonObject().entrySet().forEach(se -> { if (!se.getValue().isJsonNull()) settings.add(se.getKey(), se.getValue()); });
                u.add("settings", settings);
            } else if (k.equals("token") || k.equals("fcmToken") || k.equals("deviceToken")) {
                addDevice(s, uid, e.getValue().getAsString());
            } else if (!java.util.Arrays.asList(OWN_FIELDS).contains(k)) {
                u.add(k, e.getValue());
            }
        }
        return u.deepCopy();
    }

    static void addDevice(StubServer s, String uid, String token) {
        List<String> l = s.devices.computeIfAbsent(uid, k -> Collections.synchronizedList(new ArrayList<>()));
        if (!l.contains(token)) l.add(token);
    }

    static JsonObject notificationsPreference(StubServer s, Req r) {
        String uid = mine(r);
        JsonObject u = s.userOr404(uid);
        JsonObject b = r.json();
        JsonElement v = first(b, "enabled");
        if (v == null) throw new HttpError(400, "enabled missing");
        JsonObject settings = u.has("settings") && u.get("settings").isJsonObject() ? u.getAsJsonObject("settings") : new JsonObject();
        settings.add("notificationsEnabled", v);
        u.add("settings", settings);
        return u.deepCopy();
    }

    static JsonObject unregisterDevices(StubServer s, Req r) {
        String uid = mine(r);
        List<String> l = s.devices.remove(uid);
        return obj("userId", uid, "removed", l == null ? 0 : l.size());
    }

    static JsonObject recentTimezones(StubServer s, Req r) {
        String uid = mine(r);
        List<String> names = new ArrayList<>();
        for (JsonObject e : EventApi.byActionDateDesc(s)) {
            if (!uid.equals(str(e, "lastEditedBy"))) continue;
            for (String k : new String[]{"startTimezone", "endTimezone"}) {
                String tz = str(e, k);
                if (tz != null && !tz.isEmpty() && !names.contains(tz) && names.size() < 10) names.add(tz);
            }
        }
        JsonArray list = new JsonArray();
        names.forEach(n -> list.add(obj("name", n)));
        JsonObject o = new JsonObject();
        o.add("recentTimezones", list);
        return o;
    }

    static JsonArray recentLocations(StubServer s, Req r) {
        String uid = mine(r);
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject e : EventApi.byActionDateDesc(s)) {
            if (!uid.equals(str(e, "lastEditedBy")) || !e.has("location") || !e.get("location").isJsonObject()) continue;
            JsonObject loc = e.getAsJsonObject("location");
            String key = str(loc, "name") + "|" + str(loc, "address");
            if (str(loc, "name") == null && str(loc, "address") == null || seen.contains(key) || out.size() >= 10) continue;
            seen.add(key);
            out.add(loc.deepCopy());
        }
        return out;
    }

    /** Users whose name or email holds the query, as contacts {id, name, email, photo}. */
    static JsonArray search(StubServer s, Req r) {
        String me = r.user();
        String q = r.q("q");
        String needle = q == null ? "" : q.trim().toLowerCase();
        JsonArray out = new JsonArray();
        if (needle.isEmpty()) return out;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : s.users.values()) {
            if (Boolean.TRUE.equals(bool(u, "isDeleted")) || me.equals(str(u, "userId"))) continue;
            String name = String.valueOf(str(u, "name")).toLowerCase();
            String email = String.valueOf(str(u, "email")).toLowerCase();
            if (name.contains(needle) || email.contains(needle)) found.add(u);
        }
        found.sort((a, b) -> String.valueOf(str(a, "name")).compareToIgnoreCase(String.valueOf(str(b, "name"))));
        for (JsonObject u : found) out.add(contact(u));
        return out;
    }

    static JsonObject contact(JsonObject u) {
        return obj("id", str(u, "userId"), "userId", str(u, "userId"), "name", str(u, "name"),
                "email", str(u, "email"), "photo", str(u, "imageLink"), "imageLink", str(u, "imageLink"));
    }

    static JsonObject report(StubServer s, Req r) {
        String me = r.user();
        String target = r.p("userId");
        s.userOr404(target);
        List<JsonObject> l = s.reports.computeIfAbsent(target, k -> Collections.synchronizedList(new ArrayList<>()));
        for (JsonObject rep : l) if (me.equals(str(rep, "reporterId"))) throw new HttpError(429, "already reported");
        JsonObject rep = obj("reportedUserId", target, "reporterId", me, "reason", firstStr(r.json(), "reason"), "createdDate", now());
        l.add(rep);
        return rep;
    }

    static JsonObject logout(StubServer s, Req r) {
        s.tokens.remove(r.token);
        return obj("userId", r.user(), "loggedOut", true);
    }

    /** Deletes the account: its tokens, follows, devices; the user record stays marked deleted. */
    static JsonObject deleteAccount(StubServer s, Req r) {
        String uid = mine(r);
        JsonObject u = s.userOr404(uid);
        u.addProperty("isDeleted", true);
        s.tokens.values().removeIf(uid::equals);
        s.devices.remove(uid);
        s.passwords.remove(uid);
        for (String calId : new ArrayList<>(s.links.keySet())) {
            JsonObject link = CalendarApi.activeLink(s, calId, uid);
            if (link == null) continue;
            if (Boolean.TRUE.equals(bool(link, "isOwner"))) CalendarApi.markDeleted(s, calId);
            else CalendarApi.unfollow(s, uid, calId);
        }
        return obj("userId", uid, "deleted", true);
    }

    static void register(StubServer s) {
        s.route("POST", "/login", Auth.OPTIONAL, r -> login(s, r));
        s.route("POST", "/login/social", Auth.OPTIONAL, r -> socialLogin(s, r));
        s.route("POST", "/logout", r -> logout(s, r));
        s.route("POST", "/register", Auth.OPTIONAL, r -> register(s, r));
        s.route("POST", "/register/check", Auth.OPTIONAL, r -> checkRegistration(s, r));
        s.route("POST", "/password/reset", Auth.OPTIONAL, r -> resetPassword(s, r));
        s.route("PUT", "/password", r -> changePassword(s, r));
        s.route("GET", "/users/{userId}/account", r -> account(s, r));
        s.route("PUT", "/users/{userId}/account", r -> updateProfile(s, r));
        s.route("DELETE", "/users/{userId}/account", r -> deleteAccount(s, r));
        s.route("PUT", "/users/{userId}/settings", r -> accountSettings(s, r));
        s.route("PUT", "/users/{userId}/settings/notifications", r -> notificationsPreference(s, r));
        s.route("PUT", "/users/{userId}/devices", r -> {
            mine(r);
            String token = firstStr(r.json(), "fcmToken", "token");
            if (token == null) throw new HttpError(400, "fcmToken missing");
            addDevice(s, r.user(), token);
            return obj("userId", r.user(), "fcmToken", token);
        });
        s.route("DELETE", "/users/{userId}/devices", r -> unregisterDevices(s, r));
        s.route("GET", "/users/{userId}/profile", r -> profile(s, r));
        s.route("POST", "/users/{userId}/report", r -> report(s, r));
        s.route("GET", "/users/{userId}/timezones", r -> recentTimezones(s, r));
        s.route("GET", "/users/{userId}/locations", r -> recentLocations(s, r));
        s.route("GET", "/search/users", r -> search(s, r));
        // chat notifications host: a device for chat message pushes
        s.route("POST", "/chat/devices", r -> {
            String token = firstStr(r.json(), "fcmToken");
            if (token == null) throw new HttpError(400, "fcmToken missing");
            List<String> l = s.chatDevices.computeIfAbsent(r.user(), k -> Collections.synchronizedList(new ArrayList<>()));
            if (!l.contains(token)) l.add(token);
            return obj("userId", r.user(), "fcmToken", token);
        });
    }

    /** The path's userId, which must be the caller's own (403 otherwise). */
    static String mine(Req r) {
        String uid = r.p("userId");
        if (!uid.equals(r.user())) throw new HttpError(403, "not your account");
        return uid;
    }
}
