package quaneza.sharoncn.android.updateutil.entity;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * A stream that knows its whole length, so that Util.readBytes can report progress while reading.
 */
public class LengthInputStream extends FilterInputStream {
	private final long length;

	public LengthInputStream(InputStream in, long length) {
		super(in);
		this.length = length;
	}

	public long getLength() {
		return length;
	}
}
