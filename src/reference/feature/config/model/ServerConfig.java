/*
 * Immutable server settings made of seven strings and an integer timeout, written by write$Self
 * and built by the seen0 constructor. Every element is required. write$Self writes all eight
 * elements in index order with no null handling. The constructor first compares seen0 against 255,
 * the mask with bits 0 to 7 set, and then stores each argument exactly as given.
 */
package feature.config.model;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class ServerConfig {

    private final String baseUrl;
    private final String clientId;
    private final String clientSecret;
    private final String redirectUri;
    private final String scope;
    private final int timeoutMs;
    private final String region;
    private final String environment;

    static {
        new ServerConfigCompanion((byte) 0);
    }

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    public final String getClientId() {
        return this.clientId;
    }

    public final String getClientSecret() {
        return this.clientSecret;
    }

    public final String getRedirectUri() {
        return this.redirectUri;
    }

    public final String getScope() {
        return this.scope;
    }

    public final int getTimeoutMs() {
        return this.timeoutMs;
    }

    public final String getRegion() {
        return this.region;
    }

    public final String getEnvironment() {
        return this.environment;
    }

    /**
     * Element indices must match the descriptor: timeoutMs is index 5 and goes through
     * encodeIntElement, while every other element is written as a string.
     */
    public static final void write$Self(ServerConfig self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.baseUrl);
        output.encodeStringElement(serialDesc, 1, self.clientId);
        output.encodeStringElement(serialDesc, 2, self.clientSecret);
        output.encodeStringElement(serialDesc, 3, self.redirectUri);
        output.encodeStringElement(serialDesc, 4, self.scope);
        output.encodeIntElement(serialDesc, 5, self.timeoutMs);
        output.encodeStringElement(serialDesc, 6, self.region);
        output.encodeStringElement(serialDesc, 7, self.environment);
    }

    public ServerConfig(int seen0, String baseUrl, String clientId, String clientSecret, String redirectUri, String scope, int timeoutMs, String region, String environment) {
        // For example, seen0 = 127 lacks bit 7 (environment); 255 & 127 = 127, which is not 255,
        // so c_2.a is called before the fields are assigned.
        if (255 != (255 & seen0)) {
            androidx.compose.animation.c_2.a(seen0, 255, RemoteAppInfoSerializer.INSTANCE.getDescriptor());
        }
        this.baseUrl = baseUrl;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.redirectUri = redirectUri;
        this.scope = scope;
        this.timeoutMs = timeoutMs;
        this.region = region;
        this.environment = environment;
    }
}
