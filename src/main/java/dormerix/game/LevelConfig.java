package dormerix.game;

/**
 * Level configuration data
 */
public final class LevelConfig {
    public int level;
    public String label;
    public String name;
    public int stars;
    public int maxStars = 1;
    public int rows = 1;
    public int columns = 1;
    public int timeLimit = 40;
    public int hintCount = 0;
    public int errorCount = 0;
    public int parentId = -1;
    public int bonus = 0;
    public int minStars = 0;
    public int delayMs = 0;
    public float speed = 0.0F;
    public float[] rewards = new float[5];
}
