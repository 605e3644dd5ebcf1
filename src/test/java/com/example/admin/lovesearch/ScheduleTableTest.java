/*
 * Tests of birth-date matching: TableSearch over a table keyed on column 0, ScheduleTable's
 * matching days for men and women with the 18:00 day boundary and births outside the table, and
 * ObjectFileStore's writing and reading. The `dates` helper turns results into year-month-day
 * strings with months from 1, and `runs` counts the blocks of consecutive days among them.
 */
package com.example.admin.lovesearch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static com.example.admin.lovesearch.UserActions.start;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTableTest {
    @Test
    public void tableSearchFindsKeysAtTheEndsAndInside() {
        int[][] table = {{1, 0}, {3, 0}, {5, 0}, {7, 0}, {9, 0}};
        // Keys at both ends and inside come back as their row index, while a key missing between
        // rows, or any key in an empty table, gives -1.
        assertEquals(0, TableSearch.find(1, table, 0));
        assertEquals(4, TableSearch.find(9, table, 0));
        assertEquals(2, TableSearch.find(5, table, 0));
        assertEquals(3, TableSearch.find(7, table, 0));
        assertEquals(-1, TableSearch.find(4, table, 0));
        assertEquals(-1, TableSearch.find(1, new int[0][], 0));
    }

    @Test
    public void menWalkForwardAndWomenBackwardForThreeRuns() {
        start();
        // The default birth at 14:00 gives a man 75 days in three runs going forward in time; the
        // same birth gives a woman days going backward.
        List<String> men = dates(1988, 3, 1, 14, Gender.Men);
        assertEquals(75, men.size());
        assertEquals("1995-2-1", men.get(0));
        assertEquals("1997-2-28", men.get(74));
        assertEquals(3, runs(men));
        List<String> women = dates(1988, 3, 1, 14, Gender.Woman);
        assertEquals("1980-2-26", women.get(0));
        assertEquals("1978-2-1", women.get(74));
        assertEquals(3, runs(women));
    }

    @Test
    public void birthBeforeSixInTheEveningCountsForThePreviousDay() {
        start();
        // 28.02.1988 is the first day of a totem; the 27th is the last of the one before.
        assertEquals(dates(1988, 2, 27, 20, Gender.Men), dates(1988, 2, 28, 17, Gender.Men));
        assertEquals(dates(1988, 2, 28, 18, Gender.Men), dates(1988, 2, 28, 19, Gender.Men));
        // 17:00 on the 28th matches differently from 18:00, so 18:00 is the first hour counted for
        // the calendar day.
        assertNotEquals(dates(1988, 2, 28, 17, Gender.Men), dates(1988, 2, 28, 18, Gender.Men));
    }

    @Test
    public void dateOutsideTheTableFindsNothing() {
        start();
        // Both births lie outside the table and match nothing; the noon birth counts for the
        // previous day.
        assertTrue(dates(1850, 1, 1, 20, Gender.Men).isEmpty());
        assertTrue(dates(1868, 9, 23, 12, Gender.Men).isEmpty());
    }

    @Test
    public void lebedAndMedvedBirthdaysFindTheirOppositeTotems() {
        start();
        // Lebed's opposite is Zmeya, whose days run from 26-28 November; Medved's is Voron, from 17-20 December.
        List<String> lebed = dates(1988, 11, 10, 20, Gender.Men);
        // A November birth gets 66 days that begin on the first day of the opposite totem, and a
        // January birth of the next year gets its first match on the first of the other.
        assertEquals(66, lebed.size());
        assertEquals("1996-11-28", lebed.get(0));
        assertEquals("1996-12-20", dates(1989, 1, 15, 20, Gender.Men).get(0));
    }

    @Test
    public void objectFileStoreReadsBackWhatItWroteAndNullOtherwise() throws Exception {
        String path = RuntimeEnvironment.getApplication().getFilesDir() + "/store.dat";
        ObjectFileStore.writeObject(new int[][]{{19880301, 6, 7}}, path);
        // Writing and then reading the same path returns an equal table.
        assertEquals(19880301, ((int[][]) ObjectFileStore.readObject(path))[0][0]);

        new File(path).delete();
        // A missing file reads as null, and the read leaves a file at that path, which still reads
        // as null.
        assertNull(ObjectFileStore.readObject(path));
        assertTrue(new File(path).exists());
        assertNull(ObjectFileStore.readObject(path));

        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(new byte[16]);
        }
        // Sixteen zero bytes hold no stored object, so the read returns null and logs under the
        // tag LoveSearch.
        assertNull(ObjectFileStore.readObject(path));
        assertFalse(ShadowLog.getLogsForTag("LoveSearch").isEmpty());
    }

    /** The matching days, as year-month-day, of a birth on that day (month from 1) and hour. */
    private static List<String> dates(int year, int month, int day, int hour, Gender gender) {
        Calendar birth = Calendar.getInstance();
        // Calendar months count from 0, hence month - 1. Minutes are set to 0, while seconds keep
        // their current value.
        birth.set(year, month - 1, day, hour, 0);
        List<String> result = new ArrayList<String>();
        for (Object date : ScheduleTable.findMatchDates(birth.getTime(), gender)) {
            result.add(((BirthDate) date).year + "-" + ((BirthDate) date).month + "-" + ((BirthDate) date).day);
        }
        return result;
    }

    /** How many runs of consecutive days the dates make. */
    private static int runs(List<String> dates) {
        int runs = 0;
        Calendar previous = null;
        for (String date : dates) {
            String[] p = date.split("-");
            Calendar day = Calendar.getInstance();
            day.set(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]), 0, 0, 0);
            // A gap over 26 hours starts a new run. Neighbouring days are 24 hours apart, or 23 or
            // 25 across a clock change, so they stay in one run.
            if (previous == null || Math.abs(day.getTimeInMillis() - previous.getTimeInMillis()) > 26 * 3600 * 1000L) runs++;
            previous = day;
        }
        return runs;
    }
}
