/*
 * Holds whether caching is on, decided by bit 0 of a defaults mask; the maximum size is a constant
 * that appears only in hashCode and toString.
 */
package io.github.daldelin.composemediaplayer;

public final class CacheConfig {
    public final boolean enabled;

    public CacheConfig(int defaultsMask) {
        // A set bit disables the cache: mask 0 gives enabled true, mask 1 gives false.
        this.enabled = (defaultsMask & 1) == 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CacheConfig)) {
            return false;
        }
        CacheConfig cacheConfig = (CacheConfig) object;
        return this.enabled == cacheConfig.enabled;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(104857600L) + (Boolean.hashCode(this.enabled) * 31);
    }

    @Override
    public String toString() {
        return "CacheConfig(enabled=" + this.enabled + ", maxCacheSizeBytes=104857600)";
    }
}
