package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base64 text of bytes, in lines of 57 input bytes (76 characters).
 */
public class BytesEncoder extends BlockTextEncoder {
    private static final char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    public String encode(byte[] bytes) {
        return encodeToString(bytes);
    }

    @Override
    public int bytesPerLine() {
        return 57;
    }

    @Override
    public int bytesPerAtom() {
        return 3;
    }

    @Override
    public void encodeAtom(OutputStream os, byte[] b, int offset, int len) throws IOException {
        int b0 = b[offset] & 0xff;
        int b1 = len > 1 ? b[offset + 1] & 0xff : 0;
        int b2 = len > 2 ? b[offset + 2] & 0xff : 0;
        os.write(ALPHABET[b0 >>> 2]);
        os.write(ALPHABET[((b0 << 4) & 0x30) | (b1 >>> 4)]);
        os.write(len > 1 ? ALPHABET[((b1 << 2) & 0x3c) | (b2 >>> 6)] : '=');
        os.write(len > 2 ? ALPHABET[b2 & 0x3f] : '=');
    }
}
