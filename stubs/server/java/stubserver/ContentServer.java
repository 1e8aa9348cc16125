package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.text.SimpleDateFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the content server the app talks to (sign-in, the catalogue actions, EPG, filter
 * data, trailers and the stream files) and for the activation-code licence server, which always
 * refuses. A plain JDK HTTP server that answers from the tab-separated files of its data folder.
 * Query values and replies use the protocol's encoding: hex of AES (key: the "key" setting of
 * protocol.properties, shared with the app) of Base64 text.
 * Run (from the project folder): java -cp src/main/resources stubs/server/java/stubserver/ContentServer.java 8080 stubs/server/data
 * Accounts: stubs/server/data/accounts.tsv.
 */
public final class ContentServer {
    private final Path data;

    private ContentServer(Path data) {
        this.data = data;
    }

    public static void main(String[] args) throws IOException {
        start("127.0.0.1", Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("content server on 127.0.0.1:" + args[0]);
    }

    /** Starts the server (port 0: any free port) and returns it; getAddress() tells the port. */
    public static HttpServer start(String host, int port, Path data) throws IOException {
        ContentServer server = new ContentServer(data);
        HttpServer http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/", exchange -> {
            try {
                server.serve(exchange);
            } catch (Exception e) {
                e.printStackTrace();
                server.send(exchange, 500, "text/plain", new byte[0]);
            }
        });
        // A thread per exchange: a player that holds a long stream open must not keep the others waiting.
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stub");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        return http;
    }

    // ---------------------------------------------------------------- the protocol's encoding

    static String setting(String name) throws IOException {
        Properties properties = new Properties();
        try (InputStream in = ContentServer.class.getClassLoader().getResourceAsStream("protocol.properties")) {
            if (in != null) properties.load(in);
        }
        return System.getProperty("protocol." + name, properties.getProperty(name));
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(setting("key").getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }

    static String encrypt(String text) throws Exception {
        byte[] bytes = cipher(Cipher.ENCRYPT_MODE).doFinal(Base64.getEncoder().encode(text.getBytes(StandardCharsets.UTF_8)));
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) hex.append(String.format("%02x", b & 0xff));
        return hex.toString();
    }

    static String decrypt(String hex) throws Exception {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        byte[] text = cipher(Cipher.DECRYPT_MODE).doFinal(bytes);
        return new String(Base64.getMimeDecoder().decode(text), StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- requests

    private void serve(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                // Plain values (app id, device type, app type, favourites) are kept as sent.
                try {
                    value = decrypt(value);
                } catch (Exception notEncoded) {
                }
                query.putIfAbsent(name, value);
            }
        }
        String range = exchange.getRequestHeaders().getFirst("Range");
        System.out.println("stub: " + exchange.getRequestMethod() + " " + path + " " + query + (range != null ? " " + range : ""));
        if (path.equals("/login.php")) {
            login(exchange, query);
        } else if (path.equals("/player_api.php")) {
            content(exchange, query);
        } else if (path.equals("/filter.php")) {
            filter(exchange, query.get("013e2f70f1da2e87bf02ab7b290237a3"));
        } else if (path.equals("/youtubetrailer.php")) {
            trailer(exchange, query.get("id"));
        } else if (path.startsWith("/images/")) {
            send(exchange, 200, "image/png", Files.readAllBytes(data.resolve("media/poster.png")));
        } else if (path.matches("/(live|movie|series|timeshift|trailer)/.*")) {
            stream(exchange, path);
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private Map<String, String> account(String user, String pass) throws IOException {
        for (Map<String, String> row : table("accounts")) {
            if (row.get("username").equals(user) && row.get("password").equals(pass)) return row;
        }
        return null;
    }

    /** User-name sign-in answers the account; the activation form (serial and pin) is always refused. */
    private void login(HttpExchange exchange, Map<String, String> q) throws Exception {
        Map<String, Object> reply = new LinkedHashMap<>();
        if (!q.containsKey("todosdhushhwnwggshwhuwuyu3u3uwnbshjh34")) {
            reply.put("message", "This activation code is not valid.");
        } else {
            Map<String, String> account = account(q.get("todosdhushhwnwggshwhuwuyu3u3uwnbshjh34"), q.get("2udhsjj2IWJ2HHhahwsh29i2hj21hh99eh2hh2ia"));
            if (account == null) {
                reply.put("message", "Wrong user name or password.");
            } else {
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("username", account.get("username"));
                user.put("password", account.get("password"));
                user.put("auth", 1);
                user.put("status", "Active");
                user.put("exp_date", account.get("exp_date"));
                String[] host = exchange.getRequestHeaders().getFirst("Host").split(":");
                Map<String, Object> server = new LinkedHashMap<>();
                server.put("url", host[0]);
                server.put("port", host.length > 1 ? host[1] : "80");
                server.put("server_protocol", "http");
                reply.put("user_info", user);
                reply.put("server_info", server);
            }
        }
        sendEncrypted(exchange, json(reply));
    }

    private void content(HttpExchange exchange, Map<String, String> q) throws Exception {
        if (account(q.get("nvm3hswhghswh3uhwg2uh3j3bwihsh3"), q.get("kvshdjjsjwhh3hg3j3iudjhkhwhh3h3")) == null) {
            send(exchange, 401, "text/plain", new byte[0]);
            return;
        }
        String action = q.getOrDefault("eh2hjnknqkj2hjhuhb2bbwhjejejj3", "");
        // The category or item id: the first route sends it in Hjsh..., the second in HhGh...
        String id = q.getOrDefault("Hjshhsjqg2jh2ihh2h2hhaghs", q.get("HhGhsghwh2h2hwhhegehwh2h22hhhw"));
        Object reply;
        switch (action) {
            case "get_live_categories": reply = categories("live"); break;
            case "get_vod_categories": reply = categories("movie"); break;
            case "get_series_categories": reply = categories("series"); break;
            case "get_live_streams": reply = channels(exchange, id); break;
            case "get_vod_streams": reply = movies(exchange, id); break;
            case "get_series": reply = series(exchange, id); break;
            case "get_vod_info": reply = vodInfo(exchange, q.get("hh@Hhg2gjaiwui2h2jhhshgqi2hj2jhj3h3j")); break;
            case "get_series_info": reply = seriesInfo(exchange, id); break;
            case "get_simple_data_table": reply = epg(id); break;
            default:
                send(exchange, 400, "text/plain", ("unknown action " + action).getBytes(StandardCharsets.UTF_8));
                return;
        }
        sendEncrypted(exchange, json(reply));
    }

    private List<Object> categories(String type) throws IOException {
        List<Object> list = new ArrayList<>();
        for (Map<String, String> row : table("categories")) {
            if (!row.get("type").equals(type)) continue;
            list.add(map("this_is_category_id", row.get("category_id"), "this_is_category_name", row.get("category_name"),
                    "this_is_parent_id", row.get("parent_id")));
        }
        return list;
    }

    private List<Object> channels(HttpExchange exchange, String categoryId) throws IOException {
        List<Object> list = new ArrayList<>();
        for (Map<String, String> row : table("channels")) {
            if (categoryId != null && !row.get("category_id").equals(categoryId)) continue;
            list.add(map("num", row.get("num"), "this_is_name", row.get("name"), "this_is_stream_type", "live",
                    "this_is_stream_id", row.get("stream_id"), "stream_icon", image(exchange, row.get("stream_id")), "added", "1577836800",
                    "category_id", row.get("category_id"), "custom_sid", "", "tv_archive", row.get("tv_archive"),
                    "direct_source", "", "tv_archive_duration", row.get("tv_archive_duration")));
        }
        return list;
    }

    private List<Object> movies(HttpExchange exchange, String categoryId) throws IOException {
        List<Object> list = new ArrayList<>();
        for (Map<String, String> row : table("movies")) {
            if (categoryId != null && !row.get("category_id").equals(categoryId)) continue;
            list.add(map("num", row.get("num"), "this_is_name", row.get("name"), "this_is_stream_type", "movie",
                    "this_is_stream_id", row.get("stream_id"), "stream_icon", image(exchange, row.get("stream_id")), "rating", row.get("rating"),
                    "rating_5based", String.valueOf(Double.parseDouble(row.get("rating")) / 2), "added", row.get("added"),
                    "category_id", row.get("category_id"), "container_extension", row.get("container_extension"),
                    "custom_sid", "", "direct_source", "", "year", row.get("year"), "Genre", row.get("genre"),
                    "Country", row.get("country")));
        }
        return list;
    }

    private List<Object> series(HttpExchange exchange, String categoryId) throws IOException {
        List<Object> list = new ArrayList<>();
        for (Map<String, String> row : table("series")) {
            if (categoryId != null && !row.get("category_id").equals(categoryId)) continue;
            list.add(seriesEntry(exchange, row));
        }
        return list;
    }

    private Map<String, Object> seriesEntry(HttpExchange exchange, Map<String, String> row) {
        return map("num", row.get("num"), "this_is_name", row.get("name"), "this_is_series_id", row.get("series_id"),
                "cover", image(exchange, row.get("series_id")), "plot", row.get("plot"), "cast", row.get("cast"), "director", row.get("director"),
                "releaseDate", row.get("releaseDate"), "last_modified", "1609459200", "rating", row.get("rating"),
                "rating_5based", String.valueOf(Double.parseDouble(row.get("rating")) / 2), "category_id", row.get("category_id"),
                "youtube_trailer", row.get("youtube_trailer"), "episode_run_time", row.get("episode_run_time"),
                "Genre", row.get("genre"), "Country", row.get("country"), "year", row.get("year"));
    }

    private Object vodInfo(HttpExchange exchange, String vodId) throws IOException {
        for (Map<String, String> row : table("movies")) {
            if (!row.get("stream_id").equals(vodId)) continue;
            List<Object> backdrops = new ArrayList<>();
            Map<String, Object> info = map("name", row.get("name"), "movie_image", image(exchange, vodId), "backdrop_path", backdrops,
                    "youtube_trailer", row.get("youtube_trailer"), "genre", row.get("genre"), "plot", row.get("plot"),
                    "cast", row.get("cast"), "director", row.get("director"), "rating", row.get("rating"),
                    "releasedate", row.get("releasedate"), "duration", row.get("duration"), "country", row.get("country"));
            Map<String, Object> movie = map("this_is_stream_id", row.get("stream_id"), "this_is_name", row.get("name"),
                    "container_extension", row.get("container_extension"), "category_id", row.get("category_id"));
            return map("info", info, "movie_data", movie);
        }
        return new LinkedHashMap<>();
    }

    /** The series' info and its episodes by season: {"info": {...}, "episodes": {"1": [...], ...}}. */
    private Object seriesInfo(HttpExchange exchange, String seriesId) throws IOException {
        for (Map<String, String> row : table("series")) {
            if (!row.get("series_id").equals(seriesId)) continue;
            Map<String, Object> seasons = new LinkedHashMap<>();
            for (Map<String, String> episode : table("episodes")) {
                if (!episode.get("series_id").equals(seriesId)) continue;
                @SuppressWarnings("unchecked")
                List<Object> season = (List<Object>) seasons.computeIfAbsent(episode.get("season"), s -> new ArrayList<>());
                season.add(map("id", episode.get("id"), "episode_num", episode.get("episode_num"), "title", episode.get("title"),
                        "container_extension", episode.get("container_extension"), "season", episode.get("season"),
                        "info", map("movie_image", image(exchange, episode.get("id")), "duration", row.get("episode_run_time") + ":00")));
            }
            Map<String, Object> info = seriesEntry(exchange, row);
            info.put("name", row.get("name"));
            info.put("backdrop_path", new ArrayList<>());
            return map("info", info, "episodes", seasons);
        }
        return new LinkedHashMap<>();
    }

    /** The channel's listings around the current hour, titles and descriptions in Base64. */
    private Object epg(String channelId) throws IOException {
        long hour = System.currentTimeMillis() / 3_600_000L * 3600L;
        long now = System.currentTimeMillis() / 1000L;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        List<Object> listings = new ArrayList<>();
        int n = 0;
        for (Map<String, String> row : table("epg")) {
            if (!row.get("channel_id").equals(channelId)) continue;
            long start = hour + Long.parseLong(row.get("start_min")) * 60;
            long stop = start + Long.parseLong(row.get("length_min")) * 60;
            Base64.Encoder b64 = Base64.getEncoder();
            listings.add(map("id", channelId + "-" + (++n), "epg_id", channelId,
                    "title", b64.encodeToString(row.get("title").getBytes(StandardCharsets.UTF_8)),
                    "lang", "en", "start", format.format(start * 1000), "end", format.format(stop * 1000),
                    "description", b64.encodeToString(row.get("description").getBytes(StandardCharsets.UTF_8)),
                    "channel_id", channelId, "start_timestamp", String.valueOf(start), "stop_timestamp", String.valueOf(stop),
                    "now_playing", start <= now && now < stop ? 1 : 0, "has_archive", stop <= now ? 1 : 0));
        }
        return map("epg_listings", listings);
    }

    /** Genre, year and country per stream, for "movie" or "series". */
    private void filter(HttpExchange exchange, String type) throws Exception {
        List<Object> list = new ArrayList<>();
        boolean movies = "movie".equals(type);
        for (Map<String, String> row : table(movies ? "movies" : "series")) {
            list.add(map("stream_id", row.get(movies ? "stream_id" : "series_id"), "Genre", row.get("genre"),
                    "year", row.get("year"), "Country", row.get("country")));
        }
        sendEncrypted(exchange, json(list));
    }

    /** Plain JSON, not encrypted: the trailer's playable address on this server. */
    private void trailer(HttpExchange exchange, String id) throws Exception {
        Map<String, Object> reply = map("status", false);
        for (Map<String, String> row : table("trailers")) {
            if (!row.get("id").equals(id)) continue;
            String host = exchange.getRequestHeaders().getFirst("Host");
            reply = map("status", true, "url", "http://" + host + "/trailer/" + row.get("file"));
        }
        send(exchange, 200, "application/json", json(reply).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Every stream path gets the same short silent clip; .m3u8 paths get a playlist of it. A movie
     * or an episode gets the clip repeated to the length of its catalogue row (the movie's duration,
     * the series' episode run time), computed as it is served, with byte ranges for seeking.
     */
    private void stream(HttpExchange exchange, String path) throws IOException {
        String[] parts = path.split("/");
        if (!parts[1].equals("trailer") && (parts.length < 5 || account(parts[2], parts[3]) == null)) {
            send(exchange, 403, "text/plain", new byte[0]);
        } else if (path.endsWith(".m3u8")) {
            send(exchange, 200, "application/vnd.apple.mpegurl", Files.readAllBytes(data.resolve("media/stream.m3u8")));
        } else {
            byte[] clip = Files.readAllBytes(data.resolve("media/stream.mp3"));
            String id = parts[parts.length - 1].replaceFirst("\\..*", "");
            long seconds = 0;
            if (parts[1].equals("movie")) {
                for (Map<String, String> row : table("movies")) {
                    if (!row.get("stream_id").equals(id)) continue;
                    String[] hms = row.get("duration").split(":");
                    for (String n : hms) seconds = seconds * 60 + Long.parseLong(n);
                }
            } else if (parts[1].equals("series")) {
                for (Map<String, String> episode : table("episodes")) {
                    if (!episode.get("id").equals(id)) continue;
                    for (Map<String, String> row : table("series")) {
                        if (row.get("series_id").equals(episode.get("series_id"))) seconds = Long.parseLong(row.get("episode_run_time")) * 60;
                    }
                }
            }
            // The clip is constant-bitrate MP3 of 128 kbit/s, 16000 bytes a second, whole frames.
            long length = clip.length * Math.max(1, (seconds * 16000 + clip.length - 1) / clip.length);
            sendRepeated(exchange, clip, length);
        }
    }

    /** Sends the clip repeated to length bytes, or the part of it that a "Range: bytes=a-b" asks for. */
    private void sendRepeated(HttpExchange exchange, byte[] clip, long length) throws IOException {
        long from = 0, to = length - 1;
        String range = exchange.getRequestHeaders().getFirst("Range");
        int status = 200;
        // Only a single bytes=a- or bytes=a-b range is honoured. A suffix range such as
        // bytes=-500, or a list of ranges, gets the whole body with 200, although HTTP lets a
        // server answer those with 206.
        if (range != null && range.matches("bytes=\\d+-\\d*")) {
            String[] ends = range.substring(6).split("-", -1);
            from = Long.parseLong(ends[0]);
            if (!ends[1].isEmpty()) to = Math.min(to, Long.parseLong(ends[1]));
            if (from > to) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                send(exchange, 416, "text/plain", new byte[0]);
                return;
            }
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + length);
            status = 206;
        }
        exchange.getResponseHeaders().set("Content-Type", "audio/mpeg");
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        exchange.sendResponseHeaders(status, to - from + 1);
        byte[] buffer = new byte[64 * clip.length];
        for (int i = 0; i < buffer.length; i++) buffer[i] = clip[i % clip.length];
        try (OutputStream out = exchange.getResponseBody()) {
            for (long at = from; at <= to; ) {
                int offset = (int) (at % clip.length);
                int n = (int) Math.min(buffer.length - offset, to - at + 1);
                out.write(buffer, offset, n);
                at += n;
            }
        } catch (IOException playerStopped) {
            // The player closed the connection (it stopped, or it seeks elsewhere).
        }
    }

    // ---------------------------------------------------------------- data and JSON

    private List<Map<String, String>> table(String name) throws IOException {
        List<String> lines = Files.readAllLines(data.resolve(name + ".tsv"), StandardCharsets.UTF_8);
        String[] header = lines.get(0).split("\t");
        List<Map<String, String>> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            if (line.isEmpty()) continue;
            String[] cells = line.split("\t", -1);
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < header.length; i++) row.put(header[i], i < cells.length ? cells[i] : "");
            rows.add(row);
        }
        return rows;
    }

    /** Every poster and channel logo is the one placeholder image that /images/ serves. */
    private static String image(HttpExchange exchange, String id) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/images/" + id + ".png";
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    /** Strings, numbers, booleans, lists and maps; empty strings are left out. */
    static String json(Object value) {
        StringBuilder out = new StringBuilder();
        if (value instanceof Map) {
            out.append('{');
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getValue() == null || "".equals(entry.getValue())) continue;
                if (out.length() > 1) out.append(',');
                out.append(json(entry.getKey())).append(':').append(json(entry.getValue()));
            }
            out.append('}');
        } else if (value instanceof List) {
            out.append('[');
            for (Object item : (List<?>) value) {
                if (out.length() > 1) out.append(',');
                out.append(json(item));
            }
            out.append(']');
        } else if (value instanceof Number || value instanceof Boolean) {
            out.append(value);
        } else {
            out.append('"');
            for (char c : value.toString().toCharArray()) {
                if (c == '"' || c == '\\') out.append('\\').append(c);
                else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
                else out.append(c);
            }
            out.append('"');
        }
        return out.toString();
    }

    private void sendEncrypted(HttpExchange exchange, String json) throws Exception {
        send(exchange, 200, "text/plain", encrypt(json).getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
