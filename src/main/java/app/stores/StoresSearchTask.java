/*
 * Runs a store search through the API's storesGet and posts a StoreSearchEvent to sharedLog. The
 * search can be filtered by coordinates, municipality, postal code, search term, paging, region
 * and radius, and the result is observed on the Android main thread. A successful event carries
 * the returned list, its size as count and code 200. A failed event carries the status from
 * ErrorHelpers.httpStatusCode and the throwable, with no reauthorization step. Callers configure
 * the task through Builder, whose build demands a location: both coordinates, or a municipality or
 * postal code. Builder returns its single task instance, so values set after build still change
 * it.
 */
package app.stores;

import io.reactivex.android.schedulers.AndroidSchedulers;
import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.api.ApiScreen;
import app.extensions.ErrorHelpers;
import app.model.ApiError;

import java.util.List;

public class StoresSearchTask extends ApiScreen {
    private String postalCode;
    private Boolean openOnly;
    private Double longitude;
    private Integer radius;
    private String searchTerm;
    private Double latitude;
    private Integer page;
    private Integer limit;
    private String municipality;
    private String region;
    private Boolean online;
    /**
     * Returned to subscribers through StoreSearchEvent.getTag, which reads the inherited message
     * field.
     */
    private String tag;

    /**
     * Sets coordinates, limit and page to null, the same values the fields would hold anyway. A
     * limit or page left unset is sent to the API as null.
     */
    public StoresSearchTask() {
        this.latitude = null;
        this.longitude = null;
        this.limit = null;
        this.page = null;
    }

    /**
     * storesGet takes longitude, latitude, municipality, postal code, search term, limit, page,
     * region and radius in that order. Swapping two arguments of the same type, such as the
     * coordinates or two Strings, would still compile.
     */
    @Override
    @SuppressLint("CheckResult")
    protected void doExecute() {
        getApi()
                .storesGet(longitude, latitude, municipality, postalCode, searchTerm, limit, page, region, radius)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(( list) -> {
                    deliverStores(list);
                },(e) -> {
                    deliverError(e);
                });
    }

    /**
     * count copies stores.size(), so 12 returned stores give a count of 12. Error events keep
     * count at its initial value of 0.
     */
    private void deliverStores(List stores) throws Exception {
        ApiError event = new StoreSearchEvent(tag, 200);
        ((StoreSearchEvent) event).stores = stores;
        ((StoreSearchEvent) event).count = stores.size();

        sharedLog.post(event);
    }

    private void deliverError(Throwable throwable) throws Exception {
        // The mapped status and the throwable are the only payload. The stores field stays null on
        // error events.
        int httpStatusCode = ErrorHelpers.httpStatusCode(throwable);
        ApiError event = new StoreSearchEvent(tag, httpStatusCode);
        event.setError(throwable);

        sharedLog.post(event);
    }

    /**
     * Static accessors that read private fields for the validation in Builder.build.
     */
    static Double getLongitude(StoresSearchTask storesSearchTask) {
        return storesSearchTask.longitude;
    }

    static Double getLatitude(StoresSearchTask storesSearchTask) {
        return storesSearchTask.latitude;
    }

    static String getPostalCode(StoresSearchTask storesSearchTask) {
        return storesSearchTask.postalCode;
    }

    static String getMunicipality(StoresSearchTask storesSearchTask) {
        return storesSearchTask.municipality;
    }

    /**
     * Static setters through which Builder writes the private fields.
     */
    static void setRadius(StoresSearchTask storesSearchTask, Integer num) {
        storesSearchTask.radius = num;
    }

    static void setOnline(StoresSearchTask storesSearchTask, Boolean onlyOnline) {
        storesSearchTask.online = onlyOnline;
    }

    static void setPage(StoresSearchTask storesSearchTask, Integer num) {
        storesSearchTask.page = num;
    }

    static void setSearchTerm(StoresSearchTask storesSearchTask, String term) {
        storesSearchTask.searchTerm = term;
    }

    static void setLongitude(StoresSearchTask storesSearchTask, Double longitude) {
        storesSearchTask.longitude = longitude;
    }

    static void setLatitude(StoresSearchTask storesSearchTask, Double latitude) {
        storesSearchTask.latitude = latitude;
    }

    static void setPostalCode(StoresSearchTask storesSearchTask, String code) {
        storesSearchTask.postalCode = code;
    }

    static void setLimit(StoresSearchTask storesSearchTask, Integer num) {
        storesSearchTask.limit = num;
    }

    static void setOpenOnly(StoresSearchTask storesSearchTask, Boolean bool) {
        storesSearchTask.openOnly = bool;
    }

    static void setMunicipality(StoresSearchTask storesSearchTask, String municipality) {
        storesSearchTask.municipality = municipality;
    }

    static void setRegion(StoresSearchTask storesSearchTask, String province) {
        storesSearchTask.region = province;
    }

    static void setTag(StoresSearchTask storesSearchTask, String tag) {
        storesSearchTask.tag = tag;
    }

    public static class Builder {
        StoresSearchTask task = new StoresSearchTask();

        public StoresSearchTask build() {
            // Valid when both coordinates are set, or otherwise when municipality or postal code
            // is non-empty by TextUtils.isEmpty, which treats null and empty alike. Example:
            // latitude 43.6 with longitude null and municipality "Kingston" passes. The same
            // coordinates with neither municipality nor postal code throw IllegalStateException.
            if (getLatitude(this.task) == null || getLongitude(this.task) == null) {
                if (!(TextUtils.isEmpty(getMunicipality(this.task))) || !(TextUtils.isEmpty(getPostalCode(this.task)))) {
                    return this.task;
                }else {
                    throw new IllegalStateException(" Lat + Lng OR Municipality OR Postal Code must be set");
                }
            }
            // Both coordinates are present here, so municipality and postal code are not checked.
            return this.task;
        }

        public Builder setOnline(boolean onlyOnline) {
            StoresSearchTask.setOnline(this.task, onlyOnline);
            return this;
        }

        /**
         * The Builder setters take primitives and autobox them, so page, limit and radius set
         * through Builder are never null.
         */
        public Builder setPage(int num) {
            StoresSearchTask.setPage(this.task, num);
            return this;
        }

        public Builder setSearchTerm(String term) {
            StoresSearchTask.setSearchTerm(this.task, term);
            return this;
        }

        public Builder setLongitude(Double longitude) {
            StoresSearchTask.setLongitude(this.task, longitude);
            return this;
        }

        public Builder setLatitude(Double latitude) {
            StoresSearchTask.setLatitude(this.task, latitude);
            return this;
        }

        public Builder setPostalCode(String code) {
            StoresSearchTask.setPostalCode(this.task, code);
            return this;
        }

        public Builder setLimit(int num) {
            StoresSearchTask.setLimit(this.task, num);
            return this;
        }

        public Builder setRadius(int num) {
            StoresSearchTask.setRadius(this.task, num);
            return this;
        }

        public Builder setOpenOnly(boolean bool) {
            StoresSearchTask.setOpenOnly(this.task, bool);
            return this;
        }

        public Builder setMunicipality(String municipality) {
            StoresSearchTask.setMunicipality(this.task, municipality);
            return this;
        }

        /**
         * The value arrives as province and is stored in region, which storesGet receives as its
         * eighth argument.
         */
        public Builder setRegion(String province) {
            StoresSearchTask.setRegion(this.task, province);
            return this;
        }

        public Builder setTag(String tag) {
            StoresSearchTask.setTag(this.task, tag);
            return this;
        }
    }
}
