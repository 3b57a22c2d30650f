/*
 * Wraps one required RemoteStatistErrorsListDetails body; writeSelf writes it as element 0, and on
 * read the seen bitmask is checked for it.
 */
package feature.statist.remote2;

public final class ConfigWrapper {

	public static final ConfigWrapperCompanion Companion = new ConfigWrapperCompanion((byte) 0);

	private final RemoteStatistErrorsListDetails body;

	public final RemoteStatistErrorsListDetails getBody() {
		return this.body;
	}

	public static final void writeSelf(final ConfigWrapper self, final kotlinx.serialization.c.f_2 encoder, final kotlinx.serialization.b.n serialDesc) {
		encoder.a(serialDesc, 0, (kotlinx.serialization.d_2) (Object) RemoteStatistErrorsListDetailsSerializer.INSTANCE, self.body);
	}

	// Deserialization constructor; seen is the bitmask of fields that were present
	public ConfigWrapper(int seen, RemoteStatistErrorsListDetails body) {
		// Bit 0 marks body as present, so seen values of 1 or 3 pass, while 0 or 2 reach the c_2.a
		// call with the required mask 1.
		if (1 != (1 & seen)) {
			androidx.compose.animation.c_2.a(seen, 1, RemoteStatistErrorsListSerializer.INSTANCE.b());
		}
		this.body = body;
	}

}
