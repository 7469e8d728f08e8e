/*
 * Hosts the main screen: a bottom tab bar built from PAGES and one content area. Each page's
 * fragment is created on first selection and is then hidden or shown. The fragments array is
 * indexed like PAGES, and current is the index of the shown page, -1 until the first showPage. The
 * back key goes to the shown page's key handler first, new intents are forwarded to the shown
 * fragment, and reloadIndexData drops hidden pages so they are built afresh.
 */
package com.quasania.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.quasania.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.quasania.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.quasania.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.quasania.shoppingguide.page.index.home.IndexHomeFragment;
import com.quasania.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.quasania.shoppingguide.page.index.personal.IndexPersonalFragment;
import com.quasania.shoppingguide.ui.activity.base.BaseActivity;
import com.quasania.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页：底部Tab栏切换各首页页面；返回键交给当前页面的静态按键方法，推送Intent交给当前页面
 */
public class IndexActivity extends BaseActivity {

    interface PageFactory {
        BaseFragment create();
    }

    /** 页面的静态按键方法：返回键交给它，返回true表示已处理 */
    interface KeyHandler {
        boolean onKeyDown(int keyCode, KeyEvent event);
    }

    static class Page {
        final String title;
        final PageFactory factory;
        final KeyHandler keyHandler;

        Page(String title, PageFactory factory, KeyHandler keyHandler) {
            this.title = title;
            this.factory = factory;
            this.keyHandler = keyHandler;
        }
    }

    /** 底部Tab栏的页面 */
    static final List<Page> PAGES = new ArrayList<>();

    static {
        // The order here is the tab order and the index used by showPage, fragments and onKeyDown;
        // for example, index 2 is the 咚咚抢 page.
        PAGES.add(new Page("首页", () -> IndexHomeFragment.newInstance("home"), IndexHomeFragment::handleBackKey));
        PAGES.add(new Page("分类", IndexCategoryPro1Fg::newInstance, IndexCategoryPro1Fg::isNotBackKey));
        PAGES.add(new Page("咚咚抢", () -> IndexDdqNewFragment.newInstance("ddq"), IndexDdqNewFragment::isNotBackKey));
        PAGES.add(new Page("9.9", () -> IndexNineNewFragment.newInstance("nine"), IndexNineNewFragment::isNotBackKey));
        PAGES.add(new Page("小编说", IndexEditorSayFragment::new, IndexEditorSayFragment::handleBackKey));
        // The favorites handler always returns false, so back on that page always falls through to
        // the default handling.
        PAGES.add(new Page("收藏", () -> IndexCollectFragment.newInstance("collect"), (keyCode, event) -> false));
        PAGES.add(new Page("我的", () -> IndexPersonalFragment.newInstance("personal"), IndexPersonalFragment::isNotBackKey));
    }

    /**
     * Sized from PAGES when the activity is built. A null slot is a page not created yet, or one
     * removed by reloadIndexData.
     */
    private final BaseFragment[] fragments = new BaseFragment[PAGES.size()];
    private LinearLayout tabBar;
    private int current = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tabBar = (LinearLayout) findViewById(R.id.index_tab_bar);
        // While current is still -1, markTab marks no tab.
        showTabBar();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        showPage(0);
    }

    /** 显示第index个页面，隐藏当前页面 */
    public void showPage(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The previous page is hidden, not removed, so its state survives. Selecting the shown tab
        // again skips the hide and just shows the page again.
        if (current >= 0 && current != index && fragments[current] != null) {
            transaction.hide(fragments[current]);
        }
        // The first selection builds the fragment through its factory and adds it; later
        // selections only show it.
        if (fragments[index] == null) {
            fragments[index] = PAGES.get(index).factory.create();
            transaction.add(R.id.index_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        // commitNow applies the change before returning, so current and the tab marks are updated
        // only after the fragment is actually shown.
        transaction.commitNow();
        current = index;
        markTab();
    }

    /**
     * Returns the fragment at current, the one showPage last displayed.
     */
    public BaseFragment getShownPage() {
        return fragments[current];
    }

    /** 首页下拉刷新时：重新显示底部Tab栏 */
    public void onHomeRefresh() {
        showTabBar();
    }

    /** 重新加载首页数据：移除未显示的页面，再次选中时重新创建并加载 */
    public void reloadIndexData() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // The shown page stays, so the screen is never left empty. Each cleared slot makes
            // showPage call the factory again; for example, a removed 9.9 page is rebuilt with
            // newInstance("nine") on its next tap.
            if (i != current && fragments[i] != null) {
                transaction.remove(fragments[i]);
                fragments[i] = null;
            }
        }
        transaction.commitNow();
    }

    private void showTabBar() {
        // Clearing first keeps the bar at one view per page when it is rebuilt.
        tabBar.removeAllViews();
        for (int i = 0; i < PAGES.size(); i++) {
            final int index = i;
            TextView tabView = new TextView(this);
            tabView.setText(PAGES.get(i).title);
            tabView.setGravity(Gravity.CENTER);
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPage(index);
                }
            });
            // Zero width with weight 1 gives every tab an equal share of the bar.
            tabBar.addView(tabView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        markTab();
    }

    private void markTab() {
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            TextView tabView = (TextView) tabBar.getChildAt(i);
            tabView.setSelected(i == current);
            tabView.setTextColor(getResources().getColor(i == current ? R.color.bm : R.color.aj));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key goes to the page. A true from its handler consumes the key; otherwise
        // the activity's default runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && PAGES.get(current).keyHandler.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent, which is then forwarded to
        // the shown page only.
        setIntent(intent);
        if (current >= 0) {
            fragments[current].onNewIntent(intent);
        }
    }
}
