package api;

import com.dalnotra.api.swagger.models.AccountInfoResult;
import com.dalnotra.api.swagger.models.CollectionItem;
import com.dalnotra.api.swagger.models.LoginSuccess;
import com.dalnotra.api.swagger.models.StoreResult;

import io.reactivex.Single;

import java.util.List;

/**
 * api 服务
 */
public interface ApiService {
    /**
     * 登录
     */
    Single<LoginSuccess> login(String username, String password);


    /**
     * 用户信息
     */
    Single<AccountInfoResult> getAccountInfo();

    /**
     * 查找商店
     */
    Single<List<StoreResult>> findStores(
            double lat,
            double lng,
            String placeId,
            int distance);


    /**
     * 获取产品集
     */
    Single<List<CollectionItem>> collectionsGet();
}
