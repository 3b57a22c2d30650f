/*
 * Immutable screen description made of nine strings, a page count and a tag list, serialized with
 * kotlinx.serialization. Unlike FormConfig, every element is required. The seen0 constructor
 * demands all eleven presence bits, and write$Self writes every element unconditionally, with only
 * startDate and endDate allowed to be null. childSerializers supplies the list serializer used for
 * tags at index 10, while the other elements use encoder primitives or StringSerializer directly.
 */
package feature.config.model;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class ScreenConfig {

    private static final KSerializer[] childSerializers;
    private final String name;
    private final String description;
    private final String url;
    private final String iconUrl;
    private final String startDate;
    private final String endDate;
    private final String title;
    private final String subtitle;
    private final String footer;
    private final int pageCount;
    private final List tags;

    static {
        new ScreenConfigMarker((byte) 0);
        KSerializer[] serializers = new KSerializer[11];
        serializers[0] = null;
        serializers[1] = null;
        serializers[2] = null;
        serializers[3] = null;
        serializers[4] = null;
        serializers[5] = null;
        serializers[6] = null;
        serializers[7] = null;
        serializers[8] = null;
        serializers[9] = null;
        // tags is element 10 and the only element with a nested serializer: a list of entries
        // encoded by RemoteAppInfoSerializer.
        serializers[10] = new ArrayListSerializer(RemoteAppInfoSerializer.INSTANCE);
        childSerializers = serializers;
    }

    public final String getName() {
        return this.name;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getFooter() {
        return this.footer;
    }

    public final int getPageCount() {
        return this.pageCount;
    }

    public final List getTags() {
        return this.tags;
    }

    public static final KSerializer[] getChildSerializers$cp() {
        return childSerializers;
    }

    /**
     * Writes all eleven elements in index order. Plain strings go through encodeStringElement, the
     * two dates through the nullable String path, pageCount through encodeIntElement and tags
     * through childSerializers[10]; the indices must stay in step with the descriptor.
     */
    public static final void write$Self(ScreenConfig self, CompositeEncoder output, SerialDescriptor serialDesc) {
        KSerializer[] serializers = childSerializers;
        output.encodeStringElement(serialDesc, 0, self.name);
        output.encodeStringElement(serialDesc, 1, self.description);
        output.encodeStringElement(serialDesc, 2, self.url);
        output.encodeStringElement(serialDesc, 3, self.iconUrl);
        output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, self.startDate);
        output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, self.endDate);
        output.encodeStringElement(serialDesc, 6, self.title);
        output.encodeStringElement(serialDesc, 7, self.subtitle);
        output.encodeStringElement(serialDesc, 8, self.footer);
        output.encodeIntElement(serialDesc, 9, self.pageCount);
        output.encodeSerializableElement(serialDesc, 10, serializers[10], self.tags);
    }

    public ScreenConfig(int seen0, String name, String description, String url, String iconUrl, String startDate, String endDate, String title, String subtitle, String footer, int pageCount, List tags) {
        // 2047 has bits 0 to 10 set, one per element. For example, seen0 = 1023 lacks bit 10
        // (tags), so 2047 & 1023 = 1023, which differs from 2047, and c_2.a is called with the
        // seen mask and the required mask.
        if (2047 != (2047 & seen0)) {
            androidx.compose.animation.c_2.a(seen0, 2047, RemoteGroupInfoSerializer.INSTANCE.getDescriptor());
        }
        // After the mask check, each field is assigned exactly as passed, with no fallback default
        // for any of them.
        this.name = name;
        this.description = description;
        this.url = url;
        this.iconUrl = iconUrl;
        this.startDate = startDate;
        this.endDate = endDate;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
        this.pageCount = pageCount;
        this.tags = tags;
    }
}
