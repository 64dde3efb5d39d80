package unnamed;

/**
 * A content type such as "application/json; charset=utf-8": type, subtype and the full text.
 */
public final class MediaType {
    private final String text;
    private final String type;
    private final String subtype;

    private MediaType(String text, String type, String subtype) {
        this.text = text;
        this.type = type;
        this.subtype = subtype;
    }

    /**
     * Returns null when the text is not of the form type/subtype.
     */
    public static MediaType parse(String text) {
        if (text == null) {
            return null;
        }
        String mime = text.split(";")[0].trim();
        int slash = mime.indexOf('/');
        if (slash <= 0 || slash == mime.length() - 1) {
            return null;
        }
        return new MediaType(text.trim(), mime.substring(0, slash).toLowerCase(), mime.substring(slash + 1).toLowerCase());
    }

    public String type() {
        return type;
    }

    public String subtype() {
        return subtype;
    }

    @Override
    public String toString() {
        return text;
    }
}
