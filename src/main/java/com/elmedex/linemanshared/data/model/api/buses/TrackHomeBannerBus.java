/*
 * Value holder for one banner interaction: a click target name, a banner type from
 * SharedTSParams.MainImageType, the banner id and name, and a scroll index. Every field is private
 * and set only by the constructor, and the class has only getters, so an instance cannot change
 * after it is built.
 */
package com.elmedex.linemanshared.data.model.api.buses;

import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams;

public class TrackHomeBannerBus {
    private String clickTargetName;
    private SharedTSParams.MainImageType bannerType;
    private String bannerId;
    private String bannerName;
    private int scrollIndex;

    /**
     * Stores each argument as given, so null strings or a null type stay null, and scrollIndex may
     * be any int.
     */
    public TrackHomeBannerBus(String clickTargetName,
                              SharedTSParams.MainImageType bannerType,
                              String bannerId, String bannerName, int scrollIndex) {
        this.clickTargetName = clickTargetName;
        this.bannerType = bannerType;
        this.bannerId = bannerId;
        this.bannerName = bannerName;
        this.scrollIndex = scrollIndex;
    }

    public String getClickTargetName() {
        return clickTargetName;
    }

    public SharedTSParams.MainImageType getBannerType() {
        return bannerType;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getBannerName() {
        return bannerName;
    }

    public int getScrollIndex() {
        return scrollIndex;
    }
}
