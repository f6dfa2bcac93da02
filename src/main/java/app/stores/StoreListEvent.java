package app.stores;

import com.dalnotra.api.swagger.models.StoreResult;

import java.util.List;

import app.model.ApiError;

/**
 * stores stays null on error events; only success paths fill it.
 */
public class StoreListEvent extends ApiError {
    public List<StoreResult> stores;

    public StoreListEvent(String str, int code) {
        this.message = str;
        this.code = code;
    }

    /**
     * The caller's tag, kept in the inherited message field.
     */
    public String getTag() {
        return message;
    }
}
