/*
 * Robolectric tests that fix how SQLdm's static queries answer against the app's comic data: each
 * test calls one query with a fixed value and checks the count, the filter and sometimes the order
 * of the DataModel or ImageModel list it returns. The tests share the database under the app's
 * databases folder. The last test removes comic.db, blocks that folder with a plain file, and
 * deletes the file when done.
 */
package com.car.refuel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.car.refuel.model.DataModel;
import com.car.refuel.model.ImageModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SQLdmTest {

    /**
     * Reduces models to titles, so two query results can be compared in one equals, order
     * included.
     */
    private static List<String> titles(List<DataModel> models) {
        return models.stream().map(DataModel::getTitle).collect(Collectors.toList());
    }

    @Test
    public void queryDataListGivesOnlyThatType() {
        List<DataModel> gems = SQLdm.queryDataList("1");
        assertEquals(3, gems.size());
        for (DataModel gem : gems) {
            assertEquals("1", gem.getType());
        }
        // Pins the first row as well as the count, so a change in the order of type 1 rows fails
        // here.
        assertEquals("宝石2的描述", gems.get(0).getMiaoshu());
    }

    @Test
    public void queryDataMatchesInsideTags() {
        List<DataModel> comics = SQLdm.queryData("竞技");
        assertEquals(8, comics.size());
        for (DataModel comic : comics) {
            assertTrue(comic.getMiaoshu().contains("竞技"));
        }
        // One match has another tag before 竞技, so the query must find a tag anywhere in the
        // comma-separated description, not only at its start.
        assertTrue(comics.stream().anyMatch(comic -> comic.getMiaoshu().startsWith("热血,")));
    }

    @Test
    public void queryDataByPageGivesPagesOf30AndAllSelects热血() {
        assertEquals(30, SQLdm.queryData("热血", 0).size());
        // Pages hold 30 rows: page 0 is full and page 1 holds the last 10 of 40 热血 comics.
        assertEquals(10, SQLdm.queryData("热血", 1).size());
        // 全部 must give the same page as 热血, titles and order alike.
        assertEquals(titles(SQLdm.queryData("热血", 1)), titles(SQLdm.queryData("全部", 1)));
        List<String> tags = new ArrayList<>(Util.getfllist1());
        tags.addAll(Util.getfllist2());
        // Every category from both Util lists needs at least one comic on page 0; the tag is the
        // failure message, so a failure names it.
        for (String tag : tags) {
            assertFalse(tag, SQLdm.queryData(tag, 0).isEmpty());
        }
    }

    @Test
    public void queryDataGivesEveryComicNewestFirst() {
        List<String> titles = titles(SQLdm.queryData());
        // All 66 comics in descending order: 漫画66 at index 0 and 漫画01 at index 65.
        assertEquals(66, titles.size());
        assertEquals("漫画66", titles.get(0));
        assertEquals("漫画01", titles.get(65));
    }

    @Test
    public void queryDataByMatchesType2Exactly() {
        List<ImageModel> cats = SQLdm.queryDataBy("猫");
        assertEquals(3, cats.size());
        for (ImageModel cat : cats) {
            // An equality check, so a type2 that only contains 猫 would fail.
            assertEquals("猫", cat.getType2());
        }
    }

    private static int openFiles() {
        // Counts this process's open file descriptors through Linux /proc, so the test needs a
        // Linux host.
        return new File("/proc/self/fd").list().length;
    }

    @Test
    public void queriesCloseWhatTheyOpen() {
        // A query before measuring puts anything opened once on first use into the baseline.
        SQLdm.queryData();
        int before = openFiles();
        for (int i = 0; i < 20; i++) {
            SQLdm.queryDataList("1");
            SQLdm.queryData("竞技");
            SQLdm.queryData("全部", 0);
            SQLdm.queryData();
            SQLdm.queryDataBy("猫");
        }
        // 100 queries ran; growth under 20 leaves some slack but fails if each query leaves a file
        // open.
        assertTrue(openFiles() - before < 20);
    }

    @Test
    public void aFailedCopyGivesNoComicsAndNoCrash() throws Exception {
        File databases = new File("/data/data/com.car.refuel/databases");
        new File(databases, "comic.db").delete();
        databases.delete();
        // createNewFile gives false if anything is still at that path, so the test stops when the
        // folder could not be deleted, for example because it held other files.
        assertTrue(databases.createNewFile());
        try {
            assertTrue(SQLdm.queryData().isEmpty());
            assertTrue(SQLdm.queryDataBy("猫").isEmpty());
        } finally {
            // Removes the blocking file, so the folder can be created again.
            databases.delete();
        }
    }
}
