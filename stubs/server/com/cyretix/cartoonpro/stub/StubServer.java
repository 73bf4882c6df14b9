/*
 * Answers the app's comics and order requests from one loopback HttpServer that start opens once
 * on a free port, reading the book list from comics.json; every call to start sets the two URL
 * properties again. handle strips leading slashes, splits the query into pairs with decoded values
 * and dispatches by exact path or by the image/ and cover/ prefixes; an unknown path gets 404, and
 * any RuntimeException, such as a missing bookId or a non-numeric chapterId, becomes a 400
 * carrying its text. Comics answers sit in an envelope with code 200, and book lists are filtered
 * by ranking or the weekly-free flag, sorted by rank or newest first, then paged, so page 2 of
 * size 20 holds the 21st to 40th matches while total counts all matches. A chapter id is the book
 * id times 100 plus its number (book 7, chapter 3 gives 703), and page image ids repeat that step
 * (70301 onwards). Order numbers join the clock and a counter, and a query reports status 1 only
 * for numbers in the paid set.
 */
package com.cyretix.cartoonpro.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import javax.imageio.ImageIO;

/**
 * Stand-in for the comics API server and the order (billing) server, which can't be had here: one
 * HTTP server on loopback. The comics paths compute each answer from stubs/server/comics.json
 * (filter, order, page; chapters; page images drawn at the sizes the data gives). The order server
 * answers every order unpaid unless a test's own call to {@link #markPaid} marks it paid.
 * {@link #start} points the app at it through the cartoonpro.apiUrl and cartoonpro.orderHost
 * properties.
 */
public final class StubServer {
    private static HttpServer server;
    private static String base;
    private static final AtomicInteger orderCount = new AtomicInteger();
    private static final Set<String> paidOrders = ConcurrentHashMap.newKeySet();
    private static List<JsonObject> books;

    private StubServer() {
    }

