package dormerix.game;

/** Score tracking for the current game session */
public final class ScoreCounter {
    public static int score = 0;

    static {
        int[] combos = {1000, 2000, 3000};
    }
    
    public static void reset() {
        score = 0;
    }
}
