/*
 * Checks three index fragments that need no server. IndexBroadcastFragment and IndexDdqFragment
 * must bind their view fields. The broadcast fragment's progress bar is set only after the main
 * looper runs posted work. AvaterCircleImageView must draw its image clipped to a circle. NATIVE
 * graphics mode makes Canvas drawing into a Bitmap produce real pixels, which the avatar test
 * reads.
 */
package com.quasania.shoppingguide.ui.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.quasania.shoppingguide.ui.widget.AvaterCircleImageView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IndexFragmentsTest {

    /**
     * Generic helper: attaches any support fragment to a new activity with commitNow and returns
     * it with its own type, with its fields already bound.
     */
    private static <T extends Fragment> T show(T fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void broadcastFragmentBindsItsViewsAndSetsTheProgressOncePosted() {
        IndexBroadcastFragment fragment = show(new IndexBroadcastFragment());
        for (Object view : new Object[]{fragment.viewCutLine, fragment.imageBac, fragment.tvBac,
                fragment.itemFreeNextWeekRecyclerGoodsPic, fragment.linearFreeNextWeekToTaobaoDetail,
                fragment.itemFreeNextWeekRecyclerGoodsName, fragment.itemFreeNextWeekRecyclerGoodsVoteRank,
                fragment.tvItemDdqOriginPrice, fragment.settingImgUserAvater}) {
            assertNotNull(view);
        }
        // Progress is still 0 right after attaching. It becomes 48 only once the main looper runs
        // its queued tasks, so the value is set from a posted task.
        assertEquals(0, fragment.barProgressBar.getProgress());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(48, fragment.barProgressBar.getProgress());
    }

    @Test
    public void avatarIsDrawnClippedToACircle() {
        AvaterCircleImageView avatar = show(new IndexBroadcastFragment()).settingImgUserAvater;
        avatar.setScaleType(ImageView.ScaleType.FIT_XY);
        avatar.setImageDrawable(new ColorDrawable(Color.RED));
        // Measures and lays out the avatar at exactly 40 by 40 pixels, so it draws at a known size
        // with a radius of 20.
        avatar.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        avatar.layout(0, 0, 40, 40);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        avatar.draw(new Canvas(bitmap));
        // The center pixel (20,20) lies inside the circle and keeps the red fill. The pixel at
        // (1,1) is about 27 pixels from the center, outside the radius, so it must stay
        // transparent.
        assertEquals(Color.RED, bitmap.getPixel(20, 20));
        assertEquals(0, Color.alpha(bitmap.getPixel(1, 1)));
    }

    @Test
    public void ddqFragmentBindsItsTitleRowsAndRefreshList() {
        IndexDdqFragment fragment = show(new IndexDdqFragment());
        assertNotNull(fragment.linearTitleDdqToYtd);
        assertNotNull(fragment.linearTitleDdqToTmr);
        assertNotNull(fragment.swipeToLoadLayout);
        // swipeTarget must be a direct child of the refresh layout.
        assertEquals(fragment.swipeToLoadLayout, fragment.swipeTarget.getParent());
    }
}
