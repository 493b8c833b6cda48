/*
 * Pages through the new-order list for the stored account. refresh() and loadMore() both run
 * load(), which posts the page number and token, parses the JSON into a RequestEntity and returns
 * its list. The page fields persist between calls, so hasMore() reports on whatever the latest
 * load left behind.
 */
package wrap.nilekj.horseman.net;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import wrap.nilekj.horseman.config.RequestLink;
import wrap.nilekj.horseman.entity.NewOrderEntity;
import wrap.nilekj.horseman.entity.RequestEntity;
import wrap.nilekj.horseman.utils.okhttp.HttpManager;
import wrap.nilekj.horseman.utils.preference.AccountKey;
import wrap.nilekj.horseman.utils.preference.PrefManager;

/**
 * Same paging as the other sources: a response that isSucceed() rejects, or one without data,
 * yields an empty list.
 */
public class NewOrderDataSource implements IRecyDataSource<NewOrderEntity> {

    private Gson mGson = new Gson();

    private int mCurrentPage;
    private int mTotalPage;

    @Override
    public List<NewOrderEntity> refresh() throws Exception {
        return load(true);
    }

    @Override
    public List<NewOrderEntity> loadMore() throws Exception {
        return load(false);
    }

    @Override
    public boolean hasMore() {
        return mCurrentPage < mTotalPage;
    }

    public List<NewOrderEntity> load(boolean isRefresh) throws Exception {
        // Saved so that an IOException can restore the counter, which makes a later loadMore ask
        // for the same page again instead of skipping it.
        int lastPage = mCurrentPage;
        if (isRefresh) {
            mCurrentPage = 1;
        } else {
            mCurrentPage += 1;
        }

        // Read fresh on every call, so a token cleared by isSucceed() on an earlier reply is sent
        // here as an empty string.
        final String token = PrefManager.ACCOUNT.get(AccountKey.KEY_TOKEN, "");
        final String json;
        try {
            json = HttpManager.post()
                    .url(RequestLink.NEW_ORDER_LIST)
                    .addParams("page", mCurrentPage)
                    .addParams("token", token)
                    .execute()
                    .body().string();
        } catch (IOException e) {
            mCurrentPage = lastPage;
            throw e;
        }
        RequestEntity<List<NewOrderEntity>> requestEntity = mGson.fromJson(json,
                new TypeToken<RequestEntity<List<NewOrderEntity>>>() {
                }.getType());
        // Stored before the reply code is checked, so a rejected reply still updates the total
        // that hasMore() compares against.
        mTotalPage = requestEntity.totalPage;
        // isSucceed() is evaluated first on every reply, so a "10054" code clears the stored
        // account fields even though an empty list is returned.
        if (requestEntity.isSucceed() && requestEntity.data != null) {
            return requestEntity.data;
        } else {
            return new ArrayList<NewOrderEntity>();
        }
    }

}
