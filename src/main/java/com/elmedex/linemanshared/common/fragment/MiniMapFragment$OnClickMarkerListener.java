/*
 * Callback for a tap on a map marker that delivers both the marker and its associated data.
 */
package com.elmedex.linemanshared.common.fragment;

import com.elmedex.linemanshared.data.model.api.MarkerData;

import map.MapMarker;

public interface MiniMapFragment$OnClickMarkerListener {
	public void onMarkerClick(MapMarker marker, MarkerData markerData);
}
