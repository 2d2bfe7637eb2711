package dormerix.engine;

import dormerix.core.TouchEvent;

// ============================================================
// The engine of a game, driven by the core and the loading screen
// ============================================================
public abstract class GameEngineBase
{
	public abstract int initEngine();

	// Loading: reset, then loadResource step by step, then the first screen
	public abstract int reset();

	public abstract int loadResource (String path);

	public abstract int showStartScreen();

	public abstract void onTimer (long delta);

	public abstract void updateFrame();

	public abstract void onTouch (TouchEvent event);
}
