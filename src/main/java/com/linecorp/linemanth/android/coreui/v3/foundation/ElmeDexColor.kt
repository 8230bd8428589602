/*
 * Models the design-system palette as a sealed set of singleton colors, each holding a fixed
 * integer code. getColorRes turns a code into an Android color resource through one lookup table.
 * toColorInt turns the same code into a packed color int through a hex formatter and
 * Color.parseColor. The companion's fromHex goes the other way, from a hex string to one of the
 * singletons. Every singleton implements Parcelable by writing one marker int and returning itself
 * when read back, so a color keeps its object identity when passed through Bundles or Intents;
 * nothing is mutated after construction.
 */
package com.linecorp.linemanth.android.coreui.v3.foundation

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.linecorp.linemanth.R
import colorformat.ColorHexFormatter

/**
 * A color of the design system.
 *
 * Each instance wraps a [code] integer that selects the corresponding
 * Android color resource returned by [getColorRes].
 */
sealed class ElmeDexColor(val code: Int) : Parcelable {

    /**
     * Picks the resource by matching code against a fixed table, so the result depends only on
     * code and each singleton always yields the same id. The table and the codes passed to the
     * singletons' constructors must stay in step. A singleton whose code is missing here does not
     * fail; it resolves to the transparent resource through the else branch.
     */
    fun getColorRes(): Int {
        return when (code) {
            // White (901) and Black (902) sit apart from the tinted ranges below. Transparent's
            // 1001 is listed explicitly, although the else branch would give the same resource for
            // it.
            901 -> R.color.lmds_v3_white
            902 -> R.color.lmds_v3_black
            1001 -> R.color.lmds_v3_transparent

            // Green codes run from 101 to 111 in rising order of the resource step. So 101 gives
            // green_10, 102 gives green_50, 103 gives green_100 and 111 gives green_900, and the
            // Green singletons use exactly these codes.
            101 -> R.color.lmds_v3_green_10
            102 -> R.color.lmds_v3_green_50
            103 -> R.color.lmds_v3_green_100
            104 -> R.color.lmds_v3_green_200
            105 -> R.color.lmds_v3_green_300
            106 -> R.color.lmds_v3_green_400
            107 -> R.color.lmds_v3_green_500
            108 -> R.color.lmds_v3_green_600
            109 -> R.color.lmds_v3_green_700
            110 -> R.color.lmds_v3_green_800
            111 -> R.color.lmds_v3_green_900

            // Yellow follows the green pattern in the 200s: 201 gives yellow_10, 207 gives
            // yellow_500 and 211 gives yellow_900.
            201 -> R.color.lmds_v3_yellow_10
            202 -> R.color.lmds_v3_yellow_50
            203 -> R.color.lmds_v3_yellow_100
            204 -> R.color.lmds_v3_yellow_200
            205 -> R.color.lmds_v3_yellow_300
            206 -> R.color.lmds_v3_yellow_400
            207 -> R.color.lmds_v3_yellow_500
            208 -> R.color.lmds_v3_yellow_600
            209 -> R.color.lmds_v3_yellow_700
            210 -> R.color.lmds_v3_yellow_800
            211 -> R.color.lmds_v3_yellow_900

            // Red uses 301 to 311 in the same step order; for example, 308 gives red_600.
            301 -> R.color.lmds_v3_red_10
            302 -> R.color.lmds_v3_red_50
            303 -> R.color.lmds_v3_red_100
            304 -> R.color.lmds_v3_red_200
            305 -> R.color.lmds_v3_red_300
            306 -> R.color.lmds_v3_red_400
            307 -> R.color.lmds_v3_red_500
            308 -> R.color.lmds_v3_red_600
            309 -> R.color.lmds_v3_red_700
            310 -> R.color.lmds_v3_red_800
            311 -> R.color.lmds_v3_red_900

            // Blue uses 401 to 411; for example, 401 gives blue_10 and 411 gives blue_900.
            401 -> R.color.lmds_v3_blue_10
            402 -> R.color.lmds_v3_blue_50
            403 -> R.color.lmds_v3_blue_100
            404 -> R.color.lmds_v3_blue_200
            405 -> R.color.lmds_v3_blue_300
            406 -> R.color.lmds_v3_blue_400
            407 -> R.color.lmds_v3_blue_500
            408 -> R.color.lmds_v3_blue_600
            409 -> R.color.lmds_v3_blue_700
            410 -> R.color.lmds_v3_blue_800
            411 -> R.color.lmds_v3_blue_900

            // Orange uses 501 to 511; for example, 507 gives orange_500.
            501 -> R.color.lmds_v3_orange_10
            502 -> R.color.lmds_v3_orange_50
            503 -> R.color.lmds_v3_orange_100
            504 -> R.color.lmds_v3_orange_200
            505 -> R.color.lmds_v3_orange_300
            506 -> R.color.lmds_v3_orange_400
            507 -> R.color.lmds_v3_orange_500
            508 -> R.color.lmds_v3_orange_600
            509 -> R.color.lmds_v3_orange_700
            510 -> R.color.lmds_v3_orange_800
            511 -> R.color.lmds_v3_orange_900

            // Gray has more steps than the other hues, so its codes run from 601 to 615 and
            // include the in-between steps 25, 75, 250, 650 and 850. Because of these extra steps,
            // 606 gives gray_250, not gray_300.
            601 -> R.color.lmds_v3_gray_25
            602 -> R.color.lmds_v3_gray_50
            603 -> R.color.lmds_v3_gray_75
            604 -> R.color.lmds_v3_gray_100
            605 -> R.color.lmds_v3_gray_200
            606 -> R.color.lmds_v3_gray_250
            607 -> R.color.lmds_v3_gray_300
            608 -> R.color.lmds_v3_gray_400
            609 -> R.color.lmds_v3_gray_500
            610 -> R.color.lmds_v3_gray_600
            611 -> R.color.lmds_v3_gray_650
            612 -> R.color.lmds_v3_gray_700
            613 -> R.color.lmds_v3_gray_800
            614 -> R.color.lmds_v3_gray_850
            // 615 is the highest tinted code. Any code not listed, such as 0, 112 or 616, falls to
            // the else branch and gets the transparent resource.
            615 -> R.color.lmds_v3_gray_900
            else -> R.color.lmds_v3_transparent
        }
    }

