/*
 * Holds an immutable audio setting built from a defaults bit mask, with value equality over both
 * of its fields.
 */
package io.github.daldelin.composemediaplayer;

public final class AudioMode {
    public final InterruptionMode interruptionMode;
    public final boolean playsInSilentMode;

    public AudioMode(int defaultsMask) {
        // Only bit 0 is read: a mask of 1 or 3 gives DoNotMix, while 0 or 2 gives DuckOthers.
        this.interruptionMode = (defaultsMask & 1) != 0 ? InterruptionMode.DoNotMix : InterruptionMode.DuckOthers;
        // No constructor path sets this to false, so every instance plays in silent mode.
        this.playsInSilentMode = true;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AudioMode)) {
            return false;
        }
        AudioMode audioMode = (AudioMode) object;
        if (this.interruptionMode != audioMode.interruptionMode || this.playsInSilentMode != audioMode.playsInSilentMode) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplies the mode hash by 31 and adds the flag hash, covering the same two fields that
        // equals compares.
        return Boolean.hashCode(this.playsInSilentMode) + (this.interruptionMode.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "AudioMode(interruptionMode=" + this.interruptionMode + ", playsInSilentMode=" + this.playsInSilentMode + ")";
    }
}
