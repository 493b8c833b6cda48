/*
 * Pages through run-fee records for the stored account, with mType choosing between the income and
 * payment detail endpoints. refresh() and loadMore() both go through load(), which posts the page
 * number and token, parses the reply into a RequestEntity and keeps its totalPage for hasMore().
 */
package wrap.nilekj.horseman.net;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import wrap.nilekj.horseman.config.RequestLink;
import wrap.nilekj.horseman.entity.RequestEntity;
import wrap.nilekj.horseman.entity.RunFeeEntity;
import wrap.nilekj.horseman.utils.okhttp.HttpManager;
import wrap.nilekj.horseman.utils.preference.AccountKey;
import wrap.nilekj.horseman.utils.preference.PrefManager;

public class RunFeeDataSource implements IRecyDataSource<RunFeeEntity> {

    private Gson mGson = new Gson();

    private int mCurrentPage;
    private int mTotalPage;
    /**
     * Fixed at construction and read on every load() to pick the URL.
     */
    private int mType;  // 1 收益明细   2 支出明细

    public RunFeeDataSource(int type) {
        mType = type;
    }

    @Override
    public List<RunFeeEntity> refresh() throws Exception {
        return load(true);
    }

    @Override
    public List<RunFeeEntity> loadMore() throws Exception {
        return load(false);
    }

    @Override
    public boolean hasMore() {
        // Example: a refresh with totalPage 3 leaves mCurrentPage at 1, giving true; after two
        // loadMore calls it is 3 and this returns false. Before any load both fields are 0, so the
        // result is false.
        return mCurrentPage < mTotalPage;
    }

    /**
     * Page counter moves before the request and goes back if the request throws, so a failed
     * loadMore asks for that page again next time.
     */
    public List<RunFeeEntity> load(boolean isRefresh) throws Exception {
        int lastPage = mCurrentPage;
        if (isRefresh) {
            mCurrentPage = 1;
        } else {
            mCurrentPage += 1;
        }
        String url = null;
        // Only 1 selects the income URL; 2 and every other value fall through to the payment URL.
        if (mType == 1) {
            url = RequestLink.RUN_INCOME_DETAIL;
        } else {
            url = RequestLink.RUN_PAYMENT_DETAIL;
        }

        // Read on each call rather than cached, so the latest stored token is sent.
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
        // Unlike NewOrderDataSource, isSucceed() is never called here, so the reply code is not
        // checked and the stored account fields are never cleared by this source.
        RequestEntity<List<RunFeeEntity>> requestEntity = mGson.fromJson(json,
                new TypeToken<RequestEntity<List<RunFeeEntity>>>() {
                }.getType());
        // A response that carries no data, such as a failed one, gives an empty list.
        mTotalPage = requestEntity.totalPage;
        if (requestEntity.data != null) {
            return requestEntity.data;
        } else {
            return new ArrayList<RunFeeEntity>();
        }
    }
}
