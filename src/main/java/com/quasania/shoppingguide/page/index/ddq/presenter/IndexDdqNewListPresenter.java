/*
 * Feeds one round's goods into the list loading inherited from GoodsListLoader. setPosition passes
 * the position to attach, and prepareList hands the view's RecyclerView, floating buttons and
 * state layouts to prepare. request builds each page's call from the view's round and converts
 * ResponseDdqGoods into the same ResponseNormGoods.DataBean shape that the home presenters return.
 */
package com.quasania.shoppingguide.page.index.ddq.presenter;

import com.quasania.shoppingguide.model.NormGoodsBean;
import com.quasania.shoppingguide.model.response.ResponseDdqGoods;
import com.quasania.shoppingguide.model.response.ResponseNormGoods;
import com.quasania.shoppingguide.net.ApiClient;
import com.quasania.shoppingguide.net.RequestParams;
import com.quasania.shoppingguide.page.index.ddq.IndexDdqNewListView;
import com.quasania.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.quasania.shoppingguide.util.recycler.FloatBtnHelper;
import com.quasania.shoppingguide.util.recycler.GoodsListLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * 一个场次的商品列表（IndexDdqNewListFragment与DdqListFragment）
 */
public class IndexDdqNewListPresenter extends GoodsListLoader implements DdqListPresenter {
    private final IndexDdqNewListView view;

    public IndexDdqNewListPresenter(IndexDdqNewListView view) {
        this.view = view;
    }

    @Override
    public void setPosition(int position) {
        attach(position);
    }

    @Override
    public void prepareList() {
        // Passes false where HomeCategoryPresenter and HomePickPresenter pass true, and builds its
        // FloatBtnHelper without the current and total number views.
        prepare(view.getRecyclerView(), false,
                new FloatBtnHelper(view.getRecyclerView(), view.getRelativeFloatBtn(), view.getLinearFloatBtnNum(), view.getLinearFloatBtnToTop()),
                view.getSwipeLayout(), view.getLoadingLayout(), view.getErrorReloadLayout(), view.getErrorReloadButton(), view.getEmptyView());
    }

    @Override
    protected Observable<ResponseNormGoods.DataBean> request(int page) {
        Map<String, Object> map = new HashMap<>();
        // The route goes under an empty key, the layout every request in this document uses.
        map.put("", RequestParams.encode("ddq/goods"));
        // The round is read on every request, so each page targets the view's round at the time it
        // loads.
        map.put("round", RequestParams.encode(view.getRoundBean().getRound()));
        map.put("page", page);
        // Only builds the Observable; no scheduler is set here, so threading is left to whoever
        // subscribes.
        return ApiClient.create("http://mapi.guide-api.example/").getDdqGoods(RequestParams.build(map, view.getHostActivity()))
                .map(new Func1<ResponseDdqGoods, ResponseNormGoods.DataBean>() {
                    @Override
                    public ResponseNormGoods.DataBean call(ResponseDdqGoods response) {
                        // Copies seven fields from each item into a NormGoodsBean and keeps the
                        // server's order; an empty list gives an empty page.
                        List<NormGoodsBean> goods = new ArrayList<>();
                        for (DdqNewListBean item : response.getData().getList()) {
                            NormGoodsBean bean = new NormGoodsBean();
                            bean.setId(item.getId());
                            bean.setGoods_id(item.getGoods_id());
                            bean.setTitle(item.getTitle());
                            bean.setImage(item.getImage());
                            bean.setPrice(item.getPrice());
                            bean.setCoupon_value(item.getCoupon_value());
                            bean.setSell_num(item.getSell_num());
                            goods.add(bean);
                        }
                        // The total is the server's figure, not the size of this page.
                        return new ResponseNormGoods.DataBean(response.getData().getTotal(), goods);
                    }
                });
    }
}
