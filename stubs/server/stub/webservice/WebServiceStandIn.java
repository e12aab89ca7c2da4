/*
 * Stand-in for the company's web service, which can't be reached from here: a small real HTTP
 * server on loopback (127.0.0.1) that does the work of every endpoint the app calls. It keeps
 * state: accounts with MD5 passwords and issued tokens (expiry, refresh, revocation), a catalogue
 * of stores, slips and packages loaded from a JSON data file, delivery-round events keyed by
 * guidDeliveryRound, and proof-of-delivery uploads keyed by guidPicture. Nothing is a canned
 * answer: every result is computed from the data and from what the server has received. Plain
 * JDK (com.sun.net.httpserver) and Gson only.
 *
 * Run:   java -cp gson.jar:<classes> stub.webservice.WebServiceStandIn <data.json> [port]
 * Tests: new WebServiceStandIn(dataFile, 0).start(); ... getBaseUrl(); ... stop();
 * Data file format and sample accounts: stubs/server/README.md.
 */
package stub.webservice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WebServiceStandIn {

    // Error codes, as the app knows them (WSErrors).
    static final int AUTH_UNKNOWN = 1001, AUTH_UNAUTHORIZED = 1002, AUTH_PASSWORD = 1003, AUTH_TOKEN = 1004;
    static final int SEND_PIC_UPLOAD = 1021, SLIP_UNAVAILABLE = 1063;
    static final int SERVICE_DECODE = 501, SERVICE_DB_ERROR = 502, SERVICE_WRONG_PARAMS = 503,
            UNKNOWN_OBJECT = 504, NO_RESULT = 505;

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Path dataFile;
    private final int requestedPort;
    private HttpServer server;
    private ExecutorService executor;
    private volatile boolean verbose;
    private final Object lock = new Object();

    // ---- data (loaded at construction) ----
    private int tokenTtl = 3600;
    private JsonObject defaultGlobalParameters = new JsonObject();
    private final Map<Integer, JsonObject> drivers = new LinkedHashMap<>();      // id -> record
    private final Map<Integer, String> deliverers = new LinkedHashMap<>();       // id -> name
    private final Map<String, Integer> qrCodes = new LinkedHashMap<>();          // "12/34" -> deliverer id
    private final Map<Integer, JsonObject> stores = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> slipsById = new LinkedHashMap<>();
    private final Map<String, JsonObject> slipsByRef = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> slipsByTms = new LinkedHashMap<>();
    private final Map<String, JsonObject> packagesByRef = new LinkedHashMap<>(); // ref -> package (+store_id)
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private Path filesDir;

    // ---- state ----
    private static final class Token {
        final int driverId; long expiry;
        Token(int driverId, long expiry) { this.driverId = driverId; this.expiry = expiry; }
    }
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Integer> refreshTokens = new HashMap<>();

    private static final class Round {
        final String guid; final int driverId;
        final Set<Integer> scannedSlips = new LinkedHashSet<>();
        final List<Integer> slips = new ArrayList<>();                  // started slips, in order
        final Map<Integer, JsonObject> slipStates = new LinkedHashMap<>(); // last slip body per slip id
        final List<JsonObject> positions = new ArrayList<>();
        final List<JsonObject> notifications = new ArrayList<>();
        final List<JsonObject> unscheduled = new ArrayList<>();
        final List<JsonObject> events = new ArrayList<>();
        final Set<String> eventKeys = new HashSet<>();
        String loadingStarted, deliveryStarted, ended;
        Round(String guid, int driverId) { this.guid = guid; this.driverId = driverId; }
    }
    private final Map<String, Round> rounds = new LinkedHashMap<>();
    private final Map<Integer, String> slipHolder = new HashMap<>();    // slip id -> round guid
    private final Set<Integer> deliveredSlips = new HashSet<>();

    private static final class Pod {
        byte[] data; JsonObject info;
    }
    private final Map<String, Pod> pods = new LinkedHashMap<>();        // guidPicture -> upload
    private final Map<String, List<JsonObject>> received = new LinkedHashMap<>();

    /** An answer other than plain success: HTTP status plus the envelope's errorCode/error. */
    private static final class WsError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int http, code;
        WsError(int http, int code, String message) { super(message); this.http = http; this.code = code; }
    }
    private static WsError fail(int code, String message) { return new WsError(200, code, message); }

    // =============================================================================================
    // Life cycle
    // =============================================================================================

    public WebServiceStandIn(Path dataFile, int port) throws IOException {
        this.dataFile = dataFile;
        this.requestedPort = port;
        load(JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: WebServiceStandIn <data.json> [port]");
            System.exit(2);
        }
        WebServiceStandIn ws = new WebServiceStandIn(Path.of(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        ws.verbose = true;
        ws.start();
        Runtime.getRuntime().addShutdownHook(new Thread(ws::stop));
        System.out.println(ws.getBaseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    public synchronized void start() throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "ws-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    public synchronized int getPort() {
        if (server == null) throw new IllegalStateException("not started");
        return server.getAddress().getPort();
    }

    /** e.g. "http://127.0.0.1:PORT/"; the app appends "services/<path>". */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    // =============================================================================================
    // Hooks for tests
    // =============================================================================================

    /** Bodies received on an endpoint ("sendPOD" or "services/sendPOD"), in order, duplicates and
     *  refused calls included. Multipart: text parts as strings, application/json parts parsed,
     *  file parts as {"fileName","contentType","size"}. GET downloads are listed under "files". */
    public List<JsonObject> received(String path) {
        synchronized (lock) {
            List<JsonObject> list = received.get(endpointName(path));
            List<JsonObject> copy = new ArrayList<>();
            if (list != null) for (JsonObject o : list) copy.add(o.deepCopy());
            return copy;
        }
    }

    public void clearReceived() {
        synchronized (lock) { received.clear(); }
    }

    /** The bytes of the picture uploaded with this guidPicture (sendPOD, sendUnscheduledPOD,
     *  sendPicture), or null. */
    public byte[] pod(String guidPicture) {
        synchronized (lock) {
            Pod p = pods.get(guidPicture);
            return p == null ? null : p.data.clone();
        }
    }

    /** What came with that upload: its text fields, fileName, contentType, size, endpoint. */
    public JsonObject podInfo(String guidPicture) {
        synchronized (lock) {
            Pod p = pods.get(guidPicture);
            return p == null ? null : p.info.deepCopy();
        }
    }

    /** Moves the expiry of every access token of this driver into the past: the next
     *  token-checked call gets HTTP 401 with errorCode 1004; authentificationRefresh still works. */
    public void expireToken(String login) {
        synchronized (lock) {
            int id = driverIdOrThrow(login);
            long past = now() - 1;
            for (Token t : tokens.values()) if (t.driverId == id) t.expiry = Math.min(t.expiry, past);
        }
    }

    /** Revokes the driver: every token-checked call (and login/refresh) gets HTTP 403. */
    public void revoke(String login) {
        synchronized (lock) { drivers.get(driverIdOrThrow(login)).addProperty("revoked", true); }
    }

    public void reinstate(String login) {
        synchronized (lock) { drivers.get(driverIdOrThrow(login)).addProperty("revoked", false); }
    }

    /** The driver's live global parameters: changes (versionCode, message, killApp...) are what
     *  the next authentificationToken/getGlobalParameters returns. Null for an unknown login. */
    public JsonObject globalParameters(String login) {
        synchronized (lock) {
            JsonObject d = findDriver(login);
            return d == null ? null : d.getAsJsonObject("globalParameters");
        }
    }

    /** A copy of the driver's stored record (password = md5 hex), or null. */
    public JsonObject driver(String login) {
        synchronized (lock) {
            JsonObject d = findDriver(login);
            return d == null ? null : d.deepCopy();
        }
    }

    public void setSlipUnavailable(String slipScanReference, boolean unavailable) {
        synchronized (lock) {
            JsonObject s = slipsByRef.get(slipScanReference);
            if (s == null) throw new IllegalArgumentException("unknown slip " + slipScanReference);
            s.addProperty("unavailable", unavailable);
        }
    }

    /** Guids of the rounds seen so far, in order. */
    public List<String> rounds() {
        synchronized (lock) { return new ArrayList<>(rounds.keySet()); }
    }

    /** A summary of a round: driver, loading/delivery start, end, slips with their last state,
     *  positions, notifications, unscheduled deliveries and the de-duplicated event list. */
    public JsonObject round(String guid) {
        synchronized (lock) {
            Round r = rounds.get(guid);
            if (r == null) return null;
            JsonObject o = new JsonObject();
            o.addProperty("guidDeliveryRound", r.guid);
            o.addProperty("idDeliveryDriver", r.driverId);
            o.addProperty("loadingStarted", r.loadingStarted);
            o.addProperty("deliveryStarted", r.deliveryStarted);
            o.addProperty("ended", r.ended);
            JsonArray scanned = new JsonArray();
            for (int id : r.scannedSlips) scanned.add(slipsById.get(id).get("slipScanReference"));
            o.add("scannedSlips", scanned);
            JsonArray slips = new JsonArray();
            for (int id : r.slips) {
                JsonObject last = r.slipStates.get(id);
                JsonObject s = new JsonObject();
                s.addProperty("id", id);
                s.add("slipScanReference", slipsById.get(id).get("slipScanReference"));
                s.add("idTMS", slipsById.get(id).get("idTMS"));
                s.add("storeState", last == null ? JsonNull.INSTANCE : last.get("storeState"));
                s.add("podScan", last == null || !last.has("podScan") ? JsonNull.INSTANCE : last.get("podScan"));
                s.add("last", last == null ? JsonNull.INSTANCE : last.deepCopy());
                slips.add(s);
            }
            o.add("slips", slips);
            o.add("positions", toArray(r.positions));
            o.add("notifications", toArray(r.notifications));
            o.add("unscheduledDeliveries", toArray(r.unscheduled));
            o.add("events", toArray(r.events));
            return o;
        }
    }

    // =============================================================================================
    // HTTP
    // =============================================================================================

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/services/")) {
                byte[] body = readAll(ex.getRequestBody());
                String name = path.substring("/services/".length());
                if (!"POST".equals(method)) {
                    sendEnvelope(ex, new WsError(405, SERVICE_WRONG_PARAMS, "POST only"), null, name);
                    return;
                }
                JsonElement result;
                try {
                    synchronized (lock) {
                        result = service(name, ex.getRequestHeaders().getFirst("Content-Type"), body);
                    }
                } catch (WsError e) {
                    sendEnvelope(ex, e, null, name);
                    return;
                }
                sendEnvelope(ex, null, result, name);
            } else if (path.startsWith("/files/") && ("GET".equals(method) || "HEAD".equals(method))) {
                serveFile(ex, URLDecoder.decode(path.substring("/files/".length()), StandardCharsets.UTF_8), "HEAD".equals(method));
            } else {
                readAll(ex.getRequestBody());
                sendRaw(ex, 404, "text/plain; charset=utf-8", ("Not found: " + path).getBytes(StandardCharsets.UTF_8), false);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendEnvelope(ex, new WsError(500, SERVICE_DB_ERROR, "Internal error: " + e), null, "?");
        } finally {
            ex.close();
        }
    }

    private void sendEnvelope(HttpExchange ex, WsError error, JsonElement result, String name) throws IOException {
        JsonObject env = new JsonObject();
        env.addProperty("success", error == null);
        env.addProperty("errorCode", error == null ? 0 : error.code);
        env.add("error", error == null ? JsonNull.INSTANCE : new JsonPrimitive(error.getMessage()));
        env.add("result", result == null ? JsonNull.INSTANCE : result);
        int status = error == null ? 200 : error.http;
        if (verbose) System.err.println("POST /services/" + name + " -> " + status + (error == null ? "" : " " + error.code + " " + error.getMessage()));
        sendRaw(ex, status, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8), false);
    }

    private static void sendRaw(HttpExchange ex, int status, String type, byte[] bytes, boolean head) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (head) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private void serveFile(HttpExchange ex, String name, boolean head) throws IOException {
        readAll(ex.getRequestBody());
        byte[] bytes;
        synchronized (lock) {
            JsonObject rec = new JsonObject();
            rec.addProperty("name", name);
            record("files", rec);
            bytes = files.get(name);
            if (bytes == null && filesDir != null) {
                Path p = filesDir.resolve(name).normalize();
                if (p.startsWith(filesDir) && Files.isRegularFile(p)) bytes = Files.readAllBytes(p);
            }
        }
        if (verbose) System.err.println(ex.getRequestMethod() + " /files/" + name + " -> " + (bytes == null ? 404 : 200));
        if (bytes == null) {
            sendRaw(ex, 404, "text/plain; charset=utf-8", ("No such file: " + name).getBytes(StandardCharsets.UTF_8), head);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        sendRaw(ex, 200, type == null ? "application/octet-stream" : type, bytes, head);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // =============================================================================================
    // Endpoints
    // =============================================================================================

    private JsonElement service(String name, String contentType, byte[] body) {
        boolean multipart = contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("multipart/form-data");
        if (multipart) {
            List<Part> parts = parseMultipart(contentType, body);
            JsonObject fields = new JsonObject();
            Part picture = null;
            for (Part p : parts) {
                if (p.fileName != null) {
                    JsonObject f = new JsonObject();
                    f.addProperty("fileName", p.fileName);
                    f.addProperty("contentType", p.contentType);
                    f.addProperty("size", p.data.length);
                    fields.add(p.name, f);
                    if ("picture".equals(p.name)) picture = p;
                } else {
                    String text = new String(p.data, StandardCharsets.UTF_8);
                    JsonElement value = new JsonPrimitive(text);
                    if (p.contentType != null && p.contentType.toLowerCase(Locale.ROOT).startsWith("application/json")) {
                        try { value = JsonParser.parseString(text); } catch (RuntimeException ignore) { }
                    }
                    fields.add(p.name, value);
                }
            }
            record(name, fields);
            switch (name) {
                case "sendPOD": return sendPod(name, fields, picture, true, false);
                case "sendUnscheduledPOD": return sendPod(name, fields, picture, false, true);
                case "sendPicture": return sendPod(name, fields, picture, false, false);
                default: throw new WsError(404, SERVICE_WRONG_PARAMS, "Unknown multipart service " + name);
            }
        }
        JsonObject b;
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (!e.isJsonObject()) throw new IllegalStateException("not an object");
            b = e.getAsJsonObject();
        } catch (RuntimeException e) {
            JsonObject raw = new JsonObject();
            raw.addProperty("unparsable", new String(body, StandardCharsets.UTF_8));
            record(name, raw);
            throw new WsError(400, SERVICE_DECODE, "Body is not a JSON object");
        }
        record(name, b);
        switch (name) {
            case "authentificationDeliveryDriver": return authentication(b);
            case "authentificationToken": return authenticationToken(b);
            case "authentificationRefresh": return authenticationRefresh(b);
            case "forgotPassword": return forgotPassword(b);
            case "changePassword": return changePassword(b);
            case "deleteAccount": return deleteAccount(b);
            case "createTemporaryDeliveryDriver": return createTemporaryDeliveryDriver(b);
            case "updateDeliveryDriverInformation": return updateDeliveryDriverInformation(b);
            case "getGlobalParameters": return getGlobalParameters(b);
            case "getSlipInformation": return getSlipInformation(b);
            case "getUnusedSlips": return getUnusedSlips(b);
            case "getPackageInformation": return getPackageInformation(b);
            case "startLoading": return startLoading(b);
            case "startDelivery": return startDelivery(b);
            case "stepDelivery": return stepDelivery(name, b, false);
            case "deliveryFinished": return stepDelivery(name, b, true);
            case "sendDriverPosition": return sendDriverPosition(b);
            case "sendNotificationForStore": return sendNotificationForStore(b);
            case "unscheduledDeliveryFinished": return unscheduledDeliveryFinished(b);
            case "endDeliveryRound": return endDeliveryRound(b);
            case "isReceivedPOD": return isReceivedPod(b);
            default: throw new WsError(404, SERVICE_WRONG_PARAMS, "Unknown service " + name);
        }
    }

    // ---- accounts ------------------------------------------------------------------------------

    private JsonElement authentication(JsonObject b) {
        JsonObject d = findDriver(reqStr(b, "login"));
        String password = reqStr(b, "password");
        if (d == null) throw fail(AUTH_UNKNOWN, "Unknown login");
        checkNotRevoked(d);
        if (!password.trim().equalsIgnoreCase(str(d, "password"))) throw fail(AUTH_PASSWORD, "Wrong password");
        d.add("deviceUdid", b.get("deviceUdid"));
        return issueTokens(d);
    }

    private JsonElement authenticationToken(JsonObject b) {
        JsonObject d = auth(b);
        if (findDriver(reqStr(b, "login")) != d) throw new WsError(401, AUTH_UNAUTHORIZED, "Token does not belong to this login");
        JsonObject device = b.deepCopy();
        device.remove("wsToken");
        d.add("lastDevice", device);
        return driverJson(d);
    }

    private JsonElement authenticationRefresh(JsonObject b) {
        JsonObject d = findDriver(reqStr(b, "login"));
        String refresh = reqStr(b, "wsRefreshToken");
        if (d == null) throw fail(AUTH_UNKNOWN, "Unknown login");
        checkNotRevoked(d);
        Integer owner = refreshTokens.get(refresh);
        if (owner == null || owner != id(d)) throw new WsError(401, AUTH_UNAUTHORIZED, "Invalid refresh token");
        return issueTokens(d);
    }

    private JsonElement forgotPassword(JsonObject b) {
        JsonObject d = findDriver(reqStr(b, "login"));
        if (d == null) throw fail(AUTH_UNKNOWN, "Unknown login");
        checkNotRevoked(d);
        d.addProperty("passwordResetRequests", intOr(d, "passwordResetRequests", 0) + 1);
        JsonObject r = new JsonObject();
        if (!isBlank(str(d, "email"))) {
            r.addProperty("contact", str(d, "email"));
            r.addProperty("type", "mail");
        } else if (!isBlank(str(d, "phone"))) {
            r.addProperty("contact", str(d, "phone"));
            r.addProperty("type", "sms");
        } else {
            throw fail(NO_RESULT, "No e-mail or phone number for this account");
        }
        return r;
    }

    private JsonElement changePassword(JsonObject b) {
        JsonObject d = findDriver(reqStr(b, "login"));
        String oldPassword = reqStr(b, "oldPassword"), newPassword = reqStr(b, "newPassword").trim().toLowerCase(Locale.ROOT);
        if (d == null) throw fail(AUTH_UNKNOWN, "Unknown login");
        checkNotRevoked(d);
        if (!oldPassword.trim().equalsIgnoreCase(str(d, "password"))) throw fail(AUTH_PASSWORD, "Wrong password");
        if (!newPassword.matches("[0-9a-f]{32}")) throw fail(SERVICE_WRONG_PARAMS, "newPassword must be an MD5 hex string");
        d.addProperty("password", newPassword);
        dropTokens(id(d));
        return issueTokens(d);
    }

    private JsonElement deleteAccount(JsonObject b) {
        JsonObject d = auth(b);
        if (reqInt(b, "id") != id(d)) throw fail(AUTH_UNAUTHORIZED, "An account can only be deleted by its owner");
        dropTokens(id(d));
        drivers.remove(id(d));
        return null;
    }

    private JsonElement createTemporaryDeliveryDriver(JsonObject b) {
        String qr = reqStr(b, "scanQrCode").trim();
        Integer delivererId = qrCodes.get(qr);
        if (delivererId == null) throw fail(UNKNOWN_OBJECT, "Unknown QR code " + qr);
        String delivererName = deliverers.get(delivererId);
        if (delivererName == null) throw fail(SERVICE_DB_ERROR, "QR code " + qr + " names no deliverer");
        JsonObject info = obj(b, "deliveryDriverInformation");
        if (info == null) throw fail(SERVICE_WRONG_PARAMS, "deliveryDriverInformation is missing");
        String login = reqStr(info, "login").trim();
        String password = reqStr(info, "password").trim().toLowerCase(Locale.ROOT);
        if (login.isEmpty()) throw fail(SERVICE_WRONG_PARAMS, "login is empty");
        if (!password.matches("[0-9a-f]{32}")) throw fail(SERVICE_WRONG_PARAMS, "password must be an MD5 hex string");
        checkDate(info, "birthdayDate");
        JsonObject existing = findDriver(login);
        if (existing != null) {
            // The same creation sent again: same account, same answer.
            if (bool(existing, "temporary") && qr.equals(str(existing, "qrCode")) && password.equals(str(existing, "password"))) {
                return delivererName(delivererName);
            }
            throw fail(SERVICE_WRONG_PARAMS, "The login " + login + " is already taken");
        }
        int newId = 1;
        for (int id : drivers.keySet()) newId = Math.max(newId, id + 1);
        JsonObject d = new JsonObject();
        d.addProperty("id", newId);
        d.addProperty("deliverer_id", delivererId);
        d.addProperty("login", login);
        d.addProperty("password", password);
        for (String k : new String[]{"firstName", "lastName", "email", "phone", "birthdayDate"}) d.add(k, nullToJson(info.get(k)));
        d.add("globalParameters", defaultGlobalParameters.deepCopy());
        d.addProperty("temporary", true);
        d.addProperty("qrCode", qr);
        d.add("scanMode", nullToJson(b.get("scanMode")));
        drivers.put(newId, d);
        return delivererName(delivererName);
    }

    private static JsonObject delivererName(String name) {
        JsonObject r = new JsonObject();
        r.addProperty("delivererName", name);
        return r;
    }

    private JsonElement updateDeliveryDriverInformation(JsonObject b) {
        JsonObject d = auth(b);
        JsonObject info = obj(b, "deliveryDriverInformation");
        if (info == null) throw fail(SERVICE_WRONG_PARAMS, "deliveryDriverInformation is missing");
        int infoId = intOr(info, "id", 0);
        if (infoId != 0 && infoId != id(d)) throw fail(AUTH_UNAUTHORIZED, "A profile can only be changed by its owner");
        checkDate(info, "birthdayDate");
        String login = str(info, "login");
        if (login != null && !login.trim().isEmpty()) {
            JsonObject other = findDriver(login.trim());
            if (other != null && other != d) throw fail(SERVICE_WRONG_PARAMS, "The login " + login.trim() + " is already taken");
            d.addProperty("login", login.trim());
        }
        for (String k : new String[]{"firstName", "lastName"}) {
            if (!isBlank(str(info, k))) d.addProperty(k, str(info, k));
        }
        for (String k : new String[]{"email", "phone", "birthdayDate"}) {
            if (info.has(k)) d.add(k, nullToJson(info.get(k)));
        }
        return null;
    }

    private JsonElement getGlobalParameters(JsonObject b) {
        JsonObject d = auth(b);
        checkDriverId(b, d);
        return globalParametersJson(d);
    }

    // ---- catalogue -----------------------------------------------------------------------------

    private JsonElement getSlipInformation(JsonObject b) {
        JsonObject d = auth(b);
        checkDriverId(b, d);
        checkDate(b, "dateTime");
        Round r = round(b, d);
        String ref = reqStr(b, "slipScanReference").trim();
        JsonObject slip = slipsByRef.get(ref);
        if (slip == null) throw fail(UNKNOWN_OBJECT, "Unknown slip " + ref);
        if (deliveredSlips.contains(id(slip))) throw fail(SLIP_UNAVAILABLE, "Slip " + ref + " has already been delivered");
        r.scannedSlips.add(id(slip));
        return slipInfoResult(slip);
    }

    private JsonElement getUnusedSlips(JsonObject b) {
        JsonObject d = auth(b);
        checkDriverId(b, d);
        checkDate(b, "dateTime");
        Round r = round(b, d);
        if (!bool(d.getAsJsonObject("globalParameters"), "nightDeliverer")) {
            throw fail(SERVICE_WRONG_PARAMS, "Unused slips are only for night deliverers");
        }
        JsonArray result = new JsonArray();
        JsonArray refs = d.has("unusedSlips") && d.get("unusedSlips").isJsonArray() ? d.getAsJsonArray("unusedSlips") : new JsonArray();
        for (JsonElement e : refs) {
            JsonObject slip = slipsByRef.get(e.getAsString());
            if (slip == null || bool(slip, "unavailable") || deliveredSlips.contains(id(slip))) continue;
            if (heldByOtherDriver(id(slip), id(d)) != null) continue;
            r.scannedSlips.add(id(slip));
            result.add(slipInfoResult(slip));
        }
        return result;
    }

    private JsonElement getPackageInformation(JsonObject b) {
        JsonObject d = auth(b);
        checkDriverId(b, d);
        String ref = reqStr(b, "packageScanReference").trim();
        JsonObject p = packagesByRef.get(ref);
        if (p == null) throw fail(UNKNOWN_OBJECT, "Unknown package " + ref);
        int storeId = p.get("store_id").getAsInt();
        JsonObject r = new JsonObject();
        r.addProperty("idStore", storeId);
        r.addProperty("idPackage", p.get("server_id").getAsInt());
        r.add("storeName", stores.get(storeId).get("name"));
        return r;
    }

    /** {"slipInformation": {slip..., "packages": [...]}, "storeInformation": {store..., slots}} */
    private JsonObject slipInfoResult(JsonObject slip) {
        JsonObject s = new JsonObject();
        for (String k : new String[]{"id", "idTMS", "slipScanReference", "numRecepisse", "store_id"}) s.add(k, slip.get(k));
        s.addProperty("storeState", 1);
        s.add("weight", slip.has("weight") ? slip.get("weight") : new JsonPrimitive(0));
        s.addProperty("deliveryRoundPosition", 0);
        s.add("podScan", JsonNull.INSTANCE);
        JsonArray packages = new JsonArray();
        for (JsonElement e : slip.getAsJsonArray("packages")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("id", p.get("id"));
            o.add("server_id", p.get("server_id"));
            o.add("slip_id", slip.get("id"));
            o.add("packageScanReference", p.get("packageScanReference"));
            o.addProperty("scannedLoading", false);
            o.addProperty("scannedDelivery", false);
            o.addProperty("loadingState", 0);
            o.addProperty("unloadingState", 0);
            o.addProperty("isRemainder", false);
            o.addProperty("isUnknownTMS", false);
            packages.add(o);
        }
        s.add("packages", packages);
        JsonObject store = stores.get(slip.get("store_id").getAsInt());
        JsonObject st = new JsonObject();
        for (String k : new String[]{"id", "name", "latitude", "longitude", "address1", "address2", "zipCode", "town", "startTimeSlot", "endTimeSlot"}) {
            st.add(k, nullToJson(store.get(k)));
        }
        JsonObject r = new JsonObject();
        r.add("slipInformation", s);
        r.add("storeInformation", st);
        return r;
    }

    // ---- round events --------------------------------------------------------------------------

    private JsonElement startLoading(JsonObject b) {
        JsonObject d = auth(b);
        String date = reqDate(b, "dateTime");
        Round r = round(b, d);
        if (r.ended != null) throw fail(SERVICE_WRONG_PARAMS, "Round " + r.guid + " has already ended");
        if (r.loadingStarted == null) r.loadingStarted = date;
        event(r, "startLoading", b);
        return null;
    }

    private JsonElement startDelivery(JsonObject b) {
        JsonObject d = auth(b);
        checkDriverId(b, d);
        String date = reqDate(b, "dateTime");
        Round r = round(b, d);
        if (r.ended != null) throw fail(SERVICE_WRONG_PARAMS, "Round " + r.guid + " has already ended");
        JsonElement slipsEl = b.get("slips");
        if (slipsEl == null || !slipsEl.isJsonArray() || slipsEl.getAsJsonArray().size() == 0) {
            throw fail(SERVICE_WRONG_PARAMS, "No slip to deliver");
        }
        List<JsonObject> sent = new ArrayList<>();
        List<JsonObject> known = new ArrayList<>();
        for (JsonElement e : slipsEl.getAsJsonArray()) {
            if (!e.isJsonObject()) throw fail(SERVICE_WRONG_PARAMS, "A slip is not an object");
            JsonObject s = e.getAsJsonObject();
            JsonObject slip = catalogueSlip(s);
            if (slip == null) throw fail(UNKNOWN_OBJECT, "Unknown slip " + describe(s));
            String ref = str(slip, "slipScanReference");
            if (bool(slip, "unavailable")) throw fail(SLIP_UNAVAILABLE, "Slip " + ref + " is no longer available");
            if (deliveredSlips.contains(id(slip))) throw fail(SLIP_UNAVAILABLE, "Slip " + ref + " has already been delivered");
            if (heldByOtherDriver(id(slip), id(d)) != null) throw fail(SLIP_UNAVAILABLE, "Slip " + ref + " is in another driver's round");
            sent.add(s);
            known.add(slip);
        }
        for (int i = 0; i < known.size(); i++) {
            int slipId = id(known.get(i));
            String previous = slipHolder.put(slipId, r.guid);
            if (previous != null && !previous.equals(r.guid)) {
                Round old = rounds.get(previous);
                if (old != null) old.slips.remove(Integer.valueOf(slipId));
            }
            if (!r.slips.contains(slipId)) r.slips.add(slipId);
            r.scannedSlips.add(slipId);
            r.slipStates.putIfAbsent(slipId, sent.get(i).deepCopy());
        }
        if (r.deliveryStarted == null) r.deliveryStarted = date;
        event(r, "startDelivery", b);
        return null;
    }

    private JsonElement stepDelivery(String name, JsonObject b, boolean finished) {
        JsonObject d = auth(b);
        reqDate(b, "dateTime");
        Round r = existingRound(b, d);
        if (r.deliveryStarted == null) throw fail(SERVICE_WRONG_PARAMS, "Delivery has not started for round " + r.guid);
        JsonObject s = obj(b, "slip");
        if (s == null) throw fail(SERVICE_WRONG_PARAMS, "slip is missing");
        JsonObject slip = catalogueSlip(s);
        if (slip == null) throw fail(UNKNOWN_OBJECT, "Unknown slip " + describe(s));
        if (!r.slips.contains(id(slip))) throw fail(SERVICE_WRONG_PARAMS, "Slip " + str(slip, "slipScanReference") + " is not part of round " + r.guid);
        int state = intOr(s, "storeState", 1);
        if (finished && state != 10) throw fail(SERVICE_WRONG_PARAMS, "deliveryFinished needs storeState 10");
        if (!finished && !(state >= 1 && state <= 6)) throw fail(SERVICE_WRONG_PARAMS, "Invalid storeState " + state);
        JsonObject last = r.slipStates.get(id(slip));
        boolean alreadyDelivered = last != null && intOr(last, "storeState", 0) == 10;
        if (!alreadyDelivered || finished) r.slipStates.put(id(slip), s.deepCopy());
        if (finished) deliveredSlips.add(id(slip));
        event(r, name, b);
        return null;
    }

    private JsonElement sendDriverPosition(JsonObject b) {
        JsonObject d = auth(b);
        checkDriverId(b, d);
        reqDate(b, "dateTime");
        Round r = round(b, d);
        reqNumber(b, "latitude");
        reqNumber(b, "longitude");
        int state = reqInt(b, "state");
        if (state != 1 && state != 2) throw fail(SERVICE_WRONG_PARAMS, "state must be 1 (en route) or 2 (on site)");
        addOnce(r, "sendDriverPosition", b, r.positions);
        return null;
    }

    private JsonElement sendNotificationForStore(JsonObject b) {
        JsonObject d = auth(b);
        checkDriverId(b, d);
        reqDate(b, "dateTime");
        Round r = round(b, d);
        int idSlip = reqInt(b, "idSlip");
        if (!slipsByTms.containsKey(idSlip)) throw fail(UNKNOWN_OBJECT, "Unknown slip idTMS " + idSlip);
        int type = reqInt(b, "notificationType");
        if (type < 1 || type > 3) throw fail(SERVICE_WRONG_PARAMS, "notificationType must be 1, 2 or 3");
        addOnce(r, "sendNotificationForStore", b, r.notifications);
        return null;
    }

    private JsonElement unscheduledDeliveryFinished(JsonObject b) {
        JsonObject d = auth(b);
        reqDate(b, "dateTime");
        Round r = round(b, d);
        JsonElement storeId = b.get("store_id");
        if (storeId != null && !storeId.isJsonNull() && !stores.containsKey(storeId.getAsInt())) {
            throw fail(UNKNOWN_OBJECT, "Unknown store " + storeId);
        }
        JsonElement packages = b.get("packages");
        if (packages == null || !packages.isJsonArray() || packages.getAsJsonArray().size() == 0) {
            throw fail(SERVICE_WRONG_PARAMS, "No package in this unscheduled delivery");
        }
        addOnce(r, "unscheduledDeliveryFinished", b, r.unscheduled);
        return null;
    }

    private JsonElement endDeliveryRound(JsonObject b) {
        JsonObject d = auth(b);
        checkDriverId(b, d);
        String date = reqDate(b, "dateTime");
        Round r = round(b, d);
        if (r.ended == null) r.ended = date;
        event(r, "endDeliveryRound", b);
        return null;
    }

    // ---- proofs of delivery --------------------------------------------------------------------

    private JsonElement sendPod(String name, JsonObject fields, Part picture, boolean withSlip, boolean unscheduled) {
        JsonObject d = auth(fields);
        String guid = reqStr(fields, "guidPicture").trim();
        if (guid.isEmpty()) throw fail(SERVICE_WRONG_PARAMS, "guidPicture is empty");
        if (withSlip) {
            int tms;
            try { tms = Integer.parseInt(reqStr(fields, "slipIdTMS").trim()); } catch (NumberFormatException e) {
                throw fail(SERVICE_WRONG_PARAMS, "slipIdTMS is not a number");
            }
            if (!slipsByTms.containsKey(tms)) throw fail(UNKNOWN_OBJECT, "Unknown slip idTMS " + tms);
        }
        if (unscheduled) {
            String storeId = str(fields, "store_id");
            if (storeId != null) {
                try {
                    if (!stores.containsKey(Integer.parseInt(storeId.trim()))) throw fail(UNKNOWN_OBJECT, "Unknown store " + storeId);
                } catch (NumberFormatException e) {
                    throw fail(SERVICE_WRONG_PARAMS, "store_id is not a number");
                }
            }
            if (fields.has("packages") && !fields.get("packages").isJsonArray()) throw fail(SERVICE_DECODE, "packages is not a JSON array");
        }
        if (name.equals("sendPOD") || name.equals("sendUnscheduledPOD")) {
            for (String k : new String[]{"dateTime", "dateTimeScan"}) reqDate(fields, k);
        }
        if (picture == null || picture.data.length == 0) throw fail(SEND_PIC_UPLOAD, "No picture received");
        Pod pod = new Pod();
        pod.data = picture.data;
        pod.info = fields.deepCopy();
        pod.info.remove("wsToken");
        pod.info.addProperty("endpoint", name);
        pod.info.addProperty("idDeliveryDriver", id(d));
        pod.info.addProperty("fileName", picture.fileName);
        pod.info.addProperty("contentType", picture.contentType);
        pod.info.addProperty("size", picture.data.length);
        pods.put(guid, pod); // a repeated upload replaces the first
        return null;
    }

    private JsonElement isReceivedPod(JsonObject b) {
        auth(b);
        String guid = str(b, "pictureGUID");
        JsonElement tms = b.get("slipIdTMS");
        if (guid != null) return new JsonPrimitive(pods.containsKey(guid));
        if (tms != null && !tms.isJsonNull()) {
            String wanted = tms.getAsString();
            for (Pod p : pods.values()) {
                if ("sendPOD".equals(str(p.info, "endpoint")) && wanted.equals(str(p.info, "slipIdTMS"))) return new JsonPrimitive(true);
            }
            return new JsonPrimitive(false);
        }
        throw fail(SERVICE_WRONG_PARAMS, "slipIdTMS or pictureGUID is needed");
    }

    // =============================================================================================
    // Helpers: tokens, drivers, rounds
    // =============================================================================================

    private static long now() { return System.currentTimeMillis() / 1000L; }

    private JsonObject issueTokens(JsonObject d) {
        String token = randomHex(), refresh = randomHex();
        long expiry = now() + tokenTtl;
        tokens.put(token, new Token(id(d), expiry));
        refreshTokens.put(refresh, id(d));
        JsonObject r = new JsonObject();
        r.addProperty("wsToken", token);
        r.addProperty("wsRefreshToken", refresh);
        r.addProperty("wsTokenTTL", tokenTtl);
        r.addProperty("wsTokenTSExpiration", expiry);
        return r;
    }

    private void dropTokens(int driverId) {
        tokens.values().removeIf(t -> t.driverId == driverId);
        refreshTokens.values().removeIf(id -> id == driverId);
    }

    /** Checks the body's wsToken: 401/1002 missing or unknown, 403 revoked, 401/1004 expired. */
    private JsonObject auth(JsonObject b) {
        String token = str(b, "wsToken");
        if (isBlank(token)) throw new WsError(401, AUTH_UNAUTHORIZED, "wsToken is missing");
        Token t = tokens.get(token.trim());
        JsonObject d = t == null ? null : drivers.get(t.driverId);
        if (d == null) throw new WsError(401, AUTH_UNAUTHORIZED, "Unknown wsToken");
        checkNotRevoked(d);
        if (t.expiry < now()) throw new WsError(401, AUTH_TOKEN, "wsToken has expired");
        return d;
    }

    private static void checkNotRevoked(JsonObject d) {
        if (bool(d, "revoked")) throw new WsError(403, AUTH_UNAUTHORIZED, "Access revoked for " + str(d, "login"));
    }

    private static void checkDriverId(JsonObject b, JsonObject d) {
        JsonElement e = b.get("idDeliveryDriver");
        if (e != null && !e.isJsonNull() && e.getAsInt() != id(d)) {
            throw fail(AUTH_UNAUTHORIZED, "idDeliveryDriver " + e.getAsInt() + " does not match the token's driver");
        }
    }

    private JsonObject findDriver(String login) {
        if (login == null) return null;
        String l = login.trim();
        for (JsonObject d : drivers.values()) if (l.equals(str(d, "login"))) return d;
        for (JsonObject d : drivers.values()) if (str(d, "email") != null && l.equalsIgnoreCase(str(d, "email"))) return d;
        return null;
    }

    private int driverIdOrThrow(String login) {
        JsonObject d = findDriver(login);
        if (d == null) throw new IllegalArgumentException("unknown driver " + login);
        return id(d);
    }

    private JsonObject driverJson(JsonObject d) {
        JsonObject o = new JsonObject();
        o.add("id", d.get("id"));
        o.add("deliverer_id", d.get("deliverer_id"));
        o.add("login", d.get("login"));
        o.add("password", JsonNull.INSTANCE); // never sent back
        for (String k : new String[]{"firstName", "lastName", "email", "phone", "birthdayDate"}) o.add(k, nullToJson(d.get(k)));
        o.add("globalParameters", globalParametersJson(d));
        return o;
    }

    /** The driver's parameters; "${baseUrl}" in a string value becomes this server's base URL. */
    private JsonObject globalParametersJson(JsonObject d) {
        JsonObject gp = d.has("globalParameters") && d.get("globalParameters").isJsonObject()
                ? d.getAsJsonObject("globalParameters").deepCopy() : defaultGlobalParameters.deepCopy();
        String base = server == null ? "" : getBaseUrl();
        for (Map.Entry<String, JsonElement> e : gp.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().contains("${baseUrl}")) {
                e.setValue(new JsonPrimitive(v.getAsString().replace("${baseUrl}", base)));
            }
        }
        return gp;
    }

    private Round round(JsonObject b, JsonObject d) {
        String guid = reqStr(b, "guidDeliveryRound").trim();
        if (guid.isEmpty()) throw fail(SERVICE_WRONG_PARAMS, "guidDeliveryRound is empty");
        Round r = rounds.computeIfAbsent(guid, g -> new Round(g, id(d)));
        if (r.driverId != id(d)) throw fail(AUTH_UNAUTHORIZED, "Round " + guid + " belongs to another driver");
        return r;
    }

    private Round existingRound(JsonObject b, JsonObject d) {
        String guid = reqStr(b, "guidDeliveryRound").trim();
        if (!rounds.containsKey(guid)) throw fail(UNKNOWN_OBJECT, "Unknown round " + guid);
        return round(b, d);
    }

    /** The guid of an open round of another driver that holds this slip, or null. */
    private String heldByOtherDriver(int slipId, int driverId) {
        String guid = slipHolder.get(slipId);
        if (guid == null) return null;
        Round r = rounds.get(guid);
        return r != null && r.ended == null && r.driverId != driverId ? guid : null;
    }

    private JsonObject catalogueSlip(JsonObject s) {
        JsonObject slip = null;
        if (s.has("id") && !s.get("id").isJsonNull()) slip = slipsById.get(s.get("id").getAsInt());
        if (slip == null && s.has("slipScanReference") && !s.get("slipScanReference").isJsonNull()) {
            slip = slipsByRef.get(s.get("slipScanReference").getAsString());
        }
        if (slip == null && s.has("idTMS") && !s.get("idTMS").isJsonNull()) slip = slipsByTms.get(s.get("idTMS").getAsInt());
        return slip;
    }

    private static String describe(JsonObject s) {
        return s.has("slipScanReference") && !s.get("slipScanReference").isJsonNull()
                ? s.get("slipScanReference").getAsString() : String.valueOf(s.get("id"));
    }

    /** Appends the event unless the same call (wsToken aside) was already received for the round. */
    private boolean event(Round r, String name, JsonObject b) {
        JsonObject e = b.deepCopy();
        e.remove("wsToken");
        String key = name + " " + e;
        if (!r.eventKeys.add(key)) return false;
        JsonObject ev = new JsonObject();
        ev.addProperty("service", name);
        ev.add("body", e);
        r.events.add(ev);
        return true;
    }

    private void addOnce(Round r, String name, JsonObject b, List<JsonObject> list) {
        if (event(r, name, b)) {
            JsonObject e = b.deepCopy();
            e.remove("wsToken");
            list.add(e);
        }
    }

    private void record(String name, JsonObject body) {
        received.computeIfAbsent(name, k -> new ArrayList<>()).add(body.deepCopy());
    }

    private static String endpointName(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        return p.startsWith("services/") ? p.substring("services/".length()) : p;
    }

    // =============================================================================================
    // Helpers: JSON
    // =============================================================================================

    private static int id(JsonObject o) { return o.get("id").getAsInt(); }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String reqStr(JsonObject o, String k) {
        String s = str(o, k);
        if (s == null) throw fail(SERVICE_WRONG_PARAMS, k + " is missing");
        return s;
    }

    private static int intOr(JsonObject o, String k, int dflt) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return dflt;
        try { return e.getAsInt(); } catch (RuntimeException ex) { throw fail(SERVICE_WRONG_PARAMS, k + " is not a number"); }
    }

    private static int reqInt(JsonObject o, String k) {
        if (!o.has(k) || o.get(k).isJsonNull()) throw fail(SERVICE_WRONG_PARAMS, k + " is missing");
        return intOr(o, k, 0);
    }

    private static double reqNumber(JsonObject o, String k) {
        if (!o.has(k) || o.get(k).isJsonNull()) throw fail(SERVICE_WRONG_PARAMS, k + " is missing");
        try { return o.get(k).getAsDouble(); } catch (RuntimeException e) { throw fail(SERVICE_WRONG_PARAMS, k + " is not a number"); }
    }

    private static boolean bool(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    private static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static JsonElement nullToJson(JsonElement e) { return e == null ? JsonNull.INSTANCE : e; }

    private static boolean isBlank(String s) { return s == null || s.trim().isEmpty(); }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o.deepCopy());
        return a;
    }

    private static String parseDate(String s) throws ParseException {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setLenient(false);
        f.parse(s);
        return s;
    }

    /** The field, which must be there and read "yyyy-MM-dd HH:mm:ss". */
    private static String reqDate(JsonObject o, String k) {
        String s = reqStr(o, k);
        try { return parseDate(s); } catch (ParseException e) { throw fail(SERVICE_WRONG_PARAMS, k + " is not yyyy-MM-dd HH:mm:ss: " + s); }
    }

    /** Optional field; when present it must read "yyyy-MM-dd HH:mm:ss". */
    private static void checkDate(JsonObject o, String k) {
        if (str(o, k) != null) reqDate(o, k);
    }

    private static String randomHex() {
        byte[] b = new byte[20];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // =============================================================================================
    // Multipart/form-data
    // =============================================================================================

    private static final class Part {
        String name, fileName, contentType;
        byte[] data;
    }

    private static List<Part> parseMultipart(String contentType, byte[] body) {
        String boundary = null;
        for (String param : contentType.split(";")) {
            String p = param.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = p.substring("boundary=".length()).trim();
                if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() >= 2) boundary = boundary.substring(1, boundary.length() - 1);
            }
        }
        if (boundary == null || boundary.isEmpty()) throw new WsError(400, SERVICE_DECODE, "multipart boundary is missing");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, delimiter, 0);
        if (pos < 0) throw new WsError(400, SERVICE_DECODE, "multipart body has no boundary");
        pos += delimiter.length;
        while (true) {
            if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') break; // closing delimiter
            pos = skipLine(body, pos);                                                    // rest of delimiter line
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            if (headersEnd < 0) throw new WsError(400, SERVICE_DECODE, "multipart part without headers end");
            Part part = new Part();
            for (String line : new String(body, pos, headersEnd - pos, StandardCharsets.UTF_8).split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String h = line.substring(0, colon).trim().toLowerCase(Locale.ROOT), v = line.substring(colon + 1).trim();
                if (h.equals("content-type")) part.contentType = v;
                if (h.equals("content-disposition")) {
                    part.name = dispositionParam(v, "name");
                    part.fileName = dispositionParam(v, "filename");
                }
            }
            int dataStart = headersEnd + 4;
            int end = indexOf(body, next, dataStart);
            if (end < 0) throw new WsError(400, SERVICE_DECODE, "multipart part is not terminated");
            part.data = java.util.Arrays.copyOfRange(body, dataStart, end);
            if (part.name != null) parts.add(part);
            pos = end + next.length;
        }
        return parts;
    }

    private static String dispositionParam(String header, String param) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq < 0 || !p.substring(0, eq).trim().equalsIgnoreCase(param)) continue;
            String v = p.substring(eq + 1).trim();
            if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) v = v.substring(1, v.length() - 1);
            return v;
        }
        return null;
    }

    private static int skipLine(byte[] b, int pos) {
        while (pos < b.length && b[pos] != '\n') pos++;
        return pos + 1;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // =============================================================================================
    // Data file
    // =============================================================================================

    private void load(JsonObject data) throws IOException {
        if (data.has("tokenTTL")) tokenTtl = data.get("tokenTTL").getAsInt();
        if (data.has("globalParameters")) defaultGlobalParameters = data.getAsJsonObject("globalParameters").deepCopy();

        if (data.has("deliverers")) for (JsonElement e : data.getAsJsonArray("deliverers")) {
            JsonObject o = e.getAsJsonObject();
            if (deliverers.put(id(o), o.get("name").getAsString()) != null) throw new IllegalArgumentException("duplicate deliverer " + id(o));
        }
        if (data.has("qrCodes")) for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("qrCodes").entrySet()) {
            if (!e.getKey().matches("\\d+/\\d+")) throw new IllegalArgumentException("QR code must read <n>/<n>: " + e.getKey());
            if (!deliverers.containsKey(e.getValue().getAsInt())) throw new IllegalArgumentException("QR code " + e.getKey() + " names an unknown deliverer");
            qrCodes.put(e.getKey(), e.getValue().getAsInt());
        }

        if (data.has("drivers")) for (JsonElement e : data.getAsJsonArray("drivers")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            if (!d.has("password") && d.has("plainPassword")) d.addProperty("password", md5(d.get("plainPassword").getAsString()));
            d.remove("plainPassword");
            if (str(d, "login") == null || str(d, "password") == null) throw new IllegalArgumentException("a driver needs login and password: " + d);
            d.addProperty("password", str(d, "password").toLowerCase(Locale.ROOT));
            if (!d.has("globalParameters")) d.add("globalParameters", defaultGlobalParameters.deepCopy());
            if (!d.has("deliverer_id")) throw new IllegalArgumentException("driver without deliverer_id: " + str(d, "login"));
            if (drivers.put(id(d), d) != null) throw new IllegalArgumentException("duplicate driver id " + id(d));
        }

        if (data.has("stores")) for (JsonElement e : data.getAsJsonArray("stores")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            for (String k : new String[]{"startTimeSlot", "endTimeSlot"}) {
                if (str(s, k) == null || !str(s, k).matches("\\d{2}:\\d{2}")) throw new IllegalArgumentException("store " + id(s) + ": " + k + " must be HH:mm");
            }
            if (stores.put(id(s), s) != null) throw new IllegalArgumentException("duplicate store " + id(s));
        }

        Set<Integer> packageIds = new HashSet<>(), serverIds = new HashSet<>();
        List<JsonObject> allPackages = new ArrayList<>();
        if (data.has("slips")) for (JsonElement e : data.getAsJsonArray("slips")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            if (id(s) == 0) throw new IllegalArgumentException("slip id 0");
            String ref = str(s, "slipScanReference");
            int storeId = s.get("store_id").getAsInt();
            if (!stores.containsKey(storeId)) throw new IllegalArgumentException("slip " + ref + ": unknown store " + storeId);
            if (!s.has("idTMS")) s.addProperty("idTMS", id(s));
            if (!s.has("numRecepisse")) s.addProperty("numRecepisse", ref);
            if (!s.has("packages")) s.add("packages", new JsonArray());
            if (slipsById.put(id(s), s) != null || slipsByRef.put(ref, s) != null || slipsByTms.put(s.get("idTMS").getAsInt(), s) != null) {
                throw new IllegalArgumentException("duplicate slip id, reference or idTMS: " + ref);
            }
            for (JsonElement pe : s.getAsJsonArray("packages")) {
                JsonObject p = pe.getAsJsonObject();
                p.addProperty("store_id", storeId);
                allPackages.add(p);
            }
        }
        if (data.has("loosePackages")) for (JsonElement pe : data.getAsJsonArray("loosePackages")) {
            JsonObject p = pe.getAsJsonObject().deepCopy();
            if (!stores.containsKey(p.get("store_id").getAsInt())) throw new IllegalArgumentException("loose package: unknown store " + p.get("store_id"));
            allPackages.add(p);
        }
        for (JsonObject p : allPackages) {
            if (p.has("id")) packageIds.add(id(p));
            if (p.has("server_id")) serverIds.add(p.get("server_id").getAsInt());
        }
        int nextId = 1, nextServerId = 1;
        for (int i : packageIds) nextId = Math.max(nextId, i + 1);
        for (int i : serverIds) nextServerId = Math.max(nextServerId, i + 1);
        Set<Integer> seenIds = new HashSet<>(), seenServerIds = new HashSet<>();
        for (JsonObject p : allPackages) {
            if (!p.has("id")) p.addProperty("id", nextId++);
            if (!p.has("server_id")) p.addProperty("server_id", nextServerId++);
            String ref = str(p, "packageScanReference");
            if (ref == null) throw new IllegalArgumentException("package without packageScanReference");
            if (id(p) == 0 || p.get("server_id").getAsInt() == 0) throw new IllegalArgumentException("package " + ref + ": ids must be non-zero");
            if (!seenIds.add(id(p)) || !seenServerIds.add(p.get("server_id").getAsInt()) || packagesByRef.put(ref, p) != null) {
                throw new IllegalArgumentException("duplicate package id, server_id or reference: " + ref);
            }
        }

        for (JsonObject d : drivers.values()) {
            if (d.has("unusedSlips")) for (JsonElement e : d.getAsJsonArray("unusedSlips")) {
                if (!slipsByRef.containsKey(e.getAsString())) throw new IllegalArgumentException("unused slip " + e.getAsString() + " is not among the slips");
            }
        }

        Path base = dataFile.toAbsolutePath().getParent();
        if (data.has("filesDir")) filesDir = base.resolve(data.get("filesDir").getAsString()).normalize();
        if (data.has("files")) for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("files").entrySet()) {
            JsonObject f = e.getValue().getAsJsonObject();
            byte[] bytes;
            if (f.has("text")) bytes = f.get("text").getAsString().getBytes(StandardCharsets.UTF_8);
            else if (f.has("base64")) bytes = Base64.getDecoder().decode(f.get("base64").getAsString());
            else if (f.has("path")) bytes = Files.readAllBytes(base.resolve(f.get("path").getAsString()));
            else throw new IllegalArgumentException("file " + e.getKey() + " needs text, base64 or path");
            files.put(e.getKey(), bytes);
        }
    }
}
