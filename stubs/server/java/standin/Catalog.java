// Stand-in for the data behind the web services the app calls (see WebServices): answers each
// endpoint in the shape its caller in the app parses, computed per request from the made-up
// catalog in standin/catalog.json, and serves the song, video and picture files the answers name.
package standin;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

class Catalog {
    static final String MEDIA_HOST = "media.standin.test";
    static final String MEDIA = "http://" + MEDIA_HOST;
    static final int[] COLORS = {0xE57373, 0x64B5F6, 0x81C784, 0xFFB74D, 0xBA68C8, 0x4DB6AC, 0xF06292, 0x9575CD};

    final JSONObject data;
    final JSONObject bodian;
    final JSONObject kuwo;
    final Map<String, JSONObject> songs = new LinkedHashMap<>();
    final Map<String, JSONObject> singers = new HashMap<>();
    final Map<String, JSONObject> sheets = new HashMap<>();
    final Map<String, JSONObject> byHash = new HashMap<>();
    /** Song id to the text a keyword search looks in: name, singer, names of its BoDian categories. */
    final Map<String, String> words = new HashMap<>();
    /** Tokens handed out by the mvList HEAD, as cookie and csrf header. */
    final Set<String> tokens = ConcurrentHashMap.newKeySet();

    Catalog() throws Exception {
        try (InputStream in = Catalog.class.getResourceAsStream("/standin/catalog.json")) {
            data = JSON.parseObject(new String(in.readAllBytes(), UTF_8));
        }
        bodian = data.getJSONObject("bodian");
        kuwo = data.getJSONObject("kuwo");
        for (JSONObject s : objects(data.getJSONArray("singers"))) {
            singers.put(s.getString("id"), s);
        }
        for (JSONObject s : objects(data.getJSONArray("songs"))) {
            songs.put(s.getString("id"), s);
            words.put(s.getString("id"), s.getString("name") + " " + singer(s).getString("name"));
            byHash.put(md5("kg" + s.getString("id")), s);
        }
        for (JSONObject s : objects(data.getJSONArray("sheets"))) {
            sheets.put(s.getString("id"), s);
        }
        for (JSONObject c : objects(bodian.getJSONArray("categories"))) {
            JSONArray subs = c.getJSONArray("subCategories");
            for (JSONObject sub : subs == null ? Collections.singletonList(c) : objects(subs)) {
                for (JSONObject s : songsOf(bodian.getJSONObject("lists").get(sub.getString("id")))) {
                    words.merge(s.getString("id"), " " + sub.getString("name"), String::concat);
                }
            }
        }
    }

    MockResponse answer(RecordedRequest request, HttpUrl url) throws Exception {
        String path = url.encodedPath();
        switch (url.host()) {
            case "bd-api.kuwo.cn":
                return bodian(path, url);
            case "m.kuwo.cn":
                return kuwo(path, url);
            case "kuwo.cn":
                return mvUrl(path, url);
            case "www.kuwo.cn":
                return mvList(request, path, url);
            case "zz123.com":
                return zz123(request, path, url);
            case "mobilecdn.kugou.com":
            case "trackercdn.kugou.com":
                return kugou(path.replaceAll("/+", "/"), url);
            case MEDIA_HOST:
                return media(path);
        }
        return error(404, "no such host");
    }

