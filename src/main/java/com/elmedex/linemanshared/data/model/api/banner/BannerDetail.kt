/*
 * Describes a banner as Gson reads it and flattens it into a Parcel by hand so it can be passed
 * between screens. writeToParcel and CREATOR must stay in step: every field is written and read in
 * the same order. Each nested object is preceded by a 0/1 flag, so a null nested object reads back
 * as null.
 */
package com.elmedex.linemanshared.data.model.api.banner

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One banner of a banner list: its image, title, detail line and optional badge text. */
class BannerDetail(
    @SerializedName("id") var id: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("detail") var detail: String? = null,
    @SerializedName("image") var image: Image? = null,
    @SerializedName("text") var text: Text? = null,
    @SerializedName("detail2") var detail2: String? = null,
    @SerializedName("link") var link: Link? = null,
    @SerializedName("startDate") var startDate: Time? = null,
    @SerializedName("endDate") var endDate: Time? = null,
) : Parcelable {

    /** Where a tap on the banner goes: [url], opened as [type] says (EXTERNAL web page or DEEPLINK). */
    class Link(
        @SerializedName("url") var url: String? = null,
        @SerializedName("type") var type: String? = null,
    )

    /** A moment of the banner's period, in seconds since 1970. */
    class Time(@SerializedName("epoch") var epoch: Long? = null)

    /**
     * The banner's picture in a normal and a large size; both URLs enter the Parcel only when the
     * image itself is not null.
     */
    class Image(
        @SerializedName("androidUrl") var androidUrl: String? = null,
        @SerializedName("androidLargeUrl") var androidLargeUrl: String? = null,
    )

    /**
     * The optional badge: its words and two colour strings, passed on as the strings were sent.
     */
    class Text(
        @SerializedName("title") var title: String? = null,
        @SerializedName("color") var color: String? = null,
        @SerializedName("backgroundColor") var backgroundColor: String? = null,
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(detail)
        // A flag of 1 tells the reader that two image strings follow. With 0, nothing more is
        // written for the image, and the reader must not read those strings.
        dest.writeInt(if (image == null) 0 else 1)
        image?.let { dest.writeString(it.androidUrl); dest.writeString(it.androidLargeUrl) }
        dest.writeInt(if (text == null) 0 else 1)
        text?.let { dest.writeString(it.title); dest.writeString(it.color); dest.writeString(it.backgroundColor) }
        dest.writeString(detail2)
        dest.writeInt(if (link == null) 0 else 1)
        link?.let { dest.writeString(it.url); dest.writeString(it.type) }
        // writeValue stores a type tag with each value, so a missing time or a null epoch is
        // written as null. CREATOR then builds no Time at all, so a Time whose epoch is null comes
        // back as a null endDate.
        dest.writeValue(startDate?.epoch)
        dest.writeValue(endDate?.epoch)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerDetail> = object : Parcelable.Creator<BannerDetail> {
            // Reads in exactly writeToParcel's order. Kotlin evaluates these arguments left to
            // right, so each flag is read before the strings it guards.
            override fun createFromParcel(source: Parcel) = BannerDetail(
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else Image(source.readString(), source.readString()),
                if (source.readInt() == 0) null else Text(source.readString(), source.readString(), source.readString()),
                source.readString(),
                if (source.readInt() == 0) null else Link(source.readString(), source.readString()),
                (source.readValue(Long::class.java.classLoader) as Long?)?.let { Time(it) },
                (source.readValue(Long::class.java.classLoader) as Long?)?.let { Time(it) },
            )
            override fun newArray(size: Int) = arrayOfNulls<BannerDetail>(size)
        }
    }
}
