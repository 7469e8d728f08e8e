/*
 * Builds a two-page tabbed screen. inflateLayout inflates the root layout and stores its floating
 * button views in static fields, and onCreateView binds the tab container, divider and ViewPager.
 * initViews then fills the tab container with a CustomTabLayout and pages two CategoryFragment
 * instances through a BaseFragmentAdapter. One string array supplies the page titles, the tab
 * entries and the names passed to both fragments, so tab and page titles match. onDestroyView
 * unbinds the fields and clears the statics.
 */
package com.quasania.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.adapter.BaseFragmentAdapter;
import com.quasania.shoppingguide.ui.fragment.CategoryFragment;
import com.quasania.shoppingguide.ui.fragment.base.BaseFragment;
import com.quasania.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.quasania.shoppingguide.ui.widget.tablayout.TabEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Index page with two tabs. Each tab is a CategoryFragment paged by the ViewPager and mirrored
 * by a CustomTabLayout. The floating button views of this layout are exposed through static
 * getters.
 */
public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * These are static, so each inflateLayout call replaces them with the views of the latest
     * inflated layout. The getters return whatever was set last, or null before any inflation and
     * after onDestroyView.
     */
    private static RelativeLayout relativeFloatBtn;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;

    private CustomTabLayout tabLayout;
    private BaseFragmentAdapter pagerAdapter;
    private String[] tabNames;

    private List<TabEntity> tabItems = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();


    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    /**
     * The tag is stored in the arguments bundle under the key "tag", which Android keeps when it
     * re-creates the fragment.
     */
    public static IndexNineNineFragment newInstance(String tag) {
        IndexNineNineFragment fragment = new IndexNineNineFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initViews() {
        // The view is inflated with attachToRoot false and then added by hand, so tabView itself
        // becomes the child of tab. custom_smart_text_tab is then searched for inside tab.
        View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_custom_tab_nine
                , tab, false);
        tab.addView(tabView);
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        // Only indices 0 and 1 become pages, so the array must hold at least two names or the next
        // lines throw ArrayIndexOutOfBoundsException.
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
        fragments.add(CategoryFragment.newInstance(tabNames[0]));
        fragments.add(CategoryFragment.newInstance(tabNames[1]));
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        pagerAdapter = new BaseFragmentAdapter(getChildFragmentManager(), activity);
        // Arrays.asList gives a fixed-size list backed by tabNames, shared by the adapter titles
        // and the tab entries below.
        List<String> tabNamesList = Arrays.asList(tabNames);
        pagerAdapter.setTitlesAndFragments(tabNamesList, fragments);
        viewpager.setAdapter(pagerAdapter);
        for (String tabName : tabNamesList
                ) {
            TabEntity tabItem = new TabEntity();
            tabItem.setTitle(tabName);
            tabItems.add(tabItem);
        }
        // This runs after setAdapter, so the ViewPager passed here already holds its pages,
        // together with one TabEntity per name in the array.
        tabLayout.setViewPager(viewpager, tabItems);
        // A limit of 2 keeps up to two pages on each side of the current one alive, so with two
        // pages neither is destroyed when swiping.
        viewpager.setOffscreenPageLimit(2);
    }

    @Override
    public void initPresenter() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the inherited field that holds the layout. The five lookups below search it,
        // and findViewById yields null for any id the layout lacks.
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    }

    // Releases the views bound in onCreateView and the static float button views.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Because these fields are static and shared, destroying any instance also clears views
        // that a later-inflated instance stored here.
        relativeFloatBtn = null;
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
        linearFloatBtnNum = null;
        linearFloatBtnToTop = null;
    }

    @Override
    public void onClick(View v) {

    }
}
