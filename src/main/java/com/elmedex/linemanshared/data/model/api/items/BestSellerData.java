/*
 * Models a best-selling item parsed by Gson from JSON, with its name, size and unit each held as a
 * nested pair of English and Thai strings. The getName, getUnit and getSize accessors pick one
 * side of each pair from the device's default locale. The outer class and all three nested classes
 * implement Parcelable, so the whole tree can be written to and rebuilt from a Parcel. Nested
 * objects are written with writeParcelable and read back in the same order by the Parcel
 * constructor.
 */
package com.elmedex.linemanshared.data.model.api.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class BestSellerData implements Parcelable {

    /**
     * Gson fills this from the JSON object under "item"; getName dereferences it without a null
     * check, so it must be set before getName is called.
     */
    @SerializedName("item")
    private ItemName itemName;
    @SerializedName("size")
    private ItemSize itemSize;
    @SerializedName("unit")
    private ItemUnit itemUnit;

    public BestSellerData() {

    }


    /**
     * Returns nameEn only when the default locale's language code is "en", ignoring case; every
     * other language gets nameTh. For example, a device set to French gets the Thai name. itemName
     * must be non-null.
     */
    public String getName() {
        return Locale.getDefault().getLanguage().equalsIgnoreCase("en") ? getItemName().getNameEn() : getItemName().getNameTh();
    }

    /**
     * Applies the same locale rule as getName to itemUnit, which must be non-null.
     */
    public String getUnit() {
        return Locale.getDefault().getLanguage().equalsIgnoreCase("en") ? getItemUnit().getUnitEn() : getItemUnit().getUnitTh();
    }

    /**
     * Applies the same locale rule to itemSize, which must be non-null.
     */
    public String getSize() {
        return Locale.getDefault().getLanguage().equalsIgnoreCase("en") ? getItemSize().getSizeEn() : getItemSize().getSizeTh();
    }

    public ItemName getItemName() {
        return itemName;
    }

    public void setItemName(ItemName itemName) {
        this.itemName = itemName;
    }

    public ItemUnit getItemUnit() {
        return itemUnit;
    }

    public void setItemUnit(ItemUnit itemUnit) {
        this.itemUnit = itemUnit;
    }

    public ItemSize getItemSize() {
        return itemSize;
    }

    public void setItemSize(ItemSize itemSize) {
        this.itemSize = itemSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order name, size, unit, which differs from the field declaration order;
        // the Parcel constructor must read in exactly this order or each field would receive the
        // wrong object.
        dest.writeParcelable(this.itemName, flags);
        dest.writeParcelable(this.itemSize, flags);
        dest.writeParcelable(this.itemUnit, flags);
    }

    protected BestSellerData(Parcel in) {
        // Rebuilds each nested object with the class loader of its expected type, following
        // writeToParcel's name, size, unit order; a null written by writeParcelable comes back as
        // null.
        this.itemName = in.readParcelable(ItemName.class.getClassLoader());
        this.itemSize = in.readParcelable(ItemSize.class.getClassLoader());
        this.itemUnit = in.readParcelable(ItemUnit.class.getClassLoader());
    }

    public static final Parcelable.Creator<BestSellerData> CREATOR = new Parcelable.Creator<BestSellerData>() {
        @Override
        public BestSellerData createFromParcel(Parcel source) {
            return new BestSellerData(source);
        }

        @Override
        public BestSellerData[] newArray(int size) {
            return new BestSellerData[size];
        }
    };


    /**
     * English and Thai item names mapped from the JSON keys "en" and "th"; parcelled as two
     * strings, English first.
     */
    public static class ItemName implements Parcelable {

        @SerializedName("en")
        private String nameEn;
        @SerializedName("th")
        private String nameTh;


        public String getNameEn() {
            return nameEn;
        }

        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
        }

        public String getNameTh() {
            return nameTh;
        }

        public void setNameTh(String nameTh) {
            this.nameTh = nameTh;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel constructor reads these two strings back in this order, English then
            // Thai.
            dest.writeString(this.nameEn);
            dest.writeString(this.nameTh);
        }

        public ItemName() {
        }

        protected ItemName(Parcel in) {
            this.nameEn = in.readString();
            this.nameTh = in.readString();
        }

        public static final Parcelable.Creator<ItemName> CREATOR = new Parcelable.Creator<ItemName>() {
            @Override
            public ItemName createFromParcel(Parcel source) {
                return new ItemName(source);
            }

            @Override
            public ItemName[] newArray(int size) {
                return new ItemName[size];
            }
        };
    }

    /**
     * Unit labels in English and Thai, mapped and parcelled the same way as ItemName, with the
     * English string first.
     */
    public static class ItemUnit implements Parcelable {

        @SerializedName("en")
        private String unitEn;
        @SerializedName("th")
        private String unitTh;


        public String getUnitEn() {
            return unitEn;
        }

        public void setUnitEn(String unitEn) {
            this.unitEn = unitEn;
        }

        public String getUnitTh() {
            return unitTh;
        }

        public void setUnitTh(String unitTh) {
            this.unitTh = unitTh;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.unitEn);
            dest.writeString(this.unitTh);
        }

        public ItemUnit() {
        }

        protected ItemUnit(Parcel in) {
            this.unitEn = in.readString();
            this.unitTh = in.readString();
        }

        public static final Parcelable.Creator<ItemUnit> CREATOR = new Parcelable.Creator<ItemUnit>() {
            @Override
            public ItemUnit createFromParcel(Parcel source) {
                return new ItemUnit(source);
            }

            @Override
            public ItemUnit[] newArray(int size) {
                return new ItemUnit[size];
            }
        };
    }

    /**
     * Size labels in English and Thai, mapped and parcelled the same way as ItemName.
     */
    public static class ItemSize implements Parcelable {

        @SerializedName("en")
        private String sizeEn;
        @SerializedName("th")
        private String sizeTh;

        public ItemSize() {
        }


        public String getSizeEn() {
            return sizeEn;
        }

        public void setSizeEn(String sizeEn) {
            this.sizeEn = sizeEn;
        }

        public String getSizeTh() {
            return sizeTh;
        }

        public void setSizeTh(String sizeTh) {
            this.sizeTh = sizeTh;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.sizeEn);
            dest.writeString(this.sizeTh);
        }

        protected ItemSize(Parcel in) {
            this.sizeEn = in.readString();
            this.sizeTh = in.readString();
        }

        public static final Parcelable.Creator<ItemSize> CREATOR = new Parcelable.Creator<ItemSize>() {
            @Override
            public ItemSize createFromParcel(Parcel source) {
                return new ItemSize(source);
            }

            @Override
            public ItemSize[] newArray(int size) {
                return new ItemSize[size];
            }
        };
    }
}
