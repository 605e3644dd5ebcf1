/*
 * Builds a day-by-day table that gives each date an element number and a totem number, and uses it
 * to find partner dates for a birthday. loadSchedule must run first, because it fills the pairing
 * maps and either restores the table from AppSettings or generates and saves it. findMatchDates
 * finds the birthday's row by binary search and picks the partner elements and the opposite totem.
 * It then walks later or earlier rows by gender and collects the dates of at most three runs of
 * matching rows.
 */
package com.example.admin.lovesearch;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

public class ScheduleTable {

    //Соответствующие и взаимоотрицающие тотемы
    private static Dictionary opposites = new Hashtable();
    /**
     * Maps an element number to the two element numbers paired with it.
     */
    private static Dictionary partners = new Hashtable();

    /**
     * Shared by the key conversions and table generation; SimpleDateFormat keeps internal state,
     * so these calls must not run on several threads at once.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    /**
     * Yields ints such as 18680923, which sort in date order and match column 0.
     */
    private static int toDateKey(Date date) {
        return Integer.parseInt(dateFormat.format(date));
    }

    /**
     * Inverse of toDateKey; an unparseable key gives null.
     */
    private static Date parseDateKey(int dateKey) {
        Date result = null;
        try {
            result = dateFormat.parse(String.valueOf(dateKey));
        } catch (Exception ignored) {}

        return result;
    }

    public static List findMatchDates(Date birthday, Gender targetGender) {
        List result = new ArrayList();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(birthday);

        int pos = TableSearch.find(toDateKey(birthday), schedule, 0);
        // Table days start at 18:00. Births at hours 0–17 use the previous row, so 14:30 on
        // 18680924 uses 18680923.
        if (calendar.get(Calendar.HOUR_OF_DAY) < 18) pos--;

        // A birthday outside the table makes find return -1, or -2 before 18:00. A pre-18:00
        // birthday on the first row's day steps to -1. Each of these gives an empty list.
        if (pos < 0 || pos > schedule.length - 1) return result;

        Integer[] partnersList = (Integer[])partners.get(schedule[pos][1]);
        Object oppositeTotem = opposites.get(schedule[pos][2]);

        int matchCounter = 0;
        Calendar matchDate = Calendar.getInstance();

        while (true) {
            // A row matches when its element is one of the two partners and its totem is the
            // opposite one. The starting row never matches, because no element is its own partner.
            if ((schedule[pos][1] == partnersList[0] && schedule[pos][2] == (Integer)oppositeTotem) ||
                    (schedule[pos][1] == partnersList[1] && schedule[pos][2] == (Integer)oppositeTotem)) {

                matchCounter++;

                // Collects one run of consecutive matching rows and stops at either end of the
                // table, so pos never leaves the array.
                while ((schedule[pos][1] == partnersList[0] && schedule[pos][2] == (Integer)oppositeTotem) ||
                        (schedule[pos][1] == partnersList[1] && schedule[pos][2] == (Integer)oppositeTotem)) {

                    matchDate.setTime(parseDateKey(schedule[pos][0]));

                    // Calendar months are 0-based, so 1 is added for BirthDate.
                    result.add(new BirthDate(matchDate.get(Calendar.YEAR), matchDate.get(Calendar.MONTH) + 1, matchDate.get(Calendar.DAY_OF_MONTH)));

                    if (pos == 0) break;
                    if (pos == schedule.length - 1) break;

                    pos += (targetGender == Gender.Men) ? 1 : -1;
                }
            }

            // Three runs end the search; otherwise it continues until row 0 or the last row.
            if (matchCounter >= 3) break;
            if (pos == 0) break;
            if (pos == schedule.length - 1) break;

            pos += (targetGender == Gender.Men) ? 1 : -1;
        }

        return result;
    }

    /*
     * schedule[n][0] - дата в формате yyyyMMdd
     * schedule[n][1] - Номер стихии
     * schedule[n][2] - Номер тотема
     */
    private static int[][] schedule = new int[26298 * 2][3];

