/*
 * Stand-in for the app's REST backend at ApiConstant.EndPoint, which can't be had: a small working
 * server on loopback, written from the app's own calls in RetrofitApiInterface and its models. It
 * runs on the JDK's HTTP server and reads and writes JSON with Gson. Users, segments with their
 * products, and out-of-stock reasons come from the files in stubs/backend/data; what the app sends
 * is kept in memory, with the date and time it arrived, for as long as the server runs.
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {
    /** What the app stored, by kind. */
    public static final String ABSENCES = "absen", SALES = "sales", OUT_OF_STOCK = "oos",
            CONTACTS = "contact", PROMOS = "promo";

    private static final List<String> ABSENT_STATUSES = Arrays.asList("masuk", "sakit", "izin", "off");
    private static final List<String> PROMO_TYPES = Arrays.asList("consumerPromo", "secondaryDisplay", "activation");

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final JsonArray users;
    private final JsonArray segments;
    private final JsonArray reasons;
    private final Map<String, List<JsonObject>> records = new HashMap<String, List<JsonObject>>();

    private Backend(Path data, int port) throws IOException {
        users = read(data.resolve("users.json"));
        segments = read(data.resolve("segments.json"));
        reasons = read(data.resolve("oos_reasons.json"));
        for (String kind : Arrays.asList(ABSENCES, SALES, OUT_OF_STOCK, CONTACTS, PROMOS)) {
            records.put(kind, new ArrayList<JsonObject>());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on a free loopback port with the data files in stubs/backend/data. */
    public static Backend start() throws IOException {
        return new Backend(Paths.get("stubs", "backend", "data"), 0);
    }

    /** The base URL that ApiConstant.EndPoint takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<JsonObject> stored(String kind) {
        return new ArrayList<JsonObject>(records.get(kind));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        int status = 200;
        JsonElement answer;
        try {
            Map<String, String> query = decode(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            synchronized (this) {
                answer = route(route, query, body, exchange.getRequestHeaders().getFirst("Content-Type"));
            }
            if (answer == null) {
                status = 404;
                answer = failure("Alamat tidak dikenal: " + route);
            }
        } catch (JsonParseException | IllegalArgumentException | IllegalStateException e) {
            status = 400;
            answer = failure("Permintaan tidak valid: " + e.getMessage());
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement route(String route, Map<String, String> query, byte[] body, String contentType) {
        switch (route) {
            case "POST /api/login":
                return login(object(body));
            case "POST /api/change_password":
                return changePassword(decode(new String(body, StandardCharsets.UTF_8)));
            case "POST /api/inputAbsen":
                return inputAbsen(object(body));
            case "GET /api/dataSKU":
                return dataSku(required(query, "id_kategori"));
            case "GET /api/get_desc_oos":
                return reasons;
            case "POST /api/InputJualProduks":
                return inputSales(number(required(query, "id_user")), number(required(query, "id_toko")), array(body));
            case "POST /api/inputOutOfStock":
                return inputOutOfStock(array(body));
            case "POST /api/inputContact":
                return inputContact(object(body));
            case "POST /api/inputConsumerPromo":
                return inputPromo(multipart(contentType, body));
            case "GET /api/checkInputPhoneNumber":
                return checkPhoneNumber(required(query, "phoneNumber"), number(required(query, "month")));
            case "GET /api/get_history_sell_out":
                return history(SALES, query);
            case "GET /api/get_history_oos":
                return history(OUT_OF_STOCK, query);
            case "GET /api/get_history_contact":
                return history(CONTACTS, query);
            default:
                return null;
        }
    }

    private JsonObject login(JsonObject request) {
        String nik = text(request, "Nik");
        JsonObject user = user("Nik", nik);
        JsonObject answer = new JsonObject();
        String refusal = null;
        if (user == null) {
            refusal = "NIK " + nik + " tidak terdaftar";
        } else if (!text(user, "password").equals(text(request, "password"))) {
            refusal = "Password salah";
        } else if (!text(user, "Store_id").equals(text(request, "Store_id"))) {
            refusal = "NIK " + nik + " tidak terdaftar pada store " + text(request, "Store_id");
        }
        if (refusal != null) {
            answer.addProperty("Success", false);
            answer.addProperty("Info", refusal);
            return answer;
        }
        for (String field : Arrays.asList("Nik", "Store_id", "Akses", "Nama", "id_user", "id_toko")) {
            answer.add(field, user.get(field));
        }
        answer.addProperty("Success", true);
        answer.addProperty("Info", "Login berhasil");
        return answer;
    }

    private JsonObject changePassword(Map<String, String> form) {
        JsonObject user = user("id_user", required(form, "id_user"));
        JsonObject answer = new JsonObject();
        if (user == null) {
            answer.addProperty("success", false);
            answer.addProperty("msg", "User tidak ditemukan");
        } else if (!text(user, "password").equals(required(form, "old_password"))) {
            answer.addProperty("success", false);
            answer.addProperty("msg", "Password lama salah");
        } else {
            user.addProperty("password", required(form, "new_password"));
            answer.addProperty("success", true);
            answer.addProperty("msg", "Password berhasil diganti");
        }
        return answer;
    }

    private JsonObject inputAbsen(JsonObject request) {
        String status = text(request, "status");
        if (!ABSENT_STATUSES.contains(status)) {
            throw new IllegalArgumentException("status " + status);
        }
        JsonObject absence = stamped(request, "id_user", "id_toko", "status");
        records.get(ABSENCES).add(absence);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("content", "Absen " + status + " tanggal " + text(absence, "tgl") + " tersimpan");
        return answer;
    }

    private JsonObject dataSku(String idKategori) {
        JsonObject segment = segment(idKategori);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", segment != null);
        answer.add("content", segment != null ? segment.get("products") : new JsonArray());
        return answer;
    }

    private JsonObject inputSales(int idUser, int idToko, JsonArray rows) {
        List<JsonObject> sales = new ArrayList<JsonObject>();
        for (JsonElement row : rows) {
            JsonObject sale = stamped(row.getAsJsonObject(), "id_produk", "qty", "tipe");
            number(text(sale, "qty"));
            sale.addProperty("id_user", idUser);
            sale.addProperty("id_toko", idToko);
            sales.add(sale);
        }
        records.get(SALES).addAll(sales);
        return status(!sales.isEmpty(), sales.size() + " data penjualan tersimpan");
    }

    private JsonObject inputOutOfStock(JsonArray rows) {
        List<JsonObject> reports = new ArrayList<JsonObject>();
        for (JsonElement row : rows) {
            reports.add(stamped(row.getAsJsonObject(), "user_id", "store_id", "produk_id", "tipe", "keterangan"));
        }
        records.get(OUT_OF_STOCK).addAll(reports);
        return status(!reports.isEmpty(), reports.size() + " data out of stock tersimpan");
    }

    private JsonObject inputContact(JsonObject form) {
        JsonObject contact = stamped(form, "user_id", "store_id", "kategori_id", "namaibu", "namaanak", "telp", "ttl",
                "tipe", "beli", "sampling", "samplingQty", "segmen", "oldProduct");
        records.get(CONTACTS).add(contact);
        JsonObject answer = contact.deepCopy();
        answer.addProperty("success", true);
        return answer;
    }

    private JsonObject checkPhoneNumber(String phoneNumber, int month) {
        boolean stored = false;
        for (JsonObject contact : records.get(CONTACTS)) {
            stored |= text(contact, "telp").equals(phoneNumber) && contact.get("month").getAsInt() == month;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", !stored);
        answer.addProperty("content", stored ? "Nomor telepon sudah diinput bulan ini" : "Nomor telepon belum diinput bulan ini");
        return answer;
    }

    private JsonObject inputPromo(Map<String, Part> parts) {
        JsonObject promo = new JsonObject();
        for (String name : Arrays.asList("merk", "jenisPromo", "keterangan", "tanggalMulai", "tanggalSelesai", "tipe",
                "user_id", "store_id")) {
            Part part = parts.get(name);
            if (part == null) {
                throw new IllegalArgumentException("bagian " + name + " tidak ada");
            }
            promo.addProperty(name, new String(part.content, StandardCharsets.UTF_8));
        }
        Part image = parts.get("image");
        if (image == null || image.filename == null || image.content.length == 0) {
            throw new IllegalArgumentException("foto tidak ada");
        }
        if (!PROMO_TYPES.contains(text(promo, "tipe"))) {
            throw new IllegalArgumentException("tipe " + text(promo, "tipe"));
        }
        promo.addProperty("image", image.filename);
        promo.addProperty("image_size", image.content.length);
        records.get(PROMOS).add(stamped(promo, "user_id", "store_id"));
        JsonObject answer = status(true, "");
        answer.addProperty("keterangan", "Data " + text(promo, "tipe") + " tersimpan");
        return answer;
    }

    /** The rows of one kind that the user entered in the store, in the shape of the app's history models. */
    private JsonObject history(String kind, Map<String, String> query) {
        String idUser = required(query, "id_user");
        String idToko = required(query, "id_toko");
        if (user("id_user", idUser) == null) {
            JsonObject answer = status(false, "User " + idUser + " tidak ditemukan");
            answer.add("data", new JsonArray());
            return answer;
        }
        JsonArray data = new JsonArray();
        for (JsonObject record : records.get(kind)) {
            String recordUser = text(record, kind.equals(SALES) ? "id_user" : "user_id");
            String recordStore = text(record, kind.equals(SALES) ? "id_toko" : "store_id");
            if (recordUser.equals(idUser) && recordStore.equals(idToko)) {
                data.add(historyRow(kind, record));
            }
        }
        JsonObject answer = status(true, data.size() + " data");
        answer.add("data", data);
        return answer;
    }

    private JsonObject historyRow(String kind, JsonObject record) {
        JsonObject row = new JsonObject();
        row.add("tgl", record.get("tgl"));
        row.add("jam", record.get("jam"));
        if (kind.equals(CONTACTS)) {
            String[][] names = {{"nama_ibu", "namaibu"}, {"nama_anak", "namaanak"}, {"telp", "telp"}, {"ttl", "ttl"},
                    {"tipe", "tipe"}, {"beli", "beli"}, {"sampling", "sampling"}, {"sampling_qty", "samplingQty"},
                    {"segmen", "segmen"}, {"old_product", "oldProduct"}};
            for (String[] name : names) {
                row.add(name[0], record.get(name[1]));
            }
            JsonObject segment = segment(text(record, "kategori_id"));
            row.addProperty("nama_kategori", segment != null ? text(segment, "nama_kategori") : "Tanpa sampling");
            return row;
        }
        String idProduk = text(record, kind.equals(SALES) ? "id_produk" : "produk_id");
        row.add("tipe", record.get("tipe"));
        if (kind.equals(SALES)) {
            row.add("qty", record.get("qty"));
        } else {
            row.add("keterangan", record.get("keterangan"));
        }
        for (JsonElement segment : segments) {
            for (JsonElement product : segment.getAsJsonObject().getAsJsonArray("products")) {
                if (text(product.getAsJsonObject(), "id_produk").equals(idProduk)) {
                    row.add("nama_produk", product.getAsJsonObject().get("nama_produk"));
                    row.add("nama_kategori", segment.getAsJsonObject().get("nama_kategori"));
                }
            }
        }
        return row;
    }

    /** A copy of the request holding the required fields, with the date, month and time it arrived. */
    private static JsonObject stamped(JsonObject request, String... requiredFields) {
        for (String field : requiredFields) {
            text(request, field);
        }
        JsonObject record = request.deepCopy();
        LocalDateTime now = LocalDateTime.now();
        record.addProperty("tgl", now.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        record.addProperty("jam", now.format(DateTimeFormatter.ofPattern("HH:mm:ss")));
        record.addProperty("month", now.getMonthValue());
        return record;
    }

    private JsonObject user(String field, String value) {
        for (JsonElement user : users) {
            if (text(user.getAsJsonObject(), field).equals(value)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject segment(String idKategori) {
        for (JsonElement segment : segments) {
            if (text(segment.getAsJsonObject(), "id_kategori").equals(idKategori)) {
                return segment.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject status(boolean status, String pesan) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("pesan", pesan);
        return answer;
    }

    private static JsonObject failure(String pesan) {
        JsonObject answer = status(false, pesan);
        answer.addProperty("success", false);
        return answer;
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        if (value == null || !value.isJsonPrimitive()) {
            throw new IllegalArgumentException(field + " tidak ada");
        }
        return value.getAsString();
    }

    private static String required(Map<String, String> parameters, String name) {
        String value = parameters.get(name);
        if (value == null) {
            throw new IllegalArgumentException(name + " tidak ada");
        }
        return value;
    }

    private static int number(String value) {
        return Integer.parseInt(value.trim());
    }

    private static JsonObject object(byte[] body) {
        return new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static JsonArray array(byte[] body) {
        return new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonArray();
    }

    private static JsonArray read(Path file) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonArray();
    }

    /** Query strings and url-encoded forms. */
    private static Map<String, String> decode(String encoded) {
        Map<String, String> values = new HashMap<String, String>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        try {
            for (String pair : encoded.split("&")) {
                int equals = pair.indexOf('=');
                String name = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                values.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static final class Part {
        final String filename;
        final byte[] content;

        Part(String filename, byte[] content) {
            this.filename = filename;
            this.content = content;
        }
    }

    /** The parts of a multipart/form-data body by name; the body is read byte for byte as ISO-8859-1. */
    private static Map<String, Part> multipart(String contentType, byte[] body) {
        String type = contentType == null ? "" : contentType;
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!type.startsWith("multipart/form-data") || !boundary.find()) {
            throw new IllegalArgumentException("multipart/form-data diharapkan");
        }
        Map<String, Part> parts = new HashMap<String, Part>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary.group(1)))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headersEnd);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                throw new IllegalArgumentException("bagian tanpa nama");
            }
            String content = part.substring(headersEnd + 4, Math.max(headersEnd + 4, part.length() - 2));
            parts.put(name.group(1), new Part(filename.find() ? filename.group(1) : null,
                    content.getBytes(StandardCharsets.ISO_8859_1)));
        }
        return parts;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