    /**
     * Converts code straight into a packed color int without reading any resource. Its result
     * therefore comes from the formatter's output, not from the table in getColorRes. When the
     * built string cannot be parsed it throws instead of returning a fallback.
     */
    fun toColorInt(): Int {
        // The formatter's output is used as given; nothing here pads, trims or checks its length
        // before the prefix is added.
        val rawHex = ColorHexFormatter.toHexString(code)
        // Color.parseColor only takes its hex path for strings that begin with '#', so this prefix
        // is required.
        val rgbHex = "#$rawHex"
        // parseColor accepts six hex digits, filling alpha with FF, or eight digits with alpha
        // first; for example, "#1C6F3E" gives 0xFF1C6F3E. Any other length or a non-hex digit
        // throws IllegalArgumentException, which propagates to the caller.
        return Color.parseColor(rgbHex)
    }

    /**
     * Black carries code 902, which getColorRes maps to lmds_v3_black; fromHex returns it for
     * #000000 or #FF000000. When parcelled through writeParcelable, the class name that Parcel
     * records is what selects Black on the way back. The payload written below is only a marker.
     */
    object Black : ElmeDexColor(code = 902), Parcelable {
        /**
         * Returns 0 because the parcelled content holds no file descriptors; every color object
         * here returns the same value.
         */
        override fun describeContents(): Int = 0

        /**
         * Writes a single int, always 1, as the whole payload. createFromParcel must read back the
         * same amount in the same order. Otherwise, later values sharing this Parcel would be read
         * from the wrong position.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        /**
         * Nested rather than inner, so it holds no reference to Black and can be built in the
         * CREATOR initializer without an outer instance.
         */
        class ParcelCreator : Parcelable.Creator<Black> {
            override fun createFromParcel(parcel: Parcel): Black {
                // Consumes the marker written by writeToParcel so the read position ends where
                // writing ended; the value itself is ignored.
                parcel.readInt()
                // Returns the existing singleton rather than a new object. Reference equality, the
                // default equals and when-branches on the sealed type therefore behave the same
                // before and after a round trip.
                return Black
            }

            // Builds an array of the requested size filled with nulls for the caller to populate;
            // a negative size throws NegativeArraySizeException.
            override fun newArray(size: Int): Array<Black?> = arrayOfNulls(size)
        }
    }

    /**
     * White carries code 901, which gives lmds_v3_white, and fromHex maps #FFFFFF and #FFFFFFFF to
     * it. Its parcel members follow Black's marker-and-singleton scheme with the same one-int
     * layout.
     */
    object White : ElmeDexColor(code = 901), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<White> {
            override fun createFromParcel(parcel: Parcel): White {
                parcel.readInt()
                return White
            }

