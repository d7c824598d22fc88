/*
 * Builds MagazineModule lists from JSON with the app's own Gson, runs
 * PromotionFragment.arrangeDoubleModules on them in place and compares the resulting order of ids.
 */
package pl.com.ralmetra.centauros4.promotion.fragments;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.provider.CentaurosModule;
import pl.com.ralmetra.centauros4.promotion.model.MagazineModule;

import static org.junit.Assert.assertEquals;

/** The magazine grid's rule: a double module starts on an even cell; a trailing one stays. */
@RunWith(RobolectricTestRunner.class)
public class MagazineGridTest {

    /**
     * "D" marks a double module and every other string a single one; ids are the 1-based input
     * positions, so the returned ids show which modules moved.
     */
    static List<Integer> arranged(String... modules) {
        Gson gson = new CentaurosModule((CentaurosApp) RuntimeEnvironment.getApplication()).createGson();
        List<MagazineModule> list = new ArrayList<>();
        for (int i = 0; i < modules.length; i++) {
            list.add(gson.fromJson("{\"Id\":" + (i + 1) + ",\"IsDoubleModule\":" + modules[i].equals("D") + "}", MagazineModule.class));
        }
        new PromotionFragment().arrangeDoubleModules(list);
        List<Integer> ids = new ArrayList<>();
        for (MagazineModule m : list) ids.add(m.getId());
        return ids;
    }

    @Test
    public void doubleModulesStartOnEvenCells() {
        // The double module sits at odd index 1, so it swaps with the single before it and starts
        // at index 0, giving 2, 1, 3.
        assertEquals(Arrays.asList(2, 1, 3), arranged("S", "D", "S"));
        // The double is already at even index 2, so nothing moves.
        assertEquals(Arrays.asList(1, 2, 3, 4), arranged("S", "S", "D", "S"));
        // A double at odd index 1 that is also the last module stays where it is.
        assertEquals(Arrays.asList(1, 2), arranged("S", "D"));
    }
}