    /**
     * initPairs runs on every call because findMatchDates needs the maps even when the table comes
     * from cache. Generation starts at 18:00 on the day keyed 18680923 and writes one row per day
     * for 144 cycles.
     */
    public static void loadSchedule() {

        initPairs();

        Object cached = AppSettings.loadObject();

        if (cached != null) {
            schedule = (int[][])cached;
            return;
        }

        int cycleIndex = 1, elementIndex = 1, totemIndex = 1;
        int tableIndex = 0, daysInTheMonth;

        int elementCycle = 1;

        Calendar calendar = Calendar.getInstance();
        calendar.set(1868, 8, 23, 18, 0);

        for (int cycle = 1; cycle <= 9 * 16; cycle++) {
            for (int element = 1; element <= 9; element++) {

                // Each cycle has nine blocks of 41 days, but even blocks have 40 unless cycleIndex
                // is 16. A normal cycle is 5×41 + 4×40 = 365 days and a sixteenth cycle is 369,
                // and 135×365 + 9×369 = 52596 rows fill the array exactly.
                daysInTheMonth = 41;
                if (element % 2 == 0 && cycleIndex != 16) daysInTheMonth = 40;

                for (int day = 1; day <= daysInTheMonth; day++) {

                    // The totem changes only on these block days and otherwise keeps its last
                    // value. For example, block 4 day 37 sets Volk, which lasts into block 5 until
                    // its day 22 sets Lisa.
                    if (element == Era.Ramhat.getNumber() && day == 1) totemIndex = Totem.Vepr.getNumber();
                    else if (element == Era.Ramhat.getNumber() && day == 22) totemIndex = Totem.Shuka.getNumber();
                    else if (element == Era.Ailet.getNumber() && day == 4) totemIndex = Totem.Lebed.getNumber();
                    else if (element == Era.Ailet.getNumber() && day == 25) totemIndex = Totem.Zmeya.getNumber();
                    else if (element == Era.Beilet.getNumber() && day == 7) totemIndex = Totem.Voron.getNumber();
                    else if (element == Era.Beilet.getNumber() && day == 29) totemIndex = Totem.Medved.getNumber();
                    else if (element == Era.Geilet.getNumber() && day == 12) totemIndex = Totem.Busl.getNumber();
                    else if (element == Era.Geilet.getNumber() && day == 37) totemIndex = Totem.Volk.getNumber();
                    else if (element == Era.Dailet.getNumber() && day == 22) totemIndex = Totem.Lisa.getNumber();
                    else if (element == Era.Eilet.getNumber() && day == 4) totemIndex = Totem.Tur.getNumber();
                    else if (element == Era.Eilet.getNumber() && day == 26) totemIndex = Totem.Los.getNumber();
                    else if (element == Era.Veilet.getNumber() && day == 9) totemIndex = Totem.Finist.getNumber();
                    else if (element == Era.Veilet.getNumber() && day == 31) totemIndex = Totem.Kon.getNumber();
                    else if (element == Era.Heilet.getNumber() && day == 13) totemIndex = Totem.Orel.getNumber();
                    else if (element == Era.Heilet.getNumber() && day == 35) totemIndex = Totem.Rasa.getNumber();
                    else if (element == Era.Tailet.getNumber() && day == 18) totemIndex = Totem.Deva.getNumber();

                    schedule[tableIndex][0] = Integer.parseInt(dateFormat.format(calendar.getTime()));
                    // Column 1 takes elementIndex, which changes only between cycles, not the
                    // block counter element.
                    schedule[tableIndex][1] = elementIndex;
                    schedule[tableIndex][2] = totemIndex;

                    calendar.add(Calendar.DATE, 1);
                    tableIndex++;
                }
            }

            cycleIndex = cycleIndex + 1;
            elementCycle = elementCycle + 1;

            // cycleIndex runs 1 to 16 and wraps, so every sixteenth cycle uses the 369-day form.
            if (cycleIndex > 16) cycleIndex = 1;

            // The element advances every second cycle
            if (elementCycle > 2) {
                elementIndex = elementIndex + 1;
                elementCycle = 1;
            }
            // Each element number is held for two cycles and wraps after 9, so the 144 cycles pass
            // through all nine eight times.
            if (elementIndex > 9) elementIndex = 1;
        }

        // Saved so later launches take the cached branch above.
        AppSettings.saveObject(schedule);
    }

    /**
     * Both maps are symmetric. Each totem is the opposite of its own opposite, and each element
     * appears in the partner lists of the two elements it lists.
     */
    private static void initPairs() {
        opposites.put(Totem.Deva.getNumber(), Totem.Rasa.getNumber());
        opposites.put(Totem.Rasa.getNumber(), Totem.Deva.getNumber());
        opposites.put(Totem.Orel.getNumber(), Totem.Kon.getNumber());
        opposites.put(Totem.Kon.getNumber(), Totem.Orel.getNumber());
        opposites.put(Totem.Finist.getNumber(), Totem.Los.getNumber());
        opposites.put(Totem.Los.getNumber(), Totem.Finist.getNumber());
        opposites.put(Totem.Tur.getNumber(), Totem.Lisa.getNumber());
        opposites.put(Totem.Lisa.getNumber(), Totem.Tur.getNumber());
        opposites.put(Totem.Volk.getNumber(), Totem.Busl.getNumber());
        opposites.put(Totem.Busl.getNumber(), Totem.Volk.getNumber());
        opposites.put(Totem.Medved.getNumber(), Totem.Voron.getNumber());
        opposites.put(Totem.Voron.getNumber(), Totem.Medved.getNumber());
        opposites.put(Totem.Zmeya.getNumber(), Totem.Lebed.getNumber());
        opposites.put(Totem.Lebed.getNumber(), Totem.Zmeya.getNumber());
        opposites.put(Totem.Shuka.getNumber(), Totem.Vepr.getNumber());
        opposites.put(Totem.Vepr.getNumber(), Totem.Shuka.getNumber());

        partners.put(Element.Zemlya.getNumber(), new Integer[] { Element.Svaga.getNumber(), Element.Derevo.getNumber() });
        partners.put(Element.Zvezda.getNumber(), new Integer[] { Element.Okean.getNumber(), Element.Svaga.getNumber() });
        partners.put(Element.Bog.getNumber(), new Integer[] { Element.Derevo.getNumber(), Element.Solntse.getNumber() });
        partners.put(Element.Luna.getNumber(), new Integer[] { Element.Solntse.getNumber(), Element.Ogon.getNumber() });
        partners.put(Element.Okean.getNumber(), new Integer[] { Element.Ogon.getNumber(), Element.Zvezda.getNumber() });
        partners.put(Element.Svaga.getNumber(), new Integer[] { Element.Zvezda.getNumber(), Element.Zemlya.getNumber() });
        partners.put(Element.Derevo.getNumber(), new Integer[] { Element.Zemlya.getNumber(), Element.Bog.getNumber() });
        partners.put(Element.Solntse.getNumber(), new Integer[] { Element.Bog.getNumber(), Element.Luna.getNumber() });
        partners.put(Element.Ogon.getNumber(), new Integer[] { Element.Luna.getNumber(), Element.Okean.getNumber() });
    }

}
