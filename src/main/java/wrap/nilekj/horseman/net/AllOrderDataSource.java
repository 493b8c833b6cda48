package wrap.nilekj.horseman.net;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import wrap.nilekj.horseman.config.RequestLink;
import wrap.nilekj.horseman.entity.AllOrderEntity;
import wrap.nilekj.horseman.entity.RequestEntity;
import wrap.nilekj.horseman.utils.okhttp.HttpManager;
import wrap.nilekj.horseman.utils.preference.AccountKey;
import wrap.nilekj.horseman.utils.preference.PrefManager;

/**
 * Pages orders by type: 1 and 2 pick their own list endpoint, and any other value falls through to
 * the third one.
 */
public class AllOrderDataSource implements IRecyDataSource<AllOrderEntity> {

    private Gson mGson = new Gson();

    private int mCurrentPage;
    private int mTotalPage;
    private int mOrderType; // 1已接单  2已完成 3已撤销

    public AllOrderDataSource(int orderType) {
        mOrderType = orderType;
    }

    @Override
    public List<AllOrderEntity> refresh() throws Exception {
        return load(true);
    }

    @Override
    public List<AllOrderEntity> loadMore() throws Exception {
        return load(false);
    }

    @Override
    public boolean hasMore() {
        return mCurrentPage < mTotalPage;
    }

    /**
     * Refresh resets to page 1 and loadMore advances by one before the request, so hasMore()
     * compares the page just fetched with the server's total, e.g. page 3 of 3 gives false. A
     * request that fails puts the counter back, so the next call asks for the same page.
     */
    public List<AllOrderEntity> load(boolean isRefresh) throws Exception {
        int lastPage = mCurrentPage;
        if (isRefresh) {
            mCurrentPage = 1;
        } else {
            mCurrentPage += 1;
        }
        String url;
        if (mOrderType == 1) {
            url = RequestLink.DISTRIBUTING_ORDER;
        } else if (mOrderType == 2) {
            url = RequestLink.COMPLETED_ORDER;
        }else {
            url = RequestLink.REJECTED_ORDER;
        }

        final String token = PrefManager.ACCOUNT.get(AccountKey.KEY_TOKEN, "");
        final String json;
        try {
            json = HttpManager.post()
                    .url(url)
                    .addParams("page", mCurrentPage)
                    .addParams("token", token)
                    .execute()
                    .body().string();
        } catch (IOException e) {
            mCurrentPage = lastPage;
            throw e;
        }
        RequestEntity<List<AllOrderEntity>> requestEntity = mGson.fromJson(json,
                new TypeToken<RequestEntity<List<AllOrderEntity>>>() {
                }.getType());
        // The total and data are taken without checking respCode; a response without data, such as
        // a failed one, gives an empty list.
        mTotalPage = requestEntity.totalPage;
        if (requestEntity.data != null) {
            return requestEntity.data;
        } else {
            return new ArrayList<AllOrderEntity>();
        }
    }
}