    // bd-api.kuwo.cn: BoDianTools and HtpBodian. Lists page by pn from 0, search by pn from 1.
    MockResponse bodian(String path, HttpUrl url) {
        String id;
        if (path.equals("/api/service/category/list")) {
            return ok(obj("categories", bodian.getJSONArray("categories")));
        }
        if ((id = match("/api/service/category/(\\w+)/musics", path)) != null) {
            // categories, charts and song sheets alike
            Object spec = bodian.getJSONObject("lists").get(id);
            if (spec == null && sheets.containsKey(id)) spec = sheets.get(id).get("songs");
            if (spec == null) return error(404, "no such category");
            List<JSONObject> list = songsOf(spec);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject s : page(list, num(url, "pn", 0), num(url, "rn", 30))) rows.add(bodianSong(s));
            return ok(obj("total", list.size(), "musicList", rows));
        }
        if ((id = match("/api/service/category/(\\w+)/playlists", path)) != null) {
            JSONArray ids = bodian.getJSONObject("sheetCategories").getJSONArray(id);
            if (ids == null) return error(404, "no such category");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject sheet : page(sheetsOf(ids), num(url, "pn", 0), num(url, "rn", 30))) {
                rows.add(obj("id", sheet.getString("id"), "name", sheet.getString("name"),
                        "pic", pic("sheet" + sheet.getString("id")), "listenCnt", listens(sheet)));
            }
            return ok(obj("total", ids.size(), "playlists", rows));
        }
        if (path.equals("/api/search/comprehensive/v2/list")) {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject s : page(search(url.queryParameter("keyword")), num(url, "pn", 1) - 1, num(url, "rn", 30))) {
                rows.add(bodianSong(s));
            }
            return ok(obj("content", Collections.singletonList(obj("musicpage", rows))));
        }
        if ((id = match("/api/service/music/audioUrl/(\\w+)", path)) != null) {
            JSONObject s = songs.get(id);
            return s == null ? error(404, "no such music") : ok(obj("audioUrl", mp3(s)));
        }
        if (path.equals("/api/service/lyric/music_lrc")) {
            JSONObject s = songs.get(url.queryParameter("musicId"));
            if (s == null) return error(404, "no such music");
            return ok(obj("musicId", s.getString("id"), "content", Base64.getEncoder().encodeToString(s.getString("lrc").getBytes(UTF_8))));
        }
        return error(404, "no such path");
    }

    // m.kuwo.cn: MainViewModel, MusicDetailViewModel, SearchActivity, MusicSevce, IndexViewModel,
    // GeshouViewModel and HtpKuwo. Pages by pn from 1 (0 also gives the first).
    MockResponse kuwo(String path, HttpUrl url) throws IOException {
        String id;
        int pn = Math.max(num(url, "pn", 1), 1) - 1;
        if ((id = match("/newh5app/api/mobile/v1/music/info/(\\w+)", path)) != null) {
            JSONObject s = songs.get(id);
            if (s == null) return error(404, "no such music");
            List<JSONObject> lrc = new ArrayList<>();
            for (String line : s.getString("lrc").split("\n")) {
                int end = line.indexOf(']');
                if (line.startsWith("[") && end > 0) {
                    lrc.add(obj("time", line.substring(1, end), "lineLyric", line.substring(end + 1)));
                }
            }
            return ok(obj("info", kuwoSong(s), "lrc", lrc));
        }
        if ((id = match("/newh5app/api/mobile/v1/music/rank/(\\w+)", path)) != null) {
            JSONObject rank = kuwo.getJSONObject("ranks").getJSONObject(id);
            if (rank == null) return error(404, "no such rank");
            List<JSONObject> list = songsOf(rank.get("songs"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject s : page(list, pn, num(url, "rn", 30))) rows.add(kuwoSong(s));
            return ok(obj("type_id", id, "label", rank.getString("name"), "pic_title", pic("rank" + id),
                    "pic_bg", pic("rankbg" + id), "total", list.size(), "list", rows));
        }
        if ((id = match("/newh5app/api/mobile/v1/music/playlist/(\\w+)", path)) != null) {
            JSONObject sheet = sheets.get(id);
            if (sheet == null) return error(404, "no such playlist");
            List<JSONObject> list = songsOf(sheet.get("songs"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject s : page(list, pn, num(url, "rn", 20))) rows.add(kuwoSong(s));
            return ok(obj("id", sheet.getIntValue("id"), "name", sheet.getString("name"), "pic", pic("sheet" + id),
                    "total", list.size(), "musicList", rows));
        }
        if ((id = match("/newh5app/api/mobile/v1/music/src/(\\w+)", path)) != null) {
            JSONObject s = songs.get(id);
            return s == null ? error(404, "no such music") : ok(obj("url", mp3(s), "duration", s.getIntValue("duration")));
        }
        if ((id = match("/newh5app/api/mobile/v1/playlist/tag/(\\w+)", path)) != null) {
            JSONArray ids = kuwo.getJSONObject("sheetCategories").getJSONArray(id);
            if (ids == null) return error(404, "no such tag");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject sheet : page(sheetsOf(ids), pn, num(url, "rn", 30))) {
                rows.add(obj("id", sheet.getIntValue("id"), "name", sheet.getString("name"),
                        "pic", pic("sheet" + sheet.getString("id")), "listencnt", listens(sheet)));
            }
            return ok(obj("total", ids.size(), "list", rows));
        }
        if (path.equals("/newh5/artist/artistList")) {
            int group = num(url, "id", -1);
            if (group < 0 || group > 10) {
                return new MockResponse().setResponseCode(404).setHeader("Content-Type", "text/html;charset=utf-8").setBody("<html><body>404</body></html>");
            }
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject s : singers.values()) {
                if (s.getJSONArray("groups").contains(group)) list.add(s);
            }
            list.sort(Comparator.comparingInt(s -> s.getIntValue("id")));
            StringBuilder html = new StringBuilder("<html><body><ul class=\"artistlist\">\n");
            for (JSONObject s : page(list, pn, num(url, "rn", 30))) {
                html.append("<li onclick=\"toArtist(").append(s.getString("id")).append(")\"><div><img src=\"")
                        .append(pic("singer" + s.getString("id"))).append("\"></div><p class=\"artistName\">")
                        .append(s.getString("name")).append("</p></li>\n");
            }
            return new MockResponse().setHeader("Content-Type", "text/html;charset=utf-8").setBody(html.append("</ul></body></html>").toString());
        }
        if ((id = match("/star/starheads/(\\w+)\\.jpg", path)) != null) {
            // the pictures of the app's bundled singer lists
            return media("/pic/singer" + id + ".png");
        }
        return error(404, "no such path");
    }

    // kuwo.cn: MvActivity
    MockResponse mvUrl(String path, HttpUrl url) {
        JSONObject s = songs.get(String.valueOf(url.queryParameter("mid")));
        if (!path.equals("/api/v1/www/music/playUrl") || !"mv".equals(url.queryParameter("type")) || s == null) {
            return error(404, "no such mv");
        }
        return ok(obj("url", MEDIA + "/mv/" + s.getString("id") + ".mp4"));
    }

    // www.kuwo.cn: KuwoMv. A HEAD sets the token cookie; a GET answers only with that token as
    // cookie and as csrf header.
    MockResponse mvList(RecordedRequest request, String path, HttpUrl url) {
        if (!path.equals("/api/www/music/mvList")) return error(404, "no such path");
        if ("HEAD".equals(request.getMethod())) {
            String token = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            tokens.add(token);
            return new MockResponse().addHeader("Set-Cookie", "token=" + token + "; path=/");
        }
        String token = request.getHeader("csrf");
        String cookie = request.getHeader("Cookie");
        if (token == null || !tokens.contains(token) || cookie == null
                || !Arrays.asList(cookie.split(";\\s*")).contains("token=" + token)) {
            return error(403, "the token from the HEAD is missing");
        }
        JSONArray ids = data.getJSONObject("mv").getJSONArray(url.queryParameter("pid"));
        if (ids == null) return error(404, "no such category");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject s : page(songsOf(ids), Math.max(num(url, "pn", 1), 1) - 1, num(url, "rn", 30))) {
            rows.add(obj("id", s.getIntValue("id"), "name", s.getString("name"), "artist", singer(s).getString("name"),
                    "pic", pic("mv" + s.getString("id")), "duration", s.getIntValue("duration"), "songTimeMinutes", time(s)));
        }
        return ok(obj("total", ids.size(), "mvlist", rows));
    }

    // zz123.com ajax/: MainViewModel, SearchViewModel, IndexViewModel, GeDanViewModel, MusicSevce,
    // MusicDetailViewModel. Parameters come as query or form body; pages of 20 from page 1.
    MockResponse zz123(RecordedRequest request, String path, HttpUrl url) throws Exception {
        if (!path.startsWith("/ajax")) return error(404, "no such path");
        Map<String, String> p = new HashMap<>();
        for (String name : url.queryParameterNames()) p.put(name, url.queryParameter(name));
        for (String pair : request.getBody().readUtf8().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        int page = Math.max(parse(p.get("page"), 1), 1) - 1;
        String act = String.valueOf(p.get("act"));
        List<JSONObject> list;
        if (act.equals("tag_music")) {
            Object spec = data.getJSONObject("zz123").get(p.get("tid"));
            if (spec == null) return error(404, "no such tag");
            list = new ArrayList<>(songsOf(spec));
            if ("new".equals(p.get("type"))) list.sort(Comparator.comparingInt(s -> -s.getIntValue("id")));
            if ("hot".equals(p.get("type"))) list.sort(Comparator.comparingInt(s -> -s.getIntValue("hot")));
        } else if (act.equals("search")) {
            list = search(p.get("key"));
        } else if (act.equals("songinfo")) {
            JSONObject s = songs.get(p.get("id"));
            if (s == null) return error(404, "no such music");
            JSONObject info = zzSong(s);
            info.put("mp3", mp3(s));
            info.put("lrc", s.getString("lrc"));
            return ok(info);
        } else {
            return error(404, "no such act");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject s : page(list, page, 20)) rows.add(zzSong(s));
        return ok(rows);
    }

    // mobilecdn.kugou.com search and trackercdn.kugou.com play URL: BoDianTools, GeDanViewModel.
    // The URL comes only with key = MD5(hash + "kgcloudv2").
    MockResponse kugou(String path, HttpUrl url) {
        if (path.equals("/api/v3/search/song/")) {
            String keyword = url.queryParameter("keyword");
            if (keyword == null) return error(400, "no keyword");
            List<JSONObject> list = search(keyword);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject s : page(list, Math.max(num(url, "page", 1), 1) - 1, num(url, "pagesize", 20))) {
                String singer = singer(s).getString("name");
                rows.add(obj("hash", md5("kg" + s.getString("id")).toUpperCase(), "songname", s.getString("name"),
                        "singername", singer, "duration", s.getIntValue("duration")));
            }
            return json(obj("status", 1, "data", obj("total", list.size(), "info", rows)));
        }
        if (path.equals("/i/v2/")) {
            String hash = String.valueOf(url.queryParameter("hash"));
            JSONObject s = byHash.get(hash.toLowerCase());
            if (s == null) return error(404, "no such hash");
            if (!md5(hash + "kgcloudv2").equals(url.queryParameter("key"))) {
                return error(403, "key error");
            }
            String mp3 = mp3(s);
            return json(obj("status", 1, "url", mp3.isEmpty() ? Collections.emptyList() : Collections.singletonList(mp3)));
        }
        return error(404, "no such path");
    }

    // media.standin.test: silence as WAV, as long as the song, for songs and MVs; a solid PNG per
    // picture name
    MockResponse media(String path) throws IOException {
        String id = match("/(?:song|mv)/(\\w+)\\.mp[34]", path);
        if (id != null && songs.containsKey(id) && !mp3(songs.get(id)).isEmpty()) {
            return new MockResponse().setHeader("Content-Type", "audio/wav").setBody(new Buffer().write(wav(songs.get(id).getIntValue("duration"))));
        }
        String name = match("/pic/(\\w+)\\.png", path);
        if (name != null) {
            int rgb = COLORS[Math.floorMod(name.hashCode(), COLORS.length)];
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png(rgb)));
        }
        return error(404, "no such file");
    }

    JSONObject bodianSong(JSONObject s) {
        return obj("id", s.getString("id"), "name", s.getString("name"), "artist", singer(s).getString("name"),
                "artistPic", pic("singer" + s.getString("singer")),
                "pic", pic("album" + s.getString("id")), "duration", s.getIntValue("duration"), "isMv", s.getIntValue("isMv"));
    }

    JSONObject kuwoSong(JSONObject s) {
        String singer = singer(s).getString("name");
        return obj("id", s.getIntValue("id"), "name", s.getString("name"), "artist", singer, "artist_name", singer,
                "artist_id", s.getIntValue("singer"), "artist_pic", pic("singer" + s.getString("singer")),
                "pic", pic("album" + s.getString("id")), "duration", s.getIntValue("duration"), "songTimeMinutes", time(s));
    }

    JSONObject zzSong(JSONObject s) {
        return obj("id", s.getString("id"), "mname", s.getString("name"), "sname", singer(s).getString("name"),
                "pic", pic("album" + s.getString("id")), "play_time", time(s));
    }

    JSONObject singer(JSONObject song) {
        return singers.get(song.getString("singer"));
    }

    /** A list's songs: "all", or an array of song ids. */
    List<JSONObject> songsOf(Object spec) {
        if ("all".equals(spec)) return new ArrayList<>(songs.values());
        List<JSONObject> list = new ArrayList<>();
        if (spec instanceof JSONArray) {
            for (Object id : (JSONArray) spec) list.add(songs.get(String.valueOf(id)));
        }
        return list;
    }

    List<JSONObject> sheetsOf(JSONArray ids) {
        List<JSONObject> list = new ArrayList<>();
        for (Object id : ids) list.add(sheets.get(String.valueOf(id)));
        return list;
    }

    int listens(JSONObject sheet) {
        int sum = 0;
        for (JSONObject s : songsOf(sheet.get("songs"))) sum += s.getIntValue("hot");
        return sum;
    }

    /** Songs whose name, singer or BoDian category names hold the keyword. */
    List<JSONObject> search(String keyword) {
        List<JSONObject> list = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) return list;
        for (JSONObject s : songs.values()) {
            if (words.get(s.getString("id")).toLowerCase().contains(keyword.trim().toLowerCase())) list.add(s);
        }
        return list;
    }

    static String mp3(JSONObject s) {
        return s.getIntValue("noUrl") == 1 ? "" : MEDIA + "/song/" + s.getString("id") + ".mp3";
    }

    static String pic(String name) {
        return MEDIA + "/pic/" + name + ".png";
    }

    static String time(JSONObject s) {
        int d = s.getIntValue("duration");
        return String.format("%02d:%02d", d / 60, d % 60);
    }

    static <T> List<T> page(List<T> all, int index, int size) {
        int from = Math.max(index, 0) * size;
        return from >= all.size() || size <= 0 ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    static List<JSONObject> objects(JSONArray array) {
        return array.toJavaList(JSONObject.class);
    }

    static String match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m.group(1) : null;
    }

    static int num(HttpUrl url, String name, int def) {
        return parse(url.queryParameter(name), def);
    }

    static int parse(String value, int def) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return def;
        }
    }

    static JSONObject obj(Object... keysAndValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < keysAndValues.length; i += 2) o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return o;
    }

    static MockResponse json(Object body) {
        return new MockResponse().setHeader("Content-Type", "application/json;charset=utf-8").setBody(JSON.toJSONString(body));
    }

    static MockResponse ok(Object data) {
        return json(obj("data", data));
    }

    static MockResponse error(int code, String msg) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "text/plain;charset=utf-8").setBody(msg);
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** That many seconds of 8-bit mono silence at 500 Hz. */
    static byte[] wav(int seconds) {
        int rate = 500, n = rate * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(UTF_8)).putInt(36 + n).put("WAVEfmt ".getBytes(UTF_8)).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8).put("data".getBytes(UTF_8)).putInt(n);
        while (b.hasRemaining()) b.put((byte) 0x80);
        return b.array();
    }

    /** A 64x64 PNG of one colour. */
    static byte[] png(int rgb) throws IOException {
        int size = 64;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < size; y++) {
                z.write(0);
                for (int x = 0; x < size; x++) z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(d, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(d, "IDAT", pixels.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(DataOutputStream d, String type, byte[] body) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(UTF_8));
        crc.update(body);
        d.writeInt(body.length);
        d.write(type.getBytes(UTF_8));
        d.write(body);
        d.writeInt((int) crc.getValue());
    }
}
