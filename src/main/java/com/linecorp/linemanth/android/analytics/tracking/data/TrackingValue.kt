/*
 * Holds analytics labels that can differ per tracking service, and picks the label for a given
 * TrackingService. Each nested data class is one kind of label, and its companion holds ready-made
 * constants. Constructor defaults copy `default` into any per-service property that is not passed,
 * so a constant only spells out the services whose label differs. Lookup goes through
 * getValueByService, using either the interface's own when or the ServiceValueResolver copy of it
 * that many classes delegate to; neither ever returns `default` itself. Every class is Parcelable,
 * either through @Parcelize or through a hand-written writeToParcel and a CREATOR that reads the
 * fields back in the same order.
 */
package com.linecorp.linemanth.android.analytics.tracking.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.linecorp.linemanth.android.analytics.tracking.TrackingService
import kotlinx.parcelize.Parcelize

@Keep
sealed interface TrackingValue : Parcelable {

  /**
   * Base value that each concrete class uses as the constructor default for its per-service
   * properties. getValueByService never returns it directly, so it only reaches a service through
   * that fallback.
   */
  val default: Any?

  val ts: Any?
  val leanplum: Any?
  val firebase: Any?
  val facebook: Any?
  val jitsu: Any?
  val wongnai: Any?
  val elmeDexPop: Any?

  // Picks the value that belongs to the given tracking service.
  fun getValueByService(trackingService: TrackingService): Any? {
    // The when is an expression with no else branch, so it must cover every TrackingService
    // subtype. Adding a service fails to compile here until a property and a branch are added.
    // Example: EventType.CLICK looked up for the Firebase service yields "clk".
    return when (trackingService) {
      is TrackingService.TS -> ts
      is TrackingService.Jitsu -> jitsu
      is TrackingService.Wongnai -> wongnai
      is TrackingService.Firebase -> firebase
      is TrackingService.Facebook -> facebook
      is TrackingService.Leanplum -> leanplum
      is TrackingService.ElmeDexPop -> elmeDexPop
    }
  }

  object ServiceValueResolver {
    @JvmStatic
    fun resolveValue(
      value: TrackingValue,
      trackingService: TrackingService,
    ): Any? {
      // Same seven-way mapping as getValueByService. For TsSP, whose properties have no fallback
      // to default, any service property left unset comes back null.
      return when (trackingService) {
        is TrackingService.TS -> value.ts
        is TrackingService.Jitsu -> value.jitsu
        is TrackingService.Wongnai -> value.wongnai
        is TrackingService.Firebase -> value.firebase
        is TrackingService.Facebook -> value.facebook
        is TrackingService.Leanplum -> value.leanplum
        is TrackingService.ElmeDexPop -> value.elmeDexPop
      }
    }
  }

  /**
   * Hand-parcelled label type. Both constants below set only default, so GP, for example, sends
   * "GP" to all seven services.
   */
  @Keep
  data class BusinessModelType(
    override val default: String,
    override val ts: String = default,
    override val leanplum: String = default,
    override val firebase: String = default,
    override val facebook: String = default,
    override val jitsu: String = default,
    override val wongnai: String = default,
    override val elmeDexPop: String = default
  ): TrackingValue {

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<BusinessModelType> = BusinessModelCreator()

      @JvmField val GP = BusinessModelType("GP")
      @JvmField val NONE = BusinessModelType("NONE")
    }

    /**
     * Nothing such as a file descriptor is written, so the contents mask is zero.
     */
    override fun describeContents(): Int = 0

    /**
     * All eight strings are written, not just default, so overridden per-service labels survive a
     * round trip. The order of these writes is the layout that BusinessModelCreator reads back
     * positionally.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(default)
      out.writeString(ts)
      out.writeString(leanplum)
      out.writeString(firebase)
      out.writeString(facebook)
      out.writeString(jitsu)
      out.writeString(wongnai)
      out.writeString(elmeDexPop)
    }

    class BusinessModelCreator : Parcelable.Creator<BusinessModelType> {
      /**
       * Reads the eight strings positionally in the order writeToParcel wrote them. Swapping any
       * write or read would silently move labels between services. Each !! throws
       * NullPointerException if a read returns null; the matching writeToParcel only writes
       * non-null Strings.
       */
      override fun createFromParcel(parcel: Parcel): BusinessModelType {
        return BusinessModelType(
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!
        )
      }

