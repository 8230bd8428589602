package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

/**
 * A terminal location. It includes a {@link LatLng} value and a label, description, terminal point
 * id, and access point id.
 */
public abstract class TerminalLocation extends Location {

  @Nullable
  public abstract String getLabel();

  @Nullable
  public abstract String getDescription();

  @Nullable
  public abstract String getTerminalPointId();

  @Nullable
  public abstract String getAccessPointId();

  /**
   * Builds from the point alone; none of the optional setters is called, which is why the label,
   * description and ids may be null.
   */
  public static TerminalLocation create(LatLng latLng) {
    return builder(latLng).build();
  }

  /**
   * The point is set before the builder is returned, so every builder from here has a LatLng
   * before any optional field is added.
   */
  public static TerminalLocation.Builder builder(LatLng latLng) {
    zzh builder = new zzh();
    builder.setLatLng(latLng);
    return builder;
  }

  /** Builder for {@link TerminalLocation} instances. */
  public abstract static class Builder {

    /** Sets the LatLng container for this TerminalLocation. */
    public abstract Builder setLatLng(LatLng latLng);

    /** Sets the label of this TerminalLocation. */
    public abstract Builder setLabel(String label);

    /** Sets the description of this TerminalLocation. */
    public abstract Builder setDescription(String description);

    /** Sets the terminal point id of this TerminalLocation. */
    public abstract Builder setTerminalPointId(String terminalPointId);

    /** Sets the access point id of this TerminalLocation. */
    public abstract Builder setAccessPointId(String accessPointId);

    /** Creates a {@link TerminalLocation} from the builder. */
    public TerminalLocation build() {
      // All builds go through zza(), so anything added here runs for every TerminalLocation built
      // this way.
      TerminalLocation location = zza();
      return location;
    }

    /** Creates the {@link TerminalLocation} instance from the values set on this builder. */
    public abstract TerminalLocation zza();
  }
}
