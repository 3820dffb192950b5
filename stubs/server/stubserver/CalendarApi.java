/*
 * Stand-in backend, calendars (CalendarApiService): my calendars with deltas, public and
 * organisation explore, get / create / save / delete, follow and unfollow, rating and per-user
 * calendar settings. A user's tie to a calendar is its link {calendarId, userId, isOwner,
 * isPersonal, lastActionType, actionDate, permissions}; "delete" marks an ended one.
 */
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class CalendarApi {

    private CalendarApi() {}

    /** Fields the server keeps for itself; a client's values for them are ignored. */
    private static final List<String> SERVER_FIELDS = Arrays.asList("calendarId", "ownerId", "usersCount",
            "ranking", "lastActionType", "actionDate", "currentUser", "isFollowed", "isOwner", "chatId",
            "calendarSettings", "createdDate");

    static JsonObject permissions(boolean add, boolean edit, boolean share, boolean view) {
        return obj("canAdd", add, "canEdit", edit, "canShare", share, "canView", view);
    }

    static boolean active(JsonObject o) {
        return o != null && !"delete".equalsIgnoreCase(str(o, "lastActionType"));
    }

    static JsonObject calendarOr404(StubServer s, String id) {
        JsonObject c = id == null ? null : s.calendars.get(id);
        if (!active(c)) throw new HttpError(404, "no calendar " + id);
        return c;
    }

    /** The link of a user to a calendar, or null (ended links included). */
    static JsonObject linkOf(StubServer s, String calendarId, String userId) {
        return userId == null ? null : s.link(calendarId, userId);
    }

    static JsonObject activeLink(StubServer s, String calendarId, String userId) {
        JsonObject l = linkOf(s, calendarId, userId);
        return active(l) ? l : null;
    }

    static boolean can(StubServer s, String calendarId, String userId, String permission) {
        JsonObject l = activeLink(s, calendarId, userId);
        if (l == null) return false;
        if (Boolean.TRUE.equals(bool(l, "isOwner"))) return true;
        JsonObject p = l.getAsJsonObject("permissions");
        return p != null && Boolean.TRUE.equals(bool(p, permission));
    }

    static boolean isPublic(JsonObject c) {
        String v = str(c, "visibility");
        return v == null || v.equalsIgnoreCase("public");
    }

    /** Whether a user (null: a guest) may see a calendar. */
    static boolean canSee(StubServer s, JsonObject c, String userId) {
        String id = str(c, "calendarId");
        if (isPublic(c) || activeLink(s, id, userId) != null) return true;
        String org = str(c, "organizationId");
        if (org != null && userId != null && s.orgMembers.getOrDefault(org, Map.of()).containsKey(userId)) return true;
        for (JsonObject inv : s.invitations.values()) {
            if (id.equals(str(inv, "calendarId")) && userId != null && userId.equals(str(inv, "userId"))
                    && "pending".equals(str(inv, "status"))) return true;
        }
        return false;
    }

    static int followers(StubServer s, String calendarId) {
        int n = 0;
        for (JsonObject l : s.links.getOrDefault(calendarId, Map.of()).values()) if (active(l)) n++;
        return n;
    }

    /** A calendar as the given user sees it. */
    static JsonObject view(StubServer s, JsonObject c, String userId) {
        String id = str(c, "calendarId");
        JsonObject v = c.deepCopy();
        v.addProperty("usersCount", followers(s, id));
        Map<String, Float> rs = s.ratings.getOrDefault(id, Map.of());
        double avg = rs.values().stream().mapToDouble(Float::doubleValue).average().orElse(0);
        JsonObject ranking = obj("rank", (double) rs.size() * avg + followers(s, id), "activity", eventCount(s, id),
                "rating", (float) avg, "isRecommended", false, "position", null,
                "myRating", userId != null && rs.containsKey(userId) ? Math.round(rs.get(userId)) : 0);
        v.add("ranking", ranking);
        String rsvpMax = null;
        for (java.util.Map<String, JsonObject> m : s.rsvps.values()) {
            JsonObject r = userId == null ? null : m.get(userId);
            if (r != null && r.getAsJsonArray("calendarId").contains(new com.google.gson.JsonPrimitive(id))) {
                rsvpMax = max(rsvpMax, str(r, "actionDate"));
            }
        }
        v.addProperty("rsvpMaxActionDate", rsvpMax);
        JsonObject link = activeLink(s, id, userId);
        v.addProperty("isFollowed", link != null);
        v.addProperty("isOwner", link != null && Boolean.TRUE.equals(bool(link, "isOwner")));
        if (link != null) {
            JsonObject current = link.deepCopy();
            current.remove("settings");
            v.add("currentUser", current);
            v.add("calendarSettings", link.has("settings") ? link.get("settings").deepCopy() : null);
        }
        return v;
    }

    static int eventCount(StubServer s, String calendarId) {
        int n = 0;
        for (Map.Entry<String, Map<String, JsonObject>> e : s.eventLinks.entrySet()) {
            if (active(e.getValue().get(calendarId)) && active(s.events.get(e.getKey()))) n++;
        }
        return n;
    }

    static JsonObject newLink(StubServer s, String calendarId, String userId, boolean owner, JsonObject permissions) {
        JsonObject link = obj("calendarId", calendarId, "userId", userId, "isOwner", owner, "isPersonal", false,
                "lastActionType", "create", "actionDate", now());
        link.add("permissions", permissions);
        link.add("settings", obj("order", null, "enableChatPushNotifications", true, "enableETA", false, "enableNotices", true));
        JsonObject old = linkOf(s, calendarId, userId);
        if (old != null && old.has("settings")) link.add("settings", old.get("settings"));
        s.links.computeIfAbsent(calendarId, k -> new ConcurrentHashMap<>()).put(userId, link);
        s.realtime.linkChanged(calendarId, userId);
        return link;
    }

    static JsonObject create(StubServer s, String userId, JsonObject body) {
        String name = str(body, "name");
        if (name == null || name.trim().isEmpty()) throw new HttpError(400, "name is mandatory");
        String id = s.newId();
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!SERVER_FIELDS.contains(e.getKey()) && !e.getValue().isJsonNull()) c.add(e.getKey(), e.getValue());
        }
        c.addProperty("calendarId", id);
        c.addProperty("ownerId", userId);
        if (!c.has("visibility")) c.addProperty("visibility", "private");
        if (!c.has("defaultPermissions")) c.add("defaultPermissions", permissions(false, false, false, true));
        if (!c.has("filters")) c.add("filters", new JsonArray());
        String selectedOrg = s.selectedOrganisation(userId);
        if (!c.has("organizationId") && selectedOrg != null) c.addProperty("organizationId", selectedOrg);
        c.addProperty("chatId", s.newId());
        String time = now();
        c.addProperty("createdDate", time);
        c.addProperty("lastActionType", "create");
        c.addProperty("actionDate", time);
        s.calendars.put(id, c);
        newLink(s, id, userId, true, permissions(true, true, true, true));
        return view(s, c, userId);
    }

    static JsonObject save(StubServer s, String userId, JsonObject body) {
        String id = str(body, "calendarId");
        JsonObject c = calendarOr404(s, id);
        if (!can(s, id, userId, "canEdit")) throw new HttpError(403, "no permission to edit this calendar");
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!SERVER_FIELDS.contains(e.getKey()) && !e.getValue().isJsonNull()) c.add(e.getKey(), e.getValue());
        }
        c.addProperty("lastActionType", "update");
        c.addProperty("actionDate", now());
        s.realtime.calendarChanged(id);
        return view(s, c, userId);
    }

    static void markDeleted(StubServer s, String calendarId) {
        JsonObject c = s.calendars.get(calendarId);
        String time = now();
        s.realtime.calendarChanged(calendarId);
        c.addProperty("lastActionType", "delete");
        c.addProperty("actionDate", time);
        for (JsonObject l : s.links.getOrDefault(calendarId, Map.of()).values()) {
            if (active(l)) {
                l.addProperty("lastActionType", "delete");
                l.addProperty("actionDate", time);
                s.realtime.myCalendarsChanged(str(l, "userId"));
                if (!Boolean.TRUE.equals(bool(l, "isOwner"))) {
                    JsonObject n = s.notify(str(l, "userId"), "calendar deleted", str(c, "ownerId"), str(c, "name") + " was deleted");
                    n.add("calendar", obj("calendarId", calendarId, "name", str(c, "name")));
                }
            }
        }
    }

    static JsonObject follow(StubServer s, String userId, String calendarId) {
        JsonObject c = calendarOr404(s, calendarId);
        JsonObject existing = activeLink(s, calendarId, userId);
        if (existing != null) return existing;
        if (!canSee(s, c, userId)) throw new HttpError(403, "this calendar is private");
        JsonObject perms = c.has("defaultPermissions") && c.get("defaultPermissions").isJsonObject()
                ? c.getAsJsonObject("defaultPermissions").deepCopy() : permissions(false, false, false, true);
        perms.addProperty("canView", true);
        return newLink(s, calendarId, userId, false, perms);
    }

    static void unfollow(StubServer s, String userId, String calendarId) {
        JsonObject l = activeLink(s, calendarId, userId);
        if (l == null) throw new HttpError(404, "not following this calendar");
        if (Boolean.TRUE.equals(bool(l, "isOwner"))) throw new HttpError(403, "the owner can't unfollow");
        l.addProperty("lastActionType", "delete");
        l.addProperty("actionDate", now());
        s.realtime.linkChanged(calendarId, userId);
    }

    /** DELETE /calendar: the owner deletes the calendar; anyone else unfollows it. */
    static Raw delete(StubServer s, Req r) {
        String uid = r.user();
        String id = r.q("calendarId");
        calendarOr404(s, id);
        JsonObject l = activeLink(s, id, uid);
        if (l == null) throw new HttpError(403, "not your calendar");
        if (Boolean.TRUE.equals(bool(l, "isOwner"))) {
            if (Boolean.TRUE.equals(bool(l, "isPersonal"))) throw new HttpError(403, "the personal calendar can't be deleted");
            markDeleted(s, id);
        } else {
            unfollow(s, uid, id);
        }
        return jsonString(id);
    }

    static JsonArray myCalendars(StubServer s, Req r) {
        String uid = r.p("userId");
        if (!uid.equals(r.user())) throw new HttpError(403, "not your calendars");
        boolean ignoreDeleted = r.qb("ignoreDeleted", true);
        String since = r.q("referenceDate");
        List<JsonObject> out = new ArrayList<>();
        for (String calId : s.links.keySet()) {
            JsonObject l = linkOf(s, calId, uid);
            JsonObject c = s.calendars.get(calId);
            if (l == null || c == null) continue;
            boolean deleted = !active(l) || !active(c);
            if (deleted && ignoreDeleted) continue;
            if (since != null && !since.isEmpty()) {
                String changed = max(str(l, "actionDate"), str(c, "actionDate"));
                if (changed.compareTo(since) <= 0) continue;
            }
            JsonObject item = l.deepCopy();
            item.remove("settings");
            if (deleted) item.addProperty("lastActionType", "delete");
            item.add("calendar", view(s, c, uid));
            out.add(item);
        }
        out.sort((a, b) -> String.valueOf(str(a.getAsJsonObject("calendar"), "name"))
                .compareToIgnoreCase(String.valueOf(str(b.getAsJsonObject("calendar"), "name"))));
        return array(out);
    }

    static String max(String a, String b) {
        if (a == null) return b == null ? "" : b;
        if (b == null) return a;
        return a.compareTo(b) >= 0 ? a : b;
    }

    /** Explore: public calendars (or those of the given organisations), best followed first. */
    static JsonArray publicCalendars(StubServer s, Req r) {
        int skip = r.qi("skipNumber", 0);
        int size = r.qi("resultsPerPage", 30);
        List<String> orgs = listParam(r.q("organizations"));
        String search = r.q("searchString");
        String needle = search == null ? null : search.trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : s.calendars.values()) {
            if (!active(c)) continue;
            if (orgs.isEmpty()) {
                if (!isPublic(c)) continue;
            } else if (!orgs.contains(str(c, "organizationId")) || !canSee(s, c, r.userId)) {
                continue;
            }
            if (needle != null && !needle.isEmpty()
                    && !String.valueOf(str(c, "name")).toLowerCase().contains(needle)
                    && !String.valueOf(str(c, "details")).toLowerCase().contains(needle)) continue;
            found.add(c);
        }
        found.sort((a, b) -> {
            int d = followers(s, str(b, "calendarId")) - followers(s, str(a, "calendarId"));
            return d != 0 ? d : String.valueOf(str(a, "name")).compareToIgnoreCase(String.valueOf(str(b, "name")));
        });
        List<JsonObject> page = new ArrayList<>();
        for (int i = skip; i < Math.min(found.size(), skip + size); i++) page.add(view(s, found.get(i), r.userId));
        return array(page);
    }

    static JsonObject get(StubServer s, Req r) {
        JsonObject c = calendarOr404(s, r.p("calendarId"));
        if (!canSee(s, c, r.userId)) throw new HttpError(r.userId == null ? 401 : 403, "this calendar is private");
        return view(s, c, r.userId);
    }

    static JsonObject rate(StubServer s, Req r) {
        String uid = r.user();
        JsonObject b = r.json();
        String id = str(b, "calendarId");
        JsonObject c = calendarOr404(s, id);
        if (!canSee(s, c, uid)) throw new HttpError(403, "this calendar is private");
        float rating = b.get("rating").getAsFloat();
        if (rating < 0 || rating > 5) throw new HttpError(400, "rating must be 0 to 5");
        s.ratings.computeIfAbsent(id, k -> new ConcurrentHashMap<>()).put(uid, rating);
        double avg = s.ratings.get(id).values().stream().mapToDouble(Float::doubleValue).average().orElse(0);
        return obj("calendarId", id, "ratingAverage", (float) avg);
    }

    static JsonObject settings(StubServer s, Req r) {
        String uid = r.user();
        String id = r.q("calendarId");
        calendarOr404(s, id);
        JsonObject l = activeLink(s, id, uid);
        if (l == null) throw new HttpError(403, "not following this calendar");
        JsonObject settings = l.has("settings") && l.get("settings").isJsonObject() ? l.getAsJsonObject("settings") : new JsonObject();
        r.json().entrySet().forEach(e -> { if (!e.getValue().isJsonNull()) settings.add(e.getKey(), e.getValue()); });
        l.add("settings", settings);
        l.addProperty("actionDate", now());
        if (!"create".equals(str(l, "lastActionType"))) l.addProperty("lastActionType", "update");
        s.realtime.linkChanged(id, uid);
        return settings;
    }

    static void register(StubServer s) {
        s.route("GET", "/users/{userId}/calendars", r -> myCalendars(s, r));
        s.route("GET", "/calendar/publicCalendars", Auth.OPTIONAL, r -> publicCalendars(s, r));
        s.route("GET", "/calendars/{calendarId}", Auth.OPTIONAL, r -> get(s, r));
        s.route("POST", "/calendar", r -> create(s, r.user(), r.json()));
        s.route("PUT", "/calendar", r -> save(s, r.user(), r.json()));
        s.route("DELETE", "/calendar", r -> delete(s, r));
        s.route("POST", "/share/addCalendar", r -> {
            String id = str(r.json(), "calendarId");
            follow(s, r.user(), id);
            return jsonString(id);
        });
        s.route("PUT", "/calendar/settings", r -> settings(s, r));
        s.route("PUT", "/rating", r -> rate(s, r));
    }
}
