package feature.statist.remote2;

import kotlinx.serialization.d.al;

public final class TextPayload {

	private final String value;

	static {
		new TextPayloadCompanion((byte) 0);
	}

	private TextPayload(String value) {
		this.value = value;
	}

	/**
	 * Both arguments are ignored; the value is always null.
	 */
	private TextPayload(String value, int mask) {
		this(null);
	}

	public final String getText() {
		return this.value;
	}

	public static final void writeSelf(final TextPayload self, final kotlinx.serialization.c.f_2 output, final kotlinx.serialization.b.n serialDesc) {
		// The field is written when defaults must be encoded or when it is set
		if (output.d(serialDesc, 0) || self.value != null) {
			output.b(serialDesc, 0, (kotlinx.serialization.d_2) (Object) al.a, self.value);
		}
	}

	// Deserialization constructor; seen is the bitmask of fields that were present
	public TextPayload(int seen, String value) {
		// The mask is 0, so this test never passes and no field counts as required.
		if ((0 & seen) != 0) {
			androidx.compose.animation.c_2.a(seen, 0, RemoteStatistInvalidEventSerializer.INSTANCE.b());
		}
		// If bit 0 is clear, value falls back to null, which matches the default writeSelf skips.
		if ((seen & 1) == 0) {
			this.value = null;
			return;
		}
		this.value = value;
	}

	/**
	 * Builds the default, empty payload.
	 */
	public TextPayload() {
		this(null, 1);
	}

}
