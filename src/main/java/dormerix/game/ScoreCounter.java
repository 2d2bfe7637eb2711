package dormerix.game;

/** Score tracking for the current game session */
public final class ScoreCounter {
    public static int score = 0;

    /**
     * Called by GameController.startLevel, so every level starts at zero.
     */
    public static void reset() {
        score = 0;
    }
}