            override fun newArray(size: Int): Array<White?> = arrayOfNulls(size)
        }
    }

    /**
     * Transparent carries code 1001, which gives lmds_v3_transparent, the same resource every
     * unknown code gets. fromHex also returns it for null, unknown strings and #00000000, so
     * receiving Transparent does not tell a caller whether the input was recognised.
     */
    object Transparent : ElmeDexColor(code = 1001), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Transparent> {
            override fun createFromParcel(parcel: Parcel): Transparent {
                parcel.readInt()
                return Transparent
            }

            override fun newArray(size: Int): Array<Transparent?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 401 is the first blue step and resolves to lmds_v3_blue_10; fromHex returns this object
     * for #F5F8FF and #FFF5F8FF.
     */
    object Blue10 : ElmeDexColor(code = 401), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Blue10> {
            override fun createFromParcel(parcel: Parcel): Blue10 {
                parcel.readInt()
                return Blue10
            }

            override fun newArray(size: Int): Array<Blue10?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 403 resolves to lmds_v3_blue_100, because 402 is taken by Blue50; its hex key is
     * #DEE9FE or #FFDEE9FE.
     */
    object Blue100 : ElmeDexColor(code = 403), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Blue100> {
            override fun createFromParcel(parcel: Parcel): Blue100 {
                parcel.readInt()
                return Blue100
            }

            override fun newArray(size: Int): Array<Blue100?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 404 gives lmds_v3_blue_200; fromHex matches #C8DBFC with or without the FF alpha
     * prefix.
     */
    object Blue200 : ElmeDexColor(code = 404), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Blue200> {
            override fun createFromParcel(parcel: Parcel): Blue200 {
                parcel.readInt()
                return Blue200
            }

            override fun newArray(size: Int): Array<Blue200?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 405 gives lmds_v3_blue_300; its hex key is #9DBDF9.
     */
    object Blue300 : ElmeDexColor(code = 405), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Blue300> {
            override fun createFromParcel(parcel: Parcel): Blue300 {
                parcel.readInt()
                return Blue300
            }

            override fun newArray(size: Int): Array<Blue300?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 406 gives lmds_v3_blue_400; its fromHex key is #72A1F7 or #FF72A1F7.
     */
    object Blue400 : ElmeDexColor(code = 406), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Blue400> {
            override fun createFromParcel(parcel: Parcel): Blue400 {
                parcel.readInt()
                return Blue400
            }

            override fun newArray(size: Int): Array<Blue400?> = arrayOfNulls(size)
        }
    }

    /**
     * Although declared out of numeric order, its code 402 places it second in the blue table,
     * giving lmds_v3_blue_50; its hex key is #EFF4FE.
     */
    object Blue50 : ElmeDexColor(code = 402), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Blue50> {
            override fun createFromParcel(parcel: Parcel): Blue50 {
                parcel.readInt()
                return Blue50
            }

            override fun newArray(size: Int): Array<Blue50?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 407 gives lmds_v3_blue_500. Lowercase input such as #4985f4 still reaches this object
     * because fromHex upper-cases first.
     */
    object Blue500 : ElmeDexColor(code = 407), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Blue500> {
            override fun createFromParcel(parcel: Parcel): Blue500 {
                parcel.readInt()
                return Blue500
            }

            override fun newArray(size: Int): Array<Blue500?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 408 gives lmds_v3_blue_600; its hex key is #206AF1.
     */
    object Blue600 : ElmeDexColor(code = 408), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Blue600> {
            override fun createFromParcel(parcel: Parcel): Blue600 {
                parcel.readInt()
                return Blue600
            }

            override fun newArray(size: Int): Array<Blue600?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 409 gives lmds_v3_blue_700; its hex key is #284E94.
     */
    object Blue700 : ElmeDexColor(code = 409), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Blue700> {
            override fun createFromParcel(parcel: Parcel): Blue700 {
                parcel.readInt()
                return Blue700
            }

            override fun newArray(size: Int): Array<Blue700?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 410 gives lmds_v3_blue_800; its hex key is #223A66.
     */
    object Blue800 : ElmeDexColor(code = 410), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Blue800> {
            override fun createFromParcel(parcel: Parcel): Blue800 {
                parcel.readInt()
                return Blue800
            }

            override fun newArray(size: Int): Array<Blue800?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 411 is the last blue step and gives lmds_v3_blue_900; its hex key is #162238.
     */
    object Blue900 : ElmeDexColor(code = 411), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Blue900> {
            override fun createFromParcel(parcel: Parcel): Blue900 {
                parcel.readInt()
                return Blue900
            }

            override fun newArray(size: Int): Array<Blue900?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 604 gives lmds_v3_gray_100. It is the fourth gray code because the 25, 50 and 75 steps
     * come before it; its hex key is #E0E0E0.
     */
    object Gray100 : ElmeDexColor(code = 604), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Gray100> {
            override fun createFromParcel(parcel: Parcel): Gray100 {
                parcel.readInt()
                return Gray100
            }

            override fun newArray(size: Int): Array<Gray100?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 605 gives lmds_v3_gray_200; its hex key is #CCCCCC.
     */
    object Gray200 : ElmeDexColor(code = 605), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Gray200> {
            override fun createFromParcel(parcel: Parcel): Gray200 {
                parcel.readInt()
                return Gray200
            }

            override fun newArray(size: Int): Array<Gray200?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 601 opens the gray range and gives lmds_v3_gray_25; its hex key is #F6F6F6.
     */
    object Gray25 : ElmeDexColor(code = 601), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Gray25> {
            override fun createFromParcel(parcel: Parcel): Gray25 {
                parcel.readInt()
                return Gray25
            }

            override fun newArray(size: Int): Array<Gray25?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 606 gives lmds_v3_gray_250, one of the gray in-between steps; its hex key is #B8B8B8.
     */
    object Gray250 : ElmeDexColor(code = 606), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Gray250> {
            override fun createFromParcel(parcel: Parcel): Gray250 {
                parcel.readInt()
                return Gray250
            }

            override fun newArray(size: Int): Array<Gray250?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 607 gives lmds_v3_gray_300; its hex key is #A3A3A3.
     */
    object Gray300 : ElmeDexColor(code = 607), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Gray300> {
            override fun createFromParcel(parcel: Parcel): Gray300 {
                parcel.readInt()
                return Gray300
            }

            override fun newArray(size: Int): Array<Gray300?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 608 gives lmds_v3_gray_400; its hex key is #919191.
     */
    object Gray400 : ElmeDexColor(code = 608), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Gray400> {
            override fun createFromParcel(parcel: Parcel): Gray400 {
                parcel.readInt()
                return Gray400
            }

            override fun newArray(size: Int): Array<Gray400?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 602 gives lmds_v3_gray_50. Its hex key #EFEFEF differs from Gray75's #EAEAEA in two
     * digits, and matching is exact.
     */
    object Gray50 : ElmeDexColor(code = 602), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Gray50> {
            override fun createFromParcel(parcel: Parcel): Gray50 {
                parcel.readInt()
                return Gray50
            }

            override fun newArray(size: Int): Array<Gray50?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 609 gives lmds_v3_gray_500; its hex key is #7D7D7D.
     */
    object Gray500 : ElmeDexColor(code = 609), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Gray500> {
            override fun createFromParcel(parcel: Parcel): Gray500 {
                parcel.readInt()
                return Gray500
            }

            override fun newArray(size: Int): Array<Gray500?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 610 gives lmds_v3_gray_600; its hex key is #6B6B6B.
     */
    object Gray600 : ElmeDexColor(code = 610), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Gray600> {
            override fun createFromParcel(parcel: Parcel): Gray600 {
                parcel.readInt()
                return Gray600
            }

            override fun newArray(size: Int): Array<Gray600?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 611 gives lmds_v3_gray_650, which sits between Gray600 and Gray700 in the table; its
     * hex key is #575757.
     */
    object Gray650 : ElmeDexColor(code = 611), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Gray650> {
            override fun createFromParcel(parcel: Parcel): Gray650 {
                parcel.readInt()
                return Gray650
            }

            override fun newArray(size: Int): Array<Gray650?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 612 gives lmds_v3_gray_700; its hex key is #404040.
     */
    object Gray700 : ElmeDexColor(code = 612), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Gray700> {
            override fun createFromParcel(parcel: Parcel): Gray700 {
                parcel.readInt()
                return Gray700
            }

            override fun newArray(size: Int): Array<Gray700?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 603 gives lmds_v3_gray_75; its hex key is #EAEAEA.
     */
    object Gray75 : ElmeDexColor(code = 603), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Gray75> {
            override fun createFromParcel(parcel: Parcel): Gray75 {
                parcel.readInt()
                return Gray75
            }

            override fun newArray(size: Int): Array<Gray75?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 613 gives lmds_v3_gray_800; its hex key is #303030.
     */
    object Gray800 : ElmeDexColor(code = 613), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Gray800> {
            override fun createFromParcel(parcel: Parcel): Gray800 {
                parcel.readInt()
                return Gray800
            }

            override fun newArray(size: Int): Array<Gray800?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 614 gives lmds_v3_gray_850; its hex key is #292929.
     */
    object Gray850 : ElmeDexColor(code = 614), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Gray850> {
            override fun createFromParcel(parcel: Parcel): Gray850 {
                parcel.readInt()
                return Gray850
            }

            override fun newArray(size: Int): Array<Gray850?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 615 is the highest gray code and the last listed tint; it gives lmds_v3_gray_900, and
     * its hex key is #1C1C1C.
     */
    object Gray900 : ElmeDexColor(code = 615), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Gray900> {
            override fun createFromParcel(parcel: Parcel): Gray900 {
                parcel.readInt()
                return Gray900
            }

            override fun newArray(size: Int): Array<Gray900?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 101 is the lowest tinted code and gives lmds_v3_green_10; its hex key is #F2FFF8.
     */
    object Green10 : ElmeDexColor(code = 101), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Green10> {
            override fun createFromParcel(parcel: Parcel): Green10 {
                parcel.readInt()
                return Green10
            }

            override fun newArray(size: Int): Array<Green10?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 103 gives lmds_v3_green_100; its hex key is #CDF7DF.
     */
    object Green100 : ElmeDexColor(code = 103), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Green100> {
            override fun createFromParcel(parcel: Parcel): Green100 {
                parcel.readInt()
                return Green100
            }

            override fun newArray(size: Int): Array<Green100?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 104 gives lmds_v3_green_200; its hex key is #ABEEC7.
     */
    object Green200 : ElmeDexColor(code = 104), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Green200> {
            override fun createFromParcel(parcel: Parcel): Green200 {
                parcel.readInt()
                return Green200
            }

            override fun newArray(size: Int): Array<Green200?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 105 gives lmds_v3_green_300; its hex key is #77DDA2.
     */
    object Green300 : ElmeDexColor(code = 105), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Green300> {
            override fun createFromParcel(parcel: Parcel): Green300 {
                parcel.readInt()
                return Green300
            }

            override fun newArray(size: Int): Array<Green300?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 106 gives lmds_v3_green_400; its hex key is #49CD80.
     */
    object Green400 : ElmeDexColor(code = 106), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Green400> {
            override fun createFromParcel(parcel: Parcel): Green400 {
                parcel.readInt()
                return Green400
            }

            override fun newArray(size: Int): Array<Green400?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 102 gives lmds_v3_green_50, second in the green table despite its place among the
     * declarations; its hex key is #E6F7ED.
     */
    object Green50 : ElmeDexColor(code = 102), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Green50> {
            override fun createFromParcel(parcel: Parcel): Green50 {
                parcel.readInt()
                return Green50
            }

            override fun newArray(size: Int): Array<Green50?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 107 gives lmds_v3_green_500; its hex key is #22BC62.
     */
    object Green500 : ElmeDexColor(code = 107), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Green500> {
            override fun createFromParcel(parcel: Parcel): Green500 {
                parcel.readInt()
                return Green500
            }

            override fun newArray(size: Int): Array<Green500?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 108 gives lmds_v3_green_600; its hex key is #00AB47.
     */
    object Green600 : ElmeDexColor(code = 108), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Green600> {
            override fun createFromParcel(parcel: Parcel): Green600 {
                parcel.readInt()
                return Green600
            }

            override fun newArray(size: Int): Array<Green600?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 109 gives lmds_v3_green_700; its hex key is #1C6F3E, the same value used in the
     * parseColor example above.
     */
    object Green700 : ElmeDexColor(code = 109), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Green700> {
            override fun createFromParcel(parcel: Parcel): Green700 {
                parcel.readInt()
                return Green700
            }

            override fun newArray(size: Int): Array<Green700?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 110 gives lmds_v3_green_800; its hex key is #1E5133.
     */
    object Green800 : ElmeDexColor(code = 110), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<Green800> {
            override fun createFromParcel(parcel: Parcel): Green800 {
                parcel.readInt()
                return Green800
            }

            override fun newArray(size: Int): Array<Green800?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 111 closes the green range and gives lmds_v3_green_900; its hex key is #1A3324.
     */
    object Green900 : ElmeDexColor(code = 111), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Green900> {
            override fun createFromParcel(parcel: Parcel): Green900 {
                parcel.readInt()
                return Green900
            }

            override fun newArray(size: Int): Array<Green900?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 501 opens the orange range and gives lmds_v3_orange_10; its hex key is #FFF8F2.
     */
    object Orange10 : ElmeDexColor(code = 501), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Orange10> {
            override fun createFromParcel(parcel: Parcel): Orange10 {
                parcel.readInt()
                return Orange10
            }

            override fun newArray(size: Int): Array<Orange10?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 503 gives lmds_v3_orange_100; its hex key is #FEE9D9.
     */
    object Orange100 : ElmeDexColor(code = 503), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Orange100> {
            override fun createFromParcel(parcel: Parcel): Orange100 {
                parcel.readInt()
                return Orange100
            }

            override fun newArray(size: Int): Array<Orange100?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 504 gives lmds_v3_orange_200; its hex key is #FCDBC0.
     */
    object Orange200 : ElmeDexColor(code = 504), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Orange200> {
            override fun createFromParcel(parcel: Parcel): Orange200 {
                parcel.readInt()
                return Orange200
            }

            override fun newArray(size: Int): Array<Orange200?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 505 gives lmds_v3_orange_300; its hex key is #F9BE8E.
     */
    object Orange300 : ElmeDexColor(code = 505), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Orange300> {
            override fun createFromParcel(parcel: Parcel): Orange300 {
                parcel.readInt()
                return Orange300
            }

            override fun newArray(size: Int): Array<Orange300?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 506 gives lmds_v3_orange_400; its hex key is #F6A25D.
     */
    object Orange400 : ElmeDexColor(code = 506), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Orange400> {
            override fun createFromParcel(parcel: Parcel): Orange400 {
                parcel.readInt()
                return Orange400
            }

            override fun newArray(size: Int): Array<Orange400?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 502 gives lmds_v3_orange_50; its hex key is #FEF4EC.
     */
    object Orange50 : ElmeDexColor(code = 502), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Orange50> {
            override fun createFromParcel(parcel: Parcel): Orange50 {
                parcel.readInt()
                return Orange50
            }

            override fun newArray(size: Int): Array<Orange50?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 507 gives lmds_v3_orange_500; its hex key is #F3872E.
     */
    object Orange500 : ElmeDexColor(code = 507), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Orange500> {
            override fun createFromParcel(parcel: Parcel): Orange500 {
                parcel.readInt()
                return Orange500
            }

            override fun newArray(size: Int): Array<Orange500?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 508 gives lmds_v3_orange_600; its hex key is #F06C00.
     */
    object Orange600 : ElmeDexColor(code = 508), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Orange600> {
            override fun createFromParcel(parcel: Parcel): Orange600 {
                parcel.readInt()
                return Orange600
            }

            override fun newArray(size: Int): Array<Orange600?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 509 gives lmds_v3_orange_700; its hex key is #995015.
     */
    object Orange700 : ElmeDexColor(code = 509), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Orange700> {
            override fun createFromParcel(parcel: Parcel): Orange700 {
                parcel.readInt()
                return Orange700
            }

            override fun newArray(size: Int): Array<Orange700?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 510 gives lmds_v3_orange_800; its hex key is #6E3E16.
     */
    object Orange800 : ElmeDexColor(code = 510), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Orange800> {
            override fun createFromParcel(parcel: Parcel): Orange800 {
                parcel.readInt()
                return Orange800
            }

            override fun newArray(size: Int): Array<Orange800?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 511 closes the orange range and gives lmds_v3_orange_900; its hex key is #422812.
     */
    object Orange900 : ElmeDexColor(code = 511), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Orange900> {
            override fun createFromParcel(parcel: Parcel): Orange900 {
                parcel.readInt()
                return Orange900
            }

            override fun newArray(size: Int): Array<Orange900?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 301 opens the red range and gives lmds_v3_red_10; its hex key is #FFF7F7.
     */
    object Red10 : ElmeDexColor(code = 301), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Red10> {
            override fun createFromParcel(parcel: Parcel): Red10 {
                parcel.readInt()
                return Red10
            }

            override fun newArray(size: Int): Array<Red10?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 303 gives lmds_v3_red_100; its hex key is #FFE5E5.
     */
    object Red100 : ElmeDexColor(code = 303), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Red100> {
            override fun createFromParcel(parcel: Parcel): Red100 {
                parcel.readInt()
                return Red100
            }

            override fun newArray(size: Int): Array<Red100?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 304 gives lmds_v3_red_200; its hex key is #FFD3D3.
     */
    object Red200 : ElmeDexColor(code = 304), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Red200> {
            override fun createFromParcel(parcel: Parcel): Red200 {
                parcel.readInt()
                return Red200
            }

            override fun newArray(size: Int): Array<Red200?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 305 gives lmds_v3_red_300; its hex key is #FFAEAE.
     */
    object Red300 : ElmeDexColor(code = 305), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Red300> {
            override fun createFromParcel(parcel: Parcel): Red300 {
                parcel.readInt()
                return Red300
            }

            override fun newArray(size: Int): Array<Red300?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 306 gives lmds_v3_red_400; its hex key is #FE8A89.
     */
    object Red400 : ElmeDexColor(code = 306), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Red400> {
            override fun createFromParcel(parcel: Parcel): Red400 {
                parcel.readInt()
                return Red400
            }

            override fun newArray(size: Int): Array<Red400?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 302 gives lmds_v3_red_50; its hex key is #FFF2F2.
     */
    object Red50 : ElmeDexColor(code = 302), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Red50> {
            override fun createFromParcel(parcel: Parcel): Red50 {
                parcel.readInt()
                return Red50
            }

            override fun newArray(size: Int): Array<Red50?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 307 gives lmds_v3_red_500; its hex key is #FE6565.
     */
    object Red500 : ElmeDexColor(code = 307), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Red500> {
            override fun createFromParcel(parcel: Parcel): Red500 {
                parcel.readInt()
                return Red500
            }

            override fun newArray(size: Int): Array<Red500?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 308 gives lmds_v3_red_600; its hex key is #FE4140.
     */
    object Red600 : ElmeDexColor(code = 308), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Red600> {
            override fun createFromParcel(parcel: Parcel): Red600 {
                parcel.readInt()
                return Red600
            }

            override fun newArray(size: Int): Array<Red600?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 309 gives lmds_v3_red_700; its hex key is #9B2F2F.
     */
    object Red700 : ElmeDexColor(code = 309), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Red700> {
            override fun createFromParcel(parcel: Parcel): Red700 {
                parcel.readInt()
                return Red700
            }

            override fun newArray(size: Int): Array<Red700?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 310 gives lmds_v3_red_800; its hex key is #692222.
     */
    object Red800 : ElmeDexColor(code = 310), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Red800> {
            override fun createFromParcel(parcel: Parcel): Red800 {
                parcel.readInt()
                return Red800
            }

            override fun newArray(size: Int): Array<Red800?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 311 closes the red range and gives lmds_v3_red_900; its hex key is #381414.
     */
    object Red900 : ElmeDexColor(code = 311), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Red900> {
            override fun createFromParcel(parcel: Parcel): Red900 {
                parcel.readInt()
                return Red900
            }

            override fun newArray(size: Int): Array<Red900?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 201 opens the yellow range and gives lmds_v3_yellow_10; its hex key is #FFFCF0.
     */
    object Yellow10 : ElmeDexColor(code = 201), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Yellow10> {
            override fun createFromParcel(parcel: Parcel): Yellow10 {
                parcel.readInt()
                return Yellow10
            }

            override fun newArray(size: Int): Array<Yellow10?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 203 gives lmds_v3_yellow_100; its hex key is #FCF5D6.
     */
    object Yellow100 : ElmeDexColor(code = 203), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Yellow100> {
            override fun createFromParcel(parcel: Parcel): Yellow100 {
                parcel.readInt()
                return Yellow100
            }

            override fun newArray(size: Int): Array<Yellow100?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 204 gives lmds_v3_yellow_200; its hex key is #FAEEBC.
     */
    object Yellow200 : ElmeDexColor(code = 204), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Yellow200> {
            override fun createFromParcel(parcel: Parcel): Yellow200 {
                parcel.readInt()
                return Yellow200
            }

            override fun newArray(size: Int): Array<Yellow200?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 205 gives lmds_v3_yellow_300; its hex key is #F5DF8A.
     */
    object Yellow300 : ElmeDexColor(code = 205), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Yellow300> {
            override fun createFromParcel(parcel: Parcel): Yellow300 {
                parcel.readInt()
                return Yellow300
            }

            override fun newArray(size: Int): Array<Yellow300?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 206 gives lmds_v3_yellow_400; its hex key is #F0D25A.
     */
    object Yellow400 : ElmeDexColor(code = 206), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Yellow400> {
            override fun createFromParcel(parcel: Parcel): Yellow400 {
                parcel.readInt()
                return Yellow400
            }

            override fun newArray(size: Int): Array<Yellow400?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 202 gives lmds_v3_yellow_50; its hex key is #FCF9EA.
     */
    object Yellow50 : ElmeDexColor(code = 202), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Yellow50> {
            override fun createFromParcel(parcel: Parcel): Yellow50 {
                parcel.readInt()
                return Yellow50
            }

            override fun newArray(size: Int): Array<Yellow50?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 207 gives lmds_v3_yellow_500; its hex key is #EBC52C.
     */
    object Yellow500 : ElmeDexColor(code = 207), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Yellow500> {
            override fun createFromParcel(parcel: Parcel): Yellow500 {
                parcel.readInt()
                return Yellow500
            }

            override fun newArray(size: Int): Array<Yellow500?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 208 gives lmds_v3_yellow_600; its hex key is #E5B800, listed first in the yellow block
     * of fromHex, though branch order there does not matter because no string repeats.
     */
    object Yellow600 : ElmeDexColor(code = 208), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Yellow600> {
            override fun createFromParcel(parcel: Parcel): Yellow600 {
                parcel.readInt()
                return Yellow600
            }

            override fun newArray(size: Int): Array<Yellow600?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 209 gives lmds_v3_yellow_700; its hex key is #997F17.
     */
    object Yellow700 : ElmeDexColor(code = 209), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Yellow700> {
            override fun createFromParcel(parcel: Parcel): Yellow700 {
                parcel.readInt()
                return Yellow700
            }

            override fun newArray(size: Int): Array<Yellow700?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 210 gives lmds_v3_yellow_800; its hex key is #73611A.
     */
    object Yellow800 : ElmeDexColor(code = 210), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Yellow800> {
            override fun createFromParcel(parcel: Parcel): Yellow800 {
                parcel.readInt()
                return Yellow800
            }

            override fun newArray(size: Int): Array<Yellow800?> = arrayOfNulls(size)
        }
    }

    /**
     * Code 211 closes the yellow range and gives lmds_v3_yellow_900; its hex key is #4D4217.
     */
    object Yellow900 : ElmeDexColor(code = 211), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Yellow900> {
            override fun createFromParcel(parcel: Parcel): Yellow900 {
                parcel.readInt()
                return Yellow900
            }

            override fun newArray(size: Int): Array<Yellow900?> = arrayOfNulls(size)
        }
    }

    /**
     * The companion is named, so Kotlin callers write ElmeDexColor.fromHex while Java callers
     * reach it through the static ColorLookup field. Every singleton declared above, Transparent
     * included, is returned by at least one branch of fromHex.
     */
    companion object ColorLookup {
        /** Maps a "#RRGGBB" or "#AARRGGBB" string to its color; null or unknown input gives [Transparent]. */
        fun fromHex(normalized: String?): ElmeDexColor {
            // Upper-casing first makes the match case-insensitive, so #ffffff and #FfFfFf both
            // give White. The ?. operator keeps null as null, which matches no string and falls to
            // the else branch. Nothing is trimmed and the '#' is required, so " #FFFFFF" and
            // "FFFFFF" give Transparent. Only full-alpha eight-digit forms are listed, so
            // "#80FFFFFF" is also Transparent. Matching is exact, so a near miss like #FFFFFE
            // never picks the closest color.
            return when (normalized?.uppercase()) {
                "#FFFFFF", "#FFFFFFFF" -> White
                "#000000", "#FF000000" -> Black

                "#FFCDF7DF", "#CDF7DF" -> Green100
                "#FFABEEC7", "#ABEEC7" -> Green200
                "#FF77DDA2", "#77DDA2" -> Green300
                "#FF49CD80", "#49CD80" -> Green400
                "#FF22BC62", "#22BC62" -> Green500
                "#FF00AB47", "#00AB47" -> Green600
                "#FF1C6F3E", "#1C6F3E" -> Green700
                "#FF1E5133", "#1E5133" -> Green800
                "#FF1A3324", "#1A3324" -> Green900
                "#FFE6F7ED", "#E6F7ED" -> Green50
                "#FFF2FFF8", "#F2FFF8" -> Green10

                "#FFE5B800", "#E5B800" -> Yellow600
                "#FFEBC52C", "#EBC52C" -> Yellow500
                "#FFF0D25A", "#F0D25A" -> Yellow400
                "#FFF5DF8A", "#F5DF8A" -> Yellow300
                "#FFFAEEBC", "#FAEEBC" -> Yellow200
                "#FF997F17", "#997F17" -> Yellow700
                "#FF73611A", "#73611A" -> Yellow800
                "#FF4D4217", "#4D4217" -> Yellow900
                "#FFFCF5D6", "#FCF5D6" -> Yellow100
                "#FFFCF9EA", "#FCF9EA" -> Yellow50
                "#FFFFFCF0", "#FFFCF0" -> Yellow10

                "#FFFFD3D3", "#FFD3D3" -> Red200
                "#FFFFAEAE", "#FFAEAE" -> Red300
                "#FFFE8A89", "#FE8A89" -> Red400
                "#FFFE6565", "#FE6565" -> Red500
                "#FFFE4140", "#FE4140" -> Red600
                "#FF9B2F2F", "#9B2F2F" -> Red700
                "#FF692222", "#692222" -> Red800
                "#FF381414", "#381414" -> Red900
                "#FFFFE5E5", "#FFE5E5" -> Red100
                "#FFFFF2F2", "#FFF2F2" -> Red50
                "#FFFFF7F7", "#FFF7F7" -> Red10

                "#FF4985F4", "#4985F4" -> Blue500
                "#FF206AF1", "#206AF1" -> Blue600
                "#FF284E94", "#284E94" -> Blue700
                "#FF223A66", "#223A66" -> Blue800
                "#FF162238", "#162238" -> Blue900
                "#FF72A1F7", "#72A1F7" -> Blue400
                "#FF9DBDF9", "#9DBDF9" -> Blue300
                "#FFC8DBFC", "#C8DBFC" -> Blue200
                "#FFDEE9FE", "#DEE9FE" -> Blue100
                "#FFEFF4FE", "#EFF4FE" -> Blue50
                "#FFF5F8FF", "#F5F8FF" -> Blue10

                "#FFF3872E", "#F3872E" -> Orange500
                "#FFF6A25D", "#F6A25D" -> Orange400
                "#FFF9BE8E", "#F9BE8E" -> Orange300
                "#FFFCDBC0", "#FCDBC0" -> Orange200
                "#FFFEE9D9", "#FEE9D9" -> Orange100
                "#FFFEF4EC", "#FEF4EC" -> Orange50
                "#FFF06C00", "#F06C00" -> Orange600
                "#FF995015", "#995015" -> Orange700
                "#FF6E3E16", "#6E3E16" -> Orange800
                "#FF422812", "#422812" -> Orange900
                "#FFFFF8F2", "#FFF8F2" -> Orange10

                "#FF919191", "#919191" -> Gray400
                "#FF575757", "#575757" -> Gray650
                "#FF6B6B6B", "#6B6B6B" -> Gray600
                "#FF7D7D7D", "#7D7D7D" -> Gray500
                "#FFA3A3A3", "#A3A3A3" -> Gray300
                "#FFB8B8B8", "#B8B8B8" -> Gray250
                "#FFCCCCCC", "#CCCCCC" -> Gray200
                "#FFE0E0E0", "#E0E0E0" -> Gray100
                "#FFEFEFEF", "#EFEFEF" -> Gray50
                "#FFF6F6F6", "#F6F6F6" -> Gray25
                "#FF292929", "#292929" -> Gray850
                "#FF303030", "#303030" -> Gray800
                "#FF1C1C1C", "#1C1C1C" -> Gray900
                "#FF404040", "#404040" -> Gray700
                "#FFEAEAEA", "#EAEAEA" -> Gray75

                "#00000000" -> Transparent
                else -> Transparent
            }
        }
    }
}
