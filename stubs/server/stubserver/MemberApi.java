/*
 * Stand-in backend, calendar members (MemberApiService): the members list with filter and paging,
 * one member, permission changes, removal, owner change, and invitations (answered through the
 * share accept / decline calls of NotificationApi). A member is a calendar link with user data;
 * an invitation not yet answered shows as a member with isConfirmed false.
 */
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MemberApi {

    private MemberApi() {}

    /** Invitations one user may send per hour before the server answers 429. */
    static final int SHARES_PER_HOUR = 50;

    static String memberId(StubServer s, JsonObject link) {
        String id = str(link, "memberId");
        if (id == null) {
            id = s.newId();
            link.addProperty("memberId", id);
        }
        return id;
    }

    static JsonObject member(StubServer s, JsonObject link) {
        JsonObject u = s.users.get(str(link, "userId"));
        boolean owner = Boolean.TRUE.equals(bool(link, "isOwner"));
        JsonObject p = link.has("permissions") && link.get("permissions").isJsonObject()
                ? link.getAsJsonObject("permissions").deepCopy() : new JsonObject();
        if (owner) p = CalendarApi.permissions(true, true, true, true);
        p.addProperty("isOwner", owner);
        JsonObject m = obj("memberId", memberId(s, link), "calendarId", str(link, "calendarId"),
                "userId", str(link, "userId"), "name", str(u, "name"), "email", str(u, "email"),
                "imageLink", str(u, "imageLink"), "isConfirmed", true,
                "createdDate", link.has("createdDate") ? str(link, "createdDate") : str(link, "actionDate"));
        m.add("permissions", p);
        m.add("role", link.has("role") ? link.get("role") : null);
        return m;
    }

    static JsonObject invited(StubServer s, JsonObject inv) {
        JsonObject u = s.users.get(str(inv, "userId"));
        JsonObject p = inv.getAsJsonObject("permissions").deepCopy();
        p.addProperty("isOwner", false);
        JsonObject m = obj("memberId", str(inv, "shareId"), "calendarId", str(inv, "calendarId"),
                "userId", str(inv, "userId"), "name", str(u, "name"), "email", str(u, "email"),
                "imageLink", str(u, "imageLink"), "isConfirmed", false, "createdDate", str(inv, "createdDate"));
        m.add("permissions", p);
        m.add("role", null);
        return m;
    }

    /** Whether the user may manage a calendar's members: its owner or a member with full permissions. */
    static boolean manages(StubServer s, String calendarId, String userId) {
        return CalendarApi.can(s, calendarId, userId, "canAdd") && CalendarApi.can(s, calendarId, userId, "canEdit")
                && CalendarApi.can(s, calendarId, userId, "canShare") && CalendarApi.can(s, calendarId, userId, "canView");
    }

    static List<JsonObject> all(StubServer s, String calendarId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : s.links.getOrDefault(calendarId, Map.of()).values()) if (CalendarApi.active(l)) out.add(member(s, l));
        for (JsonObject inv : s.invitations.values()) {
            if (calendarId.equals(str(inv, "calendarId")) && "pending".equals(str(inv, "status"))) out.add(invited(s, inv));
        }
        return out;
    }

    static JsonArray list(StubServer s, Req r) {
        String uid = r.user();
        String cal = r.p("calendarId");
        CalendarApi.calendarOr404(s, cal);
        if (CalendarApi.activeLink(s, cal, uid) == null) throw new HttpError(403, "not a member of this calendar");
        String filter = r.q("filter");
        String needle = filter == null ? "" : filter.trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : all(s, cal)) {
            if (needle.isEmpty() || String.valueOf(str(m, "name")).toLowerCase().contains(needle)
                    || String.valueOf(str(m, "email")).toLowerCase().contains(needle)) found.add(m);
        }
        found.sort((a, b) -> {
            boolean ao = bool(a.getAsJsonObject("permissions"), "isOwner"), bo = bool(b.getAsJsonObject("permissions"), "isOwner");
            if (ao != bo) return ao ? -1 : 1;
            return String.valueOf(str(a, "name")).compareToIgnoreCase(String.valueOf(str(b, "name")));
        });
        int skip = r.qi("skipNumber", 0), size = r.qi("resultsPerPage", 30);
        List<JsonObject> page = new ArrayList<>();
        for (int i = skip; i < Math.min(found.size(), skip + size); i++) page.add(found.get(i));
        return array(page);
    }

    static JsonObject get(StubServer s, Req r) {
        String uid = r.user();
        String cal = r.p("calendarId");
        CalendarApi.calendarOr404(s, cal);
        if (CalendarApi.activeLink(s, cal, uid) == null) throw new HttpError(403, "not a member of this calendar");
        for (JsonObject m : all(s, cal)) if (r.p("userId").equals(str(m, "userId"))) return m;
        throw new HttpError(404, "not a member");
    }

    static JsonObject linkByMemberId(StubServer s, String calendarId, String memberId) {
        for (JsonObject l : s.links.getOrDefault(calendarId, Map.of()).values()) {
            if (CalendarApi.active(l) && memberId.equals(memberId(s, l))) return l;
        }
        return null;
    }

    static JsonObject updatePermissions(StubServer s, Req r) {
        String uid = r.user();
        String cal = r.p("calendarId");
        CalendarApi.calendarOr404(s, cal);
        if (!manages(s, cal, uid)) throw new HttpError(403, "no permission to change members");
        JsonObject b = r.json();
        JsonObject link = linkByMemberId(s, cal, r.p("memberId"));
        if (link == null) {
            JsonObject inv = s.invitations.get(r.p("memberId"));
            if (inv == null || !cal.equals(str(inv, "calendarId")) || !"pending".equals(str(inv, "status"))) {
                throw new HttpError(404, "no such member");
            }
            mergePermissions(inv.getAsJsonObject("permissions"), b);
            return invited(s, inv);
        }
        if (Boolean.TRUE.equals(bool(link, "isOwner"))) throw new HttpError(403, "the owner's permissions can't change");
        JsonObject p = link.has("permissions") && link.get("permissions").isJsonObject() ? link.getAsJsonObject("permissions") : new JsonObject();
        mergePermissions(p, b);
        link.add("permissions", p);
        link.addProperty("lastActionType", "update");
        link.addProperty("actionDate", now());
        s.realtime.linkChanged(cal, str(link, "userId"));
        return member(s, link);
    }

    static void mergePermissions(JsonObject target, JsonObject body) {
        for (String k : new String[]{"canAdd", "canEdit", "canShare", "canView"}) {
            JsonElement v = body.get(k);
            if (v != null && !v.isJsonNull()) target.add(k, v);
        }
        target.addProperty("canView", true);
    }

    static JsonObject remove(StubServer s, Req r) {
        String uid = r.user();
        String cal = r.p("calendarId");
        CalendarApi.calendarOr404(s, cal);
        if (!manages(s, cal, uid)) throw new HttpError(403, "no permission to remove members");
        List<String> ids = new ArrayList<>();
        String raw = r.rawQuery == null ? "" : r.rawQuery;
        for (String pair : raw.split("&")) {
            if (pair.startsWith("memberIds=")) ids.add(decode(pair.substring("memberIds=".length())));
        }
        if (ids.isEmpty()) throw new HttpError(400, "memberIds missing");
        JsonArray removed = new JsonArray();
        String time = now();
        for (String id : ids) {
            JsonObject link = linkByMemberId(s, cal, id);
            if (link != null) {
                if (Boolean.TRUE.equals(bool(link, "isOwner"))) throw new HttpError(403, "the owner can't be removed");
                link.addProperty("lastActionType", "delete");
                link.addProperty("actionDate", time);
                s.realtime.linkChanged(cal, str(link, "userId"));
                JsonObject n = s.notify(str(link, "userId"), "remove calendar share", uid,
                        "You were removed from " + str(s.calendars.get(cal), "name"));
                n.add("calendar", obj("calendarId", cal, "name", str(s.calendars.get(cal), "name")));
                removed.add(id);
                continue;
            }
            JsonObject inv = s.invitations.get(id);
            if (inv != null && cal.equals(str(inv, "calendarId")) && "pending".equals(str(inv, "status"))) {
                inv.addProperty("status", "cancelled");
                removed.add(id);
                continue;
            }
            throw new HttpError(404, "no member " + id);
        }
        JsonObject out = new JsonObject();
        out.add("removed", removed);
        return out;
    }

    static JsonObject invite(StubServer s, Req r) {
        String uid = r.user();
        String cal = r.p("calendarId");
        JsonObject c = CalendarApi.calendarOr404(s, cal);
        if (!CalendarApi.can(s, cal, uid, "canShare")) throw new HttpError(403, "no permission to share this calendar");
        JsonElement ids = r.json().get("userIds");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) throw new HttpError(400, "userIds missing");
        List<String> targets = new ArrayList<>();
        for (JsonElement e : ids.getAsJsonArray()) {
            String t = e.getAsString();
            if (!s.users.containsKey(t)) t = UserApi.findByEmail(s, t);
            if (t == null) throw new HttpError(404, "no user " + e.getAsString());
            if (!targets.contains(t)) targets.add(t);
        }
        String hourAgo = ISO.format(Instant.now().minusSeconds(3600));
        int recent = 0;
        for (JsonObject inv : s.invitations.values()) {
            if (uid.equals(str(inv, "inviterId")) && str(inv, "createdDate").compareTo(hourAgo) > 0) recent++;
        }
        if (recent + targets.size() > SHARES_PER_HOUR) throw new HttpError(429, "share limit reached, try again later");
        JsonArray shares = new JsonArray();
        for (String t : targets) {
            if (CalendarApi.activeLink(s, cal, t) != null) continue;
            String shareId = s.newId();
            JsonObject perms = c.has("defaultPermissions") && c.get("defaultPermissions").isJsonObject()
                    ? c.getAsJsonObject("defaultPermissions").deepCopy() : CalendarApi.permissions(false, false, false, true);
            perms.addProperty("canView", true);
            JsonObject inv = obj("shareId", shareId, "calendarId", cal, "userId", t, "inviterId", uid,
                    "status", "pending", "createdDate", now());
            inv.add("permissions", perms);
            s.invitations.put(shareId, inv);
            JsonObject n = s.notify(t, "share calendar", uid, str(s.users.get(uid), "name") + " shared " + str(c, "name") + " with you");
            n.add("calendar", obj("calendarId", cal, "name", str(c, "name")));
            n.addProperty("notificationActionUrl", "share?id=" + shareId);
            n.addProperty("status", "pending");
            n.addProperty("shouldShowActions", true);
            inv.addProperty("notificationId", str(n, "notificationId"));
            String owner = str(c, "ownerId");
            if (owner != null && !owner.equals(uid)) {
                JsonObject o = s.notify(owner, "notify owner for share calendar", uid,
                        str(s.users.get(uid), "name") + " shared " + str(c, "name") + " with " + str(s.users.get(t), "name"));
                o.add("calendar", obj("calendarId", cal, "name", str(c, "name")));
            }
            shares.add(shareId);
        }
        JsonObject out = new JsonObject();
        out.add("shareIds", shares);
        return out;
    }

    /** Accepts or declines a share; returns the new link when accepted. */
    static JsonObject answer(StubServer s, Req r, boolean accept) {
        String uid = r.user();
        JsonObject inv = s.invitations.get(r.p("shareId"));
        if (inv == null || !uid.equals(str(inv, "userId"))) throw new HttpError(404, "no such share");
        if (!"pending".equals(str(inv, "status"))) throw new HttpError(400, "the share was already answered");
        String cal = str(inv, "calendarId");
        JsonObject c = CalendarApi.calendarOr404(s, cal);
        inv.addProperty("status", accept ? "accepted" : "rejected");
        for (JsonObject n : s.notifications(uid)) {
            if (str(inv, "notificationId") != null && str(inv, "notificationId").equals(str(n, "notificationId"))) {
                n.addProperty("status", accept ? "accepted" : "rejected");
                n.addProperty("shouldShowActions", false);
                n.addProperty("hasBeenRead", true);
            }
        }
        JsonObject out = obj("shareId", str(inv, "shareId"), "calendarId", cal, "status", str(inv, "status"));
        if (accept) {
            JsonObject link = CalendarApi.activeLink(s, cal, uid);
            if (link == null) link = CalendarApi.newLink(s, cal, uid, false, inv.getAsJsonObject("permissions").deepCopy());
            out.add("link", link);
        }
        String inviter = str(inv, "inviterId");
        JsonObject n = s.notify(inviter, accept ? "share calendar accepted" : "share calendar rejected", uid,
                str(s.users.get(uid), "name") + (accept ? " accepted " : " declined ") + str(c, "name"));
        n.add("calendar", obj("calendarId", cal, "name", str(c, "name")));
        return out;
    }

    static JsonObject changeOwner(StubServer s, Req r) {
        String uid = r.user();
        String cal = r.p("calendarId");
        JsonObject c = CalendarApi.calendarOr404(s, cal);
        JsonObject mine = CalendarApi.activeLink(s, cal, uid);
        if (mine == null || !Boolean.TRUE.equals(bool(mine, "isOwner"))) throw new HttpError(403, "only the owner can hand the calendar over");
        if (Boolean.TRUE.equals(bool(mine, "isPersonal"))) throw new HttpError(403, "a personal calendar can't change owner");
        String memberId = firstStr(r.json(), "memberId");
        JsonObject target = memberId == null ? null : linkByMemberId(s, cal, memberId);
        if (target == null) throw new HttpError(404, "no such member");
        if (target == mine) return member(s, mine);
        String time = now();
        mine.addProperty("isOwner", false);
        mine.add("permissions", CalendarApi.permissions(true, true, true, true));
        mine.addProperty("lastActionType", "update");
        mine.addProperty("actionDate", time);
        target.addProperty("isOwner", true);
        target.add("permissions", CalendarApi.permissions(true, true, true, true));
        target.addProperty("lastActionType", "update");
        target.addProperty("actionDate", time);
        c.addProperty("ownerId", str(target, "userId"));
        c.addProperty("lastActionType", "update");
        c.addProperty("actionDate", time);
        s.realtime.linkChanged(cal, uid);
        s.realtime.linkChanged(cal, str(target, "userId"));
        s.realtime.calendarChanged(cal);
        JsonObject n = s.notify(str(target, "userId"), "change calendar ownership", uid, "You now own " + str(c, "name"));
        n.add("calendar", obj("calendarId", cal, "name", str(c, "name")));
        return member(s, target);
    }

    static void register(StubServer s) {
        s.route("GET", "/calendars/{calendarId}/members", r -> list(s, r));
        s.route("POST", "/calendars/{calendarId}/members", r -> invite(s, r));
        s.route("DELETE", "/calendars/{calendarId}/members", r -> remove(s, r));
        s.route("GET", "/calendars/{calendarId}/members/{userId}", r -> get(s, r));
        s.route("PUT", "/calendars/{calendarId}/members/{memberId}/permissions", r -> updatePermissions(s, r));
        s.route("PUT", "/calendars/{calendarId}/owner", r -> changeOwner(s, r));
        s.route("PUT", "/shares/{shareId}/accept", r -> answer(s, r, true));
        s.route("PUT", "/shares/{shareId}/decline", r -> answer(s, r, false));
    }
}
