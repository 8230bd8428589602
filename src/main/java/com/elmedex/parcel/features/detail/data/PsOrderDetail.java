/*
 * Models the order detail response: the order itself, its parcels, and the texts and tracking
 * steps for the detail screen, all read from JSON by Gson. OrderDetailRequestTask fetches it
 * through ParcelApi.getOrderDetail, keeps the parsed body for getResult, and sets its state when
 * the callback arrives. Every nested class is Parcelable, so a whole detail with its PsOrder,
 * PsOrderPackage list and ViewInfo tree can go into one Parcel. TrackingInfo also decides from its
 * status string whether a tracking step counts as active.
 */
package com.elmedex.parcel.features.detail.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.elmedex.linemanshared.common.utils.model.BaseModel;
import com.elmedex.parcel.common.api.ParcelApi;
import com.elmedex.parcel.features.common.data.PsOrder;
import com.elmedex.parcel.features.common.data.PsOrderPackage;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PsOrderDetail implements Parcelable {
    /**
     * Code inside the JSON body. The request task accepts only 200.
     */
    @SerializedName("response_code")
    private int responseCode;
    @SerializedName("order_info")
    private PsOrder orderInfo;
    /**
     * Stays null if the JSON has no parcel_list, and parcelling keeps that null.
     */
    @SerializedName("parcel_list")
    private ArrayList<PsOrderPackage> parcelList;
    @SerializedName("view_info")
    private ViewInfo viewInfo;

    public int getResponseCode() {
        return responseCode;
    }

    public PsOrder getOrderInfo() {
        return orderInfo;
    }

    public ArrayList<PsOrderPackage> getParcelList() {
        return parcelList;
    }

    public ViewInfo getViewInfo() {
        return viewInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads happen in this same order in the Parcel constructor. orderInfo and viewInfo are
     * written with their class names through writeParcelable. parcelList is a typed list, so no
     * class name is written per element.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.responseCode);
        dest.writeParcelable(this.orderInfo, flags);
        // A null list is written as length -1 and createTypedArrayList returns null for it. An
        // empty list therefore comes back empty, while a null list comes back null.
        dest.writeTypedList(this.parcelList);
        dest.writeParcelable(this.viewInfo, flags);
    }

    public PsOrderDetail() {
    }

    protected PsOrderDetail(Parcel in) {
        this.responseCode = in.readInt();
        this.orderInfo = in.readParcelable(PsOrder.class.getClassLoader());
        // Uses PsOrderPackage.CREATOR directly, so each element is rebuilt by PsOrderPackage's
        // Parcel constructor.
        this.parcelList = in.createTypedArrayList(PsOrderPackage.CREATOR);
        this.viewInfo = in.readParcelable(ViewInfo.class.getClassLoader());
    }

    public static final Creator<PsOrderDetail> CREATOR = new Creator<PsOrderDetail>() {
        @Override
        public PsOrderDetail createFromParcel(Parcel source) {
            return new PsOrderDetail(source);
        }

        @Override
        public PsOrderDetail[] newArray(int size) {
            return new PsOrderDetail[size];
        }
    };

    public static class OrderDetailRequestTask extends BaseModel {
        private PsOrderDetail result;

        /**
         * startRequest runs first so the task is started before the callback can set its state.
         */
        public void requestOrderDetail(String orderId, String userId) {
            startRequest();

            ParcelApi.INSTANCE.getOrderDetail(orderId, userId, new Callback<PsOrderDetail>() {
                @Override
                public void onResponse(Call<PsOrderDetail> call, Response<PsOrderDetail> response) {
                    // Besides a null body or a response_code other than 200, a body without
                    // order_info also fails. So in state 0 both the result and its order info are
                    // non-null.
                    result = response.body();
                    // task state 0 means success, 1 means failure
                    if (result == null || result.getResponseCode() != 200
                            || result.getOrderInfo() == null) {
                        setTaskState(1);
                    } else {
                        setTaskState(0);
                    }
                }

                @Override
                public void onFailure(Call<PsOrderDetail> call, Throwable t) {
                    setTaskState(1);
                }
            });
        }

        /**
         * Read this after the state turns 0, when it is guaranteed non-null with order info.
         */
        public PsOrderDetail getResult() {
            return result;
        }
    }

    /**
     * Screen texts for the detail page plus the ordered list of tracking steps.
     */
    public static class ViewInfo implements Parcelable {
        @SerializedName("header_title")
        private String headerTitle;
        @SerializedName("header_sub_title")
        private String headerSubTitle;
        @SerializedName("share_text")
        private String shareText;
        @SerializedName("cs_phone_no")
        private String csPhoneNo;
        /**
         * Steps of the order timeline. Each step may carry its own list of sub-texts, parcelled as
         * a nested typed list.
         */
        @SerializedName("tracking_info_list")
        private ArrayList<TrackingInfo> trackingInfoList;

        public String getHeaderTitle() {
            return headerTitle;
        }

        public String getHeaderSubTitle() {
            return headerSubTitle;
        }

        public String getShareText() {
            return shareText;
        }

        public String getCsPhoneNo() {
            return csPhoneNo;
        }

        public ArrayList<TrackingInfo> getTrackingInfoList() {
            return trackingInfoList;
        }

        public ViewInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.headerTitle);
            dest.writeString(this.headerSubTitle);
            dest.writeString(this.shareText);
            dest.writeString(this.csPhoneNo);
            dest.writeTypedList(this.trackingInfoList);
        }

        protected ViewInfo(Parcel in) {
            this.headerTitle = in.readString();
            this.headerSubTitle = in.readString();
            this.shareText = in.readString();
            this.csPhoneNo = in.readString();
            this.trackingInfoList = in.createTypedArrayList(TrackingInfo.CREATOR);
        }

        public static final Creator<ViewInfo> CREATOR = new Creator<ViewInfo>() {
            @Override
            public ViewInfo createFromParcel(Parcel source) {
                return new ViewInfo(source);
            }

            @Override
            public ViewInfo[] newArray(int size) {
                return new ViewInfo[size];
            }
        };
    }

    public static class TrackingInfo implements Parcelable {
        @SerializedName("title")
        private String title;
        @SerializedName("sub_title")
        private String subTitle;
        @SerializedName("status")
        private String status;
        @SerializedName("sub_text_list")
        private ArrayList<TrackingSubText> subTextList;

        /**
         * TextUtils.equals is null-safe, so a missing status gives false. Only the exact strings
         * COMPLETED and ONGOING return true, with case mattering: "completed" or "CANCELLED" both
         * give false.
         */
        public boolean isActive() {
            return TextUtils.equals(status, "COMPLETED")
                    || TextUtils.equals(status, "ONGOING");
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public ArrayList<TrackingSubText> getSubTextList() {
            return subTextList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.subTitle);
            dest.writeString(this.status);
            // Nested typed list. The constructor reads it back with TrackingSubText.CREATOR, so
            // the two must stay in step.
            dest.writeTypedList(this.subTextList);
        }

        public TrackingInfo() {
        }

        protected TrackingInfo(Parcel in) {
            this.title = in.readString();
            this.subTitle = in.readString();
            this.status = in.readString();
            // Null if the writer's list was null, otherwise an ArrayList of the same length.
            this.subTextList = in.createTypedArrayList(TrackingSubText.CREATOR);
        }

        public static final Creator<TrackingInfo> CREATOR = new Creator<TrackingInfo>() {
            @Override
            public TrackingInfo createFromParcel(Parcel source) {
                return new TrackingInfo(source);
            }

            @Override
            public TrackingInfo[] newArray(int size) {
                return new TrackingInfo[size];
            }
        };
    }

    /**
     * A single line of text under a tracking step, parcelled as one string.
     */
    public static class TrackingSubText implements Parcelable {
        @SerializedName("text")
        private String text;

        public String getText() {
            return text;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.text);
        }

        public TrackingSubText() {
        }

        protected TrackingSubText(Parcel in) {
            this.text = in.readString();
        }

        public static final Creator<TrackingSubText> CREATOR = new Creator<TrackingSubText>() {
            @Override
            public TrackingSubText createFromParcel(Parcel source) {
                return new TrackingSubText(source);
            }

            @Override
            public TrackingSubText[] newArray(int size) {
                return new TrackingSubText[size];
            }
        };
    }
}
