/*
 * Restaurant model that is filled by Gson and made Parcelable so that it can travel through
 * Android Parcels. Each nullable nested value is written as a 0/1 presence marker followed by its
 * payload. The matching CREATOR reads the values back in exactly the same order. Menu wraps
 * MenuGroups, which holds only a url. Restaurant type is stored by its enum constant name and
 * restored with valueOf.
 */
package com.elmedex.linemanshared.data.model.api.restaurants

import android.os.Parcel
import android.os.Parcelable
import com.elmedex.linemanshared.data.model.api.place.CoordinateJson
import com.google.gson.annotations.SerializedName
import com.elmedex.linemanshared.data.model.api.enumerable.RestaurantType

open class RestaurantEntity(
  @SerializedName("id") var id: String? = "",
  @SerializedName("displayName") var displayName: String? = "",
  @SerializedName("categories") var categories: ArrayList<RestaurantCategory>? = arrayListOf(),
  @SerializedName("streetAddress") var streetAddress: String? = "",
  @SerializedName("phone") var phone: String? = "",
  @SerializedName("coordinate") var coordinate: CoordinateJson? = null,
  @SerializedName("menu") var menu: Menu? = null,
  @SerializedName("restaurantType") var restaurantType: RestaurantType? = RestaurantType.SOCIAL,
) : Parcelable {

  data class Menu(
    @SerializedName("groups")
    val groups: RestaurantEntity.MenuGroups? = null
  ) : Parcelable {
    /**
     * A null groups writes only 0. Otherwise it writes 1 and then the MenuGroups payload inline,
     * with no class name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      if (groups == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        groups.writeToParcel(parcel, flags)
      }
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<Menu> {
      /**
       * Mirrors writeToParcel: it reads the marker, and only when the marker is nonzero does it
       * read MenuGroups directly through its CREATOR.
       */
      override fun createFromParcel(parcel: Parcel): Menu {
        return Menu(
          if (parcel.readInt() == 0) null else MenuGroups.CREATOR.createFromParcel(parcel)
        )
      }

      override fun newArray(size: Int): Array<Menu?> {
        return arrayOfNulls(size)
      }
    }
  }

  data class MenuGroups(
    @SerializedName("url") val url: String = "",
  ) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<MenuGroups> {
      /**
       * The !! relies on writeToParcel always writing the non-null url. A parcel holding a null
       * string here throws NullPointerException.
       */
      override fun createFromParcel(parcel: Parcel) = MenuGroups(parcel.readString()!!)

      override fun newArray(size: Int) = arrayOfNulls<MenuGroups>(size)
    }
  }

  /**
   * The JSON key eco fills isSupportUtensil and the key condiment fills isSupportCondiment.
   */
  data class Delivery(
    @SerializedName("gp") val gp: Boolean? = false,
    @SerializedName("eco") var isSupportUtensil: Boolean? = false,
    @SerializedName("condiment") var isSupportCondiment: Boolean? = false,
  ) : Parcelable {
    override fun describeContents() = 0

    // Each nullable flag is written as a presence marker followed by its value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
      // For example, gp = true writes 1 then 1, false writes 1 then 0, and null writes only 0.
      gp?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: run { dest.writeInt(0) }
      isSupportUtensil?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: run { dest.writeInt(0) }
      isSupportCondiment?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: run { dest.writeInt(0) }
    }

    companion object CREATOR : Parcelable.Creator<Delivery> {
      /**
       * Arguments are evaluated left to right, so the marker/value pairs are consumed in gp,
       * utensil, condiment order, matching writeToParcel.
       */
      override fun createFromParcel(parcel: Parcel) = Delivery(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
      )

      override fun newArray(size: Int) = arrayOfNulls<Delivery>(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The write order here is the parcel layout. createFromParcel must read id, displayName,
   * categories, streetAddress, phone, coordinate, menu and restaurantType in this same order, or
   * every later field is misread.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(displayName)
    if (categories == null ) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // Categories are written as marker, count, then each element. Two categories give 1, 2,
      // element, element. An empty list gives 1, 0, which stays distinct from null's single 0.
      dest.writeInt(categories!!.size)
      for (i in categories!!) {
        dest.writeParcelable(i, flags)
      }
    }
    dest.writeString(streetAddress)
    dest.writeString(phone)
    if (coordinate == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // Coordinate and menu are written inline rather than with writeParcelable, so the reader
      // must call their CREATORs directly.
      coordinate?.writeToParcel(dest, flags)
    }

    if (menu == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      menu?.writeToParcel(dest, flags)
    }

    if (restaurantType == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // On reading, valueOf throws IllegalArgumentException if the stored name matches no
      // RestaurantType constant.
      dest.writeString(restaurantType?.name)
    }
  }

  companion object CREATOR : Parcelable.Creator<RestaurantEntity> {
    override fun createFromParcel(parcel: Parcel): RestaurantEntity {
      return RestaurantEntity(
        parcel.readString(),
        parcel.readString(),
         if (parcel.readInt() == 0) null else {
          // The count is read only after a nonzero marker. Each element is then resolved with this
          // class's classloader, matching the writeParcelable calls.
          val size = parcel.readInt()
          arrayListOf<RestaurantCategory>().apply {
            repeat(size) {
              add(parcel.readParcelable(RestaurantEntity::class.java.classLoader))
            }
          }
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else CoordinateJson.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Menu.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else RestaurantType.valueOf(parcel.readString()!!),
      )
    }

    override fun newArray(size: Int): Array<RestaurantEntity?> {
      return arrayOfNulls(size)
    }
  }
}
