package com.elmedex.linemanshared.common.common.map.search.type;

/** What an address is picked on the map for: a food drop-off, a shop, a messenger stop, or a parcel pickup. */
public enum MapSearchType {
    FOOD, CONVENIENCE, MESSENGER_FROM, MESSENGER_TO, POSTAL_PICKUP
}
