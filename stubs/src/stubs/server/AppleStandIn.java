// Part of the stand-in server (StubServer): stands in for Apple's sign-in (POST idmsa.apple.com/authenticate),
// the store look-up (POST p25-buy.itunes.apple.com/WebObjects/MZFinance.woa/wa/volumeStoreDownloadProduct) and
// the archive download (GET iosapps.itunes.apple.com/download/<storeId>/<Name>.ipa). Answers are computed from
// the request, the accounts file (stubs/server/accounts.txt), the apps of the configuration document and their
// versions (stubs/server/versions.txt).
package stubs.server;

import com.sun.net.httpserver.Headers;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class AppleStandIn {
    private AppleStandIn() {
    }

    /** One line of the accounts file: appleId password dsPersonId firstName lastName code apps. */
    record Account(String appleId, String password, String dsid, String firstName, String lastName, String code, String apps) {
        /** passwordToken and the session cookie's value: a digest of the account, so it outlives restarts. */
        String token() {
            return hex(digest("SHA-256", (appleId + ":" + password + ":" + dsid).getBytes(StandardCharsets.UTF_8))).substring(0, 32);
        }

        boolean licensed(String storeId) {
            return apps.equals("*") || List.of(apps.split(",")).contains(storeId);
        }
    }

    /** An app of the configuration document, with its store variant's version (stubs/server/versions.txt). */
    record App(String storeId, String storeName, String bundleId, String version) {
        /** The bundle folder name inside Payload/: the last part of the bundle id, letters and digits only. */
        String folder() {
            String name = bundleId.substring(bundleId.lastIndexOf('.') + 1).replaceAll("[^A-Za-z0-9]", "");
            return name.isEmpty() ? "App" : name;
        }

        int externalId() {
            return (int) (number() % 1_000_000_000L);
        }

        private long number() {
            return storeId.matches("\\d{1,18}") ? Long.parseLong(storeId) : storeId.hashCode() & 0x7fffffffL;
        }
    }

    static StubServer.Answer answer(String host, String path, Headers headers, byte[] body) throws IOException {
        if (host.equals("idmsa.apple.com") && path.equals("/authenticate")) return authenticate(body);
        if (host.equals("p25-buy.itunes.apple.com") && path.equals("/WebObjects/MZFinance.woa/wa/volumeStoreDownloadProduct")) {
            return lookUp(headers, body);
        }
        if (host.equals("iosapps.itunes.apple.com") && path.matches("/download/[^/]+/.+")) return download(path.split("/")[2]);
        return null;
    }

    /**
     * Plist keys appleId and password; for a two-factor account the password carries the 6-digit code appended.
     * Success: dsPersonId, passwordToken, accountInfo{appleId, address{firstName, lastName}} and the session cookie.
     * Two-factor account without a code: failureType "" with customerMessage MZFinance.BadLogin.Configurator_message.
     * Wrong password, unknown Apple ID or wrong code: failureType "-5000" with a customerMessage.
     */
    private static StubServer.Answer authenticate(byte[] body) throws IOException {
        Map<String, Object> request = Formats.parsePlist(body);
        String appleId = String.valueOf(request.get("appleId")), password = String.valueOf(request.get("password"));
        Account account = accounts().stream().filter(it -> it.appleId().equalsIgnoreCase(appleId)).findFirst().orElse(null);
        String code = account != null && password.startsWith(account.password()) ? password.substring(account.password().length()) : null;
        boolean twoFactor = account != null && !account.code().equals("-");
        if (code == null || !(code.isEmpty() || twoFactor && code.matches("\\d{6}"))) {
            return refusal("-5000", "Неверный Apple ID или пароль.");
        }
        if (twoFactor && code.isEmpty()) return refusal("", "MZFinance.BadLogin.Configurator_message");
        if (twoFactor && !code.equals(account.code())) return refusal("-5000", "Неверный код проверки.");
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("dsPersonId", account.dsid());
        answer.put("passwordToken", account.token());
        answer.put("accountInfo", Map.of("appleId", account.appleId(),
                "address", Map.of("firstName", account.firstName(), "lastName", account.lastName())));
        return new StubServer.Answer(200, "text/xml; charset=UTF-8", Formats.plist(answer),
                Map.of("Set-Cookie", cookieName(account) + "=" + account.token() + "; Domain=.apple.com; Path=/; Secure"));
    }

    /**
     * Plist key salableAdamId, headers X-Dsid and Cookie (the sign-in's session cookie). No session:
     * failureType "2034"; an app id that the configuration does not list: "5002"; an app the account may not
     * download: "9610". Else the app's variant: songList[0] with URL, md5, sinfs [{id 0, sinf}] and metadata.
     */
    private static StubServer.Answer lookUp(Headers headers, byte[] body) throws IOException {
        String storeId = String.valueOf(Formats.parsePlist(body).get("salableAdamId"));
        String dsid = headers.getFirst("X-Dsid"), cookies = String.valueOf(headers.get("Cookie"));
        Account account = accounts().stream().filter(it -> it.dsid().equals(dsid)).findFirst().orElse(null);
        if (account == null || !List.of(cookies.split("[;,\\[\\]]\\s*")).contains(cookieName(account) + "=" + account.token())) {
            return refusal("2034", "Сеанс истёк. Войдите снова.");
        }
        App app = app(storeId);
        if (app == null) return refusal("5002", "Приложение не найдено.");
        if (!account.licensed(storeId)) return refusal("9610", "Нет лицензии на это приложение.");
        Map<String, Object> metadata = new LinkedHashMap<>();
        metadata.put("itemId", app.storeId());
        metadata.put("itemName", app.storeName());
        metadata.put("bundleDisplayName", app.storeName());
        metadata.put("bundleShortVersionString", app.version());
        metadata.put("softwareVersionBundleId", app.bundleId());
        metadata.put("softwareVersionExternalIdentifier", app.externalId());
        metadata.put("softwareVersionExternalIdentifiers", List.of(app.externalId() - 2, app.externalId() - 1, app.externalId()));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("URL", "https://iosapps.itunes.apple.com/download/" + app.storeId() + "/" + app.folder() + ".ipa");
        item.put("md5", hex(digest("MD5", archive(app))));
        item.put("sinfs", List.of(Map.of("id", 0, "sinf", ("sinf:" + app.storeId() + ":" + dsid).getBytes(StandardCharsets.UTF_8))));
        item.put("metadata", metadata);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("pings", List.of());
        answer.put("dsPersonId", account.dsid());
        answer.put("jingleDocType", "purchaseSuccess");
        answer.put("jingleAction", "purchaseProduct");
        answer.put("songList", List.of(item));
        return new StubServer.Answer(200, "text/xml; charset=UTF-8", Formats.plist(answer));
    }

    /** The generated archive; once after target/stubs/broken-download is created, bytes without a zip header. */
    private static StubServer.Answer download(String storeId) throws IOException {
        App app = app(storeId);
        if (app == null) return null;
        if (new File(StubServer.DIR, "broken-download").delete()) {
            return new StubServer.Answer(200, "application/octet-stream", "not an archive".getBytes(StandardCharsets.UTF_8));
        }
        return new StubServer.Answer(200, "application/octet-stream", archive(app));
    }

    /** Payload/<Name>.app with Info.plist, the executable and SC_Info/Manifest.plist naming SinfPaths; same bytes each time. */
    static byte[] archive(App app) throws IOException {
        String folder = "Payload/" + app.folder() + ".app/";
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("CFBundleIdentifier", app.bundleId());
        info.put("CFBundleShortVersionString", app.version());
        info.put("CFBundleDisplayName", app.storeName());
        info.put("CFBundleExecutable", app.folder());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            entry(zip, folder + "Info.plist", Formats.plist(info));
            entry(zip, folder + app.folder(), ("stand-in executable of " + app.bundleId() + "\n").getBytes(StandardCharsets.UTF_8));
            entry(zip, folder + "SC_Info/Manifest.plist", Formats.plist(Map.of("SinfPaths", List.of("SC_Info/" + app.folder() + ".sinf"))));
        }
        return bytes.toByteArray();
    }

    private static void entry(ZipOutputStream zip, String name, byte[] data) throws IOException {
        ZipEntry entry = new ZipEntry(name);
        entry.setTime(1_704_067_200_000L);
        zip.putNextEntry(entry);
        zip.write(data);
        zip.closeEntry();
    }

    private static StubServer.Answer refusal(String failureType, String customerMessage) {
        return new StubServer.Answer(200, "text/xml; charset=UTF-8",
                Formats.plist(Map.of("failureType", failureType, "customerMessage", customerMessage)));
    }

    private static String cookieName(Account account) {
        return "mz_at0-" + account.dsid();
    }

    /** The accounts file, re-read at each request. */
    static List<Account> accounts() throws IOException {
        return lines("accounts.txt").map(f -> new Account(f[0], f[1], f[2], f[3], f[4], f[5], f[6])).toList();
    }

    /** The fields of each line of a data file in stubs/server/; # starts a comment. */
    private static Stream<String[]> lines(String name) throws IOException {
        return Files.readAllLines(new File("stubs/server", name).toPath(), StandardCharsets.UTF_8).stream()
                .map(line -> line.replaceFirst("#.*", "").trim()).filter(line -> !line.isEmpty())
                .map(line -> line.split("\\s+"));
    }

    /** The app with this store id among the supportedApps of the configuration document's groups. */
    @SuppressWarnings("unchecked")
    static App app(String storeId) throws IOException {
        Object config = Formats.json(Files.readString(StubServer.configFile().toPath()));
        List<Object> groups = config instanceof Map<?, ?> map && map.get("groups") instanceof List<?> list ? (List<Object>) list : List.of();
        for (Object group : groups) {
            for (Object item : (List<Object>) ((Map<String, Object>) group).get("supportedApps")) {
                Map<String, Object> app = (Map<String, Object>) item;
                if (storeId.equals(app.get("storeId"))) {
                    String version = lines("versions.txt").filter(f -> f[0].equals(storeId)).map(f -> f[1]).findFirst()
                            .orElseThrow(() -> new IOException("no version for " + storeId + " in stubs/server/versions.txt"));
                    return new App(storeId, (String) app.get("storeName"), (String) app.get("bundleId"), version);
                }
            }
        }
        return null;
    }

    private static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] data) {
        return HexFormat.of().formatHex(data);
    }
}
