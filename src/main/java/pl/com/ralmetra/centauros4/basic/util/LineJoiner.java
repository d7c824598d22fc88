/*
 * Joins lines with "\n" between them and none after the last.
 */
package pl.com.ralmetra.centauros4.basic.util;

import java.util.List;

public class LineJoiner {

    /**
     * A null or empty list gives ""; ["a", "b"] gives "a\nb".
     */
    public static String join(List<String> lines) {
        String result = "";

        if (lines != null) {
            int index = 0;
            for (String line : lines) {
                result += line;

                if (index++ != lines.size() - 1) {
                    result += "\n";
                }
            }
        }

        return result;
    }
}
