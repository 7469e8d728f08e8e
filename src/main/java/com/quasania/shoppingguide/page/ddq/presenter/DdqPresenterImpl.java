/*
 * Reuses the round loading of IndexDdqPresenterImpl and overrides only the page hook.
 */
package com.quasania.shoppingguide.page.ddq.presenter;

import android.support.v4.app.Fragment;

import com.quasania.shoppingguide.model.RushBuyRoundBean;
import com.quasania.shoppingguide.page.ddq.DdqListFragment;
import com.quasania.shoppingguide.page.index.ddq.IndexDdqNewView;
import com.quasania.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;

/**
 * DdqActivity的场次：页面为DdqListFragment
 */
public class DdqPresenterImpl extends IndexDdqPresenterImpl {

    public DdqPresenterImpl(IndexDdqNewView view) {
        super(view);
    }

    /**
     * Builds each round's page as a DdqListFragment, passing the round, its index and the round's
     * status text.
     */
    @Override
    protected Fragment createPage(RushBuyRoundBean round, int index) {
        return DdqListFragment.newInstance(round, index, round.getStatus_text());
    }
}
