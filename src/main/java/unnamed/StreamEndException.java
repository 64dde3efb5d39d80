/*
 * Thrown by default from BlockTextDecoder.decodeAtom; decodeStream catches it to stop its loop and
 * finish decoding.
 */
package unnamed;

import java.io.IOException;

public class StreamEndException extends IOException {

}
