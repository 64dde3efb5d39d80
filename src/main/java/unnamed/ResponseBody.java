package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The body of a response: its content type and bytes.
 */
public final class ResponseBody {
    private final MediaType contentType;
    private final byte[] content;

    private ResponseBody(MediaType contentType, byte[] content) {
        this.contentType = contentType;
        this.content = content;
    }

    public static ResponseBody create(MediaType contentType, String content) {
        return new ResponseBody(contentType, content.getBytes(StandardCharsets.UTF_8));
    }

    public static ResponseBody create(MediaType contentType, byte[] content) {
        return new ResponseBody(contentType, content);
    }

    public MediaType contentType() {
        return contentType;
    }

    public byte[] bytes() {
        return content;
    }

    public String string() throws IOException {
        return new String(content, StandardCharsets.UTF_8);
    }
}
