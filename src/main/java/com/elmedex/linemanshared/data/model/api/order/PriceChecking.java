/*
 * Holds the figures for a price-checking step: an amount with its currency as a separate string, a
 * preparation time in minutes and an attempt count, read from JSON by Gson. As a Parcelable, it
 * writes and reads these four values in one fixed order of float, string, int and int. CREATOR
 * calls the Parcel constructor to rebuild it.
 */
package com.elmedex.linemanshared.data.model.api.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * field price checking data
 */
public class PriceChecking implements Parcelable {

    /**
     * A primitive float, so a missing "helpBuyAmount" key gives 0. The currency is held apart in
     * helpBuyAmountCurrency and may be null.
     */
    @SerializedName(value = "helpBuyAmount")
    private float helpBuyAmount;
    @SerializedName(value = "helpBuyAmountCurrency")
    private String helpBuyAmountCurrency;
    /**
     * Both ints default to 0 when their keys are absent from the JSON.
     */
    @SerializedName(value = "preparationTimeMinutes")
    private int preparationTimeMinutes;
    @SerializedName(value = "attempt")
    private int attempt;

    public float getHelpBuyAmount() {
        return helpBuyAmount;
    }

    public void setHelpBuyAmount(float helpBuyAmount) {
        this.helpBuyAmount = helpBuyAmount;
    }

    public String getHelpBuyAmountCurrency() {
        return helpBuyAmountCurrency;
    }

    public void setHelpBuyAmountCurrency(String helpBuyAmountCurrency) {
        this.helpBuyAmountCurrency = helpBuyAmountCurrency;
    }

    public int getPreparationTimeMinutes() {
        return preparationTimeMinutes;
    }

    public void setPreparationTimeMinutes(int preparationTimeMinutes) {
        this.preparationTimeMinutes = preparationTimeMinutes;
    }

    public int getAttempt() {
        return attempt;
    }

    public void setAttempt(int attempt) {
        this.attempt = attempt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes float, string, int, int. The constructor must read the same types at the same
     * positions, or the ints shift into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.helpBuyAmount);
        dest.writeString(this.helpBuyAmountCurrency);
        dest.writeInt(this.preparationTimeMinutes);
        dest.writeInt(this.attempt);
    }

    /**
     * Needed for new PriceChecking() because the Parcel constructor removes the implicit no-arg
     * constructor.
     */
    public PriceChecking() {
    }

    /**
     * Reads the four values in the write order. readString returns null if the currency was null
     * when written.
     */
    protected PriceChecking(Parcel in) {
        this.helpBuyAmount = in.readFloat();
        this.helpBuyAmountCurrency = in.readString();
        this.preparationTimeMinutes = in.readInt();
        this.attempt = in.readInt();
    }

    /**
     * Found by Android through the name CREATOR to rebuild PriceChecking objects from a Parcel.
     */
    public static final Creator<PriceChecking> CREATOR = new Creator<PriceChecking>() {
        @Override
        public PriceChecking createFromParcel(Parcel source) {
            return new PriceChecking(source);
        }

        @Override
        public PriceChecking[] newArray(int size) {
            return new PriceChecking[size];
        }
    };
}
