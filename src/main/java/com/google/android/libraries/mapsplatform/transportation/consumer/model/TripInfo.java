/*
 * Read-only trip snapshot with abstract getters for name, type, status, routes and their traffic,
 * vehicle, pickup and dropoff points and times, passenger count, intermediate destinations and
 * waypoints. Only type and status are primitive ints; every other getter is @Nullable, so callers
 * must null-check each one. No setters or factory appear here, so the values come from a concrete
 * subclass.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Represents the trip information.
 */
public abstract class TripInfo {

  @Nullable
  public abstract String getTripName();

  /**
   * A primitive int, so unlike most getters here it has no absent case; getTripStatus below is the
   * same.
   */
  public abstract int getTripType();

  public abstract int getTripStatus();

  @Nullable
  public abstract Route getTripRemainingRoute();

  @Nullable
  public abstract Route getTripActiveRoute();

  @Nullable
  public abstract String getVehicleId();

  @Nullable
  public abstract VehicleLocation getVehicleLocation();

  /**
   * Representation of traffic for the active trip route.
   */
  @Nullable
  public abstract TrafficData getTripActiveRouteTraffic();

  /**
   * Representation of traffic for the remaining trip route.
   */
  @Nullable
  public abstract TrafficData getTripRemainingRouteTraffic();

  @Nullable
  public abstract TerminalLocation getPickupPoint();

  @Nullable
  public abstract TerminalLocation getDropoffPoint();

  @Nullable
  public abstract Long getPickupTimeMillis();

  @Nullable
  public abstract Long getDropoffTimeMillis();

  @Nullable
  public abstract Integer getNumberOfPassengers();

  @Nullable
  public abstract List<TerminalLocation> getIntermediateDestinations();

  /**
   * Boxed, so null stays distinct from index 0.
   */
  @Nullable
  public abstract Integer getIntermediateDestinationIndex();

  @Nullable
  public abstract Integer getTripRemainingRouteDistanceMeters();

  @Nullable
  public abstract Integer getActiveRouteRemainingDistanceMeters();

  @Nullable
  public abstract List<TripWaypoint> getRemainingWaypoints();

  @Nullable
  public abstract TripWaypoint getNextTripWaypoint();

  @Nullable
  public abstract TripWaypoint getNextWaypoint();
}
