/*
 * Holds one page of the order list and fetches it. OrderListTask asks ParcelApi for a user's
 * orders at pageDate and stores the parsed body in result. It signals BaseModel error 1 on a null
 * response, a missing body or a code other than 200, and success otherwise. hasMorePage tells the
 * caller whether another page can be requested.
 */
package com.elmedex.parcel.features.list.data;

import com.google.gson.annotations.SerializedName;
import com.elmedex.linemanshared.common.utils.model.BaseModel;
import com.elmedex.parcel.common.api.ParcelApi;
import com.elmedex.parcel.features.common.data.PsOrder;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PsOrderList {

    @SerializedName(value = "response_code")
    private int responseCode;

    @SerializedName(value = "has_more_page")
    private boolean hasMorePage;

    /**
     * Stays null when the JSON has no order_list field, because Gson leaves missing fields unset.
     */
    @SerializedName(value = "order_list")
    private ArrayList<PsOrder> orderList;

    public int getResponseCode() {
        return responseCode;
    }

    public boolean isHasMorePage() {
        return hasMorePage;
    }

    public ArrayList<PsOrder> getOrderList() {
        return orderList;
    }

    public static class OrderListTask extends BaseModel {

        private PsOrderList result;

        public void requestOrderList(String userId, String pageDate) {
            onRequestStart();

            ParcelApi.INSTANCE.getOrderList(userId, pageDate, new Callback<PsOrderList>() {
                @Override
                public void onResponse(Call<PsOrderList> call, Response<PsOrderList> response) {
                    // A null Response object is rejected before its body is read, and result keeps
                    // its earlier value in that case.
                    if (response == null) {
                        onRequestError(1);
                        return;
                    }
                    // result is stored before validation, so getResult can return a body whose
                    // code is not 200 after an error.
                    result = response.body();
                    if (result == null ||
                            result.getResponseCode() != 200) {
                        onRequestError(1);
                        return;
                    }

                    onRequestSuccess();
                }

                @Override
                public void onFailure(Call<PsOrderList> call, Throwable t) {
                    onRequestError(1);
                }
            });
        }

        public PsOrderList getResult() {
            return result;
        }

    }

}
