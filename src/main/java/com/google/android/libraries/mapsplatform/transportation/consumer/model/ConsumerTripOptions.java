package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.internal.transportation_consumer.es_2;

/** The interface model for ConsumerTripOptions. */
@Deprecated
public abstract class ConsumerTripOptions {
  public static final long DEFAULT_REFRESH_INTERVAL_MILLIS = 1000L;

  /** Creates a new builder with default values. */
  public static Builder builder() {
    zzb builder = new zzb();
    // Preset so that a builder never given an interval still passes the check in build().
    builder.setRefreshIntervalMillis(DEFAULT_REFRESH_INTERVAL_MILLIS);
    return builder;
  }

  /**
   * Returns the refresh interval in milliseconds.
   */
  public abstract long getRefreshIntervalMillis();

  /** Convert an existing ConsumerTripOptions into a builder. */
  public abstract Builder toBuilder();

  /**
   * A builder for creating ConsumerTripOptions.
   */
  public abstract static class Builder {
    /**
     * Sets the refresh interval in milliseconds.
     */
    public abstract Builder setRefreshIntervalMillis(long refreshIntervalMillis);

    /** Creates the options from the values set on this builder. */
    public abstract ConsumerTripOptions zza();

    /** Builds the options; the refresh interval must be at least 1000 ms. */
    public ConsumerTripOptions build() {
      final ConsumerTripOptions options = zza();
      // The check runs on the built value, so an interval below 1000 ms set directly or through
      // toBuilder() is caught here; exactly 1000 ms passes.
      es_2.e(
          "Refresh interval value must be equal to or greater than 1000ms",
          options.getRefreshIntervalMillis() >= DEFAULT_REFRESH_INTERVAL_MILLIS);

      return options;
    }
  }
}
