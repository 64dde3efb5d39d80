/*
 * Builds cache keys from the URL, target size and option flags.
 */
package unnamed;

public class KeyGenerator {
    public String generateKey(int[] size, String url, DisplayOptions options) {
        final int width = size[0];
        final int height = size[1];
        // With disk caching the size is left out, e.g. "a.png_true_false"; otherwise size {100,50}
        // gives "a.png=100_50_true_false".
        if (options.isCacheOnDisk()) {
            return url + "_" + options.isCacheInMemory() + "_" + options.isPreProcessing();
        }
        return url + "=" + width + "_" + height + "_" + options.isCacheInMemory() + "_" + options.isPreProcessing();
    }
}
