/*
 * Adds no members, so it carries the same fields as LocationBus under its own type.
 */
package com.elmedex.linemanshared.data.model.api.buses.location;

public class PlaceBus extends LocationBus {
}
