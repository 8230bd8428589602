package com.elmedex.parcel.features.common.data;

import com.elmedex.parcel.features.neworder.data.PsScheduleSet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The pickup timeslots a courier offers, grouped by their group text (e.g. the day), in the order
 * the backend lists them.
 */
public class PickupStatus {

    private final List<String> groupKeys = new ArrayList<>();
    private final Map<String, ArrayList<PsScheduleSet.ScheduleItem>> itemsByGroup = new LinkedHashMap<>();

    private boolean visible = true;
    private boolean loading;
    private boolean fetched;
    private int errorCode;

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean hasError() {
        return errorCode > 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** The load ended with this error (3: no pickup, 4: no timeslot, others: failed). */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        this.loading = false;
        this.fetched = true;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** The timeslots are to be (re)loaded: never loaded, or the courier changed since. */
    public boolean needsFetch() {
        return !fetched && !loading;
    }

    public void setFetched(boolean fetched) {
        this.fetched = fetched;
    }

    /** The first available slot of any group, or null. */
    public PsScheduleSet.ScheduleItem getFirstItem() {
        return getDefaultItem();
    }

    /** The slot of the loaded set that begins when the given one does, or null. */
    public PsScheduleSet.ScheduleItem findItem(PsScheduleSet.ScheduleItem item) {
        return findItem(item.getTimeslotBeginTimestamp());
    }

    public void setSchedules(List<PsScheduleSet.Pickup> pickups) {
        loading = false;
        fetched = true;
        errorCode = 0;
        visible = true;
        groupKeys.clear();
        itemsByGroup.clear();
        if (pickups == null) {
            return;
        }
        for (PsScheduleSet.Pickup pickup : pickups) {
            if (pickup.getTimeslotList() == null) {
                continue;
            }
            for (PsScheduleSet.ScheduleItem item : pickup.getTimeslotList()) {
                String key = item.getGroupText() != null ? item.getGroupText() : "";
                if (!itemsByGroup.containsKey(key)) {
                    groupKeys.add(key);
                    itemsByGroup.put(key, new ArrayList<>());
                }
                itemsByGroup.get(key).add(item);
            }
        }
    }

    public List<String> getGroupKeys() {
        return groupKeys;
    }

    public Map<String, ArrayList<PsScheduleSet.ScheduleItem>> getItemsByGroup() {
        return itemsByGroup;
    }

    /** The group's first available slot, or null. */
    public PsScheduleSet.ScheduleItem getDefaultItem(String key) {
        ArrayList<PsScheduleSet.ScheduleItem> items = itemsByGroup.get(key);
        if (items != null) {
            for (PsScheduleSet.ScheduleItem item : items) {
                if (item.getAvailable()) {
                    return item;
                }
            }
        }
        return null;
    }

    /** The first available slot of any group, or null. */
    public PsScheduleSet.ScheduleItem getDefaultItem() {
        for (String key : groupKeys) {
            PsScheduleSet.ScheduleItem item = getDefaultItem(key);
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    /** The slot that begins at the given time, or null. */
    public PsScheduleSet.ScheduleItem findItem(long beginTimestamp) {
        for (ArrayList<PsScheduleSet.ScheduleItem> items : itemsByGroup.values()) {
            for (PsScheduleSet.ScheduleItem item : items) {
                if (item.getTimeslotBeginTimestamp() == beginTimestamp) {
                    return item;
                }
            }
        }
        return null;
    }
}
