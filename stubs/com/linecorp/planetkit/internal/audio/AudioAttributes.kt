// Stands in for the PlanetKit calls SDK's audio attributes (not served): one candidate setting
// the audio device is opened with.
package com.linecorp.planetkit.internal.audio

class AudioAttributes