      /**
       * Typed array of the requested size with every slot null, as Parcelable.Creator requires.
       */
      override fun newArray(size: Int): Array<BusinessModelType?> = Array(size) { null }

    }
  }

  /**
   * Shares BusinessModelType's hand-written parcel layout. Its constants override only firebase,
   * with a shorter label.
   */
  @Keep
  data class ClickTarget(
    override val default: String,
    override val ts: String = default,
    override val leanplum: String = default,
    override val firebase: String = default,
    override val facebook: String = default,
    override val jitsu: String = default,
    override val wongnai: String = default,
    override val elmeDexPop: String = default
  ): TrackingValue {

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<ClickTarget> = ClickTargetCreator()

      /**
       * Example: RESTAURANT resolves to "res" for Firebase and to "restaurant" for the other six
       * services. USER_FAVORITE_RESTAURANT works the same way with "userFavRes".
       */
      @JvmField val RESTAURANT = ClickTarget("restaurant", firebase = "res")
      @JvmField val USER_FAVORITE_RESTAURANT = ClickTarget("user_favorite_restaurant", firebase = "userFavRes")
    }

    override fun describeContents(): Int = 0

    /**
     * Same eight-string order as BusinessModelType; ClickTargetCreator depends on it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(default)
      out.writeString(ts)
      out.writeString(leanplum)
      out.writeString(firebase)
      out.writeString(facebook)
      out.writeString(jitsu)
      out.writeString(wongnai)
      out.writeString(elmeDexPop)
    }

    class ClickTargetCreator : Parcelable.Creator<ClickTarget> {
      override fun createFromParcel(parcel: Parcel): ClickTarget {
        // Positional reads, so the argument order must follow the writes in writeToParcel exactly.
        return ClickTarget(
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!
        )
      }

      override fun newArray(size: Int): Array<ClickTarget?> = Array(size) { null }

    }
  }

    /**
     * Each per-service value falls back to default. For example, ComponentProviderType("wongnai")
     * sends "wongnai" to all seven services, while ComponentProviderType("elmedex", firebase =
     * "lm") changes only Firebase.
     */
    @Parcelize
    @Keep
    data class ComponentProviderType(
        override val default: String,
        override val ts: String = default,
        override val leanplum: String = default,
        override val firebase: String = default,
        override val facebook: String = default,
        override val jitsu: String = default,
        override val wongnai: String = default,
        override val elmeDexPop: String = default
    ) : TrackingValue {
        /**
         * Delegates to ServiceValueResolver, which maps services to properties exactly as the
         * interface's own getValueByService does, so this override changes no result.
         */
        override fun getValueByService(service: TrackingService): Any? {
            return TrackingValue.ServiceValueResolver.resolveValue(this, service)
        }

        companion object {
            @JvmField
            val WONGNAI = ComponentProviderType("wongnai")

            @JvmField
            val ELMEDEX = ComponentProviderType("elmedex")
        }
    }

    @Parcelize
    @Keep
    data class ComponentType(
        override val default: String,
        override val ts: String = default,
        override val leanplum: String = default,
        override val firebase: String = default,
        override val facebook: String = default,
        override val jitsu: String = default,
        override val wongnai: String = default,
        override val elmeDexPop: String = default
    ) : TrackingValue {
        /**
         * Same delegation as in ComponentProviderType, giving the interface default's result.
         */
        override fun getValueByService(service: TrackingService): Any? {
            return TrackingValue.ServiceValueResolver.resolveValue(this, service)
        }

        /**
         * ADS and GENERIC set only default, so each sends the same string to every service.
         */
        companion object {
            @JvmField
            val ADS = ComponentType("ads")

            @JvmField
            val GENERIC = ComponentType("generic")
        }
    }

    /**
     * Label for what started a create action, parcelled by hand. USER and SYSTEMS set only
     * default.
     */
    @Keep
    data class CreateAction(
        override val default: String,
        override val ts: String = default,
        override val leanplum: String = default,
        override val firebase: String = default,
        override val facebook: String = default,
        override val jitsu: String = default,
        override val wongnai: String = default,
        override val elmeDexPop: String = default,
    ) : TrackingValue {
        /**
         * Delegates to ServiceValueResolver, which yields the same value the interface default
         * would.
         */
        override fun getValueByService(service: TrackingService): Any? {
            return ServiceValueResolver.resolveValue(this, service)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The writes run default, ts, leanplum, firebase, facebook, jitsu, wongnai, elmeDexPop,
         * the order CREATOR below relies on.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(default)
            out.writeString(ts)
            out.writeString(leanplum)
            out.writeString(firebase)
            out.writeString(facebook)
            out.writeString(jitsu)
            out.writeString(wongnai)
            out.writeString(elmeDexPop)
        }

        companion object {
            @JvmField
            val USER = CreateAction("user")

            @JvmField
            val SYSTEMS = CreateAction("systems")

            @JvmField
            val CREATOR: Parcelable.Creator<CreateAction> = object : Parcelable.Creator<CreateAction> {
                override fun createFromParcel(parcel: Parcel): CreateAction {
                    // Kotlin evaluates named arguments in the order they are written at the call
                    // site, so these reads still run in this textual sequence and must match
                    // writeToParcel. The names only show which property each read fills.
                    return CreateAction(
                        default = parcel.readString()!!,
                        ts = parcel.readString()!!,
                        leanplum = parcel.readString()!!,
                        firebase = parcel.readString()!!,
                        facebook = parcel.readString()!!,
                        jitsu = parcel.readString()!!,
                        wongnai = parcel.readString()!!,
                        elmeDexPop = parcel.readString()!!,
                    )
                }

                // arrayOfNulls gives the typed, all-null array the creator contract asks for.
                override fun newArray(size: Int): Array<CreateAction?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Layout of a tracked control, with the same parcel shape as CreateAction. LIST, CAROUSEL and
     * GRID set only default, so each sends one string to every service.
     */
    @Keep
    data class ControlType(
        override val default: String,
        override val ts: String = default,
        override val leanplum: String = default,
        override val firebase: String = default,
        override val facebook: String = default,
        override val jitsu: String = default,
        override val wongnai: String = default,
        override val elmeDexPop: String = default,
    ) : TrackingValue {
        override fun getValueByService(service: TrackingService): Any? {
            return ServiceValueResolver.resolveValue(this, service)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Must keep the same eight-string order as the named reads in CREATOR below.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(default)
            out.writeString(ts)
            out.writeString(leanplum)
            out.writeString(firebase)
            out.writeString(facebook)
            out.writeString(jitsu)
            out.writeString(wongnai)
            out.writeString(elmeDexPop)
        }

        companion object {
            @JvmField
            val LIST = ControlType("list")

            @JvmField
            val CAROUSEL = ControlType("carousel")

            @JvmField
            val GRID = ControlType("grid")

            @JvmField
            val CREATOR: Parcelable.Creator<ControlType> = object : Parcelable.Creator<ControlType> {
                override fun createFromParcel(parcel: Parcel): ControlType {
                    return ControlType(
                        default = parcel.readString()!!,
                        ts = parcel.readString()!!,
                        leanplum = parcel.readString()!!,
                        firebase = parcel.readString()!!,
                        facebook = parcel.readString()!!,
                        jitsu = parcel.readString()!!,
                        wongnai = parcel.readString()!!,
                        elmeDexPop = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<ControlType?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Holds arbitrary non-null values instead of strings, so Custom(42) sends 42 to every service.
     * It is the only class here that parcels with writeValue and readValue. It keeps the
     * interface's getValueByService.
     */
    @Keep
    data class Custom(
        override val default: Any,
        override val ts: Any = default,
        override val leanplum: Any = default,
        override val firebase: Any = default,
        override val facebook: Any = default,
        override val jitsu: Any = default,
        override val wongnai: Any = default,
        override val elmeDexPop: Any = default
    ) : TrackingValue {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * writeValue tags each value with its type so readValue can rebuild it. Parcel.writeValue
         * throws a RuntimeException for a type it cannot marshal, so only such marshallable values
         * can be parcelled.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeValue(default)
            out.writeValue(ts)
            out.writeValue(leanplum)
            out.writeValue(firebase)
            out.writeValue(facebook)
            out.writeValue(jitsu)
            out.writeValue(wongnai)
            out.writeValue(elmeDexPop)
        }

        companion object CREATOR : Parcelable.Creator<Custom> {
            override fun createFromParcel(parcel: Parcel): Custom {
                // Custom's own class loader is passed so readValue can load any Parcelable or
                // Serializable class recorded in the parcel. Each !! throws if a read yields null,
                // since every property is a non-null Any.
                return Custom(
                    default = parcel.readValue(Custom::class.java.classLoader)!!,
                    ts = parcel.readValue(Custom::class.java.classLoader)!!,
                    leanplum = parcel.readValue(Custom::class.java.classLoader)!!,
                    firebase = parcel.readValue(Custom::class.java.classLoader)!!,
                    facebook = parcel.readValue(Custom::class.java.classLoader)!!,
                    jitsu = parcel.readValue(Custom::class.java.classLoader)!!,
                    wongnai = parcel.readValue(Custom::class.java.classLoader)!!,
                    elmeDexPop = parcel.readValue(Custom::class.java.classLoader)!!
                )
            }

            /**
             * Typed all-null array for Parcel's array reads.
             */
            override fun newArray(size: Int): Array<Custom?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Gesture used to delete something. TAP, SWIPE_RIGHT and SWIPE_LEFT send their default to
     * every service, and the lookup uses the interface default.
     */
    @Keep
    data class DeleteActionType(
        override val default: String,
        override val ts: String = default,
        override val leanplum: String = default,
        override val firebase: String = default,
        override val facebook: String = default,
        override val jitsu: String = default,
        override val wongnai: String = default,
        override val elmeDexPop: String = default,
    ) : TrackingValue {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Layout read back by the named arguments in CREATOR below.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(default)
            out.writeString(ts)
            out.writeString(leanplum)
            out.writeString(firebase)
            out.writeString(facebook)
            out.writeString(jitsu)
            out.writeString(wongnai)
            out.writeString(elmeDexPop)
        }

        companion object {
            @JvmField
            val TAP = DeleteActionType("tap")

            @JvmField
            val SWIPE_RIGHT = DeleteActionType("swipe_right")

            @JvmField
            val SWIPE_LEFT = DeleteActionType("swipe_left")

            @JvmField
            val CREATOR: Parcelable.Creator<DeleteActionType> = object : Parcelable.Creator<DeleteActionType> {
                // Named arguments evaluate in written order, so these reads mirror writeToParcel
                // one to one.
                override fun createFromParcel(parcel: Parcel): DeleteActionType {
                    return DeleteActionType(
                        default = parcel.readString()!!,
                        ts = parcel.readString()!!,
                        leanplum = parcel.readString()!!,
                        firebase = parcel.readString()!!,
                        facebook = parcel.readString()!!,
                        jitsu = parcel.readString()!!,
                        wongnai = parcel.readString()!!,
                        elmeDexPop = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<DeleteActionType?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

  /**
   * Banner design label. Its CREATOR is an instance of the nested DesignTypeCreator class rather
   * than an anonymous object.
   */
  @Keep
  data class DesignType(
    override val default: String,
    override val ts: String = default,
    override val leanplum: String = default,
    override val firebase: String = default,
    override val facebook: String = default,
    override val jitsu: String = default,
    override val wongnai: String = default,
    override val elmeDexPop: String = default,
  ) : TrackingValue {
    override fun describeContents(): Int = 0

    /**
     * The eight writes that DesignTypeCreator reads back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(default)
      out.writeString(ts)
      out.writeString(leanplum)
      out.writeString(firebase)
      out.writeString(facebook)
      out.writeString(jitsu)
      out.writeString(wongnai)
      out.writeString(elmeDexPop)
    }

    /**
     * Because CREATOR is declared without a type, its static type is DesignTypeCreator, which
     * still satisfies Parcelable.Creator for Android's lookup.
     */
    class DesignTypeCreator : Parcelable.Creator<DesignType> {
      override fun createFromParcel(parcel: Parcel): DesignType {
        return DesignType(
          default = parcel.readString()!!,
          ts = parcel.readString()!!,
          leanplum = parcel.readString()!!,
          firebase = parcel.readString()!!,
          facebook = parcel.readString()!!,
          jitsu = parcel.readString()!!,
          wongnai = parcel.readString()!!,
          elmeDexPop = parcel.readString()!!,
        )
      }

      /**
       * The return type is inferred as Array<DesignType?> from arrayOfNulls.
       */
      override fun newArray(size: Int) = arrayOfNulls<DesignType>(size)
    }

    companion object {
      @JvmField
      val CREATOR = DesignTypeCreator()

      /**
       * SYSTEM_BANNER and SINGLE_BANNER set only default, so every service gets the same
       * upper-case string.
       */
      @JvmField
      val SYSTEM_BANNER = DesignType("SYSTEM_BANNER")
      @JvmField
      val SINGLE_BANNER = DesignType("SINGLE_BANNER")
    }
  }

  /**
   * Build environment label, parcelled through the nested EnvironmentCreator. Only jitsu is
   * overridden in its constants.
   */
  @Keep
  data class Environment(
    override val default: String,
    override val ts: String = default,
    override val leanplum: String = default,
    override val firebase: String = default,
    override val facebook: String = default,
    override val jitsu: String = default,
    override val wongnai: String = default,
    override val elmeDexPop: String = default,
  ) : TrackingValue {

    override fun describeContents(): Int = 0

    /**
     * Writes all eight values, so a jitsu override such as Prod's survives the round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(default)
      out.writeString(ts)
      out.writeString(leanplum)
      out.writeString(firebase)
      out.writeString(facebook)
      out.writeString(jitsu)
      out.writeString(wongnai)
      out.writeString(elmeDexPop)
    }

    class EnvironmentCreator : Parcelable.Creator<Environment> {
      override fun createFromParcel(parcel: Parcel): Environment {
        return Environment(
          default = parcel.readString()!!,
          ts = parcel.readString()!!,
          leanplum = parcel.readString()!!,
          firebase = parcel.readString()!!,
          facebook = parcel.readString()!!,
          jitsu = parcel.readString()!!,
          wongnai = parcel.readString()!!,
          elmeDexPop = parcel.readString()!!,
        )
      }

      override fun newArray(size: Int) = arrayOfNulls<Environment>(size)
    }

    companion object {
      @JvmField
      val CREATOR = EnvironmentCreator()

      /**
       * Beta and RC pass a jitsu equal to default, so every service gets the same string for them.
       */
      @JvmField
      val Beta = Environment("beta", jitsu = "beta")
      @JvmField
      val RC = Environment("rc", jitsu = "rc")
      /**
       * Example: Prod resolves to "production" for the Jitsu service and to "prod" for the other
       * six.
       */
      @JvmField
      val Prod = Environment("prod", jitsu = "production")

    }
  }

    @Keep
    data class EventSource(
        override val default: String,
        override val ts: String = default,
        override val leanplum: String = default,
        override val firebase: String = default,
        override val facebook: String = default,
        override val jitsu: String = default,
        override val wongnai: String = default,
        override val elmeDexPop: String = default
    ) : TrackingValue {

        /**
         * Delegates to ServiceValueResolver, which gives the same result as the interface default.
         */
        override fun getValueByService(service: TrackingService): Any? {
            return ServiceValueResolver.resolveValue(this, service)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order here is what the positional reads in EventSourceCreator depend on.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.default)
            out.writeString(this.ts)
            out.writeString(this.leanplum)
            out.writeString(this.firebase)
            out.writeString(this.facebook)
            out.writeString(this.jitsu)
            out.writeString(this.wongnai)
            out.writeString(this.elmeDexPop)
        }

        companion object EventSourceCompanion {

            @JvmField
            val CREATOR = EventSourceCreator()

            /**
             * PUSH differs only for the elmeDexPop service, where it resolves to "elmedex.push".
             * Every other service gets "push".
             */
            @JvmField
            val PUSH = EventSource(
                "push",
                elmeDexPop = "elmedex.push"
            )

            class EventSourceCreator : Parcelable.Creator<EventSource> {
                override fun createFromParcel(parcel: Parcel): EventSource {
                    // These positional arguments follow the writeToParcel order: default, ts,
                    // leanplum, firebase, facebook, jitsu, wongnai, elmeDexPop. Overridden values
                    // survive the round trip because each field is written explicitly rather than
                    // re-derived from default.
                    return EventSource(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<EventSource?> {
                    return arrayOfNulls(size)
                }
            }

        }

    }

    /**
     * Unlike the other classes, every property is nullable and defaults to null instead of to
     * default. For example, TsSP(ts = 5) gives 5 for TS and null for the other six services.
     */
    @Keep
    data class TsSP(
        override val default: Any? = null,
        override val ts: Any? = null,
        override val leanplum: Any? = null,
        override val firebase: Any? = null,
        override val facebook: Any? = null,
        override val jitsu: Any? = null,
        override val wongnai: Any? = null,
        override val elmeDexPop: Any? = null
    ) : TrackingValue {

        /**
         * Same mapping as the interface default. Here a service that was not set yields null
         * rather than a fallback.
         */
        override fun getValueByService(service: TrackingService): Any? {
            return ServiceValueResolver.resolveValue(this, service)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes nothing, so a TsSP takes no bytes in the parcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {

        }

        companion object TsSPCompanion {
            @JvmField
            val CREATOR: Parcelable.Creator<TsSP> = object : Parcelable.Creator<TsSP> {
                // Reads nothing, matching the empty writeToParcel, and returns TsSP() with all
                // eight properties null.
                override fun createFromParcel(parcel: Parcel): TsSP? {
                    return TsSP()
                }

                override fun newArray(size: Int): Array<TsSP?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * Event names. The constants give Firebase a shorter alias and every other service the full
     * default name.
     */
    @Keep
    data class EventName(
        override val default: String,
        override val ts: String = default,
        override val leanplum: String = default,
        override val firebase: String = default,
        override val facebook: String = default,
        override val jitsu: String = default,
        override val wongnai: String = default,
        override val elmeDexPop: String = default
    ) : TrackingValue {

        override fun getValueByService(service: TrackingService): Any? {
            return ServiceValueResolver.resolveValue(this, service)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Eight strings in the order EventNameCreator reads them.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.default)
            out.writeString(this.ts)
            out.writeString(this.leanplum)
            out.writeString(this.firebase)
            out.writeString(this.facebook)
            out.writeString(this.jitsu)
            out.writeString(this.wongnai)
            out.writeString(this.elmeDexPop)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<EventName> = EventNameCreator()

            /**
             * Example: SET_USER_LOCATION gives "setUsrLoc" for Firebase and "set_user_location"
             * for the other six services.
             */
            @JvmField
            val SET_USER_LOCATION = EventName(
                "set_user_location",
                firebase = "setUsrLoc"
            )
            @JvmField
            val SEARCHED_KEYWORD_RESULT = EventName(
                "searched_keyword_result",
                firebase = "fd_srchList_impl_srchKyWrdRst"
            )
            /**
             * ADD_MENU_TO_CART_SUCCESS and FOOD_DELIVERY_CREATE_ORDER follow the same pattern:
             * "atcScc" and "crtOrd" for Firebase only.
             */
            @JvmField
            val ADD_MENU_TO_CART_SUCCESS = EventName(
                "add_menu_to_cart_success",
                firebase = "atcScc"
            )
            @JvmField
            val FOOD_DELIVERY_CREATE_ORDER = EventName(
                "food_delivery_create_order",
                firebase = "crtOrd"
            )

            class EventNameCreator : Parcelable.Creator<EventName> {
                // Positional reads matching writeToParcel. A !! throws if a string read comes back
                // null.
                override fun createFromParcel(parcel: Parcel): EventName {
                    return EventName(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<EventName?> {
                    return arrayOfNulls(size)
                }
            }

        }

    }

    /**
     * Kind of event. Its constants override several services each, so lookups here vary the most
     * between services.
     */
    @Keep
    data class EventType(
        override val default: String,
        override val ts: String = default,
        override val leanplum: String = default,
        override val firebase: String = default,
        override val facebook: String = default,
        override val jitsu: String = default,
        override val wongnai: String = default,
        override val elmeDexPop: String = default
    ) : TrackingValue {

        override fun getValueByService(service: TrackingService): Any? {
            return ServiceValueResolver.resolveValue(this, service)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.default)
            out.writeString(this.ts)
            out.writeString(this.leanplum)
            out.writeString(this.firebase)
            out.writeString(this.facebook)
            out.writeString(this.jitsu)
            out.writeString(this.wongnai)
            out.writeString(this.elmeDexPop)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<EventType> = EventTypeCreator()

            /**
             * Example: CLICK gives "elmedex.click" for TS and elmeDexPop and "clk" for Firebase.
             * Jitsu, Leanplum, Facebook and Wongnai all get "click", Jitsu because it is set to
             * that value and the other three through default.
             */
            @JvmField
            val CLICK = EventType(
                "click",
                ts = "elmedex.click",
                firebase = "clk",
                jitsu = "click",
                elmeDexPop = "elmedex.click"
            )
            /**
             * IMPL sends "custom" to Jitsu instead of "impl". Leanplum, Facebook and Wongnai fall
             * back to "impl".
             */
            @JvmField
            val IMPL = EventType(
                "impl",
                ts = "elmedex.impl",
                firebase = "impl",
                jitsu = "custom",
                elmeDexPop = "elmedex.impl"
            )

            /**
             * VIEW sends "pageview" to Jitsu. It passes its own firebase value, so Firebase does
             * not fall back to "view".
             */
            @JvmField
            val VIEW = EventType(
                "view",
                ts = "elmedex.view",
                firebase = "",
                jitsu = "pageview",
                elmeDexPop = "elmedex.view"
            )
            /**
             * IMPRESSION leaves firebase unset, so Firebase gets "impression", while Wongnai gets
             * "impress".
             */
            @JvmField
            val IMPRESSION = EventType(
                "impression",
                ts = "elmedex.impression",
                jitsu = "impression",
                wongnai = "impress",
                elmeDexPop = "elmedex.impression"
            )

            class EventTypeCreator : Parcelable.Creator<EventType> {
                // Reads in writeToParcel's order; a mismatch would move labels such as "clk" to
                // the wrong service.
                override fun createFromParcel(parcel: Parcel): EventType {
                    return EventType(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<EventType?> {
                    return arrayOfNulls(size)
                }
            }

        }

    }


    @Keep
    @Parcelize
    data class FilterActionType(
            override val default: String,
            override val ts: String = default,
            override val leanplum: String = default,
            override val firebase: String = default,
            override val facebook: String = default,
            override val jitsu: String = default,
            override val wongnai: String = default,
            override val elmeDexPop: String = default
    ) : TrackingValue {

        companion object {
            @JvmField
            val SELECT: FilterActionType = FilterActionType("select")
            @JvmField
            val UNSELECT: FilterActionType = FilterActionType("unselect")
            @JvmField
            val OPEN_GROUP: FilterActionType = FilterActionType("openGroup")
        }
    }

    /**
     * Service-area label. Listing Parcelable beside TrackingValue adds nothing, since
     * TrackingValue already extends it.
     */
    @Keep
    data class ElmeDexService(
        override val default: String,
        override val ts: String = default,
        override val leanplum: String = default,
        override val firebase: String = default,
        override val facebook: String = default,
        override val jitsu: String = default,
        override val wongnai: String = default,
        override val elmeDexPop: String = default
    ) : Parcelable, TrackingValue {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ElmeDexService> = object :
                Parcelable.Creator<ElmeDexService> {
                // Expression-bodied positional reads, in the order writeToParcel uses below.
                override fun createFromParcel(parcel: Parcel): ElmeDexService = ElmeDexService(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun newArray(size: Int): Array<ElmeDexService?> = arrayOfNulls(size)
            }

            @JvmField
            val ALL = ElmeDexService("all")

            /**
             * Example: FOOD gives "fd" for Firebase and "food" for the other six services. TAXI,
             * MESSENGER, MART and DEBUG override firebase the same way.
             */
            @JvmField
            val FOOD = ElmeDexService("food", firebase = "fd")

            @JvmField
            val TAXI = ElmeDexService("taxi", firebase = "tx")

            @JvmField
            val MESSENGER = ElmeDexService("messenger", firebase = "ms")

            @JvmField
            val MART = ElmeDexService("mart", firebase = "mrt")

            /**
             * TRANSPORTATION, like ALL and UNDEFINED, sets only default, so Firebase gets the full
             * word.
             */
            @JvmField
            val TRANSPORTATION = ElmeDexService("transportation")

            @JvmField
            val DEBUG = ElmeDexService("debug", firebase = "dbg")

            @JvmField
            val UNDEFINED = ElmeDexService("undefined")
        }

        override fun describeContents(): Int = 0
        /**
         * The parameter i is the flags argument. with(out) sends each writeString to the parcel,
         * keeping the order the creator above reads.
         */
        override fun writeToParcel(out: Parcel, i: Int) {
            with(out) {
                writeString(default)
                writeString(ts)
                writeString(leanplum)
                writeString(firebase)
                writeString(facebook)
                writeString(jitsu)
                writeString(wongnai)
                writeString(elmeDexPop)
            }
        }
    }

    /**
     * Group versus single order. It has the same creator and writer shape as ElmeDexService, and
     * its constants set only default.
     */
    @Keep
    data class OrderType(
        override val default: String,
        override val ts: String = default,
        override val leanplum: String = default,
        override val firebase: String = default,
        override val facebook: String = default,
        override val jitsu: String = default,
        override val wongnai: String = default,
        override val elmeDexPop: String = default
    ) : Parcelable, TrackingValue {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OrderType> = object :
                Parcelable.Creator<OrderType> {
                // Reads eight strings back in declaration order; each !! throws if a read returns
                // null.
                override fun createFromParcel(parcel: Parcel): OrderType = OrderType(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun newArray(size: Int): Array<OrderType?> = arrayOfNulls(size)
            }

            @JvmField
            val GROUP = OrderType("group")

            @JvmField
            val SINGLE = OrderType("single")
        }

        override fun describeContents(): Int = 0
        /**
         * This write order must match the positional reads in createFromParcel above, as in
         * ElmeDexService.
         */
        override fun writeToParcel(out: Parcel, i: Int) {
            with(out) {
                writeString(default)
                writeString(ts)
                writeString(leanplum)
                writeString(firebase)
                writeString(facebook)
                writeString(jitsu)
                writeString(wongnai)
                writeString(elmeDexPop)
            }
        }
    }

    /**
     * Outcome of a QR step. CREATOR's type is inferred from its anonymous object, and SUCCESS,
     * FAIL and EXPIRED set only default.
     */
    @Keep
    data class QRStatus(
        override val default: String,
        override val ts: String = default,
        override val leanplum: String = default,
        override val firebase: String = default,
        override val facebook: String = default,
        override val jitsu: String = default,
        override val wongnai: String = default,
        override val elmeDexPop: String = default,
    ) : TrackingValue, Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<QRStatus> {
                override fun createFromParcel(parcel: Parcel): QRStatus {
                    // Named arguments still evaluate top to bottom, so these reads follow
                    // writeToParcel below.
                    return QRStatus(
                        default = parcel.readString()!!,
                        ts = parcel.readString()!!,
                        leanplum = parcel.readString()!!,
                        firebase = parcel.readString()!!,
                        facebook = parcel.readString()!!,
                        jitsu = parcel.readString()!!,
                        wongnai = parcel.readString()!!,
                        elmeDexPop = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<QRStatus?> {
                    return arrayOfNulls(size)
                }
            }

            @JvmField
            val SUCCESS = QRStatus("SUCCESS")
            @JvmField
            val FAIL = QRStatus("FAIL")
            @JvmField
            val EXPIRED = QRStatus("EXPIRED")
        }

        /**
         * This order must match the reads in CREATOR above.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(default)
            out.writeString(ts)
            out.writeString(leanplum)
            out.writeString(firebase)
            out.writeString(facebook)
            out.writeString(jitsu)
            out.writeString(wongnai)
            out.writeString(elmeDexPop)
        }

        override fun describeContents(): Int = 0
    }

    /**
     * Payment status with the same layout as QRStatus. SUCCESS, UNPAID and ERROR send their
     * default to every service.
     */
    @Keep
    data class QRPromptPayPaymentStatus(
        override val default: String,
        override val ts: String = default,
        override val leanplum: String = default,
        override val firebase: String = default,
        override val facebook: String = default,
        override val jitsu: String = default,
        override val wongnai: String = default,
        override val elmeDexPop: String = default,
    ) : TrackingValue, Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<QRPromptPayPaymentStatus> {
                override fun createFromParcel(parcel: Parcel): QRPromptPayPaymentStatus {
                    // Reads follow the write order in writeToParcel below.
                    return QRPromptPayPaymentStatus(
                        default = parcel.readString()!!,
                        ts = parcel.readString()!!,
                        leanplum = parcel.readString()!!,
                        firebase = parcel.readString()!!,
                        facebook = parcel.readString()!!,
                        jitsu = parcel.readString()!!,
                        wongnai = parcel.readString()!!,
                        elmeDexPop = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<QRPromptPayPaymentStatus?> {
                    return arrayOfNulls(size)
                }
            }

            @JvmField
            val SUCCESS = QRPromptPayPaymentStatus("SUCCESS")
            @JvmField
            val UNPAID = QRPromptPayPaymentStatus("UNPAID")
            @JvmField
            val ERROR = QRPromptPayPaymentStatus("ERROR")
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(default)
            out.writeString(ts)
            out.writeString(leanplum)
            out.writeString(firebase)
            out.writeString(facebook)
            out.writeString(jitsu)
            out.writeString(wongnai)
            out.writeString(elmeDexPop)
        }

        override fun describeContents(): Int = 0
    }

    // Every per-service value falls back to [default] when not given.
    @Keep
    data class ResultStatus(
        override val default: String,
        override val ts: String = default,
        override val leanplum: String = default,
        override val firebase: String = default,
        override val facebook: String = default,
        override val jitsu: String = default,
        override val wongnai: String = default,
        override val elmeDexPop: String = default
    ) : TrackingValue {
        /**
         * Delegates to ServiceValueResolver, giving the same result as the interface default.
         */
        override fun getValueByService(trackingService: TrackingService): Any? =
            TrackingValue.ServiceValueResolver.resolveValue(this, trackingService)

        companion object {
            // Without @JvmField, Java reaches these constants through getters on the Companion,
            // not as static fields, unlike CREATOR below.
            val SUCCESS = ResultStatus("SUCCESS")
            val FAILURE = ResultStatus("FAILURE")
            val NO_CONTENT = ResultStatus("NO_CONTENT")

            @JvmField
            val CREATOR: Parcelable.Creator<ResultStatus> = object : Parcelable.Creator<ResultStatus> {
                // The return type ResultStatus is inferred. Reads are positional in
                // writeToParcel's order.
                override fun createFromParcel(parcel: Parcel) = ResultStatus(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun newArray(size: Int): Array<ResultStatus?> = arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        /**
         * Eight writes matching the CREATOR reads above.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(default)
            out.writeString(ts)
            out.writeString(leanplum)
            out.writeString(firebase)
            out.writeString(facebook)
            out.writeString(jitsu)
            out.writeString(wongnai)
            out.writeString(elmeDexPop)
        }
    }

    // Every per-service value falls back to [default] when not given.
    @Keep
    data class Screen(
        override val default: String,
        override val ts: String = default,
        override val leanplum: String = default,
        override val firebase: String = default,
        override val facebook: String = default,
        override val jitsu: String = default,
        override val wongnai: String = default,
        override val elmeDexPop: String = default
    ) : TrackingValue {
        companion object {
            val HOME_SERVICE_SELECTION = Screen(default = "home_serviceSelection", firebase = "home")
            val FOOD_DELIVERY_INFORMATION = Screen(default = "food_delivery_information", firebase = "orderSum")
            val RESTAURANT_DETAILS = Screen(default = "restaurant_details", firebase = "resDetail")

            @JvmField
            val CREATOR: Parcelable.Creator<Screen> = object : Parcelable.Creator<Screen> {
                // Positional reads in the order writeToParcel below writes.
                override fun createFromParcel(parcel: Parcel) = Screen(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun newArray(size: Int): Array<Screen?> = arrayOfNulls(size)
            }
        }

        /**
         * Same delegation as ResultStatus, so the result equals the interface default.
         */
        override fun getValueByService(trackingService: TrackingService): Any? =
            TrackingValue.ServiceValueResolver.resolveValue(this, trackingService)

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(default)
            out.writeString(ts)
            out.writeString(leanplum)
            out.writeString(firebase)
            out.writeString(facebook)
            out.writeString(jitsu)
            out.writeString(wongnai)
            out.writeString(elmeDexPop)
        }
    }

  /**
   * wongnai has no constructor default, so every instance must name its Wongnai label. The other
   * six services still fall back to default.
   */
  @Keep
  data class WongnaiComponentType(
    override val default: String,
    override val ts: String = default,
    override val leanplum: String = default,
    override val firebase: String = default,
    override val facebook: String = default,
    override val jitsu: String = default,
    override val wongnai: String,
    override val elmeDexPop: String = default
  ) : TrackingValue {

    override fun describeContents(): Int = 0

    override fun getValueByService(
      trackingService: TrackingService
    ): Any? {
      return ServiceValueResolver.resolveValue(this, trackingService)
    }

    /**
     * Expression body through out.run. The block's last call returns Unit, so the function still
     * returns Unit.
     */
    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) = out.run {
      // Write order must stay default, ts, leanplum, firebase, facebook, jitsu, wongnai,
      // elmeDexPop to match createFromParcel.
      writeString(default)
      writeString(ts)
      writeString(leanplum)
      writeString(firebase)
      writeString(facebook)
      writeString(jitsu)
      writeString(wongnai)
      writeString(elmeDexPop)
    }

    companion object {

      /**
       * Both constants below share one default and differ only in wongnai, so only the Wongnai
       * service can tell them apart.
       */
      @JvmField val CREATOR: Parcelable.Creator<WongnaiComponentType> = WongnaiComponentTypeCreator()

      // ─────── Component Types ───────
      @JvmField val LISTING_ADS = WongnaiComponentType(
          default = "",
          wongnai = "listingAds"
      )

      @JvmField val BUSINESS_ORGANIC = WongnaiComponentType(
          default = "",
          wongnai = "businessOrganic"
      )
    }

    class WongnaiComponentTypeCreator : Parcelable.Creator<WongnaiComponentType> {

      /**
       * with(parcel) makes each readString read from the parcel, in writeToParcel's order. Each !!
       * throws if a read comes back null.
       */
      override fun createFromParcel(parcel: Parcel): WongnaiComponentType = with(parcel) {
        WongnaiComponentType(
            readString()!!,
            readString()!!,
            readString()!!,
            readString()!!,
            readString()!!,
            readString()!!,
            readString()!!,
            readString()!!
        )
      }

      override fun newArray(size: Int): Array<WongnaiComponentType?> = arrayOfNulls(size)
    }
  }

  /**
   * Same shape as WongnaiComponentType: wongnai is required, and the constants below differ only
   * there.
   */
  @Keep
  data class WongnaiViewSection(
    override val default: String,
    override val ts: String = default,
    override val leanplum: String = default,
    override val firebase: String = default,
    override val facebook: String = default,
    override val jitsu: String = default,
    override val wongnai: String,
    override val elmeDexPop: String = default
  ) : TrackingValue {

    override fun describeContents(): Int = 0

    override fun getValueByService(
      trackingService: TrackingService
    ): Any? {
      return ServiceValueResolver.resolveValue(this, trackingService)
    }

    /**
     * Same eight-string order as WongnaiViewSectionCreator reads.
     */
    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) = out.run {
      writeString(default)
      writeString(ts)
      writeString(leanplum)
      writeString(firebase)
      writeString(facebook)
      writeString(jitsu)
      writeString(wongnai)
      writeString(elmeDexPop)
    }

    companion object {

      @JvmField val CREATOR: Parcelable.Creator<WongnaiViewSection> = WongnaiViewSectionCreator()

      // ─────── View Sections ───────
      @JvmField val WONGNAI_TAB = WongnaiViewSection(
          default = "",
          wongnai = "wongnai_tab"
      )

      @JvmField val EXPANSION = WongnaiViewSection(
          default = "",
          wongnai = "expansion"
      )

      /**
       * Here wongnai is the literal string "default". It is not a reference to the default
       * property.
       */
      @JvmField val DEFAULT = WongnaiViewSection(
          default = "",
          wongnai = "default"
      )
    }

    class WongnaiViewSectionCreator : Parcelable.Creator<WongnaiViewSection> {

      /**
       * Reads back the eight strings in the order writeToParcel wrote them.
       */
      override fun createFromParcel(parcel: Parcel): WongnaiViewSection = with(parcel) {
        WongnaiViewSection(
            readString()!!,
            readString()!!,
            readString()!!,
            readString()!!,
            readString()!!,
            readString()!!,
            readString()!!,
            readString()!!
        )
      }

      override fun newArray(size: Int): Array<WongnaiViewSection?> = arrayOfNulls(size)
    }
  }
}
