// Stands in for the PlanetKit calls SDK's video view (not served): a plain view; the stand-in
// SDK carries voice only, so the view shows its background.
package com.linecorp.planetkit.ui

import android.content.Context
import android.view.View

class PlanetKitVideoView(context: Context) : View(context)
