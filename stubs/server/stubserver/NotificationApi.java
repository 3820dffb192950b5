/*
 * Stand-in backend, the activity feed (NotificationApiService): history with position / limit
 * paging and the status filter, unread count, read one, mark all read, and the custom actions a
 * notification may carry (GET performs it, DELETE removes the notification). Share accept and
 * decline are in MemberApi. Notifications are made by the other areas when state changes.
 */
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

final class NotificationApi {

    private NotificationApi() {}

    static JsonObject history(StubServer s, Req r) {
        String uid = r.user();
        int position = r.qi("position", 0), limit = r.qi("limit", 30);
        if (position < 0 || limit < 0) throw new HttpError(400, "position and limit must not be negative");
        String status = r.q("status");
        List<JsonObject> all = s.notifications(uid);
        List<JsonObject> matching = new ArrayList<>();
        int unread = 0;
        for (JsonObject n : all) {
            if (!Boolean.TRUE.equals(bool(n, "hasBeenRead"))) unread++;
            if (status == null || status.isEmpty() || status.equals(str(n, "status"))) matching.add(n);
        }
        List<JsonObject> page = new ArrayList<>();
        for (int i = position; i < Math.min(matching.size(), position + limit); i++) page.add(view(s, matching.get(i)));
        JsonObject out = new JsonObject();
        out.add("notifications", array(page));
        out.addProperty("unreadCount", unread);
        return out;
    }

    /** The notification with its calendar and event names as they are now. */
    static JsonObject view(StubServer s, JsonObject n) {
        JsonObject v = n.deepCopy();
        if (v.has("calendar") && v.get("calendar").isJsonObject()) {
            JsonObject c = s.calendars.get(str(v.getAsJsonObject("calendar"), "calendarId"));
            if (c != null) v.getAsJsonObject("calendar").addProperty("name", str(c, "name"));
        }
        if (v.has("event") && v.get("event").isJsonObject()) {
            JsonObject e = s.events.get(str(v.getAsJsonObject("event"), "eventId"));
            if (e != null) {
                v.getAsJsonObject("event").addProperty("name", str(e, "name"));
                v.getAsJsonObject("event").addProperty("lastActionType", str(e, "lastActionType"));
            }
        }
        return v;
    }

    static JsonObject find(StubServer s, String userId, String notificationId) {
        for (JsonObject n : s.notifications(userId)) if (notificationId.equals(str(n, "notificationId"))) return n;
        throw new HttpError(404, "no notification " + notificationId);
    }

    static JsonObject read(StubServer s, Req r) {
        String uid = r.user();
        JsonObject b = r.json();
        String id = str(b, "notificationId");
        if (id == null) throw new HttpError(400, "notificationId missing");
        JsonObject n = find(s, uid, id);
        Boolean read = bool(b, "hasBeenRead");
        n.addProperty("hasBeenRead", read == null || read);
        n.addProperty("actionDate", now());
        return view(s, n);
    }

    static JsonObject markAll(StubServer s, Req r) {
        String uid = r.user();
        int changed = 0;
        for (JsonObject n : s.notifications(uid)) {
            if (!Boolean.TRUE.equals(bool(n, "hasBeenRead"))) {
                n.addProperty("hasBeenRead", true);
                changed++;
            }
        }
        return obj("userId", uid, "marked", changed, "unreadCount", 0);
    }

    /**
     * A notification with custom actions: each name becomes a button calling
     * /notifications/{id}/actions/{name} (GET, which records the choice as the status), or, for
     * "delete", a DELETE of the notification.
     */
    static JsonObject withActions(StubServer s, String userId, String details, String... actions) {
        JsonObject n = s.notify(userId, "custom", null, details);
        String id = str(n, "notificationId");
        JsonObject props = new JsonObject();
        for (String a : actions) {
            boolean delete = a.equalsIgnoreCase("delete");
            props.add(a, obj("text", a, "responseText", a, "color", null,
                    "url", delete ? "/notifications/" + id : "/notifications/" + id + "/actions/" + a,
                    "requestType", delete ? "DELETE" : "GET"));
        }
        n.add("displayProperties", props);
        n.addProperty("status", "pending");
        n.addProperty("shouldShowActions", true);
        return n;
    }

    static void register(StubServer s) {
        s.route("GET", "/notifications", r -> history(s, r));
        s.route("PUT", "/notifications/read", r -> markAll(s, r));
        s.route("PUT", "/notification", r -> read(s, r));
        s.route("GET", "/notifications/{notificationId}/actions/{action}", r -> {
            JsonObject n = find(s, r.user(), r.p("notificationId"));
            if (!n.has("displayProperties") || !n.getAsJsonObject("displayProperties").has(r.p("action"))) {
                throw new HttpError(404, "no action " + r.p("action"));
            }
            n.addProperty("status", r.p("action"));
            n.addProperty("shouldShowActions", false);
            n.addProperty("hasBeenRead", true);
            return view(s, n);
        });
        s.route("DELETE", "/notifications/{notificationId}", r -> {
            JsonObject n = find(s, r.user(), r.p("notificationId"));
            s.notifications.get(r.user()).remove(n);
            return obj("notificationId", r.p("notificationId"), "deleted", true);
        });
    }
}
