/*
 * Turns six int time fields into strings. The first field is kept as-is and the rest are
 * zero-padded to two digits, with -1 passed through as "-1".
 */
package com.fenridor.postar.cn;

public class PickUtils {

    public static String[] parseTimeInt2String(int[] times) {
        String[] time = new String[6];

        time[0] = String.valueOf(times[0]);
        // times needs at least six entries; for example 7 becomes "07" and 12 stays "12".
        for (int i = 1; i < 6; i++) {
            if (times[i] == -1) {
                time[i] = "-1";
                continue;
            }
            if (times[i] < 10) {
                time[i] = "0" + times[i];
            } else {
                time[i] = String.valueOf(times[i]);
            }
        }
        return time;
    }
}
