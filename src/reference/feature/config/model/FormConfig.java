/*
 * Immutable form settings made of three texts, four optional integer bounds and an item list, all
 * nullable, written and read through kotlinx.serialization. write$Self emits each element only
 * when it is non-null or the encoder asks for defaults, so null fields can be left out of the
 * output. The seen0 constructor works the other way round, taking a field from its argument only
 * when that field's bit in seen0 is set and leaving it null otherwise. childSerializers holds a
 * nested serializer only for the item list, because the other elements use the built-in String or
 * Int serializers chosen directly in write$Self.
 */
package feature.config.model;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class FormConfig {

    public static final FormConfigCompanion Companion = new FormConfigCompanion((byte) 0);
    /**
     * Per-element serializers indexed like the descriptor; a null entry means write$Self picks
     * that element's serializer inline.
     */
    private static final KSerializer[] childSerializers;
    private final String title;
    private final String subtitle;
    private final String description;
    private final Integer minAge;
    private final Integer maxAge;
    private final Integer minCount;
    private final Integer maxCount;
    private final List items;

    static {
        KSerializer[] serializers = new KSerializer[8];
        serializers[0] = null;
        serializers[1] = null;
        serializers[2] = null;
        serializers[3] = null;
        serializers[4] = null;
        serializers[5] = null;
        serializers[6] = null;
        // Only items, element 7, needs a nested serializer: a list serializer wrapping
        // RemoteGroupInfoSerializer for each entry.
        serializers[7] = new ArrayListSerializer(RemoteGroupInfoSerializer.INSTANCE);
        childSerializers = serializers;
    }

    /**
     * Private all-argument constructor that stores every argument as given, nulls included.
     */
    private FormConfig(String title, String subtitle, String description, Integer minAge, Integer maxAge, Integer minCount, Integer maxCount, List items) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.minAge = minAge;
        this.maxAge = maxAge;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.items = items;
    }

    // Default-argument constructor: every property starts as null.
    private FormConfig(String title, String subtitle, String description, Integer minAge, Integer maxAge, Integer minCount, Integer maxCount, List items, int mask) {
        this(null, null, null, null, null, null, null, null);
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Integer getMinAge() {
        return this.minAge;
    }

    public final Integer getMaxAge() {
        return this.maxAge;
    }

    public final Integer getMinCount() {
        return this.minCount;
    }

    public final Integer getMaxCount() {
        return this.maxCount;
    }

    public final List getItems() {
        return this.items;
    }

    /**
     * Static accessor returning the shared childSerializers array itself, so every caller sees the
     * same array and any change to an entry affects all of them.
     */
    public static final KSerializer[] getChildSerializers$cp() {
        return childSerializers;
    }

    /**
     * Writes elements 0 to 7 in declaration order. For example, a config with only title and
     * minAge set writes just elements 0 and 3, unless shouldEncodeElementDefault returns true for
     * the other indices, in which case their nulls are written as well.
     */
    public static final void write$Self(FormConfig self, CompositeEncoder output, SerialDescriptor serialDesc) {
        KSerializer[] serializers = childSerializers;
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.title != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.title);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.subtitle != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.subtitle);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.description != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.description);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || self.minAge != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, IntSerializer.INSTANCE, self.minAge);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || self.maxAge != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, IntSerializer.INSTANCE, self.maxAge);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || self.minCount != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, IntSerializer.INSTANCE, self.minCount);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || self.maxCount != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, IntSerializer.INSTANCE, self.maxCount);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || self.items != null) {
            // items is written through childSerializers[7] rather than a built-in serializer,
            // because its entries are encoded by RemoteGroupInfoSerializer.
            output.encodeNullableSerializableElement(serialDesc, 7, serializers[7], self.items);
        }
    }

    /**
     * Bit i of seen0 marks element i as present: 1 title, 2 subtitle, 4 description, 8 minAge, 16
     * maxAge, 32 minCount, 64 maxCount, 128 items. For example, seen0 = 9 (1 + 8) keeps title and
     * minAge and sets the other six fields to null, whatever values were passed for them.
     */
    public FormConfig(int seen0, String title, String subtitle, String description, Integer minAge, Integer maxAge, Integer minCount, Integer maxCount, List items) {
        if (0 != (0 & seen0)) {
            androidx.compose.animation.c_2.a(seen0, 0, FormConfigSerializer.INSTANCE.getDescriptor());
        }
        if ((seen0 & 1) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        if ((seen0 & 2) == 0) {
            this.subtitle = null;
        } else {
            this.subtitle = subtitle;
        }
        if ((seen0 & 4) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }
        if ((seen0 & 8) == 0) {
            this.minAge = null;
        } else {
            this.minAge = minAge;
        }
        if ((seen0 & 16) == 0) {
            this.maxAge = null;
        } else {
            this.maxAge = maxAge;
        }
        if ((seen0 & 32) == 0) {
            this.minCount = null;
        } else {
            this.minCount = minCount;
        }
        if ((seen0 & 64) == 0) {
            this.maxCount = null;
        } else {
            this.maxCount = maxCount;
        }
        if ((seen0 & 128) == 0) {
            this.items = null;
        } else {
            this.items = items;
        }
    }

    /**
     * Public no-argument constructor routed through the default-argument constructor with mask
     * 255, which has all eight bits set.
     */
    public FormConfig() {
        this(null, null, null, null, null, null, null, null, 255);
    }
}
