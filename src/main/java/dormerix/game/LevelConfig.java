/*
 * Plain data holder for one level's settings, with defaults such as a time limit of 40 and a
 * parentId of -1, plus five float values; it contains no logic.
 */
package dormerix.game;

/**
 * An object template of a level
 */
public final class LevelConfig {
    public int level;
    public String label;
    public String name;
    public int stars;
    public int direction = 1;
    public int frameRate = 1;
    public int frameWidth = 1;
    public int timeLimit = 40;
    public int hintCount = 0;
    public int errorCount = 0;
    public int parentId = -1;
    public int bonus = 0;
    public int frameCount = 0;
    public int delayMs = 0;
    public float speed = 0.0F;
    public float[] values = new float[5];
}
