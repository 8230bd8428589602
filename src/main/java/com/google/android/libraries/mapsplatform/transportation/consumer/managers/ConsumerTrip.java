package com.google.android.libraries.mapsplatform.transportation.consumer.managers;

import com.google.android.gms.internal.transportation_consumer.aq_2;

/** @deprecated No longer recommended for use. */
@Deprecated
public abstract class ConsumerTrip extends TripModel {
  /**
   * Instantiates the TripModel with a given tripId and tripData.
   */
  public ConsumerTrip(String tripId, aq_2 tripData) {
    // Passes tripId and tripData through unchanged; this subclass adds no state of its own.
    super(tripId, tripData);
  }
}
