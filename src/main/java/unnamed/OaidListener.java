package unnamed;

/**
 * Result of an OAID request.
 */
public interface OaidListener {

    void onOaidGetComplete(String oaid);

    void onOaidGetError(Exception error);
}