    /** Starts the server once, on a free loopback port, and returns its base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            books = new ArrayList<>();
            String data = new String(Files.readAllBytes(Paths.get("stubs/server/comics.json")), StandardCharsets.UTF_8);
            for (JsonElement book : JsonParser.parseString(data).getAsJsonObject().getAsJsonArray("books")) {
                books.add(book.getAsJsonObject());
            }
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", StubServer::handle);
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        System.setProperty("cartoonpro.apiUrl", base + "//");
        System.setProperty("cartoonpro.orderHost", base);
        return base;
    }

    /** A test's own call: the order server answers this order paid from now on. */
    public static void markPaid(String orderNo) {
        paidOrders.add(orderNo);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("stand-in server at " + start());
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String uri = exchange.getRequestURI().toString();
        int q = uri.indexOf('?');
        String path = (q < 0 ? uri : uri.substring(0, q)).replaceFirst("^/+", "");
        Map<String, String> query = new HashMap<>();
        if (q >= 0) {
            for (String pair : uri.substring(q + 1).split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        try {
            if (path.equals("query/books")) {
                send(exchange, 200, "application/json", envelope(listBooks(query)));
            } else if (path.equals("query/book/directory")) {
                send(exchange, 200, "application/json", envelope(directory(book(query.get("bookId")))));
            } else if (path.equals("query/book/chapter")) {
                send(exchange, 200, "application/json", envelope(chapter(book(query.get("bookId")), Integer.parseInt(query.get("chapterId")))));
            } else if (path.startsWith("image/") || path.startsWith("cover/")) {
                send(exchange, 200, "image/png", image(path));
            } else if (path.equals("api/order/createno")) {
                send(exchange, 200, "text/plain", ("CP" + System.currentTimeMillis() + orderCount.incrementAndGet()).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("api/order/query")) {
                String orderNo = query.get("orderNo");
                JsonObject answer = new JsonObject();
                answer.addProperty("orderNo", orderNo);
                answer.addProperty("orderStatus", paidOrders.contains(orderNo) ? 1 : 0);
                send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] envelope(JsonElement content) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("msg", "ok");
        answer.add("content", content);
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static JsonObject listBooks(Map<String, String> query) {
        List<JsonObject> found = new ArrayList<>();
        final String ranking = query.get("ranking");
        for (JsonObject book : books) {
            if (ranking != null && !(book.has("rank") && book.getAsJsonObject("rank").has(ranking))) {
                continue;
            }
            if ("free_in_limit_time".equals(query.get("filter")) && !(book.has("weekFree") && book.get("weekFree").getAsBoolean())) {
                continue;
            }
            found.add(book);
        }
        if (ranking != null) {
            found.sort(Comparator.comparingInt(b -> b.getAsJsonObject("rank").get(ranking).getAsInt()));
        } else if ("newest".equals(query.get("orderBy"))) {
            found.sort(Comparator.comparingInt((JsonObject b) -> b.get("added").getAsInt()).reversed());
        }
        int size = Integer.parseInt(query.getOrDefault("size", "20"));
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < found.size() && i < page * size; i++) {
            list.add(bookJson(found.get(i)));
        }
        JsonObject content = new JsonObject();
        content.addProperty("total", found.size());
        content.add("list", list);
        return content;
    }

    private static JsonObject bookJson(JsonObject book) {
        JsonObject out = new JsonObject();
        int id = book.get("id").getAsInt();
        out.addProperty("id", id);
        for (String key : new String[]{"name", "author", "description", "keywords", "readCount", "score", "category"}) {
            out.add(key, book.get(key));
        }
        out.addProperty("coverUrl", base + "/cover/" + id + ".png");
        out.addProperty("extensionUrl", base + "/cover/" + id + "_wide.png");
        JsonObject status = new JsonObject();
        String name = book.get("status").getAsString();
        status.addProperty("name", name);
        status.addProperty("value", name.equals("finish") ? "已完结" : "连载中");
        out.add("status", status);
        return out;
    }

    private static JsonObject book(String id) {
        for (JsonObject book : books) {
            if (book.get("id").getAsString().equals(id)) {
                return book;
            }
        }
        throw new IllegalArgumentException("no book " + id);
    }

    private static JsonArray directory(JsonObject book) {
        JsonArray chapters = new JsonArray();
        for (int n = 1; n <= book.get("chapters").getAsInt(); n++) {
            chapters.add(chapterEntry(book, n));
        }
        return chapters;
    }

    /** Chapter n of a book as the directory lists it; its id is the book id times 100 plus n. */
    private static JsonObject chapterEntry(JsonObject book, int n) {
        int id = book.get("id").getAsInt();
        JsonObject chapter = new JsonObject();
        chapter.addProperty("id", id * 100 + n);
        chapter.addProperty("sequence", n);
        chapter.addProperty("title", "第" + n + "话");
        chapter.addProperty("bookId", id);
        chapter.addProperty("coverUrl", base + "/cover/" + id + ".png");
        chapter.addProperty("freeFlag", n <= book.get("free").getAsInt());
        return chapter;
    }

    private static JsonObject chapter(JsonObject book, int chapterId) {
        int id = book.get("id").getAsInt();
        int n = chapterId - id * 100;
        if (n < 1 || n > book.get("chapters").getAsInt()) {
            throw new IllegalArgumentException("no chapter " + chapterId);
        }
        JsonArray images = new JsonArray();
        JsonArray pages = book.getAsJsonArray("pages");
        for (int i = 0; i < pages.size(); i++) {
            int width = pages.get(i).getAsJsonArray().get(0).getAsInt();
            int height = pages.get(i).getAsJsonArray().get(1).getAsInt();
            JsonObject image = new JsonObject();
            image.addProperty("id", chapterId * 100 + i + 1);
            image.addProperty("sequence", String.valueOf(i + 1));
            image.addProperty("url", base + "/image/" + id + "/" + chapterId + "/" + (i + 1) + "_" + width + "x" + height + ".png");
            image.addProperty("width", width);
            image.addProperty("height", height);
            images.add(image);
        }
        JsonObject content = chapterEntry(book, n);
        content.add("imageList", images);
        return content;
    }

    /** A page drawn at the size its name gives (..._WxH.png), or a cover; one colour each, with a band. */
    private static byte[] image(String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".png", "");
        int width = 300;
        int height = 400;
        if (name.contains("x")) {
            String[] size = name.substring(name.indexOf('_') + 1).split("x");
            width = Integer.parseInt(size[0]);
            height = Integer.parseInt(size[1]);
        }
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.DARK_GRAY);
        g.fillRect(0, height / 2 - 10, width, 20);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + (type.startsWith("image") ? "" : "; charset=utf-8"));
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
