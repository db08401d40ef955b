// Stand-in for Forge's RecipeMatcher (not the real class): pairs each input with a distinct test.
package net.minecraftforge.common.util;

import java.util.List;
import java.util.function.Predicate;
import javax.annotation.Nullable;

public class RecipeMatcher {
    /** For each input, the index of the test it pairs with; null when no full pairing exists. */
    @Nullable public static <T> int[] findMatches(List<T> inputs, List<? extends Predicate<T>> tests) {
        if (inputs.size() != tests.size()) return null;
        int[] match = new int[inputs.size()];
        return assign(inputs, tests, 0, match, new boolean[tests.size()]) ? match : null;
    }

    private static <T> boolean assign(List<T> inputs, List<? extends Predicate<T>> tests, int index, int[] match, boolean[] used) {
        if (index == inputs.size()) return true;
        for (int t = 0; t < tests.size(); t++) {
            if (used[t] || !tests.get(t).test(inputs.get(index))) continue;
            used[t] = true;
            match[index] = t;
            if (assign(inputs, tests, index + 1, match, used)) return true;
            used[t] = false;
        }
        return false;
    }
}
