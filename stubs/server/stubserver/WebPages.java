/*
 * Stand-in for the two web apps the app shows in web views: the chat web app
 * (GET /conversations/[id]?loginToken=&userId=: the signed-in user's conversations, or one of them
 * with its members) and the ticket platform's banner (GET /banner/create?token=: selling tickets for
 * the user's events). Both check the login token; plain HTML.
 */
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class WebPages {

    private WebPages() {}

    static String esc(String v) {
        return String.valueOf(v).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static Raw page(int status, String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
        return new Raw(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static boolean member(StubServer s, JsonObject conv, String uid) {
        String cal = str(conv, "calendarId");
        if (cal != null) return CalendarApi.activeLink(s, cal, uid) != null;
        for (JsonElement u : conv.getAsJsonArray("users")) if (u.getAsString().equals(uid)) return true;
        return false;
    }

    static String title(StubServer s, JsonObject conv, String uid) {
        String cal = str(conv, "calendarId");
        if (cal != null) return str(s.calendars.get(cal), "name");
        List<String> names = new ArrayList<>();
        for (JsonElement u : conv.getAsJsonArray("users")) {
            if (!u.getAsString().equals(uid)) names.add(str(s.users.get(u.getAsString()), "name"));
        }
        return String.join(", ", names);
    }

    static Raw conversations(StubServer s, Req r) {
        String uid = r.user();
        if (!uid.equals(r.q("userId"))) return page(403, "Chat", "<p>This page belongs to another user.</p>");
        String auth = "?loginToken=" + URLEncoder.encode(r.token, StandardCharsets.UTF_8) + "&userId=" + uid;
        String id = r.p("conversationId");
        if (id == null) {
            StringBuilder list = new StringBuilder("<ul id=\"conversations\">");
            for (JsonObject conv : s.conversations.values()) {
                if (!member(s, conv, uid)) continue;
                list.append("<li><a href=\"/conversations/").append(esc(str(conv, "conversationId"))).append(esc(auth))
                        .append("\">").append(esc(title(s, conv, uid))).append("</a></li>");
            }
            return page(200, "Chat", list.append("</ul>").toString());
        }
        JsonObject conv = s.conversations.get(id);
        if (conv == null) return page(404, "Chat", "<p>No such conversation.</p>");
        if (!member(s, conv, uid)) return page(403, "Chat", "<p>You are not in this conversation.</p>");
        StringBuilder members = new StringBuilder("<ul id=\"members\">");
        List<String> ids = new ArrayList<>();
        String cal = str(conv, "calendarId");
        if (cal != null) s.links.getOrDefault(cal, java.util.Map.of()).forEach((u, l) -> { if (CalendarApi.active(l)) ids.add(u); });
        else conv.getAsJsonArray("users").forEach(u -> ids.add(u.getAsString()));
        for (String u : ids) members.append("<li>").append(esc(str(s.users.get(u), "name"))).append("</li>");
        return page(200, title(s, conv, uid), members.append("</ul><p><a href=\"/conversations/").append(esc(auth))
                .append("\">All conversations</a></p>").toString());
    }

    static Raw banner(StubServer s, Req r) {
        String token = r.q("token");
        String uid = token == null ? null : s.tokens.get(token);
        if (uid == null || !s.users.containsKey(uid)) return page(401, "Sell tickets", "<p>Please sign in again.</p>");
        StringBuilder events = new StringBuilder("<p>Signed in as " + esc(str(s.users.get(uid), "name")) + "</p><ul id=\"events\">");
        for (JsonObject e : EventApi.byActionDateDesc(s)) {
            if (!CalendarApi.active(e) || !EventApi.canEdit(s, e, uid)) continue;
            events.append("<li><a href=\"/tickets/manage/").append(esc(str(e, "eventId"))).append("\">")
                    .append(esc(str(e, "name"))).append("</a></li>");
        }
        return page(200, "Sell tickets", events.append("</ul>").toString());
    }

    static void register(StubServer s) {
        s.route("GET", "/conversations/", r -> conversations(s, r));
        s.route("GET", "/conversations/{conversationId}", r -> conversations(s, r));
        s.route("GET", "/banner/create", Auth.NONE, r -> banner(s, r));
    }
}
