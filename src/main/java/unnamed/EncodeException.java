/*
 * IOException subtype that carries only a message string.
 */
package unnamed;

import java.io.IOException;

public class EncodeException extends IOException {
	public EncodeException(String s) {
		super(s);
	}
}
