/*
 * Drives MainActivity under Robolectric. It checks that the tabs switch pages and that, on each
 * page, a tapped item starts the right screen with the right data. After each tap the main looper
 * is drained, so the page's click path has started the next activity. The started intent is then
 * used to build a fresh activity, whose views are checked. Pages are reached through fl_main, so
 * only the current page's views are used.
 */
package com.car.refuel.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.car.refuel.R;
import com.car.refuel.common.DetailActivity;
import com.car.refuel.model.ArticleModel;
import com.car.refuel.model.IconModel;
import com.car.refuel.ui.page.Page1Fragment;
import com.car.refuel.ui.page.Page2Fragment;
import com.car.refuel.ui.page.Page3Fragment;
import com.car.refuel.ui.page.Page4Fragment;
import com.car.refuel.ui.second.DrawActivity;
import com.car.refuel.ui.second.ShowDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup runs create, start and resume. Draining the looper afterwards lets the first tab's
        // fragment commit run.
        shadowOf(getMainLooper()).idle();
    }

    private Fragment shownPage() {
        // Whichever fragment fl_main holds now; replace keeps it to one.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_main);
    }

    private Fragment showTab(int index) {
        ((RadioGroup) activity.findViewById(R.id.rg_tab)).getChildAt(index).performClick();
        // performClick checks the button and fires the group's listener. The replace is only
        // committed, so the looper must drain before the new page can be found.
        shadowOf(getMainLooper()).idle();
        return shownPage();
    }

    /**
     * Taps an item of the page's list; the stand-in ad closes at once, so the next screen starts.
     */
    private Intent tap(Fragment page, int listId, int position) {
        RecyclerView list = page.requireView().findViewById(listId);
        // findViewHolderForAdapterPosition returns null for items that are not laid out, so the
        // positions used here must be on screen.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        // Takes the intent off the activity's queue, so each call sees only the screen started by
        // its own tap.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void opensOnPage1AndEachTabShowsItsPage() {
        // Both the type and the visibility are checked, so a page left added but hidden would
        // fail.
        assertTrue(shownPage() instanceof Page1Fragment && shownPage().isVisible());
        assertTrue(showTab(1) instanceof Page2Fragment && shownPage().isVisible());
        assertTrue(showTab(2) instanceof Page3Fragment && shownPage().isVisible());
        assertTrue(showTab(3) instanceof Page4Fragment && shownPage().isVisible());
        assertTrue(showTab(0) instanceof Page1Fragment && shownPage().isVisible());
    }

    @Test
    public void tapOnAComicOfPage1ShowsThatComic() {
        RecyclerView list = shownPage().requireView().findViewById(R.id.rv);
        // The adapter holds every row page 1 loads, although only the laid-out rows exist as child
        // views.
        assertEquals(60, list.getAdapter().getItemCount());
        // 20 between the columns and 10 between the rows, as page 1 gives them in dp (here 1 px).
        assertEquals(20, list.getChildAt(1).getLeft() - list.getChildAt(0).getRight());
        // Child 3 sitting under child 0 shows the grid has three columns. The column gap is one
        // item's right offset plus the next item's left offset, which GridSpaceItemDecoration
        // makes add up to columnSpacing.
        assertEquals(10, list.getChildAt(3).getTop() - list.getChildAt(0).getBottom());
        Intent intent = tap(shownPage(), R.id.rv, 2);
        // The detail screen is built from the started intent, so it shows exactly what the page
        // put in the extra.
        Activity detail = Robolectric.buildActivity(ShowDetailActivity.class, intent).setup().get();
        assertEquals("漫画64", text(detail, R.id.tv_title));
        // Follows the order ShowDetailActivity builds: author, two spaces, label and renqi, a
        // newline, then miaoshu.
        assertEquals("作者64  人气 2368万\n女生", text(detail, R.id.tv_info));
        assertEquals("第64部漫画的故事简介。", text(detail, R.id.tv_content));
    }

    @Test
    public void tapInEachPictureListOfPage2OpensDrawActivityWithThatPicture() {
        Fragment page = showTab(1);
        // Each of the three lists is tapped at a different position, and each must pass on that
        // list's picture path.
        assertEquals(IconModel.getData().get(0), tap(page, R.id.rv1, 0).getStringExtra("path"));
        assertEquals(IconModel.getData2().get(1), tap(page, R.id.rv2, 1).getStringExtra("path"));
        Intent intent = tap(page, R.id.rv3, 2);
        assertEquals(DrawActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(IconModel.getData3().get(2), intent.getStringExtra("path"));
    }

    @Test
    public void tapOnAnArticleOfPage3Or4ShowsThatArticle() {
        // Expected values come from ArticleModel itself, so the test follows the JSON assets
        // rather than fixed text.
        assertArticleShown(tap(showTab(2), R.id.rv, 1), ArticleModel.getData().get(1));
        assertArticleShown(tap(showTab(3), R.id.rv, 3), ArticleModel.getData2().get(3));
    }

    private void assertArticleShown(Intent intent, ArticleModel article) {
        // Building DetailActivity from the tapped intent runs its init, which reads the model
        // extra.
        Activity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals(article.getTitle(), text(detail, R.id.tv_title));
        assertEquals(article.getContent(), text(detail, R.id.tv_content));
    }
}
