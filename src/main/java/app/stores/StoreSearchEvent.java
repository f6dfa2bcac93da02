package app.stores;

import com.dalnotra.api.swagger.models.StoreResult;

import java.util.List;

import app.model.ApiError;

public class StoreSearchEvent extends ApiError {
    public List<StoreResult> stores;
    /**
     * count stays 0 on error events; success sets it to the list size.
     */
    public int count = 0;

    public StoreSearchEvent(String tag, int code) {
        this.message = tag;
        this.code = code;
    }

    /**
     * The caller's tag, kept in the inherited message field.
     */
    public String getTag() {
        return message;
    }
}
