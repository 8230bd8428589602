package com.elmedex.linemanshared.common.common.map.search.type;

/** What an address is picked on the map for: a food drop-off, a shop, or a messenger stop. */
public enum MapSearchType {
    FOOD, CONVENIENCE, MESSENGER_FROM, MESSENGER_TO
}
