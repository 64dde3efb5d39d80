package unnamed;

/**
 * A cache key that decides itself which other keys stand for the same entry.
 */
public interface CacheKey {
    boolean isEquivalentTo(Object other);
}
