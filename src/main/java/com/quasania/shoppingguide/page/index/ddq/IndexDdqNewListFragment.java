/*
 * Shows one rush-buy round as a vertical, pull-to-refresh goods list inside a page, and hands the
 * list's data work to a presenter. newInstance stores the round bean and page index as arguments,
 * and inflateLayout reads them back when the layout is inflated. initViews sets up the list, marks
 * the fragment prepared and calls lazyLoad, which starts the first load only when the fragment is
 * both prepared and visible. It also installs a touch listener that reads and changes static state
 * of IndexDdqNewFragment. After initPresenter has run, the presenter reaches the views through the
 * IndexDdqNewListView getters. Many of those getters forward to the same static state.
 */
package com.quasania.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.model.RushBuyRoundBean;
import com.quasania.shoppingguide.page.index.ddq.presenter.DdqListPresenter;
import com.quasania.shoppingguide.page.index.ddq.presenter.IndexDdqNewListPresenter;
import com.quasania.shoppingguide.ui.fragment.base.BaseFragment;
import com.quasania.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.quasania.shoppingguide.util.logging.LogUtil;
import com.quasania.shoppingguide.util.recycler.GoodsListLoader;
import com.quasania.shoppingguide.util.recycler.SpaceItemDecoration;
import com.quasania.shoppingguide.util.tracking.StatisticsTracker;

public class IndexDdqNewListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, IndexDdqNewListView
{

    @Bind(R.id.y4)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.y1)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.f6)
    ImageView imageErrorReminder;
    @Bind(R.id.a02)
    TextView tvErrorReminder;
    @Bind(R.id.aj)
    Button btnErrorReload;
    @Bind(R.id.n2)
    LinearLayout linearErrorReload;
    @Bind(R.id.p4)
    LinearLayout linearLoading;
    @Bind(R.id.v_)
    RelativeLayout relativeEmptyBase;


    /**
     * Title of the round, taken from the round bean and used as the page name in statistics.
     */
    private String roundShow;


    /**
     * Static, so all instances share one value: onPause sets it to 1 and onResume to 0, whichever
     * instance runs last.
     */
    public static int resumeState = 0;

    private LinearLayoutManager layoutManager;
    private DdqListPresenter presenter;

    /**
     * Raw screen coordinates of the previous touch event, so that each ACTION_MOVE measures only
     * the distance moved since the event before it.
     */
    int lastTouchX = 0;
    int lastTouchY = 0;
    /**
     * Replaced in inflateLayout by the bean from the arguments; this empty instance only covers
     * use before that.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    private int pageIndex;

    /**
     * Use this instead of the constructor, because inflateLayout and onVisible read "page_obj" and
     * "page_index" from the arguments. The index is stored as a boxed Integer, which getInt reads
     * back as an int.
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean roundBean, int pageIndex)
    {
        Bundle bundle = new Bundle();
        bundle.putSerializable("page_obj", roundBean);
        bundle.putSerializable("page_index", pageIndex);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Reading the arguments here throws if the fragment was not created through newInstance,
        // or if "page_obj" is absent, since getRound_show is then called on null.
        rootView = inflater.inflate(R.layout.bj, container, false);
        //获取页面传值
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The fields are bound to the view that the superclass returns, so the @Bind fields are
        // null until this method has run.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initViews()
    {
        // isPrepared must be set before lazyLoad runs, or the first load would be skipped until
        // the next visibility change.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getContext().getApplicationContext(), 10018, 15));
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The listener decides, on each downward move, whether a pull should refresh or expand the
        // collapsed header. Example: down at y=300, then a move to y=320 gives offsetY=20. If
        // IndexDdqNewFragment.scrollOffset is negative, the app bar expands and refresh is
        // disabled; otherwise refresh is enabled again. Upward or zero moves leave the refresh
        // setting as it was.
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = x;
                        lastTouchY = y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int offsetX = x - lastTouchX;
                        int offsetY = y - lastTouchY;
                        lastTouchX = x;
                        lastTouchY = y;
                        // Expand the header when pulling down while it is collapsed, instead of refreshing
                        if (offsetY > 0)
                        {
                            if (IndexDdqNewFragment.scrollOffset < 0)
                            {
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else
                            {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        LogUtil.log("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);
                        break;
                }
                // Returning false lets the swipe layout still handle the event itself.
                return false;
            }
        });
    }


    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }


    @Override
    public void onItemClick(int position)
    {
    }

    @Override
    public void onNewIntent(Intent intent)
    {
    }


    /**
     * Relies on initPresenter having run; a null presenter here would throw.
     */
    @Override
    public void onRefresh()
    {
        presenter.loadData(GoodsListLoader.LOAD_REFRESH);
    }

    /**
     * roundBean is read back from the arguments if it is null. The page is tracked by round title,
     * and the event by a one-based index. For example, pageIndex 0 is sent as "1", and a null
     * title is sent as the string "null".
     */
    @Override
    protected void onVisible()
    {
        super.onVisible();
        if (isPrepared)
        {
            if (roundBean == null)
            {
                roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
                roundShow = roundBean.getRound_show();
                pageIndex = getArguments().getInt("page_index");
            }
            StatisticsTracker.trackPage(getActivity(), roundShow + "");
            StatisticsTracker.trackEvent(getActivity(), (pageIndex + 1) + "", "", roundShow, roundShow + "");
        }
    }

    @Override
    protected void onInvisible()
    {
        super.onInvisible();

        if (isPrepared)
        {
            if (roundBean.getRound_show() != null)
            {
            }

        }
    }

    /**
     * Runs only once the fragment is both visible and prepared. When the list has no adapter yet,
     * it prepares the list and starts the first load. Otherwise it replaces the position 1 just
     * set with the first visible item position, so returning to the page keeps where the user was.
     */
    @Override
    protected void lazyLoad()
    {
        if (isVisibleToUser && isPrepared)
        {
            presenter.setPosition(1);
            if (recyclerGoodsList.getAdapter() == null)
            {
                if (activity != null)
                {
                    presenter.prepareList();
                    presenter.loadData(GoodsListLoader.LOAD_FIRST);
                }
            } else
            {
                presenter.setPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }


    @Override
    public void onPause()
    {
        super.onPause();
        resumeState = 1;
    }

    private int lastPosition = 0;


    @Override
    public void onResume()
    {
        super.onResume();
        resumeState = 0;
    }

    /**
     * Gives the presenter this fragment as its view, which is how it reaches the getters below.
     */
    @Override
    public void initPresenter()
    {
        presenter = new IndexDdqNewListPresenter(this);
    }

    @Override
    public Activity getHostActivity()
    {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView()
    {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean()
    {
        return roundBean;
    }

    @Override
    public String getRoundShow()
    {
        return null;
    }

    @Override
    public String getRoundSubtitle()
    {
        return null;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout()
    {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager()
    {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyView()
    {
        return relativeEmptyBase;
    }

    /**
     * Each of these five getters returns views held statically by IndexDdqNewFragment, so the
     * result depends on that class's current state rather than on this fragment.
     */
    @Override
    public RelativeLayout getRelativeFloatBtn()
    {
        return IndexDdqNewFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum()
    {
        return IndexDdqNewFragment.getLinearFloatBtnNum();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop()
    {
        return IndexDdqNewFragment.getLinearFloatBtnToTop();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout()
    {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout()
    {
        return IndexDdqNewFragment.getAppBarLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout()
    {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout()
    {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton()
    {
        return btnErrorReload;
    }

    /**
     * Unbinding nulls the view fields, so any later call to the view getters returns null.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
