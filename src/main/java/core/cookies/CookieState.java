package core.cookies;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory cookie store whose three collections are open, so PersistentCookieStore can save them
 * and put saved ones back. Cookies are found by domain (suffix match, as browsers do) and by the
 * host they were set from.
 */
public class CookieState implements CookieStore {
    /**
     * The three collections must agree: every cookie is in cookieJar, and also in its domain list
     * and, when set from a URI, in its host list.
     */
    public List<HttpCookie> cookieJar = new ArrayList<>();
    public Map<String, List<HttpCookie>> domainIndex = new HashMap<>();
    public Map<URI, List<HttpCookie>> uriIndex = new HashMap<>();

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        // Removing first means a cookie equal by HttpCookie.equals (same name, domain and path)
        // replaces the stored one everywhere.
        remove(uri, cookie);
        // A cookie that comes with max-age 0 only deletes the one it replaces.
        if (cookie.getMaxAge() == 0) {
            return;
        }
        cookieJar.add(cookie);
        // A cookie without a Domain attribute can be found only through the host it came from.
        if (cookie.getDomain() != null) {
            domainIndex.computeIfAbsent(cookie.getDomain(), key -> new ArrayList<>()).add(cookie);
        }
        if (uri != null) {
            // The key keeps only the host, so scheme, port and path are dropped, and a cookie set
            // over https on port 8443 comes back for any URI with that host.
            uriIndex.computeIfAbsent(hostUri(uri), key -> new ArrayList<>()).add(cookie);
        }
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        List<HttpCookie> found = new ArrayList<>();
        String host = uri.getHost() == null ? "" : uri.getHost().toLowerCase();
        for (Map.Entry<String, List<HttpCookie>> entry : domainIndex.entrySet()) {
            // The leading dot is stripped and a match must end on a dot boundary, so example.com
            // matches api.example.com but not myexample.com.
            String domain = entry.getKey().toLowerCase().replaceFirst("^\\.", "");
            if (host.equals(domain) || host.endsWith("." + domain)) {
                collect(entry.getValue(), found);
            }
        }
        // Path, port and the Secure flag are not checked, and every live cookie for the host is
        // returned.
        collect(uriIndex.getOrDefault(hostUri(uri), new ArrayList<>()), found);
        return found;
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        // Expired cookies leave cookieJar here but stay in the index lists until get() reaches
        // them.
        cookieJar.removeIf(HttpCookie::hasExpired);
        return new ArrayList<>(cookieJar);
    }

    @Override
    public synchronized List<URI> getURIs() {
        uriIndex.values().removeIf(List::isEmpty);
        return new ArrayList<>(uriIndex.keySet());
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        // The uri is ignored and the cookie is removed from every list, which is why collect can
        // pass null. The result reflects cookieJar only.
        domainIndex.values().forEach(cookies -> cookies.remove(cookie));
        uriIndex.values().forEach(cookies -> cookies.remove(cookie));
        return cookieJar.remove(cookie);
    }

    @Override
    public synchronized boolean removeAll() {
        boolean had = !cookieJar.isEmpty();
        cookieJar.clear();
        domainIndex.clear();
        uriIndex.clear();
        return had;
    }

    /** Adds the live cookies not yet in found; expired ones are dropped everywhere. */
    private void collect(List<HttpCookie> cookies, List<HttpCookie> found) {
        // Iterates over a copy because remove() edits this same list. The lock is already held,
        // and Java monitors allow re-entry.
        for (HttpCookie cookie : new ArrayList<>(cookies)) {
            if (cookie.hasExpired()) {
                remove(null, cookie);
            } else if (!found.contains(cookie)) {
                found.add(cookie);
            }
        }
    }

    private static URI hostUri(URI uri) {
        try {
            return new URI("http", uri.getHost(), null, null);
        } catch (URISyntaxException e) {
            // If the host-only URI cannot be built, the full URI becomes the key, path included.
            return uri;
        }
    }
}
