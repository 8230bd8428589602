package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import androidx.annotation.Nullable;

/**
 * A class to configure the display of traffic: visibility of traffic and custom colors per
 * traffic level.
 */
public abstract class TrafficStyle {

  /**
   * Offsets grow with traffic severity. On a shared base z-index of 1, normal, slow and jam
   * segments get 1.01, 1.02 and 1.03, so jam ranks highest.
   */
  public static final float TRAFFIC_NORMAL_Z_INDEX_ADDITION = 0.01f;
  public static final float TRAFFIC_SLOW_Z_INDEX_ADDITION = 0.02f;
  public static final float TRAFFIC_JAM_Z_INDEX_ADDITION = 0.03f;

  /** A builder pattern class to configure the display of traffic. */
  public abstract static class Builder {
    /**
     * Sets the traffic color for segments of the given traffic level.
     *
     * @param trafficLevel The segment traffic level to color.
     * @param color The color to be used when coloring the segment.
     */
    public abstract Builder setTrafficColor(int trafficLevel, @Nullable Integer color);

    /**
     * Sets the traffic visibility.
     *
     * @param trafficVisible true to make traffic visible or false to make traffic invisible.
     */
    public abstract Builder setTrafficVisibility(@Nullable Boolean trafficVisible);

    /** Creates a {@link TrafficStyle} from this builder. */
    public abstract TrafficStyle build();
  }

  public abstract Builder toBuilder();

  /**
   * Each call returns a new zzac builder with nothing set yet.
   */
  public static Builder builder() {
    return new zzac();
  }

  /**
   * Returns a color for a particular traffic level.
   */
  @Nullable
  public abstract Integer getTrafficColor(int trafficLevel);

  /**
   * Returns the traffic visibility.
   */
  @Nullable
  public abstract Boolean getTrafficVisibility();

  /**
   * equals and hashCode are declared abstract so each implementation must supply both, instead of
   * inheriting identity comparison from Object.
   */
  @Override
  public abstract boolean equals(Object other);

  @Override
  public abstract int hashCode();
}
