// Stand-in for the game's server (not rebuilt), for runs and tests on this machine: a plain HTTP
// server on the loopback address and a free port that answers the requests social/NetRwData sends,
// in the shapes NetRwData parses. It keeps the devices that registered (user id, push id), the gifts
// put in for each user until the user accepts them, and the event-stage categories put in. start()
// points the game at it through the system property gameserver.url.
package gameserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GameServerStandIn {
    private final HttpServer server;

    /** Registered users by device (phone id, else account, else push id): user id and push id. */
    private final Map<String, String[]> users = new HashMap<>();
    /** Gifts not yet accepted, by user id; each is the JSON object the gift list sends. */
    private final Map<Integer, List<Map<String, String>>> gifts = new HashMap<>();
    /** Event-stage categories by IDX; each is the JSON object the stage download sends. */
    private final TreeMap<Integer, Map<String, Object>> stages = new TreeMap<>();
    private int lastUserId = 1000;
    private int lastSeq = 0;

    private GameServerStandIn(HttpServer server) {
        this.server = server;
    }

    public static GameServerStandIn start() throws IOException {
        InetAddress host = InetAddress.getLoopbackAddress();
        HttpServer http = HttpServer.create(new InetSocketAddress(host, 0), 0);
        GameServerStandIn s = new GameServerStandIn(http);
        http.createContext("/", s::handle);
        http.start();
        System.setProperty("gameserver.url", "http://" + host.getHostAddress() + ":" + http.getAddress().getPort());
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    /** The user id registered for a device (its phone id, else account, else push id), or 0. */
    public synchronized int userId(String device) {
        String[] user = users.get(device);
        return user == null ? 0 : Integer.parseInt(user[0]);
    }

    /** The push id kept for a user, or null. */
    public synchronized String pushId(int userId) {
        for (String[] user : users.values()) {
            if (user[0].equals(Integer.toString(userId))) return user[1];
        }
        return null;
    }

    /** Holds a gift for the user until accepted; returns its seq. */
    public synchronized int addGift(int userId, int eventType, int giftType, int giftSubItem, int giftValue, String sendId) {
        Map<String, String> gift = new LinkedHashMap<>();
        gift.put("seq", Integer.toString(++lastSeq));
        gift.put("event_type", Integer.toString(eventType));
        gift.put("gift_type", Integer.toString(giftType));
        gift.put("giftSubItem", Integer.toString(giftSubItem));
        gift.put("gift_value", Integer.toString(giftValue));
        gift.put("send_id", sendId);
        gifts.computeIfAbsent(userId, k -> new ArrayList<>()).add(gift);
        return lastSeq;
    }

    public synchronized boolean holdsGift(int userId, int seq) {
        return findGift(userId, Integer.toString(seq)) != null;
    }

    /**
     * Adds or replaces an event-stage category: the fields NetRwData reads (ATV, IDX, CTL_CNT as its
     * modify number, SEQCNT, WEKEND, START_DATE, END_DATE and the numbered fields of each stage).
     */
    public synchronized void addEventStage(Map<String, Object> stage) {
        stages.put(Integer.parseInt(stage.get("IDX").toString()), stage);
    }

    private Map<String, String> findGift(int userId, String seq) {
        for (Map<String, String> gift : gifts.getOrDefault(userId, new ArrayList<>())) {
            if (gift.get("seq").equals(seq)) return gift;
        }
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.ISO_8859_1),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.ISO_8859_1));
        }

        Object reply;
        String json;
        synchronized (this) {
            switch (ex.getRequestURI().getPath()) {
                case "/api/pushUser/addpro.jsp": reply = register(p); break;
                case "/api/user/getUserInfo.jsp": reply = giftList(p); break;
                case "/api/user/setUserInfo.jsp": reply = giftAccept(p); break;
                case "/api/moongostop/getEventList.jsp": reply = eventList(p); break;
                default: reply = null; break;
            }
            json = new Gson().toJson(reply);
        }

        if (reply == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** type=init registers the device (or finds it again); type=pushupdate keeps its new push id. */
    private Object register(Map<String, String> p) {
        String device = p.getOrDefault("phoneid", "");
        if (device.isEmpty()) device = p.getOrDefault("emailaddr", "");
        if (device.isEmpty()) device = p.getOrDefault("pushid", "");
        String[] user = users.computeIfAbsent(device, k -> new String[] { Integer.toString(++lastUserId), "" });
        if (!p.getOrDefault("pushid", "").isEmpty()) user[1] = p.get("pushid");

        Map<String, String> r = new LinkedHashMap<>();
        r.put("user_id", user[0]);
        r.put("push_id", user[1]);
        return List.of(r);
    }

    private Object giftList(Map<String, String> p) {
        if (!"giftbox".equals(p.get("type"))) return List.of();
        return gifts.getOrDefault(Integer.parseInt(p.getOrDefault("userid", "0")), new ArrayList<>());
    }

    /** The gift is the user's only once: it answers "ok" and lets it go, else "no". */
    private Object giftAccept(Map<String, String> p) {
        int userId = Integer.parseInt(p.getOrDefault("userid", "0"));
        Map<String, String> gift = "giftbox".equals(p.get("type")) ? findGift(userId, p.get("seq")) : null;
        if (gift != null) gifts.get(userId).remove(gift);
        return List.of(Map.of("result", gift != null ? "ok" : "no"));
    }

    /** type=55: the latest IDX and every IDX=modify-number; type=56 idx=n: that category. */
    private Object eventList(Map<String, String> p) {
        if ("55".equals(p.get("type"))) {
            List<String> modify = new ArrayList<>();
            for (Map.Entry<Integer, Map<String, Object>> e : stages.entrySet()) {
                modify.add(e.getKey() + "=" + e.getValue().get("CTL_CNT"));
            }
            return List.of(Map.of("IDX", stages.isEmpty() ? 0 : stages.lastKey()),
                    Map.of("CTL_CNT", String.join(":", modify)));
        }
        Map<String, Object> stage = stages.get(Integer.parseInt(p.getOrDefault("idx", "0")));
        return List.of(stage != null ? stage : Map.of("ATV", "N"));
    }
}
