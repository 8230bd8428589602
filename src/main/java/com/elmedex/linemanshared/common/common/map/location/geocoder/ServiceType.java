package com.elmedex.linemanshared.common.common.map.location.geocoder;

/** Which service an address is looked up for. */
public enum ServiceType {
    FOOD, CONVENIENCE, MESSENGER_TO
}
