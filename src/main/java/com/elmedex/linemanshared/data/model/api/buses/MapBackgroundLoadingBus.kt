/*
 * Declares a class with no members, so its instances carry no data beyond their type.
 */
package com.elmedex.linemanshared.data.model.api.buses

class MapBackgroundLoadingBus
