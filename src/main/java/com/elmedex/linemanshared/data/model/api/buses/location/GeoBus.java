package com.elmedex.linemanshared.data.model.api.buses.location;

/**
 * The result of turning a map position into an address, posted on the event bus to the map screens.
 * touchEvent is 1 when the position came from the user dragging the map.
 */
public class GeoBus extends LocationBus {
    public int touchEvent;
}
