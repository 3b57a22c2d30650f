// Stand-in for every remote host the program names: one HTTPS server on this machine (127.0.0.1:443).
// api.example (configuration document), store-api.example (app icons), statist.example (analytics batches)
// are answered here; the Apple hosts (sign-in, store look-up, archive download) by AppleStandIn.
// Clients reach it only through JVM settings: -Djdk.net.hosts.file=stubs/hosts and the trust store made at
// start (target/stubs/truststore.p12, password "changeit"). Run `main` (stubs/start does), or start()/stop()
// from a test.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    /** Every name the certificate covers; stubs/hosts maps each to this machine. */
    static final List<String> HOSTS = List.of("api.example", "store-api.example", "statist.example",
            "idmsa.apple.com", "p25-buy.itunes.apple.com", "iosapps.itunes.apple.com");
    /** Certificate, trust store, recorded analytics batches and the broken-download switch live here. */
    public static final File DIR = new File("target/stubs");
    public static final String PASSWORD = "changeit";
    private static final List<List<Map<String, Object>>> batches = new CopyOnWriteArrayList<>();
    private static HttpsServer server;

    record Answer(int status, String type, byte[] body, Map<String, String> headers) {
        Answer(int status, String type, byte[] body) {
            this(status, type, body, Map.of());
        }
    }

    public static void main(String[] args) throws Exception {
        // "certificate": only make the certificate and trust store (the build does, before the tests' JVM starts).
        if (args.length > 0 && args[0].equals("certificate")) { certificate(); return; }
        start();
        System.out.println("stubs.server: HTTPS on 127.0.0.1:443 for " + HOSTS);
        Thread.currentThread().join();
    }

    public static synchronized void start() throws Exception {
        if (server != null) return;
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(certificate(), PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        // Port 443 is one per machine: while another stand-in (another test JVM, stubs/start) holds it, wait up to 2 min.
        for (long end = System.currentTimeMillis() + 120_000; server == null; ) {
            try {
                server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) throw e;
                Thread.sleep(500);
            }
        }
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stubs.server");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", StubServer::handle);
        // Started from a daemon thread, so its dispatcher is a daemon too and keeps no test JVM alive.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The analytics batches received since start, each the list of events as posted (parsed JSON). */
    public static List<List<Map<String, Object>>> receivedBatches() {
        return new ArrayList<>(batches);
    }

    private static void handle(HttpExchange exchange) {
        try {
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String path = exchange.getRequestURI().getPath();
            byte[] body = exchange.getRequestBody().readAllBytes();
            Answer answer = switch (host) {
                case "api.example" -> path.equals("/api/v2/config") ? config() : null;
                case "store-api.example" -> path.startsWith("/api/v2/") ? icon(path.substring(8)) : null;
                case "statist.example" -> path.equals("/api/v2/events") ? events(body) : null;
                default -> AppleStandIn.answer(host, path, exchange.getRequestHeaders(), body);
            };
            if (answer == null) answer = new Answer(404, "text/plain", ("no stand-in for " + host + path).getBytes());
            answer.headers().forEach(exchange.getResponseHeaders()::add);
            exchange.getResponseHeaders().set("Content-Type", answer.type());
            exchange.sendResponseHeaders(answer.status(), answer.body().length == 0 ? -1 : answer.body().length);
            exchange.getResponseBody().write(answer.body());
        } catch (Exception e) {
            e.printStackTrace();
            try {
                exchange.sendResponseHeaders(500, -1);
            } catch (IOException | RuntimeException ignored) {
                // the answer had already begun
            }
        } finally {
            exchange.close();
        }
    }

    /** The configuration document, read from the data file at each request (-Dstubs.config to point elsewhere). */
    static File configFile() {
        return new File(System.getProperty("stubs.config", "stubs/server/config.json"));
    }

    private static Answer config() throws IOException {
        return new Answer(200, "application/json; charset=UTF-8", Files.readAllBytes(configFile().toPath()));
    }

    /** A placeholder PNG, one solid shape whose colour comes from the path: "banner" paths a wide bar, others a disc. */
    private static Answer icon(String name) throws IOException {
        boolean banner = name.contains("banner");
        int width = banner ? 360 : 64, height = banner ? 120 : 64;
        int[] palette = {0x3D7BE0, 0xE0603D, 0x3DB36B, 0xE0B23D, 0x8E5BD9, 0x2FB3C2, 0xD9508E, 0x6B7A8F};
        int rgb = palette[Math.floorMod(name.hashCode(), palette.length)];
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            pixels.write(0);
            for (int x = 0; x < width; x++) {
                double dx = x - width / 2.0 + 0.5, dy = y - height / 2.0 + 0.5;
                boolean inside = banner || dx * dx + dy * dy <= width * width / 4.0;
                pixels.write(new byte[] {(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb, (byte) (inside ? 255 : 0)});
            }
        }
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(packed)) {
            pixels.writeTo(deflater);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        new DataOutputStream(header).writeInt(width);
        new DataOutputStream(header).writeInt(height);
        header.write(new byte[] {8, 6, 0, 0, 0});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", packed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return new Answer(200, "image/png", png.toByteArray());
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    /**
     * Records a batch (memory and target/stubs/statist-batches.jsonl, one line a batch) and answers
     * {"details":{"errors":[...]}}: 200 with no errors, or 400 naming each event that lacks a project, a name,
     * or its parameters/clientParameters/eventParameters objects.
     */
    @SuppressWarnings("unchecked")
    private static Answer events(byte[] body) throws IOException {
        String text = new String(body, StandardCharsets.UTF_8);
        DIR.mkdirs();
        Files.writeString(new File(DIR, "statist-batches.jsonl").toPath(), text.replace('\n', ' ') + "\n",
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        Object batch;
        try {
            batch = Formats.json(text);
        } catch (RuntimeException e) {
            batch = null;
        }
        List<String> errors = new ArrayList<>();
        if (batch instanceof List<?> list) {
            batches.add((List<Map<String, Object>>) list);
            for (Object item : list) {
                Map<String, Object> event = item instanceof Map<?, ?> map ? (Map<String, Object>) map : Map.of();
                boolean valid = event.get("project") instanceof String project && !project.isBlank()
                        && event.get("name") instanceof String name && !name.isBlank()
                        && event.get("parameters") instanceof Map && event.get("clientParameters") instanceof Map
                        && event.get("eventParameters") instanceof Map;
                if (!valid) errors.add(event.get("name") instanceof String name
                        ? "{\"eventName\":" + Formats.quote(name) + "}" : "{}");
            }
        }
        int status = batch instanceof List && errors.isEmpty() ? 200 : 400;
        return new Answer(status, "application/json",
                ("{\"details\":{\"errors\":[" + String.join(",", errors) + "]}}").getBytes(StandardCharsets.UTF_8));
    }

    /** Makes the certificate (SAN: every host) and the clients' trust store with keytool, unless they are there. */
    private static KeyStore certificate() throws Exception {
        File keys = new File(DIR, "server.p12"), trust = new File(DIR, "truststore.p12"), pem = new File(DIR, "stubs.pem");
        File names = new File(DIR, "names");
        String san = "SAN=dns:" + String.join(",dns:", HOSTS);
        if (!trust.isFile() || !names.isFile() || !Files.readString(names.toPath()).equals(san)) {
            DIR.mkdirs();
            keys.delete();
            trust.delete();
            keytool("-genkeypair", "-alias", "stubs", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=stubs.server", "-ext", san, "-keystore", keys.getPath(), "-storetype", "PKCS12",
                    "-storepass", PASSWORD);
            keytool("-exportcert", "-rfc", "-alias", "stubs", "-keystore", keys.getPath(), "-storepass", PASSWORD,
                    "-file", pem.getPath());
            keytool("-importcert", "-noprompt", "-alias", "stubs", "-file", pem.getPath(), "-keystore", trust.getPath(),
                    "-storetype", "PKCS12", "-storepass", PASSWORD);
            Files.writeString(names.toPath(), san);
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            store.load(in, PASSWORD.toCharArray());
        }
        return store;
    }

    private static void keytool(String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/keytool"));
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        if (process.waitFor() != 0) throw new IOException("keytool failed: " + output);
    }
}
