package com.elmedex.linemanshared.common.common.location.event;

/** Posted on the event bus when the device's location is switched off. */
public class LocationDisabledEvent {
}
