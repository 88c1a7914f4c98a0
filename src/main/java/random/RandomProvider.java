package random;

import java.util.Random;

import javax.inject.Inject;

/** Random numbers, e.g. a cache-busting link parameter. */
public class RandomProvider {
    private final Random random = new Random();

    @Inject
    public RandomProvider() {
    }

    /** A random value from 0 up to (not including) 1,000,000. */
    public int nextValue() {
        return random.nextInt(1_000_000);
    }
}
